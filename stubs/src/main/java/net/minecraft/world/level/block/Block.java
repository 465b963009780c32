// Stand-in for Minecraft 1.20.1's Block: registers its item as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block implements ItemLike {
    private final String name;
    private final Item item = new Item(new Item.Properties());

    public Block(String name) {
        this.name = name;
        // Minecraft blocks register nothing when built; here a repeated name throws.
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    }

    @Override public Item asItem() { return item; }

    public BlockState defaultBlockState() { return new BlockState(this, 0); }

    @Override
    public String toString() { return name; }
}
