/*
 * Enumerates sixteen dye-coloured armor materials, each tied to its own Blocks constant for repair
 * and all reporting SetEffect.SHULKER_VAULT at amplifier 0. The per-slot numbers come from one
 * static table and one switch shared by every constant, so colours differ only in registry name,
 * repair block and DyeColor. The repair Ingredient is created lazily from the stored block the
 * first time it is asked for.
 */
package com.cybenex.blockarmorplus.armor;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public enum ShulkerArmorSet implements BlockArmorMaterial {

    WHITE("white_shulker", Blocks.f_50457_, DyeColor.WHITE),
    ORANGE("orange_shulker", Blocks.f_50458_, DyeColor.ORANGE),
    MAGENTA("magenta_shulker", Blocks.f_50459_, DyeColor.MAGENTA),
    LIGHT_BLUE("light_blue_shulker", Blocks.f_50460_, DyeColor.LIGHT_BLUE),
    YELLOW("yellow_shulker", Blocks.f_50461_, DyeColor.YELLOW),
    LIME("lime_shulker", Blocks.f_50462_, DyeColor.LIME),
    PINK("pink_shulker", Blocks.f_50463_, DyeColor.PINK),
    GRAY("gray_shulker", Blocks.f_50464_, DyeColor.GRAY),
    LIGHT_GRAY("light_gray_shulker", Blocks.f_50465_, DyeColor.LIGHT_GRAY),
    CYAN("cyan_shulker", Blocks.f_50466_, DyeColor.CYAN),
    PURPLE("purple_shulker", Blocks.f_50520_, DyeColor.PURPLE),
    BLUE("blue_shulker", Blocks.f_50521_, DyeColor.BLUE),
    BROWN("brown_shulker", Blocks.f_50522_, DyeColor.BROWN),
    GREEN("green_shulker", Blocks.f_50523_, DyeColor.GREEN),
    RED("red_shulker", Blocks.f_50524_, DyeColor.RED),
    BLACK("black_shulker", Blocks.f_50525_, DyeColor.BLACK);

    /**
     * Shared by all sixteen constants. It is populated after their construction, because an enum's
     * static initializer runs after its constants are built.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE = new EnumMap<>(ArmorItem.Type.class);

    static {
        BASE.put(ArmorItem.Type.BOOTS,       9);
        BASE.put(ArmorItem.Type.LEGGINGS,    11);
        BASE.put(ArmorItem.Type.CHESTPLATE,  12);
        BASE.put(ArmorItem.Type.HELMET,      8);
    }

    private final String regName;
    private final Supplier<ItemLike> repair;
    private final DyeColor dyeColor;
    private Ingredient repairIngredient;

    ShulkerArmorSet(String reg, ItemLike repair, DyeColor dye) {
        this.regName = reg;
        // Wraps the block already passed to the constructor; get() hands back that exact object.
        this.repair = () -> repair;
        this.dyeColor = dye;
    }

    @Override public String getRegName() { return regName; }
    @Override public SetEffect getEffect() { return SetEffect.SHULKER_VAULT; }
    @Override public int getEffectAmplifier() { return 0; }
    @Override public DyeColor getDyeColor() { return dyeColor; }

    /**
     * Base times 9, for example LEGGINGS 11 * 9 = 99 and BOOTS 9 * 9 = 81.
     */
    public int m_266425_(ArmorItem.Type t) { return BASE.get(t) * 9; }
    public int m_7366_(ArmorItem.Type t) {
        // Chestplate 3, leggings 2, and boots and helmet 1 each, so a full set adds up to 7. The
        // four cases must stay listed for the switch expression to compile.
        return switch (t) { case BOOTS -> 1; case LEGGINGS -> 2; case CHESTPLATE -> 3; case HELMET -> 1; };
    }
    public int m_6646_() { return 12; }
    public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
    public Ingredient m_6230_() {
        // The first call stores the result in the field, so each constant builds its Ingredient at
        // most once.
        if (repairIngredient == null) repairIngredient = Ingredient.m_43929_(repair.get());
        return repairIngredient;
    }
    /**
     * For example PURPLE returns "aoe:purple_shulker".
     */
    @Override public String m_6082_() { return "aoe:" + regName; }
    public float m_6651_() { return 0f; }
    public float m_6649_() { return 0f; }
}
