/*
 * Bukkit entry point that builds one ChunkScanner when the plugin is enabled; getScanner returns
 * null until onEnable runs.
 */
package me.rendalia.redfreez;

import me.rendalia.redfreez.scan.ChunkScanner;

import org.bukkit.plugin.java.JavaPlugin;

public final class RedFreezPlugin extends JavaPlugin {
    private ChunkScanner scanner;

    @Override
    public void onEnable() {
        scanner = new ChunkScanner(this);
    }

    public ChunkScanner getScanner() {
        return scanner;
    }
}
