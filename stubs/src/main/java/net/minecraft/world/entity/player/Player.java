// Stand-in for Minecraft 1.20.1's Player: inventory, food, experience and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    public int totalExperience;
    public AbstractContainerMenu containerMenu;
    public Component containerTitle;
    private int containerCounter;

    public Player(Level level) { super(null, level); }

    public Inventory getInventory() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    /**
     * Adds to the total only; Minecraft's also updates level and progress.
     */
    public void m_6756_(int points) { totalExperience += points; }

    /** Closes any open menu, then opens the provider's. */
    public void m_5893_(SimpleMenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        containerTitle = provider.getDisplayName();
    }

    public void closeContainer() {
        containerMenu.m_6877_(this);
        // Minecraft's player falls back to its inventory menu rather than null.
        containerMenu = null;
        containerTitle = null;
    }
}
