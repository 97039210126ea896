// Stand-in for Minecraft's ConfiguredFeature (class_2975), used here only as a registry value type.
package net.minecraft;

public final class class_2975<FC, F> {
}
