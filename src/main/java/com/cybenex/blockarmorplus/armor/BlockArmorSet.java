/*
 * Describes each block-based armor set as one enum constant that carries its registry name,
 * durability multiplier, per-piece defense, enchant value, toughness, knockback resistance, repair
 * block supplier and SetEffect with amplifier. Each constant answers the BlockArmorMaterial
 * getters straight from its fields. Durability is scaled by a shared per-type base table, and
 * defense is picked by a switch on ArmorItem.Type. The repair Ingredient is the one piece of state
 * set after construction: it is built on the first m_6230_ call and then reused.
 */
package com.cybenex.blockarmorplus.armor;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

/**
 * Constructor arguments in order are registry name, durability multiplier, helmet, chestplate,
 * leggings and boots defense, enchant value, toughness, knockback resistance, repair block
 * supplier, set effect and effect amplifier, so a row must keep exactly this column order.
 */
public enum BlockArmorSet implements BlockArmorMaterial {
    /**
     * Read as an example, COBBLESTONE has multiplier 11, defense 1/4/3/1 from helmet to boots,
     * enchant value 8, no toughness, 0.1 knockback resistance and amplifier 0.
     */
    COBBLESTONE("cobblestone",11,1,4,3,1,8,0f,0.1f,()-> Blocks.f_50652_,SetEffect.KNOCKBACK_GUARD,0),
    GRANITE("granite",12,2,5,4,2,8,0f,0.15f,()-> Blocks.f_50122_,SetEffect.KNOCKBACK_GUARD,0),
    DIORITE("diorite",12,2,5,4,2,9,0.5f,0.05f,()-> Blocks.f_50228_,SetEffect.MAGIC_WARD,0),
    ANDESITE("andesite",12,2,5,4,2,8,0f,0.05f,()-> Blocks.f_50334_,SetEffect.ROCKY,0),
    SANDSTONE("sandstone",10,1,4,3,1,9,0f,0f,()-> Blocks.f_50062_,SetEffect.DESERT_CAMO,0),
    GRASS("grass",6,1,3,2,1,14,0f,0f,()-> Blocks.f_50440_,SetEffect.GROWTH,0),
    BARK("bark",9,1,3,2,1,13,0f,0f,()-> Blocks.f_50011_,SetEffect.BARK_SKIN,0),
    COAL("coal",13,2,5,4,2,10,0.5f,0f,()-> Blocks.f_50353_,SetEffect.COAL_BURN,0),
    IRON("iron",17,2,6,5,2,9,0f,0f,()-> Blocks.f_50075_,SetEffect.IRON_BODY,0),
    /**
     * Most sets pass amplifier 0; GOLD, EMERALD and GILDED pass 2, while SLIME, LAPIS, QUARTZ,
     * ENCHANT_TABLE and SMOOTH_QUARTZ pass 1.
     */
    GOLD("gold",8,2,5,3,1,25,0f,0f,()-> Blocks.f_50074_,SetEffect.GOLDEN_LUCK,2),
    NETHERRACK("netherrack",9,1,4,3,1,10,0f,0f,()-> Blocks.f_50134_,SetEffect.NETHER_REGEN,0),
    NETHER_BRICKS("nether_bricks",13,2,5,4,2,9,0.5f,0.05f,()-> Blocks.f_50197_,SetEffect.NETHER_WARD,0),
    ICE("ice",7,1,4,3,1,12,0f,0f,()->Blocks.f_50126_,SetEffect.ICY,0),
    SNOW("snow",6,1,3,2,1,12,0f,0f,()-> Blocks.f_50127_,SetEffect.SNOW_GUARD,0),
    CACTUS("cactus",10,2,5,4,2,9,0f,0f,()-> Blocks.f_50128_,SetEffect.THORNS,0),
    PUMPKIN("pumpkin",8,1,3,2,1,11,0f,0f,()-> Blocks.f_50133_,SetEffect.PUMPKIN_HEAD,0),
    SLIME("slime",9,1,4,3,1,12,0f,0f,()-> Blocks.f_50374_,SetEffect.BOUNCY,1),
    MAGMA("magma",11,2,5,4,2,10,0.5f,0f,()-> Blocks.f_50450_,SetEffect.MAGMA_WALKER,0),
    SOUL_SAND("soul_sand",10,1,4,3,1,11,0f,0f,()-> Blocks.f_50135_,SetEffect.SOUL_SLOW,0),
    OBSIDIAN("obsidian",40,3,8,6,3,10,3f,0.2f,()-> Blocks.f_50080_,SetEffect.BLAST_PROOF,0),
    EMERALD("emerald",22,3,8,6,3,16,1f,0f,()-> Blocks.f_50268_,SetEffect.EMERALD_LUCK,2),
    LAPIS("lapis",16,2,6,5,2,20,0.5f,0f,()-> Blocks.f_50060_,SetEffect.LAPIS_ENCHANT,1),
    REDSTONE("redstone",13,2,5,4,2,11,0f,0f,()-> Blocks.f_50330_,SetEffect.REDSTONE_PULSE,0),
    COPPER("copper",15,2,5,4,2,9,0.5f,0f,()-> Blocks.f_152504_,SetEffect.COPPER_CONDUCTOR,0),
    PRISMARINE("prismarine",14,2,5,4,2,11,0.5f,0.05f,()-> Blocks.f_50377_,SetEffect.PRISMARINE_DIVER,0),
    SEA_LANTERN("sea_lantern",11,1,4,3,1,13,0f,0f,()-> Blocks.f_50386_,SetEffect.SEA_LANTERN_GLOW,0),
    OAK_LEAVES("oak_leaves",5,1,2,1,1,16,0f,0f,()-> Blocks.f_50050_,SetEffect.LEAVES_CAMOUFLAGE,0),
    QUARTZ("quartz",14,2,5,4,2,12,0.5f,0f,()-> Blocks.f_50333_,SetEffect.QUARTZ_WARRIOR,1),
    DEEPSLATE("deepslate",18,3,6,5,3,8,1f,0.1f,()-> Blocks.f_152550_,SetEffect.DEEPSLATE_BASTION,0),
    PACKED_ICE("packed_ice",10,1,4,3,1,12,0f,0f,()-> Blocks.f_50354_,SetEffect.PACKED_ICE_RUSH,0),
    BLUE_ICE("blue_ice",8,1,4,3,1,14,0f,0f,()-> Blocks.f_50568_,SetEffect.BLUE_ICE_BLIZZARD,0),
    HONEY("honey",10,1,4,3,1,12,0f,0f,()-> Blocks.f_50719_,SetEffect.HONEY_STICKY,0),
    HONEYCOMB("honeycomb",11,2,5,4,2,13,0.5f,0f,()-> Blocks.f_50720_,SetEffect.HONEYCOMB_SWARM,0),
    TUFF("tuff",12,1,5,4,1,8,0f,0.05f,()-> Blocks.f_152496_,SetEffect.TUFF_WARD,0),
    CALCITE("calcite",10,1,4,3,1,10,0.5f,0f,()-> Blocks.f_152497_,SetEffect.CALCITE_REFLECT,0),
    DRIPSTONE("dripstone",11,2,5,4,2,9,0f,0f,()-> Blocks.f_152537_,SetEffect.DRIPSTONE_DRIP,0),
    AMETHYST("amethyst",16,2,6,5,2,14,1f,0f,()-> Blocks.f_152490_,SetEffect.AMETHYST_CRYSTAL,0),
    GILDED("gilded",15,2,5,4,2,22,0.5f,0f,()-> Blocks.f_50706_,SetEffect.GILDED_LUCK,2),
    BAMBOO("bamboo",8,1,3,2,1,15,0f,0f,()-> Blocks.f_256831_,SetEffect.BAMBOO_SWIFT,0),
    BLACKSTONE("blackstone",13,2,5,4,2,9,0f,0.05f,()-> Blocks.f_50730_,SetEffect.BLACKSTONE_CURSE,0),
    HAY("hay",8,1,3,2,1,12,0f,0f,()-> Blocks.f_50335_,SetEffect.HAY_LANDING,0),
    CRAFTING("crafting",14,2,5,4,2,10,0f,0f,()-> Blocks.f_50091_,SetEffect.CRAFTING_BENCH,0),
    CHEST_ARMOR("chest_armor",14,2,5,4,2,10,0f,0f,()-> Blocks.f_50087_,SetEffect.PORTABLE_CHEST,0),
    TNT("tnt",9,1,4,3,1,10,0f,0f,()-> Blocks.f_50077_,SetEffect.TNT_BOMBER,0),
    ANVIL("anvil",20,2,6,5,2,9,1f,0.4f,()-> Blocks.f_50322_,SetEffect.ANVIL_CRUSHER,0),
    NOTE_BLOCK("note_block",10,1,4,3,1,12,0f,0f,()-> Blocks.f_50065_,SetEffect.NOTE_COMBO,0),
    MELON("melon",7,1,3,2,1,13,0f,0f,()-> Blocks.f_50186_,SetEffect.MELON_VITALITY,0),
    NETHERITE("netherite",45,3,8,6,3,15,3f,0.4f,()-> Blocks.f_50721_,SetEffect.NETHERITE_TITAN,0),
    BEACON("beacon",18,2,6,5,2,14,1f,0f,()-> Blocks.f_50273_,SetEffect.BEACON_AURA,0),
    GLOWSTONE("glowstone",9,1,4,3,1,12,0f,0f,()-> Blocks.f_50141_,SetEffect.SEA_LANTERN_GLOW,0),
    BONE_BLOCK("bone_block",12,2,5,4,2,10,0f,0f,()-> Blocks.f_50453_,SetEffect.BONE_HUNTER,0),
    MYCELIUM("mycelium",9,1,4,3,1,13,0f,0f,()-> Blocks.f_50195_,SetEffect.MYCELIUM_SPORE,0),
    /**
     * Several constants share one SetEffect, such as PRISMARINE_DIVER here and in PRISMARINE,
     * SPONGE and PRISM_BRICKS, so an effect does not identify a single set.
     */
    DRIED_KELP("dried_kelp",10,1,4,3,1,12,0f,0f,()-> Blocks.f_50577_,SetEffect.PRISMARINE_DIVER,0),
    BOOKSHELF("bookshelf",10,1,4,3,1,14,0f,0f,()-> Blocks.f_50078_,SetEffect.BOOKSHELF_SCHOLAR,0),
    ENCHANT_TABLE("enchanting_table",14,2,5,4,2,20,0.5f,0f,()-> Blocks.f_50201_,SetEffect.LAPIS_ENCHANT,1),
    END_STONE("end_stone",13,2,5,4,2,9,0.5f,0.05f,()-> Blocks.f_50259_,SetEffect.END_STONE_WARD,0),
    PURPUR("purpur",12,2,5,4,2,12,0.5f,0f,()-> Blocks.f_50492_,SetEffect.PURPUR_FLOAT,0),
    SPONGE("sponge",9,1,4,3,1,12,0f,0f,()-> Blocks.f_50056_,SetEffect.PRISMARINE_DIVER,0),
    SCULK("sculk",11,2,5,4,2,10,0f,0f,()-> Blocks.f_220855_,SetEffect.SCULK_SONAR,0),
    OBSERVER("observer",12,2,5,4,2,10,0f,0f,()-> Blocks.f_50455_,SetEffect.OBSERVER_REVEAL,0),
    DISPENSER("dispenser",12,2,5,4,2,10,0f,0f,()-> Blocks.f_50061_,SetEffect.DISPENSER_AUTO,0),
    CHISELED_SHELF("chiseled_shelf",10,1,4,3,1,14,0f,0f,()-> Blocks.f_244299_,SetEffect.AMETHYST_CRYSTAL,0),
    BASALT("basalt",12,2,5,4,2,9,0f,0f,()-> Blocks.f_50137_,SetEffect.COPPER_CONDUCTOR,0),
    CRYING_OBS("crying_obsidian",14,2,5,4,2,11,0.5f,0f,()-> Blocks.f_50723_,SetEffect.RESPAWN_TOTEM,0),
    SHROOMLIGHT("shroomlight",9,1,4,3,1,12,0f,0f,()-> Blocks.f_50701_,SetEffect.SEA_LANTERN_GLOW,0),
    JUKEBOX("jukebox",10,1,4,3,1,12,0f,0f,()-> Blocks.f_50131_,SetEffect.AMETHYST_CRYSTAL,0),
    ROOTED_DIRT("rooted_dirt",8,1,3,2,1,12,0f,0f,()-> Blocks.f_152549_,SetEffect.ROOTED_REGEN,0),
    PODZOL("podzol",9,1,4,3,1,13,0f,0f,()-> Blocks.f_50599_,SetEffect.LEAVES_CAMOUFLAGE,0),
    MUD_BRICKS("mud_bricks",12,1,5,4,1,8,0f,0.05f,()-> Blocks.f_220844_,SetEffect.TUFF_WARD,0),
    SOUL_SOIL("soul_soil",10,1,4,3,1,11,0f,0f,()-> Blocks.f_50136_,SetEffect.BLACKSTONE_CURSE,0),
    ANCIENT_DEBRIS("ancient_debris",20,3,7,5,3,12,1f,0.1f,()-> Blocks.f_50722_,SetEffect.ANCIENT_SHIELD,0),
    LODESTONE("lodestone",13,2,5,4,2,10,0f,0f,()-> Blocks.f_50729_,SetEffect.LODESTONE_ATTRACT,0),
    TARGET_BLOCK("target_block",10,1,4,3,1,11,0f,0f,()-> Blocks.f_50716_,SetEffect.CALCITE_REFLECT,0),
    SCAFFOLDING("scaffolding",7,1,3,2,1,14,0f,0f,()-> Blocks.f_50616_,SetEffect.BAMBOO_SWIFT,0),
    NETHER_WART("nether_wart_block",10,1,4,3,1,11,0f,0f,()-> Blocks.f_50451_,SetEffect.SOUL_SLOW,0),
    WARPED_WART("warped_wart_block",10,1,4,3,1,12,0f,0f,()-> Blocks.f_50692_,SetEffect.BAMBOO_SWIFT,0),
    END_BRICKS("end_stone_bricks",13,2,5,4,2,9,0.5f,0.05f,()-> Blocks.f_50443_,SetEffect.END_STONE_WARD,0),
    SAND("sand",7,1,3,2,1,12,0f,0f,()-> Blocks.f_49992_,SetEffect.SAND_STORM,0),
    GRAVEL("gravel",10,1,4,3,1,9,0f,0.1f,()-> Blocks.f_49994_,SetEffect.KNOCKBACK_GUARD,0),
    BRICKS("bricks",13,2,5,4,2,9,0.5f,0.05f,()-> Blocks.f_50076_,SetEffect.TUFF_WARD,0),
    STONE_BRICKS("stone_bricks",14,2,6,5,2,9,0.5f,0.05f,()-> Blocks.f_50222_,SetEffect.DEEPSLATE_BASTION,0),
    MOSSY_COBBLE("mossy_cobblestone",12,2,5,4,2,10,0f,0f,()-> Blocks.f_50079_,SetEffect.MOSSY_REGEN,0),
    MUD("mud",8,1,3,2,1,11,0f,0f,()-> Blocks.f_220864_,SetEffect.ROOTED_REGEN,0),
    RED_SAND("red_sand",7,1,3,2,1,12,0f,0f,()-> Blocks.f_49993_,SetEffect.DESERT_CAMO,0),
    RED_SANDSTONE("red_sandstone",10,1,4,3,1,11,0f,0f,()-> Blocks.f_50394_,SetEffect.DESERT_CAMO,0),
    DARK_PRISM("dark_prismarine",13,2,5,4,2,11,0.5f,0f,()-> Blocks.f_50379_,SetEffect.DARK_SEA,0),
    PRISM_BRICKS("prismarine_bricks",12,2,5,4,2,11,0.5f,0f,()-> Blocks.f_50378_,SetEffect.PRISMARINE_DIVER,0),
    SMOOTH_QUARTZ("smooth_quartz",12,2,5,4,2,14,0.5f,0f,()-> Blocks.f_50472_,SetEffect.EMERALD_LUCK,1),
    POLISHED_DEEP("polished_deepslate",16,3,6,5,3,9,1f,0.1f,()-> Blocks.f_152555_,SetEffect.DEEPSLATE_BASTION,0),
    COBBLED_DEEP("cobbled_deepslate",14,2,5,4,2,8,0.5f,0.05f,()-> Blocks.f_152551_,SetEffect.TUFF_WARD,0),
    SMOOTH_BASALT("smooth_basalt",11,2,5,4,2,9,0f,0f,()-> Blocks.f_152597_,SetEffect.MAGMA_WALKER,0),
    BLACKSTONE_BR("blackstone_bricks",13,2,5,4,2,9,0f,0.05f,()-> Blocks.f_50735_,SetEffect.BLACKSTONE_CURSE,0),
    POLISHED_BLACK("polished_blackstone",12,2,5,4,2,11,0f,0.05f,()-> Blocks.f_50734_,SetEffect.BAMBOO_SWIFT,0),
    BLAST_FURNACE("blast_furnace",13,2,5,4,2,10,0.5f,0f,()-> Blocks.f_50620_,SetEffect.SMELTING_AURA,0),
    SMOKER("smoker",11,2,5,4,2,10,0f,0f,()-> Blocks.f_50619_,SetEffect.SMOKE_SCREEN,0),
    GRINDSTONE("grindstone",12,2,5,4,2,9,0.5f,0f,()-> Blocks.f_50623_,SetEffect.GRIND_CLEANSE,0),
    RESP_ANCHOR("respawn_anchor",14,2,5,4,2,11,0.5f,0f,()-> Blocks.f_50724_,SetEffect.ANCHOR_NETHER,0),
    FLETCHING("fletching_table",10,1,4,3,1,13,0f,0f,()-> Blocks.f_50622_,SetEffect.ARROW_MASTER,0),
    COMPOSTER("composter",9,1,4,3,1,12,0f,0f,()-> Blocks.f_50715_,SetEffect.COMPOST_NURTURE,0),
    SMITHING("smithing_table",14,2,5,4,2,10,1f,0f,()-> Blocks.f_50625_,SetEffect.FORGE_POWER,0),
    BARREL("barrel",12,2,5,4,2,10,0f,0f,()-> Blocks.f_50618_,SetEffect.BARREL_STASH,0),
    BEEHIVE("beehive",11,2,5,4,2,13,0f,0f,()-> Blocks.f_50718_,SetEffect.HONEYCOMB_SWARM,0),
    REINFORCED("reinforced_deep",30,3,8,6,3,7,3f,0.3f,()-> Blocks.f_220863_,SetEffect.DEEP_BASTION,0);

