// Stand-in for Minecraft 1.20.1's DamageSources: makes the damage sources of one level.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269374_(Entity wearer) { return new DamageSource("thorns", wearer); }
    public DamageSource m_268989_() { return new DamageSource("fall", null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player); }
    /**
     * Only explosion gets a tag; Minecraft's sources carry their damage type's tags.
     */
    public DamageSource explosion(Entity source) { return new DamageSource("explosion", source, DamageTypeTags.f_268415_); }
}
