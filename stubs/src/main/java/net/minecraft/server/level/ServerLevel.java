// Stand-in for Minecraft 1.20.1's ServerLevel: the server's side of a level.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension, long seed) { super(dimension, false, seed); }
}
