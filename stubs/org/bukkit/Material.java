// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

/**
 * Only these materials exist here, unlike Bukkit's much larger enum.
 */
public enum Material {
    AIR, STONE, REDSTONE_WIRE, REPEATER, COMPARATOR, OBSERVER, PISTON, STICKY_PISTON,
    DISPENSER, DROPPER, HOPPER, NOTE_BLOCK, TARGET
}
