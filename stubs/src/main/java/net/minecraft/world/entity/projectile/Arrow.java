// Stand-in for Minecraft 1.20.1's Arrow: shot from its owner's position.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends Entity {
    public final Entity owner;

    public Arrow(Level level, LivingEntity owner) {
        super(null, level);
        this.owner = owner;
        m_6034_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
    }

    /** Sets the motion to the direction scaled to the velocity; the stand-in adds no spread. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        double scale = length == 0 ? 0 : velocity / length;
        m_20334_(x * scale, y * scale, z * scale);
    }
}
