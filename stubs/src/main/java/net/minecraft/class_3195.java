// Stand-in for Minecraft's Structure (class_3195), used here only as a registry key type.
package net.minecraft;

/**
 * Has no members here, unlike Minecraft's Structure.
 */
public abstract class class_3195 {
}
