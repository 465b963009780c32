/*
 * Drives the ability key end to end. Each test wears a set with Game.fresh, presses the key with
 * run("key"), and checks what the server did, from effects and chat lines to the menu the player
 * has open. The storage tests then edit and read that menu by slot index. The screen test reads
 * the draw calls Start recorded for the client screen.
 */
package com.cybenex.blockarmorplus;

import static com.cybenex.blockarmorplus.Game.START;
import static com.cybenex.blockarmorplus.Game.effects;
import static com.cybenex.blockarmorplus.Game.fresh;
import static com.cybenex.blockarmorplus.Game.mob;
import static com.cybenex.blockarmorplus.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cybenex.blockarmorplus.client.ArmorStorageScreen;
import com.cybenex.blockarmorplus.menu.ArmorStorageMenu;
import com.cybenex.blockarmorplus.registry.ModMenuTypes;

import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.DyeColor;
import org.junit.jupiter.api.Test;

class AbilityTest {

    @Test
    void theKeySendsThePacketAndTheServerRunsTheSetsAbility() {
        ServerPlayer p = fresh("crafting");
        run("key");
        assertInstanceOf(CraftingMenu.class, p.containerMenu);
        p = fresh("purpur");
        run("key");
        assertEquals(Set.of("levitation 0"), effects(p));
        // A purpur helmet over the rest of the iron set is no full set, so the press does nothing
        // and sends no message at all.
        p = fresh("iron");
        run("wear purpur helmet");
        run("key");
        assertEquals(Set.of(), effects(p));
        assertEquals(List.of(), p.messages);
    }

    @Test
    void eachAbilityDoesItsOwnThing() {
        ServerPlayer p = fresh("red_wool");
        run("key");
        assertEquals(List.of(DyeColor.RED), p.m_9236_().getEntities().stream()
                .filter(Sheep.class::isInstance).map(s -> ((Sheep) s).getColor()).toList());
        p = fresh("tnt");
        // mob(3) stands at x = 3; the TNT ability must bring it below its starting 20 health while
        // the wearer keeps 20.
        Mob near = mob(3);
        run("key");
        assertTrue(near.m_21223_() < 20);
        assertEquals(20, p.m_21223_());
        fresh("observer");
        near = mob(30);
        run("key");
        assertEquals(Set.of("glowing 0"), effects(near));
        p = fresh("ancient_debris");
        run("key");
        assertEquals(Set.of("absorption 3"), effects(p));
    }

    @Test
    void cooldownsAreKeptPerAbilityAndARefusedPressDoesNotRestartOne() {
        ServerPlayer p = fresh("white_glass");
        run("key");
        run("key");
        assertEquals(Set.of("invisibility 0"), effects(p));
        assertEquals(List.of("Ability on cooldown!"), p.messages.stream().map(Component::getString).toList());
        run("wear purpur");
        run("key");
        assertTrue(effects(p).contains("levitation 0"));
        run("wear white_glass");
        // The white glass press at game time 20000 started a cooldown, and the refused press did
        // not restart it. After 5999 ticks a press still fails and adds a second message. After
        // 6000 ticks the next press succeeds with no new message.
        run("tick 5999");
        run("key");
        assertEquals(2, p.messages.size());
        run("tick");
        run("key");
        assertEquals(2, p.messages.size());
        assertEquals(1200, p.m_21124_(net.minecraft.world.effect.MobEffects.f_19609_).getDuration());
    }

    @Test
    void storageKeepsItsItemsAcrossCloseAndReopen() {
        ServerPlayer p = fresh("chest_armor");
        run("key");
        assertInstanceOf(ArmorStorageMenu.class, p.containerMenu);
        assertSame(ModMenuTypes.ARMOR_STORAGE.get(), p.containerMenu.getType());
        assertEquals("Armour Chest", p.containerTitle.getString());
        // Start rebuilds START.screen after each command from a client copy of the open menu.
        assertInstanceOf(ArmorStorageScreen.class, START.screen);
        assertInstanceOf(ArmorStorageMenu.class, START.screen.getMenu());
        run("put 3 minecraft:obsidian");
        run("close");
        run("key");
        assertEquals("1 minecraft:obsidian", slot(p, 3));
    }

    @Test
    void eachMaterialHasItsOwnStore() {
        ServerPlayer p = fresh("chest_armor");
        run("key");
        run("put 0 minecraft:obsidian");
        // The barrel set's store is separate: it is titled Barrel, and its slot 0 is empty though
        // the chest store holds obsidian there.
        run("wear barrel");
        run("key");
        assertEquals("Barrel", p.containerTitle.getString());
        assertEquals("empty", slot(p, 0));
        run("wear white_shulker");
        run("key");
        assertEquals("Armour Shulker", p.containerTitle.getString());
        run("put 0 minecraft:cobblestone");
        run("wear chest_armor");
        run("key");
        assertEquals("1 minecraft:obsidian", slot(p, 0));
        run("wear white_shulker");
        run("key");
        assertEquals("1 minecraft:cobblestone", slot(p, 0));
    }

    @Test
    void shiftClickMovesBetweenStoreAndInventoryUntilTheStoreIsFull() {
        ServerPlayer p = fresh("chest_armor");
        run("key");
        run("put 60 minecraft:obsidian");
        run("put 61 minecraft:obsidian");
        // Store slots come first, so 60 and 61 are player slots; each shift moves its single
        // obsidian into store slot 0, where they stack to 2.
        run("shift 60");
        run("shift 61");
        assertEquals("2 minecraft:obsidian", slot(p, 0));
        assertEquals("empty", slot(p, 61));
        // From the store, the stack goes to slot 89 in the player's part of the menu.
        run("shift 0");
        assertEquals("2 minecraft:obsidian", slot(p, 89));
        assertEquals("empty", slot(p, 0));
        // Filling all 54 store slots leaves the helmet in slot 60 with nowhere to go.
        for (int i = 0; i < 54; i++) run("put " + i + " aoe:iron_helmet");
        run("put 60 aoe:iron_helmet");
        run("shift 60");
        assertEquals("1 aoe:iron_helmet", slot(p, 60));
    }

    @Test
    void screenDrawsTheChestTextureCentredInTheWindow() {
        fresh("chest_armor");
        run("key");
        ResourceLocation texture = new ResourceLocation("textures/gui/container/generic_54.png");
        // In Start's 480 by 300 window, the 176 wide texture sits at x = (480 - 176) / 2 = 152.
        // Its lower 96 rows are drawn 125 rows below the upper part's top, at 39 + 125 = 164.
        assertEquals(List.of(new Blit(texture, 152, 39, 0, 0, 176, 125), new Blit(texture, 152, 164, 0, 126, 176, 96)),
                START.frame.blits);
    }

    /**
     * Text of a slot's stack in the open menu, such as "1 minecraft:obsidian" or "empty".
     */
    private static String slot(ServerPlayer p, int index) {
        AbstractContainerMenu menu = p.containerMenu;
        return menu.f_38839_.get(index).m_7993_().toString();
    }
}
