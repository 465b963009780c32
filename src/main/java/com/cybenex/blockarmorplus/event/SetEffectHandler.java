/*
 * Applies armor set bonuses to an entity wearing a full set of one BlockArmorMaterial, as
 * ArmorUtil.getFullSet reports it, by reacting to Forge player tick, hurt, fall and death events.
 * The tick handler renews passive effects and runs periodic area actions, while the hurt, fall and
 * death handlers cancel the event, strike back or buff the wearer. Each handler switches on
 * mat.getEffect(), and unlisted effects fall to an empty default. Static maps keyed by entity UUID
 * carry state between calls: position and stillness for ROOTED_REGEN, kill stacks and their time
 * for NOTE_COMBO, and the last arrow time for DISPENSER_AUTO.
 */
package com.cybenex.blockarmorplus.event;

import com.cybenex.blockarmorplus.armor.BlockArmorMaterial;
import com.cybenex.blockarmorplus.armor.SetEffect;
import com.cybenex.blockarmorplus.util.ArmorUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aoe", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SetEffectHandler {
    /**
     * Only static members are used, so the class is never instantiated.
     */
    private SetEffectHandler() {
    }

    /**
     * Duration in ticks of every effect apply() adds; at 20 ticks a second, a passive effect fades
     * about 3 seconds after it stops being renewed.
     */
    private static final int REFRESH = 60;
    /**
     * Position of each ROOTED_REGEN wearer on the previous tick; cleared together with STILL_TICKS
     * when the player wears no full set.
     */
    private static final Map<UUID, Vec3> LAST_POS = new ConcurrentHashMap<>();
    /**
     * Consecutive ticks a ROOTED_REGEN wearer has stayed in place; reset to 0 on any move.
     */
    private static final Map<UUID, Integer> STILL_TICKS = new ConcurrentHashMap<>();
    /**
     * Kills counted toward NOTE_COMBO; the count grows without limit and the cap of 3 is applied
     * only when the effect is given.
     */
    private static final Map<UUID, Integer> NOTE_STACKS = new ConcurrentHashMap<>();
    /**
     * m_46467_ value at the latest counted kill, used by the tick handler to drop stacks after
     * more than 200 ticks.
     */
    private static final Map<UUID, Long> NOTE_TIMER = new ConcurrentHashMap<>();
    /**
     * m_46467_ value when DISPENSER_AUTO last fired an arrow for each player.
     */
    private static final Map<UUID, Long> DISPENSER_CD = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in two phases; handling only END keeps each tick's effects from running
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // Skips players whose level has f_46443_ set; the hurt and death handlers make the same
        // check.
        if (player.m_9236_().f_46443_) return;

        // With no full set, ROOTED_REGEN tracking is dropped so that wearing the set again starts
        // the still count from scratch.
        BlockArmorMaterial mat = ArmorUtil.getFullSet(player);
        if (mat == null) {
            LAST_POS.remove(player.m_20148_());
            STILL_TICKS.remove(player.m_20148_());
            return;
        }

        // Only the cases that pass amp use the material's amplifier; the others use fixed levels.
        int amp = mat.getEffectAmplifier();
        switch (mat.getEffect()) {
            // Passive status effects
            case DESERT_CAMO, BARK_SKIN, NETHER_WARD, SNOW_GUARD -> apply(player, MobEffects.f_19607_, 0);
            case MAGIC_WARD -> apply(player, MobEffects.f_19606_, 0);
            case NETHER_REGEN -> {
                apply(player, MobEffects.f_19607_, 0);
                // NETHER_REGEN adds f_19605_ only when the dimension key equals Level.f_46429_,
                // and that effect goes through apply's separate renewal rule.
                if (player.m_9236_().m_46472_() == Level.f_46429_) {
                    apply(player, MobEffects.f_19605_, 0);
                }
            }
            case COAL_BURN, PUMPKIN_HEAD, SEA_LANTERN_GLOW -> apply(player, MobEffects.f_19611_, 0);

            case MAGMA_WALKER, COPPER_CONDUCTOR, HONEY_STICKY -> apply(player, MobEffects.f_19607_, 0);
            case DEEPSLATE_BASTION, TUFF_WARD -> apply(player, MobEffects.f_19606_, 0);
            case NETHERITE_TITAN -> {
                apply(player, MobEffects.f_19607_, 0);
                apply(player, MobEffects.f_19597_, 1);
            }
            case QUARTZ_WARRIOR -> {
                // Renewed only while m_38702_() is below 10; once it reaches 10 the effect lapses
                // within REFRESH ticks.
                if (player.m_36324_().m_38702_() < 10) {
                    apply(player, MobEffects.f_19600_, 1);
                }
            }
            case IRON_BODY -> apply(player, MobEffects.f_19616_, 1);
            // Different materials sharing this case can give different levels through their own
            // amplifier.
            case GOLDEN_LUCK, EMERALD_LUCK -> apply(player, MobEffects.f_19621_, amp);
            case LAPIS_ENCHANT -> apply(player, MobEffects.f_19621_, 1);
            case GILDED_LUCK -> {
                apply(player, MobEffects.f_19621_, amp);
                // Both calls add f_19621_; in Level.f_46429_ the second call runs last and asks
                // for amp + 1.
                if (player.m_9236_().m_46472_() == Level.f_46429_) {
                    apply(player, MobEffects.f_19621_, amp + 1);
                }
            }
            case ICY, PACKED_ICE_RUSH -> apply(player, MobEffects.f_19596_, 0);
            case BLUE_ICE_BLIZZARD -> apply(player, MobEffects.f_19596_, 1);
            case BOUNCY -> apply(player, MobEffects.f_19603_, amp);
            case BAMBOO_SWIFT -> {
                apply(player, MobEffects.f_19596_, 0);
                apply(player, MobEffects.f_19603_, 1);
            }
            case BLAST_PROOF -> apply(player, MobEffects.f_19597_, 0);
            case TERRACOTTA_DEFENSE -> apply(player, MobEffects.f_19606_, 0);
            case LEAVES_CAMOUFLAGE -> {
                apply(player, MobEffects.f_19591_, 0);
                apply(player, MobEffects.f_19609_, 0);
            }
            case PRISMARINE_DIVER -> {
                apply(player, MobEffects.f_19608_, 0);
                if (player.m_5842_()) {
                    apply(player, MobEffects.f_19593_, 0);
                }
            }
            case AMETHYST_CRYSTAL -> {
                // Fires when f_19797_ is a multiple of 600, for example at 1200 but not at 1201
                // through 1799, giving one of the five effects picked at random for 200 ticks at
                // level 0, not ambient and with particles shown.
                if (player.f_19797_ % 600 == 0) {
                    MobEffect[] opts = { MobEffects.f_19605_, MobEffects.f_19600_, MobEffects.f_19596_, MobEffects.f_19603_, MobEffects.f_19621_ };
                    player.m_7292_(new MobEffectInstance(opts[player.m_9236_().f_46441_.m_188503_(opts.length)], 200, 0, false, true));
                }
            }
            // These helpers run every tick; only growNearbyCrops gates itself.
            case BLACKSTONE_CURSE -> witherNearby(player);
            case GROWTH -> growNearbyCrops(player);
            case SOUL_SLOW -> slowNearbyMobs(player);
            case BEACON_AURA -> {
                apply(player, MobEffects.f_19596_, 0);
                apply(player, MobEffects.f_19600_, 0);
                apply(player, MobEffects.f_19598_, 0);
            }
            case TNT_BOMBER -> {
                // When f_19797_ is a multiple of 80, each Mob in range other than the wearer that
                // passes m_6084_ gets m_20254_(3).
                if (player.f_19797_ % 80 == 0) {
                    // Entity-typed so it can be compared with Mob
                    Entity self = player;
                    player.m_9236_().m_6443_(Mob.class,
                        player.m_20191_().m_82400_(4.0),
                        m -> m != self && m.m_6084_()).forEach(m -> m.m_20254_(3));
                }
            }
            case BONE_HUNTER -> apply(player, MobEffects.f_19600_, 0);
            case MYCELIUM_SPORE -> {
                apply(player, MobEffects.f_19605_, 0);
                // The removal runs only when m_21023_ reports the effect present.
                if (player.m_21023_(MobEffects.f_19614_)) {
                    player.m_21195_(MobEffects.f_19614_);
                }
            }
            case MELON_VITALITY -> {
                apply(player, MobEffects.f_19618_, 0);
                // Threshold is 30% of m_21233_(): with a value of 20, f_19605_ is added at 6 or
                // below.
                if (player.m_21223_() <= player.m_21233_() * 0.3f) {
                    apply(player, MobEffects.f_19605_, 0);
                }
            }
            case END_STONE_WARD -> {
                apply(player, MobEffects.f_19591_, 0);
                apply(player, MobEffects.f_19606_, 0);
            }
            case SCULK_SONAR -> {
                // Pulses when f_19797_ is a multiple of 40 with a 45-tick effect, so each pulse
                // outlasts the gap by 5 ticks and mobs that stay within 20.0 keep it without a
                // break.
                if (player.f_19797_ % 40 == 0) {
                    Entity self = player;
                    player.m_9236_().m_6443_(Mob.class,
                        player.m_20191_().m_82400_(20.0),
                        m -> m != self && m.m_6084_()).forEach(m ->
                        m.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 45, 0, false, false)));
                }
            }
            case ROOTED_REGEN -> {
                // Track still ticks for regeneration
                Vec3 pos = player.m_20182_();
                Vec3 last = LAST_POS.get(player.m_20148_());
                // A first tick with no stored position, or a move reaching the 0.01 threshold,
                // goes to the reset branch.
                if (last != null && pos.m_82557_(last) < 0.01) {
                    // merge starts at 1 and adds one per still tick; the 40th consecutive still
                    // tick is the first to add f_19605_ at level 1.
                    int ticks = STILL_TICKS.merge(player.m_20148_(), 1, Integer::sum);
                    if (ticks >= 40) {
                        apply(player, MobEffects.f_19605_, 1);
                    }
                } else {
                    STILL_TICKS.put(player.m_20148_(), 0);
                }
                // Stored every tick, so each tick compares only with the one before; a slow drift
                // under the threshold each tick still counts as standing still.
                LAST_POS.put(player.m_20148_(), pos);
            }
            case LODESTONE_ATTRACT -> {
                // Every 5 counts of f_19797_, every item and experience orb in the 8.0 range is
                // passed to pullToward; the filter e -> true accepts all.
                if (player.f_19797_ % 5 == 0) {
                    player.m_9236_().m_6443_(ItemEntity.class,
                        player.m_20191_().m_82400_(8.0), e -> true)
                        .forEach(item -> pullToward(item, player));
                    player.m_9236_().m_6443_(ExperienceOrb.class,
                        player.m_20191_().m_82400_(8.0), e -> true)
                        .forEach(orb -> pullToward(orb, player));
                }
            }
            case NOTE_COMBO -> {
                // reset stacks if expired
                Long timer = NOTE_TIMER.get(player.m_20148_());
                // Stacks are added in onLivingDeath; here they are only cleared. A kill at 1000 is
                // cleared on the first tick where m_46467_ reads 1201 or more.
                if (timer != null && player.m_9236_().m_46467_() - timer > 200) {
                    NOTE_STACKS.remove(player.m_20148_());
                    NOTE_TIMER.remove(player.m_20148_());
                }
            }

            case MOSSY_REGEN -> {
                // Either condition is enough: m_20070_() on the player, or m_46758_ at the
                // player's block position.
                if (player.m_20070_() || player.m_9236_().m_46758_(player.m_20183_())) {
                    apply(player, MobEffects.f_19605_, 0);
                }
            }
            case CHERRY_BLOOM -> apply(player, MobEffects.f_19591_, 0);
            case DARK_SEA -> {
                if (player.m_5842_()) {
                    apply(player, MobEffects.f_19609_, 0);
                }
            }
            case SMELTING_AURA -> {
                apply(player, MobEffects.f_19607_, 0);
                // Same pulse as TNT_BOMBER, but with m_20254_(4) and an f_19607_ effect renewed
                // every tick.
                if (player.f_19797_ % 80 == 0) {
                    Entity self = player;
                    player.m_9236_().m_6443_(Mob.class,
                        player.m_20191_().m_82400_(4.0),
                        m -> m != self && m.m_6084_()).forEach(m -> m.m_20254_(4));
                }
            }
            case GRIND_CLEANSE -> {
                // When f_19797_ is a multiple of 60, at most one effect whose type fails m_19486_
                // is removed: the first in m_21220_ iteration order.
                if (player.f_19797_ % 60 == 0) {
                    // prefer removing negative effects
                    if (player.m_21220_().stream().anyMatch(e -> !e.m_19544_().m_19486_())) {
                        player.m_21220_().stream()
                            .filter(e -> !e.m_19544_().m_19486_())
                            .findFirst()
                            .ifPresent(e -> player.m_21195_(e.m_19544_()));
                    }
                }
            }
            case ANCHOR_NETHER -> {
                apply(player, MobEffects.f_19607_, 0);
                if (player.m_9236_().m_46472_() == Level.f_46429_) {
                    apply(player, MobEffects.f_19600_, 0);
                }
            }
            case ARROW_MASTER -> {
                apply(player, MobEffects.f_19600_, 0);
                apply(player, MobEffects.f_19621_, 0);
            }
            case COMPOST_NURTURE -> {
                growNearbyCrops(player);
                // growNearbyCrops has its own 40-count gate; f_19618_ is added only on multiples
                // of 200 and lasts REFRESH ticks, so it is on for 60 ticks and off for 140.
                if (player.f_19797_ % 200 == 0) {
                    apply(player, MobEffects.f_19618_, 0);
                }
            }
            case FORGE_POWER -> {
                // Stronger boost at full health
                if (player.m_21223_() >= player.m_21233_()) {
                    apply(player, MobEffects.f_19600_, 1);
                } else {
                    apply(player, MobEffects.f_19600_, 0);
                }
            }
            case DEEP_BASTION -> {
                apply(player, MobEffects.f_19606_, 1);
                apply(player, MobEffects.f_19597_, 1);
            }
            case SAND_STORM -> apply(player, MobEffects.f_19607_, 0);
            // Effects handled only by other events, such as KNOCKBACK_GUARD, do nothing per tick.
            default -> {
            }
        }
    }

    /**
     * Handles set effects triggered when the wearer takes damage.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        // Same f_46443_ check as the tick handler, applied to any living victim, not only players.
        if (victim.m_9236_().f_46443_) return;
        BlockArmorMaterial mat = ArmorUtil.getFullSet(victim);
        if (mat == null) return;

        // BLAST_PROOF & NETHERITE_TITAN: cancel explosion damage
        if ((mat.getEffect() == SetEffect.BLAST_PROOF || mat.getEffect() == SetEffect.NETHERITE_TITAN)
                && event.getSource().m_269533_(DamageTypeTags.f_268415_)) {
            // Canceling and returning before the switch means a blocked hit triggers no other
            // reaction.
            event.setCanceled(true);
            return;
        }

        // m_7639_ may be null, so every case below checks for null or uses instanceof, which fails
        // on null.
        Entity attacker = event.getSource().m_7639_();
        switch (mat.getEffect()) {
            case KNOCKBACK_GUARD -> {
                if (attacker instanceof LivingEntity la)
                    la.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
            }
            case THORNS, DRIPSTONE_DRIP -> {
                // Deals a fixed 2 damage whatever the incoming amount, using a source built from
                // the victim; la != victim keeps self-inflicted hits from bouncing back.
                if (attacker instanceof LivingEntity la && la != victim)
                    la.m_6469_(victim.m_269291_().m_269374_(victim), 2f);
            }

            case MAGMA_WALKER, COPPER_CONDUCTOR, COAL_BURN -> {
                // Any non-null entity is hit, living or not.
                if (attacker != null) attacker.m_20254_(4);
            }
            case ICY, BLUE_ICE_BLIZZARD -> {
                if (attacker instanceof LivingEntity la)
                    la.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2, false, true));
            }
            case TERRACOTTA_DEFENSE, ROCKY -> {
                // defender gets brief resistance burst
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 1, false, true));
            }
            case BONE_HUNTER -> {
                // weakens the attacker
                if (attacker instanceof LivingEntity la)
                    la.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, false, true));
            }
            case CHERRY_BLOOM -> {
                // short regen proc on hit
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 0, false, true));
            }
            case SAND_STORM -> {
                if (attacker instanceof LivingEntity la)
                    la.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));
            }
            case HONEYCOMB_SWARM -> {
                if (attacker instanceof LivingEntity la)
                    la.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, true));
            }
            case CALCITE_REFLECT -> {
                // Reflect 25% back
                if (attacker instanceof LivingEntity la)
                    la.m_6469_(victim.m_269291_().m_269374_(victim), event.getAmount() * 0.25f);
            }
            case REDSTONE_PULSE -> {
                // burst speed on hit received
                if (victim instanceof Player ph) {
                    ph.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 1, false, true));
                }
            }
            case DISPENSER_AUTO -> {
                // Shoot an arrow at the attacker, at most every 40 ticks
                if (attacker != null && victim instanceof Player dp) {
                    long now = dp.m_9236_().m_46467_();
                    // With no stored time the first hit fires. The cooldown is per player.
                    Long last = DISPENSER_CD.get(dp.m_20148_());
                    // The cooldown is 40 ticks of m_46467_: a shot at 100 blocks hits at 101
                    // through 139, and the next one fires at 140.
                    if (last == null || now - last >= 40) {
                        DISPENSER_CD.put(dp.m_20148_(), now);
                        Arrow arrow = new Arrow(dp.m_9236_(), dp);
                        double dx = attacker.m_20185_() - dp.m_20185_();
                        double dy = attacker.m_20186_() - dp.m_20186_();
                        double dz = attacker.m_20189_() - dp.m_20189_();
                        // The aim is the raw offset from the player's coordinates to the
                        // attacker's, handed to m_6686_ with 2.0f and 1.0f.
                        arrow.m_6686_(dx, dy, dz, 2.0f, 1.0f);
                        dp.m_9236_().m_7967_(arrow);
                    }
                }
            }
            case SMOKE_SCREEN -> {
                // small area blindness when taking damage
                victim.m_9236_().m_6443_(LivingEntity.class,
                    victim.m_20191_().m_82400_(4.0), m -> m != victim && m.m_6084_())
                    .forEach(m -> m.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, true)));
            }
            default -> {
            }
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // Unlike the other handlers, this one does not check f_46443_ before acting.
        BlockArmorMaterial mat = ArmorUtil.getFullSet(event.getEntity());
        if (mat == null) return;
        switch (mat.getEffect()) {
            // HONEY_STICKY, BOUNCY and HAY_LANDING only cancel the fall event.
            case HONEY_STICKY -> event.setCanceled(true);
            case BOUNCY -> event.setCanceled(true);
            case ANVIL_CRUSHER -> {
                event.setCanceled(true);
                // Damage is (distance - 3) * 2, floored at 0: a fall of 3 gives 0, and a fall of 8
                // gives 10.
                float dmg = Math.max(0, event.getDistance() - 3) * 2f;
                // The fall is canceled for every wearer, but only a player deals the area damage,
                // to living entities within 2.5 other than itself.
                if (dmg > 0 && event.getEntity() instanceof Player player) {
                    player.m_9236_().m_6443_(LivingEntity.class,
                        player.m_20191_().m_82400_(2.5), m -> m != player && m.m_6084_())
                        .forEach(m -> m.m_6469_(player.m_269291_().m_268989_(), dmg));
                }
            }
            case HAY_LANDING -> event.setCanceled(true);
            default -> {
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        // TOTEM: if killed while wearing RESPAWN_TOTEM with 5min cooldown
        if (event.getEntity() instanceof ServerPlayer sp) {
            BlockArmorMaterial mat = ArmorUtil.getFullSet(sp);
            if (mat != null) {
                if (mat.getEffect() == SetEffect.RESPAWN_TOTEM) {
                    // The cooldown is stored in the player's persistent data under "bap_cd_totem"
                    // rather than in a static map like the others.
                    CompoundTag data = sp.getPersistentData();
                    long last = data.m_128454_("bap_cd_totem");
                    long now = sp.m_9236_().m_46467_();
                    // With no stored key the first death is always prevented; afterwards a use
                    // saved at 10000 allows the next from 16000.
                    if (!data.m_128441_("bap_cd_totem") || now - last >= 6000) { // 5 minutes
                        event.setCanceled(true);
                        // The death is canceled, health is set through m_21153_(4f), and two
                        // 100-tick effects at level 1 are added.
                        sp.m_21153_(4f);
                        sp.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
                        sp.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 1));
                        data.m_128356_("bap_cd_totem", sp.m_9236_().m_46467_());
                        // Returning here skips TNT_BOMBER and all kill-based effects for a
                        // prevented death.
                        return;
                    }
                }
                // Reached only when the death was not prevented above; it causes an explosion of
                // power 3.5 at the death point with ExplosionInteraction.NONE.
                if (mat.getEffect() == SetEffect.TNT_BOMBER) {
                    sp.m_9236_().m_254849_(null, sp.m_20185_(), sp.m_20186_(), sp.m_20189_(), 3.5f, Level.ExplosionInteraction.NONE);
                }
            }
        }

        // Kill-based effects (player killed mob)
        if (!(event.getSource().m_7639_() instanceof ServerPlayer killer)) return;
        // Checks the killer's set, not the victim's; the victim's set was handled above.
        BlockArmorMaterial mat = ArmorUtil.getFullSet(killer);
        if (mat == null) return;
        // Hands the killer the mob's m_213860_ value through m_6756_, only when it is positive.
        if (mat.getEffect() == SetEffect.BOOKSHELF_SCHOLAR && event.getEntity() instanceof Mob mob) {
            int xp = mob.m_213860_();
            if (xp > 0) killer.m_6756_(xp);
        }
        if (mat.getEffect() == SetEffect.NOTE_COMBO) {
            // The amplifier is the stack count minus one, capped at 2: kills one to three give
            // levels 0, 1 and 2, and a fifth kill keeps level 2 while the map holds 5.
            int stacks = Math.min(NOTE_STACKS.merge(killer.m_20148_(), 1, Integer::sum), 3);
            // Every kill restarts the 200-tick expiry checked in onPlayerTick.
            NOTE_TIMER.put(killer.m_20148_(), killer.m_9236_().m_46467_());
            killer.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, stacks - 1, false, true));
        }
    }

    // Ambient, hidden effect lasting REFRESH ticks; renewed every tick while the set is worn.
    // Regeneration heals only as its time left reaches a multiple of 50 >> amplifier, so it is
    // renewed once it has run out instead.
    private static void apply(LivingEntity target, MobEffect eff, int amp) {
        MobEffectInstance cur = target.m_21124_(eff);
        // For f_19605_ only, an existing instance at or above the requested level blocks renewal,
        // while a weaker one is replaced.
        if (eff == MobEffects.f_19605_ && cur != null && cur.m_19564_() >= amp) return;
        // Other effects are re-added on every call without looking at the current instance.
        target.m_7292_(new MobEffectInstance(eff, REFRESH, amp, true, false, false));
    }

    /**
     * Called every tick for SOUL_SLOW; the 40-tick duration keeps f_19597_ at level 1 on mobs for
     * as long as they stay within 5.0, with particles hidden.
     */
    private static void slowNearbyMobs(Player player) {
        Entity self = player;
        player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(5.0),
                m -> m != self && m.m_6084_()).forEach(m ->
                        m.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false)));
    }

    /**
     * Called every tick for BLACKSTONE_CURSE; same range and renewal as slowNearbyMobs but with
     * f_19615_ at level 0.
     */
    private static void witherNearby(Player player) {
        Entity self = player;
        player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(5.0),
                m -> m != self && m.m_6084_()).forEach(m ->
                        m.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 40, 0, false, false)));
    }

    /**
     * Targets a point 0.5 above the player's m_20186_. Scaling by 0.12 / d fixes the vector length
     * at 0.12: at d = 4 each component is multiplied by 0.03.
     */
    private static void pullToward(Entity item, Player player) {
        double dx = player.m_20185_() - item.m_20185_();
        double dy = player.m_20186_() + 0.5 - item.m_20186_();
        double dz = player.m_20189_() - item.m_20189_();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Entities within 0.5 of the target are left alone, which also keeps d away from zero in
        // the division.
        if (d > 0.5) {
            double s = 0.12 / d;
            item.m_20334_(dx * s, dy * s, dz * s);
        }
    }

    /**
     * Every 40 counts of f_19797_, scans 5 x 5 x 3 = 75 positions around m_20183_. For each
     * BonemealableBlock where m_7370_ is true, m_214148_ is called with a 45% chance.
     */
    private static void growNearbyCrops(Player player) {
        if (player.f_19797_ % 40 != 0) return;
        // The ServerLevel pattern gives the level passed to the block calls; any other level skips
        // the scan.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        BlockPos center = player.m_20183_();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    if (state.m_60734_() instanceof BonemealableBlock block
                            && block.m_7370_(level, pos, state, false)
                            && level.f_46441_.m_188501_() < 0.45f) {
                        block.m_214148_(level, level.f_46441_, pos, state);
                    }
                }
            }
        }
    }
}
