/*
 * Lists one armor material per DyeColor, each built from a registry name, a Blocks constant used
 * to repair it, and its colour, with SetEffect.TERRACOTTA_DEFENSE at amplifier 0 for all of them.
 * Slot values are computed from a static base table times 9 plus a fixed switch, identical across
 * colours.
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

public enum TerracottaArmorSet implements BlockArmorMaterial {

    WHITE("white_terracotta", Blocks.f_50287_, DyeColor.WHITE),
    ORANGE("orange_terracotta", Blocks.f_50288_, DyeColor.ORANGE),
    MAGENTA("magenta_terracotta", Blocks.f_50289_, DyeColor.MAGENTA),
    LIGHT_BLUE("light_blue_terracotta", Blocks.f_50290_, DyeColor.LIGHT_BLUE),
    YELLOW("yellow_terracotta", Blocks.f_50291_, DyeColor.YELLOW),
    LIME("lime_terracotta", Blocks.f_50292_, DyeColor.LIME),
    PINK("pink_terracotta", Blocks.f_50293_, DyeColor.PINK),
    GRAY("gray_terracotta", Blocks.f_50294_, DyeColor.GRAY),
    LIGHT_GRAY("light_gray_terracotta", Blocks.f_50295_, DyeColor.LIGHT_GRAY),
    CYAN("cyan_terracotta", Blocks.f_50296_, DyeColor.CYAN),
    PURPLE("purple_terracotta", Blocks.f_50297_, DyeColor.PURPLE),
    BLUE("blue_terracotta", Blocks.f_50298_, DyeColor.BLUE),
    BROWN("brown_terracotta", Blocks.f_50299_, DyeColor.BROWN),
    GREEN("green_terracotta", Blocks.f_50300_, DyeColor.GREEN),
    RED("red_terracotta", Blocks.f_50301_, DyeColor.RED),
    BLACK("black_terracotta", Blocks.f_50302_, DyeColor.BLACK);

    /**
     * Per-slot base values. The static block fills them after all enum constants exist, so nothing
     * run from a constructor may depend on them.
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
     * Lazily set by m_6230_; stays null until that method is first called.
     */
    private Ingredient repairIngredient;

    TerracottaArmorSet(String reg, ItemLike repair, DyeColor dye) {
        this.regName = reg;
        // Stores a supplier that simply returns the block captured here.
        this.repair = () -> repair;
        this.dyeColor = dye;
    }

    @Override public String getRegName() { return regName; }
    @Override public SetEffect getEffect() { return SetEffect.TERRACOTTA_DEFENSE; }
    @Override public int getEffectAmplifier() { return 0; }
    @Override public DyeColor getDyeColor() { return dyeColor; }

    /**
     * Summed over all four slots this gives (9 + 11 + 12 + 8) * 9 = 360. A single chestplate gives
     * 108.
     */
    public int m_266425_(ArmorItem.Type t) { return BASE.get(t) * 9; }
    public int m_7366_(ArmorItem.Type t) {
        // Fixed per slot and independent of colour: boots 1, leggings 2, chestplate 3, helmet 1.
        return switch (t) { case BOOTS -> 1; case LEGGINGS -> 2; case CHESTPLATE -> 3; case HELMET -> 1; };
    }
    public int m_6646_() { return 12; }
    public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
    public Ingredient m_6230_() {
        // Checks the cache first, so the block is turned into an Ingredient only on the first
        // request for this constant.
        if (repairIngredient == null) repairIngredient = Ingredient.m_43929_(repair.get());
        return repairIngredient;
    }
    /**
     * Joins the prefix with the registry name, giving "aoe:black_terracotta" for BLACK.
     */
    @Override public String m_6082_() { return "aoe:" + regName; }
    public float m_6651_() { return 0f; }
    public float m_6649_() { return 0f; }
}
