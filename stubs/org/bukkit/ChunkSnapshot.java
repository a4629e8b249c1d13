// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

import java.util.Map;

public record ChunkSnapshot(int getX, int getZ, Map<Integer, Material> blocks) {
    public Material getBlockType(int x, int y, int z) {
        return blocks.getOrDefault(Chunk.key(x, y, z), Material.AIR);
    }
}
