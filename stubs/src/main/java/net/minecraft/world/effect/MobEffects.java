// Stand-in for Minecraft 1.20.1's MobEffects: the effects the mod grants or removes.
package net.minecraft.world.effect;

/**
 * Lists only some of Minecraft's effects, made as plain objects rather than registry entries.
 */
public final class MobEffects {
    private MobEffects() {}

    public static final MobEffect f_19596_ = new MobEffect("speed", true);
    public static final MobEffect f_19597_ = new MobEffect("slowness", false);
    public static final MobEffect f_19598_ = new MobEffect("haste", true);
    public static final MobEffect f_19600_ = new MobEffect("strength", true);
    public static final MobEffect f_19603_ = new MobEffect("jump boost", true);
    public static final MobEffect f_19605_ = new MobEffect("regeneration", true);
    public static final MobEffect f_19606_ = new MobEffect("resistance", true);
    public static final MobEffect f_19607_ = new MobEffect("fire resistance", true);
    public static final MobEffect f_19608_ = new MobEffect("water breathing", true);
    public static final MobEffect f_19609_ = new MobEffect("invisibility", true);
    public static final MobEffect f_19610_ = new MobEffect("blindness", false);
    public static final MobEffect f_19611_ = new MobEffect("night vision", true);
    public static final MobEffect f_19613_ = new MobEffect("weakness", false);
    public static final MobEffect f_19614_ = new MobEffect("poison", false);
    public static final MobEffect f_19615_ = new MobEffect("wither", false);
    public static final MobEffect f_19616_ = new MobEffect("health boost", true);
    public static final MobEffect f_19617_ = new MobEffect("absorption", true);
    public static final MobEffect f_19618_ = new MobEffect("saturation", true);
    public static final MobEffect f_19619_ = new MobEffect("glowing", false);
    public static final MobEffect f_19620_ = new MobEffect("levitation", false);
    public static final MobEffect f_19621_ = new MobEffect("luck", true);
    public static final MobEffect f_19591_ = new MobEffect("slow falling", true);
    public static final MobEffect f_19593_ = new MobEffect("dolphin's grace", true);
}
