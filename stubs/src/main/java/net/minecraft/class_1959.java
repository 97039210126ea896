// Stand-in for Minecraft's Biome (class_1959), used here only as a registry key type.
package net.minecraft;

public final class class_1959 {
}
