/*
 * Checks what a full set does while the world ticks: the set lookup ArmorUtil.getFullSet, effects
 * kept on the wearer, and effects that depend on dimension, food, health, rain or water. It also
 * covers effects on nearby mobs, dropped items, orbs and crops. Each test starts from Game.fresh,
 * changes the world and ticks with run("tick"). It then compares effects as "name amplifier"
 * strings, or health, fire ticks, motion or crop age.
 */
package com.cybenex.blockarmorplus;

import static com.cybenex.blockarmorplus.Game.effects;
import static com.cybenex.blockarmorplus.Game.fresh;
import static com.cybenex.blockarmorplus.Game.mob;
import static com.cybenex.blockarmorplus.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cybenex.blockarmorplus.armor.BlockArmorSet;
import com.cybenex.blockarmorplus.armor.WoolArmorSet;
import com.cybenex.blockarmorplus.util.ArmorUtil;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SetEffectsTest {
    /**
     * A crop made for the grass test; its block state's age shows whether it grew.
     */
    private static final CropBlock WHEAT = new CropBlock("test_wheat");

    @Test
    void fullSetIsFourPiecesOfOneBlockMaterial() {
        ServerPlayer p = fresh("obsidian");
        assertSame(BlockArmorSet.OBSIDIAN, ArmorUtil.getFullSet(p));
        run("wear iron helmet");
        assertNull(ArmorUtil.getFullSet(p));
        run("wear obsidian");
        // Start fills index 3 - ordinal for each piece, so index 0 holds the last ArmorItem.Type,
        // and emptying it breaks the set.
        p.armor.set(0, ItemStack.f_41583_);
        assertNull(ArmorUtil.getFullSet(p));
        // A plain obsidian block in that slot is no armour piece, so the set stays broken.
        p.armor.set(0, new ItemStack(Blocks.f_50080_));
        assertNull(ArmorUtil.getFullSet(p));
        run("wear red_wool");
        assertSame(WoolArmorSet.RED, ArmorUtil.getFullSet(p));
    }

    @Test
    void passiveEffectsStayWhileTheSetIsWornAndFadeWithin60TicksAfter() {
        ServerPlayer p = fresh("obsidian");
        run("tick 100");
        assertEquals(Set.of("slowness 0"), effects(p));
        run("wear nothing");
        // Effects are renewed while the set is worn. After it comes off, slowness lasts through 59
        // ticks and is gone by the 60th.
        run("tick 59");
        assertEquals(Set.of("slowness 0"), effects(p));
        run("tick");
        assertEquals(Set.of(), effects(p));
    }

    @ParameterizedTest
    @CsvSource({"gold, luck 2", "smooth_quartz, luck 1", "slime, jump boost 1", "iron, health boost 1", "lapis, luck 1",
            "netherite, fire resistance 0; slowness 1", "beacon, speed 0; strength 0; haste 0", "blue_ice, speed 1",
            "oak_leaves, slow falling 0; invisibility 0", "reinforced_deep, resistance 1; slowness 1",
            "white_terracotta, resistance 0", "coal, night vision 0", "end_stone, slow falling 0; resistance 0",
            "bamboo, speed 0; jump boost 1", "fletching_table, strength 0; luck 0", "sandstone, fire resistance 0"})
    void eachSetKeepsItsEffects(String set, String expected) {
        assertEquals(Set.of(expected.split("; ")), oneTick(set, p -> {}));
    }

    @Test
    void conditionalEffectsFollowDimensionFoodAndHealth() {
        // Each pair differs in one condition. The nether adds regeneration to netherrack and lifts
        // gilded luck from 2 to 3. Quartz gives strength 1 at food 9 but not at 10. Melon adds
        // regeneration at health 6 but not at 6.5. Smithing table drops from strength 1 at full
        // health to 0 at 19.
        assertEquals(Set.of("fire resistance 0"), oneTick("netherrack", p -> {}));
        assertEquals(Set.of("fire resistance 0", "regeneration 0"), oneTick("netherrack", p -> run("dim nether")));
        assertEquals(Set.of("luck 2"), oneTick("gilded", p -> {}));
        assertEquals(Set.of("luck 3"), oneTick("gilded", p -> run("dim nether")));
        assertEquals(Set.of("fire resistance 0", "strength 0"), oneTick("respawn_anchor", p -> run("dim nether")));
        assertEquals(Set.of(), oneTick("quartz", p -> run("food 10")));
        assertEquals(Set.of("strength 1"), oneTick("quartz", p -> run("food 9")));
        assertEquals(Set.of("saturation 0", "regeneration 0"), oneTick("melon", p -> run("health 6")));
        assertEquals(Set.of("saturation 0"), oneTick("melon", p -> run("health 6.5")));
        assertEquals(Set.of("strength 1"), oneTick("smithing_table", p -> {}));
        assertEquals(Set.of("strength 0"), oneTick("smithing_table", p -> run("health 19")));
    }

    @Test
    void rainAndWaterEffects() {
        // Mossy cobblestone regenerates in rain or in water. Prismarine gives water breathing in
        // water and adds dolphin's grace under water. Dark prismarine turns the wearer invisible
        // only under water.
        assertEquals(Set.of(), oneTick("mossy_cobblestone", p -> {}));
        assertEquals(Set.of("regeneration 0"), oneTick("mossy_cobblestone", p -> p.m_9236_().raining = true));
        assertEquals(Set.of("regeneration 0"), oneTick("mossy_cobblestone", p -> p.inWater = true));
        assertEquals(Set.of("water breathing 0"), oneTick("prismarine", p -> p.inWater = true));
        assertEquals(Set.of("water breathing 0", "dolphin's grace 0"), oneTick("prismarine", p -> p.underWater = true));
        assertEquals(Set.of(), oneTick("dark_prismarine", p -> {}));
        assertEquals(Set.of("invisibility 0"), oneTick("dark_prismarine", p -> p.underWater = true));
    }

    private static Set<String> oneTick(String set, Consumer<ServerPlayer> world) {
        ServerPlayer p = fresh(set);
        // The change comes before the one tick, so that tick's handlers see it.
        world.accept(p);
        run("tick");
        return effects(p);
    }

    @Test
    void rootedDirtRegeneratesAfter40StillTicksAndAMoveStartsTheCountAgain() {
        ServerPlayer p = fresh("rooted_dirt");
        // Regeneration 1 first appears on the 41st still tick; from health 10, the next 60 ticks
        // bring the wearer to 12.
        run("tick 40");
        assertEquals(Set.of(), effects(p));
        run("tick");
        assertEquals(Set.of("regeneration 1"), effects(p));
        run("health 10");
        run("tick 60");
        assertEquals(12, p.m_21223_());
        p = fresh("rooted_dirt");
        run("tick 30");
        // Moving one block after 30 ticks restarts the count, so 30 more ticks give nothing though
        // 60 have passed.
        p.m_6034_(1, 0, 0);
        run("tick 30");
        assertEquals(Set.of(), effects(p));
    }

    @Test
    void nearbyMobsAreAffectedOnlyInRange() {
        fresh("soul_sand");
        // Soul sand slows a mob at x = 4 but not one at 7; blackstone withers one at 4.
        Mob near = mob(4), far = mob(7);
        run("tick");
        assertEquals(Set.of("slowness 1"), effects(near));
        assertEquals(Set.of(), effects(far));
        fresh("blackstone");
        near = mob(4);
        run("tick");
        assertEquals(Set.of("wither 0"), effects(near));
        fresh("sculk");
        // Sculk makes a mob at x = 19 glow on the 40th tick, not the 39th, and leaves one at 22
        // alone. Blast furnace sets a mob at 4 burning for 80 ticks after 80 ticks, but not one at
        // 6.
        near = mob(19);
        far = mob(22);
        run("tick 39");
        assertEquals(Set.of(), effects(near));
        run("tick");
        assertEquals(Set.of("glowing 0"), effects(near));
        assertEquals(Set.of(), effects(far));
        fresh("blast_furnace");
        near = mob(4);
        far = mob(6);
        run("tick 80");
        assertEquals(80, near.getRemainingFireTicks());
        assertEquals(0, far.getRemainingFireTicks());
    }

    @Test
    void lodestonePullsItemsAndOrbsWithinEightBlocks() {
        Level level = fresh("lodestone").m_9236_();
        ItemEntity item = new ItemEntity(level, 6, 0.5, 0, new ItemStack(Blocks.f_50080_));
        ExperienceOrb orb = new ExperienceOrb(level, 0, 0.5, -6, 3);
        ItemEntity far = new ItemEntity(level, 10, 0.5, 0, new ItemStack(Blocks.f_50080_));
        level.m_7967_(item);
        level.m_7967_(orb);
        level.m_7967_(far);
        // The pull first shows on the fifth tick. The item at x = 6 gets -0.12 along x and the orb
        // at z = -6 gets +0.12 along z, both toward the player. The item at x = 10, beyond eight
        // blocks, stays still.
        run("tick 4");
        assertEquals(0, item.getDeltaMovement().x());
        run("tick");
        assertEquals(-0.12, item.getDeltaMovement().x(), 1e-9);
        assertEquals(0.12, orb.getDeltaMovement().z(), 1e-9);
        assertEquals(0, far.getDeltaMovement().x());
    }

    @Test
    void grassGrowsCropsWithinTwoBlocks() {
        Level level = fresh("grass").m_9236_();
        // near is 2 blocks away along both x and z and one below; far is 3 along x, outside the
        // two block reach.
        BlockPos near = new BlockPos(2, -1, 2), far = new BlockPos(3, 0, 0);
        level.setBlock(near, WHEAT.defaultBlockState());
        level.setBlock(far, WHEAT.defaultBlockState());
        run("tick 400");
        assertTrue(level.m_8055_(near).age() > 0);
        assertEquals(0, level.m_8055_(far).age());
    }

    @Test
    void cleansingRemovesHarmfulEffectsOnly() {
        ServerPlayer p = fresh("grindstone");
        p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 1000));
        // The effect other than speed outlasts 59 ticks and is gone on the 60th, while speed
        // stays. Mycelium removes that effect within one tick and gives regeneration.
        run("tick 59");
        assertTrue(p.m_21023_(MobEffects.f_19614_));
        run("tick");
        assertEquals(Set.of("speed 0"), effects(p));
        p = fresh("mycelium");
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 1000));
        run("tick");
        assertEquals(Set.of("regeneration 0"), effects(p));
    }

    @Test
    void amethystGrantsOneOfFiveEffectsEvery600Ticks() {
        ServerPlayer p = fresh("amethyst");
        // On the 600th tick exactly one of the five effects is given, lasting 200 ticks and not
        // ambient.
        run("tick 599");
        assertEquals(Set.of(), effects(p));
        run("tick");
        assertEquals(1, effects(p).size());
        assertTrue(Set.of("regeneration 0", "strength 0", "speed 0", "jump boost 0", "luck 0").containsAll(effects(p)));
        assertEquals(200, p.m_21220_().iterator().next().getDuration());
        assertFalse(p.m_21220_().iterator().next().isAmbient());
    }
}
