// Stand-in for Minecraft 1.20.1's CropBlock: grows from age 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * These crops grow only by bone meal; Minecraft's also age on random ticks.
 */
public class CropBlock extends Block implements BonemealableBlock {
    public static final int MAX_AGE = 7;

    public CropBlock(String name) { super(name); }

    @Override
    public boolean m_7370_(Level level, BlockPos pos, BlockState state, boolean isClient) { return state.age() < MAX_AGE; }

    /** Bone meal adds two to five ages. */
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.setBlock(pos, new BlockState(this, Math.min(MAX_AGE, state.age() + 2 + random.m_188503_(4))));
    }
}
