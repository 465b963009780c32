/*
 * Checks what loading the mod through Start leaves behind. It reads the describe lines for items,
 * creative tab, menu type, network message, key mapping and menu screen. It also checks the armour
 * items of every material in the five material enums, with their per-piece numbers, sound and
 * repair check. Finally it compares tooltips, including the set bonus lines the mod adds, and the
 * creative tab's contents.
 */
package com.cybenex.blockarmorplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cybenex.blockarmorplus.armor.BlockArmorMaterial;
import com.cybenex.blockarmorplus.armor.BlockArmorSet;
import com.cybenex.blockarmorplus.armor.GlassArmorSet;
import com.cybenex.blockarmorplus.armor.ShulkerArmorSet;
import com.cybenex.blockarmorplus.armor.TerracottaArmorSet;
import com.cybenex.blockarmorplus.armor.WoolArmorSet;
import com.cybenex.blockarmorplus.registry.ModItems;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingRegistersItemsTabMenuChannelKeyAndScreen() {
        String loaded = Game.START.describe();
        // The describe text must hold each of these lines; 668 is also the size the creative tab
        // test expects.
        for (String line : List.of("Loaded mod aoe (com.cybenex.blockarmorplus.BlockArmorPlus)", "Items under aoe: 668",
                "Creative tab aoe:block_armor \"Block Armor Plus\" after [minecraft:vanilla_tab]", "Menu type aoe:armor_storage",
                "Channel aoe:main message 0: OpenAbilityPacket", "Key mapping \"Armor Ability\" [X] in \"Block Armor Plus\"",
                "Menu screen for aoe:armor_storage")) {
            assertTrue(loaded.contains(line), line);
        }
        for (BlockArmorMaterial m : materials()) {
            for (ArmorItem.Type t : ArmorItem.Type.values()) {
                // Every material and type must have an ArmorItem of that same material and type at
                // aoe:<regName>_<type name>.
                ResourceLocation id = new ResourceLocation("aoe", m.getRegName() + "_" + t.m_266355_());
                assertTrue(ForgeRegistries.ITEMS.getValue(id) instanceof ArmorItem a && a.m_40401_() == m && a.getType() == t, id.toString());
            }
        }
    }

    @Test
    void materialsAnswerTheirStatsPerPiece() {
        // Each string holds four durabilities, then four armour values, both in ArmorItem.Type
        // order, then m_6646_, toughness and knockback resistance. Obsidian's durabilities are 40
        // times 11, 16, 15 and 13; crying obsidian's are 14 times the same.
        assertStats(BlockArmorSet.OBSIDIAN, Blocks.f_50080_, "440 640 600 520 / 3 8 6 3 / 10 3.0 0.2", true);
        assertStats(BlockArmorSet.CRYING_OBS, Blocks.f_50723_, "154 224 210 182 / 2 5 4 2 / 11 0.5 0.0", true);
        assertStats(WoolArmorSet.RED, Blocks.f_50108_, "72 108 99 81 / 1 3 2 1 / 12 0.0 0.0", false);
        assertStats(GlassArmorSet.BLUE, Blocks.f_50211_, "72 108 99 81 / 1 3 2 1 / 12 0.0 0.0", false);
        assertStats(TerracottaArmorSet.LIME, Blocks.f_50292_, "72 108 99 81 / 1 3 2 1 / 12 0.0 0.0", false);
        assertStats(ShulkerArmorSet.BLACK, Blocks.f_50525_, "72 108 99 81 / 1 3 2 1 / 12 0.0 0.0", false);
        for (BlockArmorMaterial m : materials()) {
            // Every material's m_6082_ is its registry name under aoe, and each piece has positive
            // durability and armour.
            assertEquals("aoe:" + m.getRegName(), m.m_6082_());
            for (ArmorItem.Type t : ArmorItem.Type.values()) assertTrue(m.m_266425_(t) > 0 && m.m_7366_(t) > 0, m + " " + t);
        }
    }

    private static void assertStats(BlockArmorMaterial m, Block block, String stats, boolean generic) {
        // Builds the same layout as the expected string from the material's own answers.
        String perPiece = Stream.of(ArmorItem.Type.values()).map(t -> "" + m.m_266425_(t)).collect(Collectors.joining(" ")) + " / "
                + Stream.of(ArmorItem.Type.values()).map(t -> "" + m.m_7366_(t)).collect(Collectors.joining(" "));
        assertEquals(stats, perPiece + " / " + m.m_6646_() + " " + m.m_6651_() + " " + m.m_6649_());
        // generic chooses which of the two sound fields m_7344_ must equal. The repair check must
        // accept a stack of the material's block and refuse another block's.
        assertEquals(generic ? SoundEvents.f_11675_ : SoundEvents.f_11678_, m.m_7344_());
        assertTrue(m.m_6230_().test(new ItemStack(block)));
        assertFalse(m.m_6230_().test(new ItemStack(Blocks.f_50652_)));
    }

    @Test
    void tooltipShowsTheStatsAndAddsTheSetBonusToBlockArmourOnly() {
        // The chestplate shows Start's armour lines followed by two set bonus lines from the mod,
        // while a plain block shows only its id. No armour item's last line may still hold the raw
        // "set_effect." text.
        assertEquals(List.of("aoe:obsidian_chestplate", "+8 Armor", "+3.0 Armor Toughness", "+0.2 Knockback Resistance",
                "Durability: 640 / 640", "Full set bonus:", " Blast Proof"), tooltip("aoe:obsidian_chestplate"));
        assertEquals(List.of("minecraft:obsidian"), tooltip("minecraft:obsidian"));
        for (RegistryObject<?> item : ModItems.ARMOR.values()) {
            List<String> lines = tooltip(item.getId().toString());
            assertFalse(lines.get(lines.size() - 1).contains("set_effect."), lines.toString());
        }
    }

    private static List<String> tooltip(String item) {
        return Game.START.tooltip(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))).stream().map(Component::getString).toList();
    }

    @Test
    void creativeTabListsEveryArmourItemUnderTheObsidianChestplate() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("aoe", "block_armor"));
        // The tab holds the 668 armour items in ModItems.ARMOR order, with the obsidian chestplate
        // as icon.
        assertEquals("Block Armor Plus", tab.getDisplayName().getString());
        assertEquals("aoe:obsidian_chestplate", tab.getIconItem().m_41720_().toString());
        List<Object> listed = tab.getDisplayItems().stream().map(ItemStack::m_41720_).collect(Collectors.toList());
        assertEquals(668, listed.size());
        assertEquals(ModItems.ARMOR.values().stream().map(RegistryObject::get).toList(), listed);
        assertEquals("Tab \"Block Armor Plus\": icon aoe:obsidian_chestplate, 668 items", Game.run("tab"));
    }

    private static List<BlockArmorMaterial> materials() {
        // Passes each enum's values() array as the varargs array of Stream.of, which array
        // covariance allows. The result is the materials of all five enums, in this order.
        return Stream.of(BlockArmorSet.values(), WoolArmorSet.values(), GlassArmorSet.values(), TerracottaArmorSet.values(),
                ShulkerArmorSet.values()).flatMap(Stream::<BlockArmorMaterial>of).toList();
    }
}
