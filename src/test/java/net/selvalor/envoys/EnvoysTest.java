/*
 * JUnit 5 tests that run the Envoys plug-in on a CraftServer and check its commands, menus, crates
 * and timers through what players, the console, blocks and entities show. The server, world,
 * plug-in and EnvoyManager are static and shared: enable() writes config.yml into a temporary
 * plugins folder before the plug-in starts. Before each test reset() ends any running envoy, wipes
 * players, blocks, entities and console messages, sets spots 0 to 2 as the locations and joins
 * Admin and Steve; it leaves the scheduler's tick count running on.
 */
package net.selvalor.envoys;

import static org.bukkit.Material.*;
import static org.bukkit.Sound.*;
import static org.junit.jupiter.api.Assertions.*;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.IntStream;
import net.selvalor.crankedutils.utils.*;
import net.selvalor.crankedutils.utils.serializer.location.LocationSerializerDeserializer;
import net.selvalor.envoys.language.Language;
import net.selvalor.envoys.struct.EnvoyManager;
import net.selvalor.leaderboards.LeaderboardsAPI;
import net.selvalor.loottable.LootTableAPI;
import net.selvalor.loottable.struct.LootTableType;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer.*;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

// The plug-in as the stand-in server enables it from plugin.yml, once per JVM.
class EnvoysTest {
    static final CraftServer server = new CraftServer();
    static final CraftWorld world = server.createWorld("world");
    static final Console console = server.getConsole();
    /**
     * Serialized spots written into config.yml before enable; the setup test expects them to
     * remain the file's first three entries.
     */
    static final List<String> saved = new ArrayList<>();
    static EnvoyPlugin plugin;
    static EnvoyManager manager;
    static List<Location> enabledSpots;
    CraftPlayer admin, steve;

    @BeforeAll
    static void enable() throws Exception {
        // The third spot is in a world "gone" created only so it can be serialized, then removed,
        // so enable has to load a spot whose world no longer exists.
        saved.addAll(List.of(serialize(spot(1)), serialize(spot(2)), serialize(new Location(server.createWorld("gone"), 0, 64, 0))));
        server.getWorlds().remove("gone");
        Path folder = Files.createTempDirectory("plugins");
        // List.toString gives [a, b, c], which YAML reads as a flow list of the three strings
        // under locations.
        Files.writeString(Files.createDirectory(folder.resolve("Envoys")).resolve("config.yml"), "locations: " + saved);
        plugin = (EnvoyPlugin) server.enable(folder.toFile());
        manager = plugin.getEnvoyManager();
        enabledSpots = List.copyOf(manager.getLocations());
    }

    @BeforeEach
    void reset() {
        // Ending through the manager first clears its record of the last test's crates; wiping the
        // world below alone would leave the manager active with its old crate list.
        if (manager.isActive()) manager.endEnvoyEvent();
        server.getPlayers().clear();
        world.getBlocks().clear();
        world.getEntities().clear();
        console.getMessages().clear();
        // spots(3) is unmodifiable, so it is copied into an ArrayList that can grow; toList()
        // results reject additions.
        manager.setLocations(new ArrayList<>(spots(3)));
        admin = join("Admin", "cranked.admin");
        steve = join("Steve");
    }

    /**
     * Runs after every test, so an error the plug-in logged without breaking an assertion still
     * fails it.
     */
    @AfterEach
    void nothingThrown() {
        assertEquals(List.of(), server.getErrors());
    }

    /**
     * Spots sit three blocks apart along x in row z = 0 at height 64: spot(2) is (6, 64, 0).
     */
    static Location spot(int i) { return new Location(world, i * 3, 64, 0); }
    static List<Location> spots(int n) { return IntStream.range(0, n).mapToObj(EnvoysTest::spot).toList(); }
    static String serialize(Location location) { return LocationSerializerDeserializer.serialize(location); }
    static CraftPlayer join(String name, String... permissions) { return server.join(name, new Location(world, 0, 64, 9), permissions); }
    static boolean run(CommandSender sender, String command) { return server.dispatchCommand(sender, command); }
    static <T> T last(List<T> list) { return list.get(list.size() - 1); }
    static String name(ItemStack item) { return item.getItemMeta().getDisplayName(); }
    static <T> List<T> entities(Class<T> type) { return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList(); }

    @Test
    void enableLoadsMessagesCommandsAndSavedSpots() {
        // Only the first two are compared: the third saved spot is the one in the removed world.
        assertEquals(List.of(spot(1), spot(2)), enabledSpots.subList(0, 2));
        assertTrue(run(console, "envoy") && run(admin, "aenvoy"));
        assertFalse(Language.ADMIN_RELOADED.getValuesAsList().isEmpty());
    }

