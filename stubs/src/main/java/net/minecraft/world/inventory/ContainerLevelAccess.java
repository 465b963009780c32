// Stand-in for Minecraft 1.20.1's ContainerLevelAccess.
package net.minecraft.world.inventory;

public interface ContainerLevelAccess {
    /** No block position: the menu stays valid wherever the player is. */
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {};
}
