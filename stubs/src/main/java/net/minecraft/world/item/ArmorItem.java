// Stand-in for Minecraft 1.20.1's ArmorItem: one piece of a material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public enum Type {
        HELMET("helmet"), CHESTPLATE("chestplate"), LEGGINGS("leggings"), BOOTS("boots");

        private final String name;

        Type(String name) { this.name = name; }

        public String m_266355_() { return name; }
    }

    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        // Properties pass through unchanged; Minecraft's sets durability from the material first.
        super(properties);
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial m_40401_() { return material; }
    public Type getType() { return type; }

    @Override public int getMaxStackSize() { return 1; }
}