    @Test
    void disableRemovesStandingCrates() {
        manager.startEnvoyEvent();
        server.disable();
        assertFalse(manager.isActive());
        assertEquals(0, manager.getRemainingCrates());
        spots(3).forEach(spot -> assertEquals(AIR, spot.getBlock().getType()));
    }

    @Test
    void envoyMenuShowsStatusAndCancelsClicks() {
        run(steve, "envoy");
        CraftInventory menu = steve.getOpenInventory();
        assertEquals("Cranked Envoys", menu.getTitle());
        // Slot 1's last lore line is the status: bold red INACTIVE with no envoy, bold green
        // ACTIVE once one runs.
        assertEquals("§fEnvoy Status: §c§lINACTIVE", last(menu.getItem(1).getItemMeta().getLore()));
        // Every click is cancelled so no item can be taken; slot 3 comes last because clicking it
        // opens the loot preview in place of this menu.
        for (int slot : new int[] {0, 1, 2, 4, 3}) assertTrue(steve.click(slot).isCancelled());
        assertEquals(List.of(CHEST_OPEN), steve.getSounds());
        manager.startEnvoyEvent();
        run(steve, "envoy");
        assertEquals("§fEnvoy Status: §a§lACTIVE", last(steve.getOpenInventory().getItem(1).getItemMeta().getLore()));
        run(console, "envoy");
        assertEquals(List.of(), console.getMessages());
    }

    @Test
    void lootPreviewPagesNamedLootAndGivesCopiesToAdminsOnly() {
        // Names of the ENVOY loot items that carry item meta, in table order; the preview is
        // compared against exactly these.
        var loot = LootTableAPI.getAllLootFromLootTable(LootTableType.ENVOY).stream().filter(ItemStack::hasItemMeta).map(EnvoysTest::name).toList();
        run(steve, "envoy");
        steve.click(3);
        CraftInventory preview = steve.getOpenInventory();
        assertEquals("Envoy Loot", preview.getTitle());
        // The 28 items fill columns 1 to 7 of rows 1 to 4: i = 7 goes to slot 10 + 9 + 0 = 19 and
        // i = 27 to slot 10 + 27 + 6 = 43.
        assertEquals(loot.subList(0, 28), IntStream.range(0, 28).mapToObj(i -> name(preview.getItem(10 + i / 7 * 9 + i % 7))).toList());
        // Slot 53, bottom right, turns the page; preview is the same inventory, so its contents
        // change in place.
        steve.click(53);
        assertEquals(loot.get(28), name(preview.getItem(10)));
        assertNull(preview.getItem(11));
        // Slot 45, bottom left, goes back a page; clicking its first item then gives Steve
        // nothing.
        steve.click(45);
        steve.click(10);
        assertNull(steve.getItemInHand());
        run(admin, "envoy");
        admin.click(3);
        admin.click(10);
        assertEquals(loot.get(0), name(admin.getItemInHand()));
        admin.click(49);
        assertEquals("Cranked Envoys", admin.getOpenInventory().getTitle());
    }

    @Test
    void timeCommandTellsTimeToNextEnvoy() {
        run(console, "envoy time");
        // The first automatic envoy comes 36000 ticks (30 minutes) after enable, so a wait of 29m
        // and some seconds fits the first minute after enable.
        assertTrue(last(console.getMessages()).matches("§d§lEnvoys §8➥ §7The next envoy is in §f29m \\d+s§7\\."));
    }

    @Test
    void adminHelpNeedsPermission() {
        run(admin, "aenvoy");
        assertEquals(List.of("/aenvoy forceend", "/aenvoy forcestart", "/aenvoy setup", "/aenvoy summoner"), admin.getMessages());
        run(steve, "aenvoy");
        run(steve, "aenvoy forcestart");
        assertEquals(Collections.nCopies(2, "§cYou don't have permission to execute this command!"), steve.getMessages());
        assertFalse(manager.isActive());
    }

    @Test
    void setupGivesTaggedChestToPlayersOnly() {
        run(admin, "aenvoy setup");
        assertEquals("envoySetupChest", CustomItemUtils.getCrankedCustomItem(admin.getItemInHand()));
        assertEquals("§b§lEnvoy Setup Chest", name(admin.getItemInHand()));
        run(console, "aenvoy setup");
        assertEquals(List.of("§cYou must be a player to execute this command"), console.getMessages());
    }

