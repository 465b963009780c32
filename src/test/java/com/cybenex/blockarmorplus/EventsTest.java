/*
 * Checks how worn sets react to game events played through Game: hits with and without explosion,
 * effects and damage sent back to attackers, dispenser arrows, falls, deaths and kills. mob(x)
 * puts a mob at x on the x axis. hurt, die and kill use the nearest mob as the other party.
 * Players and mobs start at 20 health, as the checks on unhurt ones show.
 */
package com.cybenex.blockarmorplus;

import static com.cybenex.blockarmorplus.Game.effects;
import static com.cybenex.blockarmorplus.Game.fresh;
import static com.cybenex.blockarmorplus.Game.mob;
import static com.cybenex.blockarmorplus.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class EventsTest {

    @ParameterizedTest
    @CsvSource({"obsidian, 20", "netherite, 20", "ancient_debris, 16", "iron, 16"})
    void explosionsHurtAllButObsidianAndNetheriteWearers(String set, float health) {
        ServerPlayer p = fresh(set);
        // Obsidian and netherite cancel the explosion and keep 20. A mob hit of 4 still lands on
        // every set, so for iron the result is 16 - 4 = 12.
        run("hurt 4 explosion");
        assertEquals(health, p.m_21223_());
        mob(2);
        run("hurt 4");
        assertEquals(health - 4, p.m_21223_());
    }

    @ParameterizedTest
    @CsvSource({"cobblestone, attacker, slowness 1", "ice, attacker, slowness 2", "bone_block, attacker, weakness 0",
            "sand, attacker, blindness 0", "honeycomb, attacker, poison 0", "white_terracotta, wearer, resistance 1",
            "redstone, wearer, speed 1", "iron, attacker, none"})
    void hitsOnTheWearerGiveEffects(String set, String who, String effect) {
        ServerPlayer p = fresh(set);
        Mob attacker = mob(2);
        run("hurt 2");
        Set<String> expected = effect.equals("none") ? Set.of() : Set.of(effect);
        assertEquals(expected, who.equals("wearer") ? effects(p) : effects(attacker));
    }

    @Test
    void thornsFireAndReflectionReachTheAttackerButNeverTheWearer() {
        ServerPlayer p = fresh("cactus");
        Mob attacker = mob(2);
        run("hurt 3");
        // The cactus wearer takes the 3 in full, down to 17, while the attacker loses 2.
        assertEquals(17, p.m_21223_());
        assertEquals(18, attacker.m_21223_());
        // A hit whose attacker is the wearer itself takes 17 to 14, so no thorns come back to the
        // wearer.
        p.m_6469_(p.m_269291_().mobAttack(p), 3);
        assertEquals(14, p.m_21223_());
        fresh("calcite");
        attacker = mob(2);
        run("hurt 8");
        assertEquals(18, attacker.m_21223_());
        fresh("copper");
        attacker = mob(2);
        run("hurt 1");
        assertEquals(80, attacker.getRemainingFireTicks());
        p = fresh("smoker");
        // hurt picks the nearest mob, the one at x = 2, as the attacker. The mob at x = 3 is a
        // bystander, blinded by the smoker, while the wearer gets nothing.
        Mob bystander = mob(3);
        mob(2);
        run("hurt 1");
        assertEquals(Set.of("blindness 0"), effects(bystander));
        assertEquals(Set.of(), effects(p));
    }

    @Test
    void dispenserShootsAtTheAttackerAtMostEvery40Ticks() {
        ServerPlayer p = fresh("dispenser");
        mob(4);
        run("hurt 1");
        run("hurt 1");
        // The second hit at the same game time shoots nothing: there is one arrow, owned by the
        // player, flying at 2 along +x toward the attacker at x = 4.
        assertEquals(List.of(new Vec3(2, 0, 0)), arrows(p).stream().map(Arrow::getDeltaMovement).toList());
        assertEquals(p, arrows(p).get(0).owner);
        // 39 ticks after the shot the dispenser still waits; after the 40th tick the next hit
        // shoots again.
        run("tick 39");
        run("hurt 1");
        assertEquals(1, arrows(p).size());
        run("tick");
        run("hurt 1");
        assertEquals(2, arrows(p).size());
    }

    private static List<Arrow> arrows(ServerPlayer p) {
        return p.m_9236_().getEntities().stream().filter(Arrow.class::isInstance).map(Arrow.class::cast).toList();
    }

    @ParameterizedTest
    @CsvSource({"honey, 20", "slime, 20", "hay, 20", "anvil, 20", "iron, 13"})
    void fallDamageIsCancelledForTheLandingSets(String set, float health) {
        ServerPlayer p = fresh(set);
        // Iron keeps normal fall damage: 10 blocks less 3 is 7, so 20 - 7 = 13.
        run("fall 10");
        assertEquals(health, p.m_21223_());
    }

    @Test
    void anvilCrushesOthersNearTheLandingForTwicePerBlockPastThree() {
        fresh("anvil");
        Mob near = mob(2), far = mob(4);
        run("fall 10");
        // Ten blocks is 7 past three, so the mob at x = 2 loses 14 and ends at 20 - 14 = 6. The
        // one at x = 4 is out of reach. A 3 block fall crushes nothing.
        assertEquals(6, near.m_21223_());
        assertEquals(20, far.m_21223_());
        fresh("anvil");
        near = mob(2);
        run("fall 3");
        assertEquals(20, near.m_21223_());
    }

    @Test
    void respawnTotemSavesTheWearerOnceEvery6000Ticks() {
        ServerPlayer p = fresh("crying_obsidian");
        mob(2);
        run("die");
        assertTrue(p.m_6084_());
        // The save leaves 4 health with regeneration 1 and resistance 1. A second death 5999 ticks
        // later is not saved, but one 6000 ticks later is.
        assertEquals(4, p.m_21223_());
        assertEquals(Set.of("regeneration 1", "resistance 1"), effects(p));
        run("tick 5999");
        run("die");
        assertFalse(p.m_6084_());
        p = fresh("crying_obsidian");
        mob(2);
        run("die");
        run("tick 6000");
        run("die");
        assertTrue(p.m_6084_());
    }

    @Test
    void tntSetExplodesWhenTheWearerDies() {
        fresh("tnt");
        Mob near = mob(2);
        run("die");
        assertEquals(10, near.m_21223_());
        fresh("iron");
        near = mob(2);
        run("die");
        assertEquals(20, near.m_21223_());
    }

    @Test
    void bookshelfGivesTheKillsExperienceAgain() {
        ServerPlayer p = fresh("bookshelf");
        mob(2).xpReward = 7;
        run("kill");
        assertEquals(7, p.totalExperience);
        assertEquals(7, p.m_9236_().getEntities().stream().filter(ExperienceOrb.class::isInstance)
                .mapToInt(e -> ((ExperienceOrb) e).value).sum());
        p = fresh("iron");
        mob(2);
        run("kill");
        assertEquals(0, p.totalExperience);
    }

    @Test
    void noteComboStacksStrengthUpToAmplifier2AndResetsAfter200Ticks() {
        ServerPlayer p = fresh("note_block");
        // Each kill raises strength by one amplifier, up to 2. A kill 201 ticks after the last
        // keeps the combo at 2, while one after a 202 tick gap starts again at 0.
        for (String expected : List.of("strength 0", "strength 1", "strength 2", "strength 2")) {
            mob(2);
            run("kill");
            assertEquals(Set.of(expected), effects(p));
        }
        run("tick 201");
        mob(2);
        run("kill");
        assertEquals(Set.of("strength 2"), effects(p));
        run("tick 202");
        mob(2);
        run("kill");
        assertEquals(Set.of("strength 0"), effects(p));
    }
}
