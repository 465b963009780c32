/*
 * Runs a full armour set's ability on the server. handleAbility asks ArmorUtil.getFullSet for the
 * worn material and switches on its effect. The storage effects open a fresh 54-slot container
 * filled from PlayerArmorStorage under a key for that material, and its contents are saved back
 * when it closes. The crafting effect opens a crafting menu. The other effects apply a potion
 * effect, spawn a sheep or set off an explosion, and each is gated by checkCooldown. That method
 * keeps the game time of the last use in the player's persistent data under "bap_cd_" plus an id.
 */
package com.cybenex.blockarmorplus.event;

import com.cybenex.blockarmorplus.armor.BlockArmorMaterial;
import com.cybenex.blockarmorplus.menu.ArmorStorageMenu;
import com.cybenex.blockarmorplus.util.ArmorUtil;
import com.cybenex.blockarmorplus.util.PlayerArmorStorage;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public final class ArmorAbilityHandler {

    private ArmorAbilityHandler() {}

    public static void handleAbility(ServerPlayer player) {
        BlockArmorMaterial mat = ArmorUtil.getFullSet(player);
        // Without a full set the key press does nothing and sends no message.
        if (mat == null) return;

        switch (mat.getEffect()) {
            case CRAFTING_BENCH   -> openCrafting(player);
            case PORTABLE_CHEST   -> openStorage(player, mat, "Armour Chest");
            case SHULKER_VAULT    -> openStorage(player, mat, "Armour Shulker");
            case BARREL_STASH     -> openStorage(player, mat, "Barrel");
            case GLASS_STEALTH    -> activateInvisibility(player);
            case WOOL_SHEPHERD    -> spawnSheep(player, mat.getDyeColor());
            case TNT_BOMBER       -> activateTntExplosion(player);
            case PURPUR_FLOAT     -> activateLevitation(player);
            case OBSERVER_REVEAL  -> activateObserverReveal(player);
            case ANCIENT_SHIELD   -> activateAncientShield(player);
            // Any other effect has no active ability here.
            default               -> {}
        }
    }

    private static void openCrafting(ServerPlayer player) {
        player.m_5893_(new SimpleMenuProvider(
            (id, inv, p) -> new CraftingMenu(id, inv, ContainerLevelAccess.f_39287_),
            Component.m_237115_("container.crafting")
        ));
    }

    private static void openStorage(ServerPlayer player, BlockArmorMaterial mat, String title) {
        // Each press builds a new container, so what the player sees always comes from the stored
        // data loaded below, not from an earlier container.
        String key = PlayerArmorStorage.storageKey(mat);
        // 54 slots fill the six chest rows that ArmorStorageScreen draws.
        SimpleContainer container = new SimpleContainer(54) {
            // Persist the contents when the player closes the container
            @Override
            public void m_5785_(Player p) {
                super.m_5785_(p);
                // Saving needs a ServerPlayer, so for any other Player the close is not persisted.
                if (p instanceof ServerPlayer sp) PlayerArmorStorage.save(sp, key, this);
            }
        };
        PlayerArmorStorage.loadInto(player, key, container);
        player.m_5893_(new SimpleMenuProvider(
            (id, inv, p) -> new ArmorStorageMenu(id, inv, container, player, key),
            Component.m_237113_(title)
        ));
    }

    private static void activateInvisibility(ServerPlayer player) {
        // Each ability passes its own id, so timers are separate even when two abilities share a
        // length such as GLASS_CD.
        if (!checkCooldown(player, "glass", GLASS_CD)) { sendCooldown(player); return; }
        // Lasts 1200 ticks at amplifier 0, with the last flag false so no particles show.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 1200, 0, false, false));
    }

    private static void spawnSheep(ServerPlayer player, DyeColor color) {
        if (!checkCooldown(player, "wool", WOOL_CD)) { sendCooldown(player); return; }
        net.minecraft.world.entity.animal.Sheep sheep =
            new net.minecraft.world.entity.animal.Sheep(
                net.minecraft.world.entity.EntityType.f_20520_, player.m_9236_());
        // Spawns half a block above the player's feet.
        sheep.m_6034_(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
        // With a null colour the sheep keeps its default fleece.
        if (color != null) sheep.m_29855_(color);
        player.m_9236_().m_7967_(sheep);
    }

    /**
     * The time is written only when the check passes, so refused attempts don't restart the wait.
     * With last = 1000 and cdTicks = 6000, now = 6500 is refused and the ability is usable from
     * tick 7000. If now is below last, the difference is negative and stays refused. With no
     * stored time the ability was never used, so it passes.
     */
    private static boolean checkCooldown(ServerPlayer player, String id, long cdTicks) {
        CompoundTag data = player.getPersistentData();
        long last = data.m_128454_("bap_cd_" + id);
        long now  = player.m_9236_().m_46467_();
        if (data.m_128441_("bap_cd_" + id) && now - last < cdTicks) return false;
        data.m_128356_("bap_cd_" + id, now);
        return true;
    }

    private static void sendCooldown(ServerPlayer player) {
        player.m_213846_(
            Component.m_237113_("Ability on cooldown!").m_130940_(ChatFormatting.RED));
    }

    /**
     * At 20 ticks per second, 6000 ticks is 5 minutes and WOOL_CD's 12000 is 10 minutes.
     */
    private static final long GLASS_CD = 6000L;
    private static final long WOOL_CD = 12000L;

    private static void activateTntExplosion(ServerPlayer player) {
        if (!checkCooldown(player, "tnt", GLASS_CD)) { sendCooldown(player); return; }
        // A power of 4.0 with ExplosionInteraction.NONE does its damage without breaking blocks.
        // The wearer is its source, so the blast spares them.
        player.m_9236_().m_254849_(player,
            player.m_20185_(), player.m_20186_(), player.m_20189_(),
            4.0F, Level.ExplosionInteraction.NONE);
    }

    private static void activateLevitation(ServerPlayer player) {
        // 3600 ticks is 3 minutes, written as a literal rather than as a constant.
        if (!checkCooldown(player, "purpur", 3600L)) { sendCooldown(player); return; }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 300, 0, false, false));
    }

    private static void activateObserverReveal(ServerPlayer player) {
        if (!checkCooldown(player, "observer", 3600L)) { sendCooldown(player); return; }
        Entity self = player;
        // Each Mob found in the box from m_82400_(32) that passes the filter gets the effect for
        // 600 ticks. The final true, unlike the other abilities, lets its particles show.
        player.m_9236_().m_6443_(Mob.class,
            player.m_20191_().m_82400_(32),
            m -> m != self && m.m_6084_()
        ).forEach(m -> m.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 0, false, true)));
    }

    private static void activateAncientShield(ServerPlayer player) {
        if (!checkCooldown(player, "ancient", GLASS_CD)) { sendCooldown(player); return; }
        // Amplifier 3 is effect level IV, and it lasts 200 ticks, which is 10 seconds.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3, false, false));
    }
}
