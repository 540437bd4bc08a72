// Stand-in for the Bukkit 1.8.8 server: worlds, players, console, commands, events, scheduler and inventories.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.logging.*;
import java.util.stream.Collectors;
import lombok.*;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

@Getter
public class CraftServer implements Server {
    private final String bukkitVersion = "1.8.8-R0.1-SNAPSHOT";
    private final Logger logger = Logger.getLogger("Server");
    private final List<Throwable> errors = new ArrayList<>();
    private final Map<String, CraftWorld> worlds = new HashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Console console = new Console();
    private final Scheduler scheduler = new Scheduler();
    private final Plugins pluginManager = new Plugins();
    /**
     * Gives a fresh Meta for every material, including AIR, for which Bukkit's factory returns
     * null.
     */
    private final ItemFactory itemFactory = material -> new Meta();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private JavaPlugin plugin;

    public CraftServer() { Bukkit.setServer(this); }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.createWorld("world");
        server.enable(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty() && !server.dispatchCommand(server.console, line.trim())) {
                server.console.sendMessage("Unknown command.");
            }
        }
        server.disable();
    }

    public JavaPlugin enable(File pluginsFolder) throws ReflectiveOperationException {
        plugin = JavaPlugin.load(this, pluginsFolder);
        plugin.onEnable();
        logger.info("Enabled " + plugin.getName());
        return plugin;
    }

    public void disable() { plugin.onDisable(); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        try {
            return commandMap.dispatch(sender, commandLine);
        } catch (RuntimeException e) {
            fail("Unhandled exception executing command '" + commandLine + "'", e);
            return true;
        }
    }

    private void fail(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
        errors.add(throwable);
    }

    public CraftWorld createWorld(String name) { return worlds.computeIfAbsent(name, CraftWorld::new); }

    public CraftPlayer join(String name, Location location, String... permissions) {
        CraftPlayer player = new CraftPlayer(name, location, Arrays.asList(permissions));
        players.put(name, player);
        return player;
    }

    public Collection<CraftPlayer> getOnlinePlayers() { return players.values(); }
    public Player getPlayer(String name) { return players.get(name); }
    public World getWorld(String name) { return worlds.get(name); }
    /**
     * Accepts any size, while Bukkit requires a multiple of 9 and throws otherwise.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new CraftInventory(owner, InventoryType.CHEST, size, title); }
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) { return new CraftInventory(owner, type, type.getDefaultSize(), title); }

    public class Plugins implements PluginManager {
        public final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

        public void registerEvents(Listener listener, Plugin plugin) {
            // Scans only the methods declared on the listener's own class and ignores priority;
            // Bukkit also takes inherited public handlers and sorts them by priority.
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
            }
        }

        public void callEvent(Event event) {
            for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
                if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
                try {
                    handler.getValue().setAccessible(true);
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    fail("Could not pass event " + event.getClass().getSimpleName(), e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }
        }
    }

    public class Scheduler implements BukkitScheduler {
        public long currentTick;
        private final List<Task> tasks = new ArrayList<>();

        public void tick(long ticks) {
            for (long i = 0; i < ticks; i++) {
                currentTick++;
                for (Task task : new ArrayList<>(tasks)) {
                    if (task.nextRun > currentTick || !tasks.contains(task)) continue;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        fail("A task generated an exception", e);
                    }
                    if (task.period > 0) task.nextRun += task.period;
                    else tasks.remove(task);
                }
            }
        }

        public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
            runTaskTimer(plugin, runnable, delay, period);
            // Returns the current task count, not a unique task id as Bukkit does, so ids can
            // repeat after tasks finish.
            return tasks.size();
        }
        public Task runTaskLater(Plugin plugin, Runnable runnable, long delay) { return runTaskTimer(plugin, runnable, delay, 0); }

        public Task runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
            Task task = new Task(runnable, currentTick + delay, period);
            tasks.add(task);
            return task;
        }

        @AllArgsConstructor
        public class Task implements BukkitTask {
            private final Runnable runnable;
            private long nextRun;
            private final long period;

            public void cancel() { tasks.remove(this); }
        }
    }

    @Getter @RequiredArgsConstructor
    public class CraftWorld implements World {
        private final String name;
        private final Map<List<Integer>, Material> blocks = new HashMap<>();
        private final List<CraftEntity> entities = new ArrayList<>();

        public Block getBlockAt(Location location) { return new CraftBlock(this, Arrays.asList(location.getBlockX(), location.getBlockY(), location.getBlockZ())); }
        public Entity spawnEntity(Location location, EntityType type) { return spawn(location, ArmorStand.class); }
        public Item dropItem(Location location, ItemStack item) { return add(new CraftItem(location, item.clone())); }

        public <T extends Entity> T spawn(Location location, Class<T> clazz) {
            // Builds a firework for Firework and an armor stand for any other class, so any other
            // type fails the cast; Bukkit spawns the class asked for.
            return clazz.cast(add(clazz == Firework.class ? new CraftFirework(location) : new CraftArmorStand(location)));
        }

        private <T extends CraftEntity> T add(T entity) {
            entities.add(entity);
            return entity;
        }

        public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
            return entities.stream().filter(entity -> entity.overlaps(location, x, y, z)).collect(Collectors.toList());
        }
    }

    @AllArgsConstructor
    public class CraftBlock implements Block {
        private final CraftWorld world;
        private final List<Integer> position;

        public Material getType() { return world.blocks.getOrDefault(position, Material.AIR); }
        public Location getLocation() { return new Location(world, position.get(0), position.get(1), position.get(2)); }

        /**
         * Stores only the material; unlike Bukkit, data and applyPhysics are ignored.
         */
        public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
            world.blocks.put(position, Material.getMaterial(type));
            return true;
        }
    }

    @Getter @Setter @RequiredArgsConstructor
    public abstract class CraftEntity implements Entity {
        private final UUID uniqueId = UUID.randomUUID();
        private final Location location;
        private final double width, height;
        private String customName;
        private boolean customNameVisible;

        public Location getLocation() { return location.clone(); }
        public void remove() { ((CraftWorld) location.getWorld()).entities.remove(this); }

        boolean overlaps(Location center, double x, double y, double z) {
            return Math.abs(location.getX() - center.getX()) < x + width / 2 && Math.abs(location.getZ() - center.getZ()) < z + width / 2
                    && location.getY() < center.getY() + y && location.getY() + height > center.getY() - y;
        }
    }

    @Getter @Setter
    public class CraftArmorStand extends CraftEntity implements ArmorStand {
        private boolean gravity = true, visible = true, small;

        CraftArmorStand(Location location) { super(location.clone(), 0.5, 1.975); }
    }

    @Getter @Setter
    public class CraftFirework extends CraftEntity implements Firework {
        private FireworkMeta fireworkMeta = new Meta();
        private boolean detonated;

        CraftFirework(Location location) { super(location.clone(), 0.25, 0.25); }

        /**
         * Removes the firework at once, where Bukkit only makes it explode at the next chance.
         */
        public void detonate() {
            detonated = true;
            remove();
        }
    }

    @Getter
    public class CraftItem extends CraftEntity implements Item {
        private final ItemStack itemStack;

        CraftItem(Location location, ItemStack itemStack) {
            super(location.clone(), 0.25, 0.25);
            this.itemStack = itemStack;
        }
    }

    @Getter
    public class CraftPlayer extends CraftEntity implements Player {
        private final String name;
        private final List<String> permissions;
        private final List<String> messages = new ArrayList<>();
        private final List<Sound> sounds = new ArrayList<>();
        private final CraftInventory inventory = new CraftInventory(this, InventoryType.PLAYER, 36, "container.inventory");
        private CraftInventory openInventory;

        CraftPlayer(String name, Location location, List<String> permissions) {
            super(location.clone(), 0.6, 1.8);
            this.name = name;
            this.permissions = permissions;
        }

        public void sendMessage(String message) { messages.add(message); }
        /**
         * Matches only the exact names given at join; Bukkit also grants default and operator
         * permissions.
         */
        public boolean hasPermission(String permission) { return permissions.contains(permission); }
        public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
        public void updateInventory() { }
        public boolean isSleeping() { return false; }
        /**
         * Always slot 0, and null when that slot is empty; Bukkit uses the selected hotbar slot
         * and gives an air stack.
         */
        public ItemStack getItemInHand() { return inventory.getItem(0); }
        public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }

        /**
         * Fires no InventoryOpenEvent or InventoryCloseEvent, unlike Bukkit.
         */
        public InventoryView openInventory(Inventory inventory) {
            closeInventory();
            openInventory = (CraftInventory) inventory;
            openInventory.viewers.add(this);
            return view();
        }

        public void closeInventory() {
            if (openInventory != null) openInventory.viewers.remove(this);
            openInventory = null;
        }

        private InventoryView view() {
            CraftInventory top = openInventory;
            return new InventoryView() {
                public Inventory getTopInventory() { return top; }
                public HumanEntity getPlayer() { return CraftPlayer.this; }
            };
        }

        public PlayerInteractEvent interact(Action action, Block block) { return call(new PlayerInteractEvent(this, action, block)); }
        public InventoryClickEvent click(int slot) { return call(new InventoryClickEvent(view(), slot, InventoryAction.PICKUP_ALL)); }

        public BlockPlaceEvent place(Block block) {
            ItemStack hand = getItemInHand();
            BlockPlaceEvent event = call(new BlockPlaceEvent(block, hand, this));
            if (!event.isCancelled()) block.setTypeIdAndData(hand.getType().getId(), (byte) 0, true);
            return event;
        }

        private <T extends Event> T call(T event) {
            pluginManager.callEvent(event);
            return event;
        }
    }

    @Getter
    public static class Console implements ConsoleCommandSender {
        private final List<String> messages = new ArrayList<>();

        public boolean hasPermission(String name) { return true; }

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println(message);
        }
    }

    @Getter
    public static class CraftInventory implements PlayerInventory {
        private final InventoryHolder holder;
        private final InventoryType type;
        private final String title;
        private final ItemStack[] contents;
        private final List<HumanEntity> viewers = new ArrayList<>();

        CraftInventory(InventoryHolder holder, InventoryType type, int size, String title) {
            this.holder = holder;
            this.type = type;
            this.title = title;
            this.contents = new ItemStack[size];
        }

        public int getSize() { return contents.length; }
        public ItemStack getItem(int index) { return contents[index]; }
        public void setItem(int index, ItemStack item) { contents[index] = item == null ? null : item.clone(); }
        public void clear() { Arrays.fill(contents, null); }

        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> leftover = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                int free = Arrays.asList(contents).indexOf(null);
                // Each item takes a whole empty slot; unlike Bukkit, it never merges into matching
                // stacks or splits by maximum stack size.
                if (free < 0) leftover.put(i, items[i]);
                else setItem(free, items[i]);
            }
            return leftover;
        }
    }

    @Getter @Setter
    public static class Meta implements FireworkMeta {
        private String displayName;
        private List<String> lore;
        private Map<Enchantment, Integer> enchants = new HashMap<>();
        private int power;
        public NBTTagCompound tag;

        public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { return enchants.put(enchantment, level) == null; }
        /**
         * Drops the effect, which Bukkit's firework meta keeps.
         */
        public void addEffect(FireworkEffect effect) { }

        @SneakyThrows
        public Meta clone() {
            Meta meta = (Meta) super.clone();
            meta.enchants = new HashMap<>(enchants);
            meta.tag = tag == null ? null : (NBTTagCompound) tag.clone();
            return meta;
        }
    }
}