    @Test
    void placingSetupChestAppendsSpotToConfigButOrdinaryChestIsPlaced() {
        run(admin, "aenvoy setup");
        Location spot = new Location(world, 40, 70, 40);
        assertTrue(admin.place(spot.getBlock()).isCancelled());
        assertTrue(manager.getLocations().contains(spot));
        // Read back from disk, so the check covers what was saved and not only the manager's list.
        var locations = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml")).getStringList("locations");
        // The three spots written at startup, the removed world's one included, stay first and in
        // order; the new spot is appended last.
        assertEquals(saved, locations.subList(0, 3));
        assertEquals(serialize(spot), last(locations));
        assertEquals(SUCCESSFUL_HIT, last(admin.getSounds()));
        admin.setItemInHand(new ItemStack(CHEST));
        assertFalse(admin.place(spot.getBlock()).isCancelled());
        assertEquals(CHEST, spot.getBlock().getType());
    }

    @Test
    void reloadRereadsEditedMessages() throws Exception {
        Path file = new File(plugin.getDataFolder(), "messages.yml").toPath();
        String original = Files.readString(file);
        Files.writeString(file, original.replace("Messages reloaded in", "Edited in"));
        run(admin, "aenvoy reload");
        // Restored and reloaded before any assertion, so a failing check here can't leave later
        // tests with the edited text.
        Files.writeString(file, original);
        plugin.getLanguageHandler().load();
        assertTrue(admin.getMessages().get(0).endsWith("Reloading messages..."));
        assertTrue(admin.getMessages().get(1).matches(".*Edited in §f\\d+ms§a\\."));
        run(console, "aenvoy reload");
        assertEquals(List.of("§cCommand can't be executed through the console!"), console.getMessages());
    }

    @Test
    void summonerGoesToSenderOrNamedPlayerOrTheirFeet() {
        run(admin, "aenvoy summoner");
        run(admin, "aenvoy summoner Steve");
        assertEquals("envoySummoner", CustomItemUtils.getCrankedCustomItem(admin.getItemInHand()));
        assertEquals("envoySummoner", CustomItemUtils.getCrankedCustomItem(steve.getItemInHand()));
        // Filling all 36 main slots leaves no room, so the next summoner is dropped instead.
        for (int slot = 0; slot < 36; slot++) steve.getInventory().setItem(slot, new ItemStack(STONE));
        run(admin, "aenvoy summoner Steve");
        CraftItem drop = entities(CraftItem.class).get(0);
        assertEquals(steve.getLocation(), drop.getLocation());
        assertEquals(TORCH, drop.getItemStack().getType());
    }

    @Test
    void summonerStartsEnvoyButNotWithinFiveMinutesOfOne() {
        run(admin, "aenvoy summoner");
        // Two in hand, so one left after use shows exactly one is consumed.
        admin.getItemInHand().setAmount(2);
        admin.interact(Action.RIGHT_CLICK_AIR, null);
        assertTrue(manager.isActive());
        assertEquals(1, admin.getItemInHand().getAmount());
        // Used again while that envoy runs, the summoner is refused: cancelled, not consumed,
        // ANVIL_LAND played.
        assertTrue(admin.interact(Action.RIGHT_CLICK_AIR, null).isCancelled());
        assertEquals(1, admin.getItemInHand().getAmount());
        assertEquals(ANVIL_LAND, last(admin.getSounds()));
    }

    @Test
    void forceStartRefusesWhileEnvoyRuns() {
        run(admin, "aenvoy forcestart");
        var crates = List.copyOf(manager.getCurrentChests());
        run(admin, "aenvoy forcestart");
        assertEquals(3, crates.size());
        assertEquals(crates, manager.getCurrentChests());
        assertEquals(VILLAGER_NO, last(admin.getSounds()));
    }

    @Test
    void forceEndEndsRunningEnvoyOnly() {
        run(admin, "aenvoy forceend");
        assertEquals("§d§lEnvoys §8➥ §cThere is no ongoing envoy event", last(admin.getMessages()));
        assertEquals(VILLAGER_NO, last(admin.getSounds()));
        manager.startEnvoyEvent();
        run(admin, "aenvoy forceend");
        assertFalse(manager.isActive());
    }

    @Test
    void envoyStartDropsCratesWithNameStandsAndFireworks() {
        run(console, "aenvoy forcestart");
        spots(3).forEach(spot -> assertEquals(CHEST, spot.getBlock().getType()));
        var stands = entities(CraftArmorStand.class);
        assertEquals(3, stands.size());
        assertTrue(stands.get(0).getCustomName().contains("Envoy Crate") && stands.get(0).isSmall() && !stands.get(0).isVisible());
        // Steve gets each ENVOY_STARTED line, in order, with {chests} replaced by the crate count
        // before colour codes are translated.
        assertEquals(Language.ENVOY_STARTED.getValuesAsList().stream().map(line -> CC.translate(line.replace("{chests}", "3"))).toList(), steve.getMessages());
        var fireworks = entities(CraftFirework.class);
        assertEquals(3, fireworks.size());
        server.getScheduler().tick(20);
        assertTrue(fireworks.stream().allMatch(CraftFirework::isDetonated));
        // 101 ticks after the start, three fireworks exist again, one per crate.
        server.getScheduler().tick(81);
        assertEquals(3, entities(CraftFirework.class).size());
    }

