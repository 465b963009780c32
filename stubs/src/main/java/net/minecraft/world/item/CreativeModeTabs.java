// Stand-in for Minecraft 1.20.1's CreativeModeTabs: the vanilla tab the mod's tab follows.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    private CreativeModeTabs() {}

    public static final ResourceKey<CreativeModeTab> f_256797_ = new ResourceKey<>(new ResourceLocation("vanilla_tab"));
}
