// Stand-in for Minecraft 1.20.1's Tag: a value that can be stored in a CompoundTag.
package net.minecraft.nbt;

public interface Tag {}
