// Stand-in for Minecraft 1.20.1's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        // The type is null here, unlike Minecraft's EntityType.EXPERIENCE_ORB.
        super(null, level);
        m_6034_(x, y, z);
        this.value = value;
    }
}
