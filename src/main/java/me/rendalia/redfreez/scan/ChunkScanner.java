/*
 * Scores chunks by how many redstone-related blocks they hold, weighting each block type by a
 * config value with a built-in default. scanLoadedAsync snapshots every loaded chunk, scores them
 * on an async task, sorts them by score from highest to lowest, trims the list to the limit and
 * hands it to the callback from a main-thread task. scanChunk scores a single chunk on the
 * caller's thread. Both paths share scoreSnapshot, which looks up weight for every block in the
 * chunk.
 */
package me.rendalia.redfreez.scan;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.rendalia.redfreez.RedFreezPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Material;
import org.bukkit.World;

public final class ChunkScanner {
    private final RedFreezPlugin plugin;

    public ChunkScanner(RedFreezPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * chunkX and chunkZ are the snapshot's chunk coordinates; counts holds only materials whose
     * weight is nonzero.
     */
    public record ScanResult(int chunkX, int chunkZ, int score, Map<Material, Integer> counts) {}

    public void scanLoadedAsync(World world, int limit, Consumer<List<ScanResult>> callback) {
        // Snapshots are taken on the calling thread; scoring runs async and the callback returns to the main thread.
        Chunk[] loaded = world.getLoadedChunks();
        ChunkSnapshot[] snapshots = new ChunkSnapshot[loaded.length];
        // The async task reads only these snapshots, never the live chunks.
        for (int i = 0; i < loaded.length; i++) snapshots[i] = loaded[i].getChunkSnapshot();
        // Height bounds are read here so that the async task never queries the world.
        int minY = world.getMinHeight();
        int maxY = world.getMaxHeight();
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            List<ScanResult> results = new ArrayList<>(snapshots.length);
            for (ChunkSnapshot snap : snapshots) results.add(scoreSnapshot(snap, minY, maxY));
            // Highest score comes first, so scores 5, 12 and 0 become 12, 5, 0.
            results.sort(Comparator.comparingInt(ScanResult::score).reversed());
            // With a limit of 2 and three results, the first two are copied into a new list. If
            // the limit is at least the size, the full list is passed on.
            List<ScanResult> top = results.size() > limit ? new ArrayList<>(results.subList(0, limit)) : results;
            Bukkit.getScheduler().runTask(plugin, () -> callback.accept(top));
        });
    }

    /**
     * Sums the configured weight of every block in the snapshot and counts each weighted material.
     */
    private ScanResult scoreSnapshot(ChunkSnapshot snap, int minY, int maxY) {
        Map<Material, Integer> counts = new EnumMap<>(Material.class);
        int score = 0;

        for (int cx = 0; cx < 16; cx++) {
            for (int cz = 0; cz < 16; cz++) {
                // The upper bound is exclusive, so the loop covers every level from minY through
                // maxY minus one.
                for (int y = minY; y < maxY; y++) {
                    Material m = snap.getBlockType(cx, y, cz);
                    int w = weight(m);
                    // A block with weight zero is left out of both counts and score. A negative
                    // configured weight is still counted and lowers the score.
                    if (w == 0) continue;
                    counts.merge(m, 1, Integer::sum);
                    score += w;
                }
            }
        }

        return new ScanResult(snap.getX(), snap.getZ(), score, counts);
    }

    private int weight(Material m) {
        // The config is read on every call, so edited weights apply to the next block scored.
        return switch (m) {
            case REDSTONE_WIRE -> plugin.getConfig().getInt("weights.redstone_wire", 1);
            case REPEATER -> plugin.getConfig().getInt("weights.repeater", 2);
            case COMPARATOR -> plugin.getConfig().getInt("weights.comparator", 2);
            case OBSERVER -> plugin.getConfig().getInt("weights.observer", 5);
            case PISTON -> plugin.getConfig().getInt("weights.piston", 3);
            case STICKY_PISTON -> plugin.getConfig().getInt("weights.sticky_piston", 3);
            case DISPENSER -> plugin.getConfig().getInt("weights.dispenser", 2);
            case DROPPER -> plugin.getConfig().getInt("weights.dropper", 2);
            case HOPPER -> plugin.getConfig().getInt("weights.hopper", 5);
            case NOTE_BLOCK -> plugin.getConfig().getInt("weights.note_block", 2);
            case TARGET -> plugin.getConfig().getInt("weights.target", 2);
            default -> 0;
        };
    }

    public ScanResult scanChunk(Chunk chunk) {
        // The chunk is scored without sorting or a limit.
        ChunkSnapshot snap = chunk.getChunkSnapshot();
        return scoreSnapshot(snap, chunk.getWorld().getMinHeight(), chunk.getWorld().getMaxHeight());
    }
}
