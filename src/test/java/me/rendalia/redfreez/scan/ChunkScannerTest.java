/*
 * Tests ChunkScanner on the stub World. One test fills a single chunk and checks the weighted
 * score and per-material counts. The other puts one block in each of three chunks and checks the
 * async top-N callback.
 */
package me.rendalia.redfreez.scan;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import me.rendalia.redfreez.RedFreezPlugin;
import me.rendalia.redfreez.scan.ChunkScanner.ScanResult;

import org.bukkit.Material;
import org.bukkit.World;
import org.junit.Test;

public class ChunkScannerTest {
    private final World world = new World();
    private final RedFreezPlugin plugin = new RedFreezPlugin();

    public ChunkScannerTest() {
        // The scanner only exists after onEnable. JUnit 4 makes a new instance per test, so each
        // test gets its own world and config.
        plugin.onEnable();
    }

    @Test
    public void scanChunkSumsConfiguredWeightsFromLowestToHighestLayer() {
        // The opposite corners at the lowest and highest layers (-64 and 319) check that the scan
        // covers the full column range.
        world.setType(0, -64, 0, Material.OBSERVER);
        world.setType(15, 319, 15, Material.OBSERVER);
        world.setType(1, -64, 0, Material.STONE);
        world.setType(3, 0, 3, Material.HOPPER);
        plugin.getConfig().put("weights.hopper", 7);
        ScanResult result = plugin.getScanner().scanChunk(world.getChunkAt(0, 0));
        // With hopper set to 7, the two observers must add 10, so 5 each.
        assertEquals(17, result.score());
        assertEquals(Map.of(Material.OBSERVER, 2, Material.HOPPER, 1), result.counts());
    }

    @Test
    public void scanLoadedHandsBackTheTopLimitHighestFirst() throws Exception {
        // X values 0, 16 and 32 fall in chunks 0, 1 and 2.
        world.setType(0, 0, 0, Material.REDSTONE_WIRE);
        world.setType(16, 0, 0, Material.HOPPER);
        world.setType(32, 0, 0, Material.PISTON);
        CompletableFuture<List<ScanResult>> top = new CompletableFuture<>();
        plugin.getScanner().scanLoadedAsync(world, 2, top::complete);
        // With a limit of 2, the hopper chunk ranks above the piston chunk, and the redstone-wire
        // chunk is dropped.
        assertEquals(List.of(1, 2), top.get(10, TimeUnit.SECONDS).stream().map(ScanResult::chunkX).toList());
    }
}
