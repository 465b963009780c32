/*
 * Adds two lines to the tooltip of any armor item whose material is a BlockArmorMaterial: a gray
 * translated set-bonus header, then an aqua line naming the material's set effect.
 */
package com.cybenex.blockarmorplus.event;

import com.cybenex.blockarmorplus.armor.BlockArmorMaterial;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT limits registration to the client.
 */
@Mod.EventBusSubscriber(modid = "aoe", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TooltipHandler {
    private TooltipHandler() {}

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        if (!(event.getItemStack().m_41720_() instanceof ArmorItem armor)) return;
        // Items that are not ArmorItem, or whose material is another type, are left untouched.
        if (!(armor.m_40401_() instanceof BlockArmorMaterial mat)) return;

        // The key comes from the enum constant's name in lower case: NOTE_COMBO gives
        // set_effect.aoe.note_combo.
        String effectKey = "set_effect.aoe." + mat.getEffect().name().toLowerCase();
        event.getToolTip().add(
            Component.m_237115_("tooltip.aoe.set_bonus")
                .m_130940_(ChatFormatting.GRAY)
        );
        // The leading space indents the effect name under the header.
        event.getToolTip().add(
            Component.m_237113_(" ")
                .m_7220_(Component.m_237115_(effectKey))
                .m_130940_(ChatFormatting.AQUA)
        );
    }
}
