// Stand-in for Minecraft 1.20.1's Sheep: a mob with a wool colour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public class Sheep extends Mob {
    private DyeColor color = DyeColor.WHITE;

    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }

    public void m_29855_(DyeColor color) { this.color = color; }
    public DyeColor getColor() { return color; }
}