    @Test
    void openingCratesDropsLootAndLastOneEndsEnvoy() {
        // add moves the new location one block east, to x = 1, right beside spot 0; both get
        // crates.
        Location crate = spot(0).add(1, 0, 0);
        manager.setLocations(List.of(spot(0), crate));
        manager.startEnvoyEvent();
        assertTrue(steve.interact(Action.LEFT_CLICK_BLOCK, crate.getBlock()).isCancelled());
        assertEquals(AIR, crate.getBlock().getType());
        assertEquals(1, entities(CraftArmorStand.class).size());
        assertEquals(1, manager.getRemainingCrates());
        assertEquals(FIZZ, last(steve.getSounds()));
        assertEquals(1, LeaderboardsAPI.getPlayerStats(steve.getUniqueId()).getEnvoysOpened());
        assertEquals(Collections.nCopies(3, crate), entities(CraftItem.class).stream().map(CraftItem::getLocation).toList());
        // Right-clicking opens the last crate too, which ends the envoy.
        steve.interact(Action.RIGHT_CLICK_BLOCK, manager.getCurrentChests().get(0).getBlock());
        assertFalse(manager.isActive());
    }

    @Test
    void envoyEndTellsPlayersAndClearsCratesAndFireworks() {
        manager.startEnvoyEvent();
        manager.endEnvoyEvent();
        assertEquals("§d§lEnvoys §8➥ §cThe previous envoy event has ended", last(steve.getMessages()));
        spots(3).forEach(spot -> assertEquals(AIR, spot.getBlock().getType()));
        assertEquals(List.of(), entities(CraftArmorStand.class));
        server.getScheduler().tick(120);
        assertEquals(List.of(), entities(CraftFirework.class));
    }

    @Test
    void automaticEnvoyAfter36000TicksThenEvery24000() {
        var scheduler = server.getScheduler();
        // The tick count runs on from enable and earlier tests, so this advances to absolute tick
        // 35999; the first automatic envoy comes at 36000, 30 minutes of 20-tick seconds, and
        // currentTick must not already be past 35999.
        scheduler.tick(35999 - scheduler.currentTick);
        assertFalse(manager.isActive());
        scheduler.tick(1);
        assertTrue(manager.isActive());
        manager.endEnvoyEvent();
        // Ended at once at tick 36000, the next comes at 60000, 24000 ticks or 20 minutes later.
        scheduler.tick(23999);
        assertFalse(manager.isActive());
        scheduler.tick(1);
        assertTrue(manager.isActive());
    }

    @Test
    void hologramPlaceholderShowsTimeToNextEnvoy() {
        server.getScheduler().tick(20);
        assertTrue(HologramsAPI.shown.get("{envoy_time}").matches("29m \\d+s"));
    }

    @Test
    void cratesAreSevenUpToFifteenPlayersThenAThirdOnFreeAirSpotsOnceABlock() {
        manager.setLocations(spots(12));
        // Up to 15 players, 7 crates.
        assertEquals(7, cratesWith(15));
        // From 16 players it is a third of the players: 16 / 3 gives 5.
        assertEquals(5, cratesWith(16));
        Location stone = spot(5);
        stone.getBlock().setTypeIdAndData(STONE.getId(), (byte) 0, false);
        // Traced: spot(1) gets a crate; (3.4, 64.5, 0.4) floors to spot(1)'s block and is skipped;
        // spot(5) holds stone; the removed world's spot is skipped; spot(2) gets the second crate,
        // so 2 where 7 were wanted.
        manager.setLocations(List.of(spot(1), spot(1).add(0.4, 0.5, 0.4), stone, enabledSpots.get(2), spot(2)));
        assertEquals(2, cratesWith(15));
        manager.setLocations(List.of(stone, enabledSpots.get(2)));
        assertEquals(0, cratesWith(15));
    }

    /**
     * Replaces every player with n fresh ones, so Admin and Steve are not counted, and ends the
     * envoy again so the next call starts clean.
     */
    int cratesWith(int players) {
        server.getPlayers().clear();
        IntStream.range(0, players).forEach(i -> join("Player" + i));
        manager.startEnvoyEvent();
        int crates = manager.getCurrentChests().size();
        manager.endEnvoyEvent();
        return crates;
    }
}
