/*
 * Extends the armor material with a set effect and amplifier, a registry name, and a dye color
 * defaulting to null.
 */
package com.cybenex.blockarmorplus.armor;

import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeColor;

public interface BlockArmorMaterial extends ArmorMaterial {
    SetEffect getEffect();
    int getEffectAmplifier();
    String getRegName();

    default DyeColor getDyeColor() { return null; }
}
