// Stand-in for Minecraft's AbstractNbtNumber (class_2514): one number of the given NBT type.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public abstract class class_2514 implements class_2520 {
    private final Number value;
    private final byte type;

    class_2514(Number value, byte type) { this.value = value; this.type = type; }

    public Number method_10702() { return value; }
    /**
     * Truncates toward zero, so -1.5 gives -1, unlike Minecraft's NbtDouble and NbtFloat, which
     * round down to -2.
     */
    public int method_10701() { return value.intValue(); }
    public long method_10699() { return value.longValue(); }
    public float method_10700() { return value.floatValue(); }
    public double method_10697() { return value.doubleValue(); }
    public byte method_10698() { return value.byteValue(); }

    @Override public byte method_10711() { return type; }
    @Override public class_2520 method_10707() { return this; }

    @Override public void method_10713(DataOutput out) throws IOException {
        switch (type) {
            case 1 -> out.writeByte(value.byteValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override public String method_10714() {
        return switch (type) { case 1 -> value + "b"; case 4 -> value + "L"; case 5 -> value + "f"; case 6 -> value + "d"; default -> value.toString(); };
    }

    @Override public boolean equals(Object o) { return o instanceof class_2514 n && n.type == type && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return method_10714(); }
}
