// Stand-in for Minecraft's Packet (class_2596): packets are handed across in-process.
package net.minecraft;

public interface class_2596<T> {
}
