// Stand-in for Minecraft 1.20.1's Entity: position, motion, fire and the level it is in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final EntityType<?> type;
    public int f_19797_;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private int remainingFireTicks;
    public boolean inWater, underWater;
    protected boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /** A 0.6 x 1.8 box standing on the position. */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean m_6084_() { return !removed; }
    public void remove() { removed = true; }
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public boolean m_20070_() { return inWater || level.m_46758_(m_20183_()); }
    public boolean m_5842_() { return underWater; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public DamageSources m_269291_() { return level.damageSources(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** One game tick: the tick count goes up and fire burns down. */
    public void tick() {
        f_19797_++;
        // Only counts down here; Minecraft's entity also takes fire damage every 20 ticks while
        // burning.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
