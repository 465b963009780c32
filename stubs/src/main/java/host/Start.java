// Stand-in host's start: loads the mod jar as Forge's loader does, then plays it from typed commands.
package host;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;

public final class Start {
    private static final String USAGE = "usage: wear <set>|nothing [helmet|chestplate|leggings|boots] | tick [n] | mob [n]"
            + " | hurt <amount> [explosion] | fall <blocks> | die | kill | key | put <slot> <item> | shift <slot> | close"
            + " | tooltip <item> | tab | dim <overworld|nether> | health <n> | food <n> | status";
    private static final EntityType<Mob> MOB = new EntityType<>("mob");

    public final String modId;
    public final Object mod;
    public final IEventBus modBus = new EventBus();
    public final List<KeyMapping> keyMappings;
    public ServerLevel level;
    public ServerPlayer player;
    /** The client's screen for the open menu, and the draw calls of its last frame. */
    public AbstractContainerScreen<?> screen;
    public GuiGraphics frame;
    private AbstractContainerMenu shownMenu;

    /** Loads the mod from a jar or a classes folder, then makes the world it is played in. */
    public Start(Path modPath) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {modPath.toUri().toURL()}, Start.class.getClassLoader());
        if (loader.findResource("pack.mcmeta") == null) throw new IllegalStateException("File " + modPath + " failed to load a valid ResourcePackInfo");
        Thread.currentThread().setContextClassLoader(loader);
        try (InputStream toml = loader.getResourceAsStream("META-INF/mods.toml")) {
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.readAllBytes(), StandardCharsets.UTF_8));
            // Only the first modId in mods.toml is read, while Forge loads every mod the file
            // lists.
            modId = id.find() ? id.group(1) : null;
        }
        Language.load(loader, modId);
        List<Class<?>> classes = new ArrayList<>();
        Path root = Files.isDirectory(modPath) ? modPath : FileSystems.newFileSystem(modPath).getPath("/");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A client with its integrated server: subscribers for the client side load.
            if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Only these three mod bus events are posted, so handlers for other lifecycle events Forge
        // sends, such as FMLCommonSetupEvent, never run here.
        modBus.post(new RegisterEvent());
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        keyMappings = keys.mappings;
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runWork();
        newWorld();
    }

    /** A new overworld with one server player in it, connected to every channel. */
    public void newWorld() {
        level = new ServerLevel(Level.f_46428_, 0);
        player = new ServerPlayer(level);
        level.m_7967_(player);
        NetworkRegistry.CHANNELS.forEach(c -> c.connect(player));
        shownMenu = null;
        screen = null;
        frame = null;
    }

    public String describe() {
        StringBuilder out = new StringBuilder("Loaded mod " + modId + " (" + mod.getClass().getName() + ")\n");
        out.append("Items under ").append(modId).append(": ")
                .append(ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.namespace().equals(modId)).count());
        for (ResourceLocation id : Registries.f_279569_.getKeys()) {
            CreativeModeTab tab = Registries.f_279569_.getValue(id);
            out.append("\nCreative tab ").append(id).append(" \"").append(tab.getDisplayName().getString())
                    .append("\" after ").append(tab.tabsBefore);
        }
        ForgeRegistries.MENU_TYPES.getKeys().forEach(id -> out.append("\nMenu type ").append(id));
        for (SimpleChannel c : NetworkRegistry.CHANNELS) {
            for (int i = 0; c.messageType(i) != null; i++)
                out.append("\nChannel ").append(c.name).append(" message ").append(i).append(": ").append(c.messageType(i).getSimpleName());
        }
        keyMappings.forEach(k -> out.append("\nKey mapping \"").append(Language.getOrDefault(k.name)).append("\" [")
                .append((char) k.keyCode).append("] in \"").append(Language.getOrDefault(k.category)).append('"'));
        MenuScreens.SCREENS.keySet().forEach(t -> out.append("\nMenu screen for ").append(ForgeRegistries.MENU_TYPES.getKey(t)));
        return out.toString();
    }

    /** One command; the answer is what the player would be told. */
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        String out;
        try {
            out = switch (a[0]) {
                case "wear" -> wear(a);
                case "tick" -> {
                    int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    for (int i = 0; i < n; i++) tick();
                    yield "Ticked " + n + "; game time " + level.m_46467_() + ".";
                }
                case "mob" -> {
                    int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                    for (int i = 0; i < n; i++) {
                        Mob mob = new Mob(MOB, level);
                        mob.m_6034_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_());
                        level.m_7967_(mob);
                    }
                    yield n + " mob(s) appear two blocks away.";
                }
                case "hurt" -> {
                    boolean explosion = a.length > 2 && a[2].equals("explosion");
                    if (a.length > 2 && !explosion) yield null;
                    Mob mob = nearestMob();
                    if (!explosion && mob == null) yield "No mob near: spawn one with 'mob'.";
                    yield hit(player, explosion ? level.damageSources().explosion(null) : level.damageSources().mobAttack(mob),
                            Float.parseFloat(a[1]));
                }
                case "fall" -> {
                    float before = player.m_21223_();
                    player.causeFallDamage(Float.parseFloat(a[1]));
                    yield "Landed after " + a[1] + " blocks: health " + before + " -> " + player.m_21223_() + ".";
                }
                case "die", "kill" -> {
                    Mob mob = nearestMob();
                    if (mob == null) yield "No mob near: spawn one with 'mob'.";
                    yield a[0].equals("die") ? hit(player, level.damageSources().mobAttack(mob), player.m_21223_())
                            : hit(mob, level.damageSources().playerAttack(player), mob.m_21223_());
                }
                case "key" -> {
                    // A press is made by calling click on each mapping bound to X and then posting
                    // both phases of one client tick, where the game raises clicks from keyboard
                    // input.
                    keyMappings.stream().filter(k -> k.keyCode == GLFW.GLFW_KEY_X).forEach(KeyMapping::click);
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    yield "Pressed X.";
                }
                case "put", "shift" -> {
                    AbstractContainerMenu menu = player.containerMenu;
                    if (menu == null) yield "No menu is open.";
                    int slot = Integer.parseInt(a[1]);
                    if (slot < 0 || slot >= menu.f_38839_.size()) yield null;
                    if (a[0].equals("shift")) {
                        menu.shiftClick(player, slot);
                        yield "Shift-clicked slot " + slot + ".";
                    }
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[2]));
                    if (item == null) yield null;
                    menu.f_38839_.get(slot).m_5852_(new ItemStack(item));
                    yield "Put " + item + " into slot " + slot + ".";
                }
                case "close" -> {
                    if (player.containerMenu == null) yield "No menu is open.";
                    String title = player.containerTitle.getString();
                    player.closeContainer();
                    yield "Closed " + title + ".";
                }
                case "tooltip" -> {
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
                    yield item == null ? null : tooltip(item).stream().map(Component::getString).collect(Collectors.joining("\n"));
                }
                case "tab" -> Registries.f_279569_.getKeys().stream().filter(k -> k.namespace().equals(modId)).map(k -> {
                    CreativeModeTab tab = Registries.f_279569_.getValue(k);
                    return "Tab \"" + tab.getDisplayName().getString() + "\": icon " + tab.getIconItem().m_41720_() + ", "
                            + tab.getDisplayItems().size() + " items";
                }).collect(Collectors.joining("\n"));
                case "dim" -> {
                    if (!a[1].equals("overworld") && !a[1].equals("nether")) yield null;
                    level.dimension = a[1].equals("nether") ? Level.f_46429_ : Level.f_46428_;
                    yield "Now in " + level.dimension + ".";
                }
                case "health" -> {
                    player.m_21153_(Float.parseFloat(a[1]));
                    yield "Health " + player.m_21223_() + ".";
                }
                case "food" -> {
                    player.m_36324_().setFoodLevel(Integer.parseInt(a[1]));
                    yield "Food " + player.m_36324_().m_38702_() + ".";
                }
                case "status" -> status();
                default -> null;
            };
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            out = null;
        }
        showScreen();
        return out == null ? USAGE : out;
    }

    /** One server tick as the game runs it. */
    public void tick() {
        // Only player tick events are posted, and they wrap the ticks of every entity at once. The
        // game posts them around the player's own tick and also fires server and level tick
        // events, which never come here.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        List.copyOf(level.getEntities()).forEach(Entity::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        level.gameTime++;
    }

    /** The item's tooltip as the client builds it: name, the armour lines, then the mods' lines. */
    public List<Component> tooltip(Item item) {
        // The first line is the item's toString id, where the game shows the item's display name.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(item.toString())));
        if (item instanceof ArmorItem armor) {
            ArmorMaterial m = armor.m_40401_();
            ArmorItem.Type t = armor.getType();
            // Armour stats are built here straight from the material, and the durability line is
            // always added. The game lists these stats as attribute modifiers under a slot
            // heading, and shows durability only in advanced tooltips of a damaged item.
            lines.add(Component.m_237113_("+" + m.m_7366_(t) + " Armor"));
            if (m.m_6651_() > 0) lines.add(Component.m_237113_("+" + m.m_6651_() + " Armor Toughness"));
            if (m.m_6649_() > 0) lines.add(Component.m_237113_("+" + m.m_6649_() + " Knockback Resistance"));
            lines.add(Component.m_237113_("Durability: " + m.m_266425_(t) + " / " + m.m_266425_(t)));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), lines));
        return lines;
    }

    private String wear(String[] a) {
        if (a[1].equals("nothing")) {
            player.armor.replaceAll(s -> ItemStack.f_41583_);
            return "Armour slots emptied.";
        }
        List<ArmorItem.Type> types = Arrays.stream(ArmorItem.Type.values())
                .filter(t -> a.length < 3 || t.m_266355_().equals(a[2])).toList();
        if (types.isEmpty() || ForgeRegistries.ITEMS.getValue(new ResourceLocation(modId, a[1] + "_helmet")) == null) return null;
        for (ArmorItem.Type t : types) {
            player.armor.set(3 - t.ordinal(), new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(modId, a[1] + "_" + t.m_266355_()))));
        }
        return "Wearing " + player.armor + ".";
    }

    private Mob nearestMob() {
        return level.m_6443_(Mob.class, player.m_20191_().m_82400_(64), Mob::m_6084_).stream()
                .min(Comparator.comparingDouble(m -> m.m_20182_().m_82557_(player.m_20182_()))).orElse(null);
    }

    private static String hit(LivingEntity target, net.minecraft.world.damagesource.DamageSource source, float amount) {
        String who = target instanceof ServerPlayer ? "Player" : "Mob";
        float before = target.m_21223_();
        if (!target.m_6469_(source, amount)) return who + " takes no damage: the hit was cancelled.";
        return who + " hit for " + amount + " (" + source + "): health " + before + " -> " + target.m_21223_()
                + (target.m_6084_() ? "." : ", dead.");
    }

    /** When the server has opened a menu, the client builds its copy and its screen and draws a frame. */
    private void showScreen() {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu == shownMenu) return;
        shownMenu = menu;
        screen = null;
        frame = null;
        if (menu == null || menu.getType() == null) return;
        // The client copy is built from a new empty buffer. In Forge, that buffer carries whatever
        // the server wrote when it opened the screen.
        AbstractContainerMenu copy = menu.getType().create(menu.containerId, player.getInventory(), new FriendlyByteBuf());
        screen = MenuScreens.create(copy, player.getInventory(), player.containerTitle);
        if (screen == null) return;
        // A fixed 480 by 300 window, where the game uses the scaled size of the real window.
        screen.init(480, 300);
        frame = new GuiGraphics();
        screen.m_88315_(frame, 0, 0, 0f);
    }

    private String status() {
        StringBuilder out = new StringBuilder("Player: health " + player.m_21223_() + "/" + player.m_21233_() + ", food "
                + player.m_36324_().m_38702_() + ", experience " + player.totalExperience + ", fire "
                + player.getRemainingFireTicks() + " ticks, in " + level.dimension + " at game time " + level.m_46467_());
        out.append("\n  armour ").append(player.armor);
        player.m_21220_().forEach(e -> out.append("\n  effect ").append(e));
        AbstractContainerMenu menu = player.containerMenu;
        if (menu != null) {
            out.append("\n  menu \"").append(player.containerTitle.getString()).append("\" ").append(menu.getClass().getSimpleName())
                    .append(" of type ").append(ForgeRegistries.MENU_TYPES.getKey(menu.getType()));
            for (int i = 0; i < menu.f_38839_.size(); i++) {
                if (menu.f_38839_.get(i).m_6657_()) out.append("\n    slot ").append(i).append(": ").append(menu.f_38839_.get(i).m_7993_());
            }
        }
        if (screen != null) {
            out.append("\n  screen ").append(screen.getClass().getSimpleName()).append(" \"").append(screen.getTitle().getString()).append('"');
            frame.blits.forEach(b -> out.append("\n    blit ").append(b));
        }
        player.messages.forEach(m -> out.append("\n  chat: ").append(m.getString()));
        for (Entity e : level.getEntities()) {
            if (e == player) continue;
            out.append('\n').append(e.getClass().getSimpleName()).append(String.format(" at (%.2f, %.2f, %.2f)", e.m_20185_(), e.m_20186_(), e.m_20189_()));
            if (e instanceof LivingEntity l) {
                out.append(": health ").append(l.m_21223_()).append(", fire ").append(l.getRemainingFireTicks()).append(" ticks");
                l.m_21220_().forEach(x -> out.append(", ").append(x));
            }
            if (e instanceof Sheep s) out.append(", colour ").append(s.getColor());
            if (e instanceof ItemEntity i) out.append(": ").append(i.stack);
            if (e instanceof ExperienceOrb o) out.append(": ").append(o.value).append(" experience");
            out.append(String.format(", motion (%.3f, %.3f, %.3f)", e.getDeltaMovement().x(), e.getDeltaMovement().y(), e.getDeltaMovement().z()));
        }
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        Start game = new Start(Path.of(args[0]));
        System.out.println(game.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line + "\n" + game.run(line));
        }
    }
}
