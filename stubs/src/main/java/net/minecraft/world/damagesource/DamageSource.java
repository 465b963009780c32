// Stand-in for Minecraft 1.20.1's DamageSource: what dealt damage, who caused it, and its tags.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity entity;
    private final Set<TagKey<DamageSource>> tags;

    @SafeVarargs
    public DamageSource(String type, Entity entity, TagKey<DamageSource>... tags) {
        this.type = type;
        this.entity = entity;
        this.tags = Set.of(tags);
    }

    public Entity m_7639_() { return entity; }
    public boolean m_269533_(TagKey<DamageSource> tag) { return tags.contains(tag); }

    @Override
    public String toString() { return type; }
}
