// Stand-in for Minecraft 1.20.1's Mob: on death it leaves its experience as an orb and is removed.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public int xpReward = 5;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public int m_213860_() { return xpReward; }

    @Override
    protected void die(DamageSource source) {
        if (source.m_7639_() instanceof Player) {
            m_9236_().m_7967_(new ExperienceOrb(m_9236_(), m_20185_(), m_20186_(), m_20189_(), m_213860_()));
        }
        m_9236_().removeEntity(this);
    }
}
