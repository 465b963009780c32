// Stand-in for Minecraft 1.20.1's LivingEntity: health, effects, armour, damage and death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    /** Feet, legs, chest, head. */
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20, maxHealth = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(maxHealth, health)); }
    public Iterable<ItemStack> m_6168_() { return armor; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** A new instance replaces one of the same effect with a lower amplifier, or the same and less time. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || old.m_19564_() == effect.m_19564_() && old.getDuration() >= effect.getDuration())) return false;
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** Posts LivingHurtEvent, takes its amount off health, and at zero health posts LivingDeathEvent. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        m_21153_(health - hurt.getAmount());
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) die(source);
        return true;
    }

    protected void die(DamageSource source) {}

    /** Landing: unless LivingFallEvent is cancelled, a fall deals its distance less 3. */
    public void causeFallDamage(float distance) {
        LivingFallEvent fall = new LivingFallEvent(this, distance);
        if (!MinecraftForge.EVENT_BUS.post(fall) && fall.getDistance() > 3) m_6469_(m_269291_().m_268989_(), fall.getDistance() - 3);
    }

    /** Effects count down; regeneration heals 1 whenever its time left is a multiple of 50 >> amplifier. */
    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(e -> {
            int every = 50 >> e.m_19564_();
            if (e.m_19544_() == MobEffects.f_19605_ && (every == 0 || e.getDuration() % every == 0)) m_21153_(health + 1);
            return !e.tick();
        });
    }
}
