// Stand-in for Minecraft's StructureSet (class_7059), used here only as a registry key type.
package net.minecraft;

public final class class_7059 {
}
