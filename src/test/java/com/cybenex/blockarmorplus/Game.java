package com.cybenex.blockarmorplus;

import host.Start;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** The mod loaded once from the built classes by the start example's loader, as the host loads it. */
final class Game {
    static final Start START;

    static {
        try {
            START = new Start(Path.of("target/classes"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Game() {}

    /** A new world whose game time is past every cooldown, with the player wearing the set (if any). */
    static ServerPlayer fresh(String set) {
        START.newWorld();
        START.level.gameTime = 20000;
        if (set != null) run("wear " + set);
        return START.player;
    }

    static String run(String command) { return START.run(command); }

    static Mob mob(double x) {
        Mob mob = new Mob(null, START.level);
        mob.m_6034_(x, 0, 0);
        START.level.m_7967_(mob);
        return mob;
    }

    /** Each active effect as "name amplifier". */
    static Set<String> effects(LivingEntity entity) {
        return entity.m_21220_().stream().map(e -> e.m_19544_() + " " + e.m_19564_()).collect(Collectors.toSet());
    }
}
