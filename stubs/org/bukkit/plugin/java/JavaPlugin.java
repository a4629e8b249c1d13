// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.util.HashMap;

public abstract class JavaPlugin {
    /**
     * The config starts empty here, unlike Bukkit, which loads config.yml.
     */
    private final Config config = new Config();

    public void onEnable() {}

    public Config getConfig() {
        return config;
    }

    public static final class Config extends HashMap<String, Integer> {
        public int getInt(String path, int def) {
            return getOrDefault(path, def);
        }
    }
}
