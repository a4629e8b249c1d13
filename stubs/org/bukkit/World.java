// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class World {
    private final Map<List<Integer>, Chunk> chunks = new LinkedHashMap<>();

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), k -> new Chunk(this, x, z, new HashMap<>()));
    }

    public void setType(int x, int y, int z, Material type) {
        getChunkAt(x >> 4, z >> 4).blocks().put(Chunk.key(x & 15, y, z & 15), type);
    }

    public Chunk[] getLoadedChunks() {
        return chunks.values().toArray(new Chunk[0]);
    }

    /**
     * This stub always returns -64, while Bukkit returns each world's own minimum height.
     */
    public int getMinHeight() {
        return -64;
    }

    public int getMaxHeight() {
        return 320;
    }
}
