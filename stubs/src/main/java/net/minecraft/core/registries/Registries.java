// Stand-in for Minecraft 1.20.1's Registries: here the key of a registry is the registry itself.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistry;

public final class Registries {
    private Registries() {}

    /** Creative-mode tabs. */
    public static final ForgeRegistry<CreativeModeTab> f_279569_ = new ForgeRegistry<>();
}
