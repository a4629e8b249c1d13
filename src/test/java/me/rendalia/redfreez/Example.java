package me.rendalia.redfreez;

import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.World;

/** Does the server's part: reads "x y z MATERIAL" lines into a world, enables RedFreez and prints its scans. */
public final class Example {
    public static void main(String[] args) {
        World world = new World();
        Scanner in = new Scanner(System.in);
        while (in.hasNextInt()) world.setType(in.nextInt(), in.nextInt(), in.nextInt(), Material.valueOf(in.next()));
        RedFreezPlugin plugin = new RedFreezPlugin();
        plugin.onEnable();
        // This prints only chunk 0,0, which holds x and z 0 to 15.
        System.out.println(plugin.getScanner().scanChunk(world.getChunkAt(0, 0)));
        // Without args[0], this throws before any scan starts.
        plugin.getScanner().scanLoadedAsync(world, Integer.parseInt(args[0]), top -> top.forEach(System.out::println));
    }
}
