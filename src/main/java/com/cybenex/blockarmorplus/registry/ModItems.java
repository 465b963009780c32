/*
 * Registers one ArmorItem for every ArmorItem.Type of every constant in five material enums. Each
 * RegistryObject goes into ARMOR under the material's reg name, an underscore and the type name. A
 * creative tab is registered too; it lists every ARMOR entry in insertion order and uses the
 * obsidian chestplate as its icon. Static fields and the static block run in source order, so
 * ITEMS and ARMOR must stay declared above the static block, or it would find them null.
 */
package com.cybenex.blockarmorplus.registry;

import com.cybenex.blockarmorplus.armor.BlockArmorMaterial;
import com.cybenex.blockarmorplus.armor.BlockArmorSet;
import com.cybenex.blockarmorplus.armor.GlassArmorSet;
import com.cybenex.blockarmorplus.armor.ShulkerArmorSet;
import com.cybenex.blockarmorplus.armor.TerracottaArmorSet;
import com.cybenex.blockarmorplus.armor.WoolArmorSet;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    private ModItems() {}

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "aoe");

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "aoe");

    /** All armor items, keyed by {@code regName + "_" + slotType}. */
    public static final Map<String, RegistryObject<Item>> ARMOR = new LinkedHashMap<>();

    private static void registerSet(BlockArmorMaterial mat) {
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            String key = mat.getRegName() + "_" + type.m_266355_();
            // The supplier defers building the ArmorItem until the register invokes it. A second
            // material with the same reg name would replace the earlier map entry.
            ARMOR.put(key, ITEMS.register(key, () -> new ArmorItem(mat, type, new Item.Properties())));
        }
    }

    static {
        // The order of these loops fixes ARMOR's order, and with it the order of items in the tab.
        for (BlockArmorSet s : BlockArmorSet.values()) registerSet(s);
        for (WoolArmorSet s : WoolArmorSet.values()) registerSet(s);
        for (GlassArmorSet s : GlassArmorSet.values()) registerSet(s);
        for (TerracottaArmorSet s : TerracottaArmorSet.values()) registerSet(s);
        for (ShulkerArmorSet s : ShulkerArmorSet.values()) registerSet(s);
    }

    /**
     * Returns null when no piece was registered under that key.
     */
    public static RegistryObject<Item> get(BlockArmorMaterial mat, ArmorItem.Type type) {
        return ARMOR.get(mat.getRegName() + "_" + type.m_266355_());
    }

    public static final RegistryObject<CreativeModeTab> BLOCK_ARMOR_TAB = CREATIVE_TABS.register(
            "block_armor",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257941_(Component.m_237115_("itemGroup.aoe.block_armor"))
                    .m_257737_(() -> new ItemStack(get(BlockArmorSet.OBSIDIAN, ArmorItem.Type.CHESTPLATE).get()))
                    .m_257501_((params, out) -> {
                        // Iterates the LinkedHashMap, so items appear in the order the static
                        // block registered them.
                        for (RegistryObject<Item> r : ModItems.ARMOR.values()) {
                            out.m_246326_(r.get());
                        }
                    })
                    .m_257652_());
}
