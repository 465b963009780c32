/*
 * Provides sixteen colour variants of one armor material, each naming a Blocks constant as its
 * repair item and reporting SetEffect.WOOL_SHEPHERD at amplifier 0. Their numeric properties come
 * from a shared base table, a per-slot switch and constants that ignore colour, and the repair
 * Ingredient is cached per constant on first use.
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

public enum WoolArmorSet implements BlockArmorMaterial {

    WHITE("white_wool", Blocks.f_50041_, DyeColor.WHITE),
    ORANGE("orange_wool", Blocks.f_50042_, DyeColor.ORANGE),
    MAGENTA("magenta_wool", Blocks.f_50096_, DyeColor.MAGENTA),
    LIGHT_BLUE("light_blue_wool", Blocks.f_50097_, DyeColor.LIGHT_BLUE),
    YELLOW("yellow_wool", Blocks.f_50098_, DyeColor.YELLOW),
    LIME("lime_wool", Blocks.f_50099_, DyeColor.LIME),
    PINK("pink_wool", Blocks.f_50100_, DyeColor.PINK),
    GRAY("gray_wool", Blocks.f_50101_, DyeColor.GRAY),
    LIGHT_GRAY("light_gray_wool", Blocks.f_50102_, DyeColor.LIGHT_GRAY),
    CYAN("cyan_wool", Blocks.f_50103_, DyeColor.CYAN),
    PURPLE("purple_wool", Blocks.f_50104_, DyeColor.PURPLE),
    BLUE("blue_wool", Blocks.f_50105_, DyeColor.BLUE),
    BROWN("brown_wool", Blocks.f_50106_, DyeColor.BROWN),
    GREEN("green_wool", Blocks.f_50107_, DyeColor.GREEN),
    RED("red_wool", Blocks.f_50108_, DyeColor.RED),
    BLACK("black_wool", Blocks.f_50109_, DyeColor.BLACK);

    /**
     * Read by m_266425_ for every constant. The static block fills it after construction of the
     * constants, so constructors must leave it alone.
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
    /**
     * Per-constant cache for m_6230_, null before its first call.
     */
    private Ingredient repairIngredient;

    WoolArmorSet(String reg, ItemLike repair, DyeColor dye) {
        this.regName = reg;
        // The lambda returns the block captured from the constructor argument each time.
        this.repair = () -> repair;
        this.dyeColor = dye;
    }

    @Override public String getRegName() { return regName; }
    @Override public SetEffect getEffect() { return SetEffect.WOOL_SHEPHERD; }
    @Override public int getEffectAmplifier() { return 0; }
    @Override public DyeColor getDyeColor() { return dyeColor; }

    /**
     * HELMET maps to 8 and returns 72; an unmapped or null slot makes the unboxing fail with
     * NullPointerException.
     */
    public int m_266425_(ArmorItem.Type t) { return BASE.get(t) * 9; }
    public int m_7366_(ArmorItem.Type t) {
        // Boots 1, leggings 2, chestplate 3, helmet 1, for a set total of 7.
        return switch (t) { case BOOTS -> 1; case LEGGINGS -> 2; case CHESTPLATE -> 3; case HELMET -> 1; };
    }
    public int m_6646_() { return 12; }
    public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
    public Ingredient m_6230_() {
        // Only the first call builds the Ingredient; afterwards the stored one is returned.
        if (repairIngredient == null) repairIngredient = Ingredient.m_43929_(repair.get());
        return repairIngredient;
    }
    /**
     * For example LIME gives "aoe:lime_wool".
     */
    @Override public String m_6082_() { return "aoe:" + regName; }
    /**
     * Both this method and the next return 0f for every slot and colour.
     */
    public float m_6651_() { return 0f; }
    public float m_6649_() { return 0f; }
}
