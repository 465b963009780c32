// Stand-in for Minecraft 1.20.1's EntityType: the kind of an entity.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Sheep;

public record EntityType<T extends Entity>(String name) {
    public static final EntityType<Sheep> f_20520_ = new EntityType<>("sheep");

    @Override
    public String toString() { return name; }
}
