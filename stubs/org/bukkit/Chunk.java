// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public record Chunk(World getWorld, int x, int z, Map<Integer, Material> blocks) {
    static int key(int x, int y, int z) {
        return y << 8 | z << 4 | x;
    }

    public ChunkSnapshot getChunkSnapshot() {
        return new ChunkSnapshot(x, z, new HashMap<>(blocks));
    }
}
