// Stand-in for Minecraft's PlacedFeature (class_6796), used here only as a registry value type.
package net.minecraft;

public final class class_6796 {
}