    /**
     * Can differ from the constant name, as with CHEST_ARMOR, CRYING_OBS and ENCHANT_TABLE, and it
     * is this string, not name(), that getRegName and m_6082_ return, so editing it changes the
     * returned identifiers.
     */
    private final String regName;
    /**
     * A multiplier rather than a final value; m_266425_ multiplies it by the per-type base from
     * BASE_DURABILITY.
     */
    private final int durability;
    private final int defHelmet,defChest,defLegs,defBoots;
    private final int enchantValue;
    private final float toughness,knockbackRes;
    /**
     * Kept as a supplier so the Blocks field is read only when m_6230_ first calls get(), not when
     * the enum is initialised.
     */
    private final Supplier<ItemLike> repair;
    private final SetEffect effect;
    private final int effectAmplifier;
    /**
     * Only non-final field; it stays null until the first m_6230_ call fills it.
     */
    private Ingredient repairIngredient;

    /**
     * Shared by all constants; it holds an entry for each of the four types that m_7366_ switches
     * on.
     */
    private static final EnumMap<ArmorItem.Type,Integer> BASE_DURABILITY = new EnumMap<>(ArmorItem.Type.class);
    static {
        BASE_DURABILITY.put(ArmorItem.Type.BOOTS,13);
        BASE_DURABILITY.put(ArmorItem.Type.LEGGINGS,15);
        BASE_DURABILITY.put(ArmorItem.Type.CHESTPLATE,16);
        BASE_DURABILITY.put(ArmorItem.Type.HELMET,11);
    }

