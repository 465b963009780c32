/*
 * Defines sixteen armor materials, one per DyeColor. Each constant pairs a registry name with a
 * Blocks constant used for repair and with its colour, and reports SetEffect.GLASS_STEALTH at
 * amplifier 0. Every constant reads one shared static per-slot table, so the slot numbers are the
 * same for every colour, and only the name, repair block and colour vary.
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

public enum GlassArmorSet implements BlockArmorMaterial {

    WHITE("white_glass", Blocks.f_50147_, DyeColor.WHITE),
    ORANGE("orange_glass", Blocks.f_50148_, DyeColor.ORANGE),
    MAGENTA("magenta_glass", Blocks.f_50202_, DyeColor.MAGENTA),
    LIGHT_BLUE("light_blue_glass", Blocks.f_50203_, DyeColor.LIGHT_BLUE),
    YELLOW("yellow_glass", Blocks.f_50204_, DyeColor.YELLOW),
    LIME("lime_glass", Blocks.f_50205_, DyeColor.LIME),
    PINK("pink_glass", Blocks.f_50206_, DyeColor.PINK),
    GRAY("gray_glass", Blocks.f_50207_, DyeColor.GRAY),
    LIGHT_GRAY("light_gray_glass", Blocks.f_50208_, DyeColor.LIGHT_GRAY),
    CYAN("cyan_glass", Blocks.f_50209_, DyeColor.CYAN),
    PURPLE("purple_glass", Blocks.f_50210_, DyeColor.PURPLE),
    BLUE("blue_glass", Blocks.f_50211_, DyeColor.BLUE),
    BROWN("brown_glass", Blocks.f_50212_, DyeColor.BROWN),
    GREEN("green_glass", Blocks.f_50213_, DyeColor.GREEN),
    RED("red_glass", Blocks.f_50214_, DyeColor.RED),
    BLACK("black_glass", Blocks.f_50215_, DyeColor.BLACK);

    /**
     * Filled by the static block below. In an enum that block runs only after every constant's
     * constructor has finished, so the constructor must not read this map.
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
     * Null until the first m_6230_ call on this constant, then cached and reused.
     */
    private Ingredient repairIngredient;

    GlassArmorSet(String reg, ItemLike repair, DyeColor dye) {
        this.regName = reg;
        // The lambda captures the block passed in and returns that same reference on every get().
        this.repair = () -> repair;
        this.dyeColor = dye;
    }

    @Override public String getRegName() { return regName; }
    @Override public SetEffect getEffect() { return SetEffect.GLASS_STEALTH; }
    @Override public int getEffectAmplifier() { return 0; }
    @Override public DyeColor getDyeColor() { return dyeColor; }

    /**
     * Looks up the slot's base and multiplies it by 9, so CHESTPLATE gives 12 * 9 = 108 and HELMET
     * gives 8 * 9 = 72. A null slot leaves the map lookup null, and unboxing it throws
     * NullPointerException.
     */
    public int m_266425_(ArmorItem.Type t) { return BASE.get(t) * 9; }
    public int m_7366_(ArmorItem.Type t) {
        return switch (t) { case BOOTS -> 1; case LEGGINGS -> 2; case CHESTPLATE -> 3; case HELMET -> 1; };
    }
    public int m_6646_() { return 12; }
    public SoundEvent m_7344_() { return SoundEvents.f_11678_; }
    public Ingredient m_6230_() {
        // Built once per constant from the captured block; later calls skip the build and return
        // the cached Ingredient.
        if (repairIngredient == null) repairIngredient = Ingredient.m_43929_(repair.get());
        return repairIngredient;
    }
    /**
     * Prefixes the registry name, so WHITE yields "aoe:white_glass".
     */
    @Override public String m_6082_() { return "aoe:" + regName; }
    public float m_6651_() { return 0f; }
    public float m_6649_() { return 0f; }
}
