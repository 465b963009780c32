package com.cybenex.blockarmorplus.util;

import com.cybenex.blockarmorplus.armor.BlockArmorMaterial;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public final class ArmorUtil {

    private ArmorUtil() {}

    /**
     * Returns the {@link BlockArmorMaterial} of the full 4-piece set if the entity is wearing
     * a matching full set, otherwise {@code null}.
     */
    public static BlockArmorMaterial getFullSet(LivingEntity entity) {
        BlockArmorMaterial found = null;
        int count = 0;
        // Any slot that is empty or not a BlockArmorMaterial piece ends the check at once.
        for (ItemStack stack : entity.m_6168_()) {
            if (stack.m_41720_() instanceof ArmorItem armor && armor.m_40401_() instanceof BlockArmorMaterial mat) {
                if (found == null) {
                    found = mat;
                } else if (found != mat) {
                    return null; // mixed sets
                }
                count++;
            } else {
                return null;
            }
        }
        // The result is non-null only when four pieces all share one material.
        return count == 4 ? found : null;
    }
}