    /**
     * Stores every argument as given, with no range or null checks, so a null supplier or effect
     * only surfaces when it is used.
     */
    BlockArmorSet(String regName, int durability, int defHelmet, int defChest, int defLegs, int defBoots,
                  int enchantValue, float toughness, float knockbackRes,
                  Supplier<ItemLike> repair, SetEffect effect, int effectAmplifier) {
        this.regName=regName; this.durability=durability;
        this.defHelmet=defHelmet; this.defChest=defChest; this.defLegs=defLegs; this.defBoots=defBoots;
        this.enchantValue=enchantValue; this.toughness=toughness; this.knockbackRes=knockbackRes;
        this.repair=repair; this.effect=effect; this.effectAmplifier=effectAmplifier;
    }

    @Override public String getRegName(){return regName;}
    @Override public SetEffect getEffect(){return effect;}
    @Override public int getEffectAmplifier(){return effectAmplifier;}

    /**
     * Returns the type's base times the set multiplier, e.g. COBBLESTONE helmet 11*11=121 and
     * OBSIDIAN chestplate 16*40=640; a type missing from the map would unbox null and throw
     * NullPointerException.
     */
    public int m_266425_(ArmorItem.Type type){ return BASE_DURABILITY.get(type)*durability; }
    /**
     * A switch expression with no default must cover every ArmorItem.Type constant, so a type
     * added to that enum would stop this from compiling until a case is added.
     */
    public int m_7366_(ArmorItem.Type type){
        return switch(type){
            case HELMET->defHelmet; case CHESTPLATE->defChest;
            case LEGGINGS->defLegs; case BOOTS->defBoots;
        };
    }
    /**
     * Returned unchanged from the table column, for example 25 for GOLD and 7 for REINFORCED.
     */
    public int m_6646_(){return enchantValue;}
    /**
     * Every set returns the same sound, since no per-constant value is stored.
     */
    public SoundEvent m_7344_(){return SoundEvents.f_11675_;}
    // Built lazily so the block registry is populated before the repair item is resolved
    public Ingredient m_6230_(){
        // Resolves the supplier once and wraps the result; later calls return the cached
        // Ingredient without calling the supplier again.
        if(repairIngredient==null) repairIngredient=Ingredient.m_43929_(repair.get());
        return repairIngredient;
    }
    /**
     * Prefixes the registry name, so COBBLESTONE gives "aoe:cobblestone" and CRYING_OBS gives
     * "aoe:crying_obsidian".
     */
    @Override public String m_6082_(){return "aoe:"+regName;}
    /**
     * Ranges from 0 for most sets up to 3 for OBSIDIAN, NETHERITE and REINFORCED.
     */
    public float m_6651_(){return toughness;}
    /**
     * Ranges from 0 up to 0.4, reached only by ANVIL and NETHERITE.
     */
    public float m_6649_(){return knockbackRes;}
}
