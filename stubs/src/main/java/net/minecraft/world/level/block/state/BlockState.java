// Stand-in for Minecraft 1.20.1's BlockState: a block with its growth age.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, int age) {
    public Block m_60734_() { return block; }
}
