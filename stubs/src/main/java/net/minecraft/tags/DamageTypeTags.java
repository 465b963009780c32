// Stand-in for Minecraft 1.20.1's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

/**
 * Minecraft's class defines many more tags.
 */
public final class DamageTypeTags {
    private DamageTypeTags() {}

    /** is_explosion */
    public static final TagKey<DamageSource> f_268415_ = new TagKey<>(new ResourceLocation("is_explosion"));
}
