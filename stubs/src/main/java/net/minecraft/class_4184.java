// Stand-in for Minecraft's Camera (class_4184).
package net.minecraft;

/**
 * Holds nothing, unlike Minecraft's camera with position and rotation.
 */
public class class_4184 {
}
