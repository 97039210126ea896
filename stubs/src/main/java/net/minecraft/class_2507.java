// Stand-in for Minecraft's NbtIo (class_2507): binary NBT files, gzip-compressed.
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        Files.createDirectories(path.toAbsolutePath().getParent());
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(path)))) {
            out.writeByte(10);
            out.writeUTF("");
            nbt.method_10713(out);
        }
    }

    /**
     * No size limit applies while reading, unlike Minecraft's reader, which takes an
     * NbtSizeTracker.
     */
    public static class_2487 method_30613(Path path) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(Files.newInputStream(path)))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a compound in " + path);
            in.readUTF();
            return (class_2487) read(in, 10);
        }
    }

    private static class_2520 read(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return class_2481.method_23233(in.readByte());
            case 3: return class_2497.method_23247(in.readInt());
            case 4: return class_2503.method_23251(in.readLong());
            case 5: return class_2494.method_23244(in.readFloat());
            case 6: return class_2489.method_23241(in.readDouble());
            case 8: return class_2519.method_23256(in.readUTF());
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new class_2495(a);
            }
            case 9: {
                int held = in.readByte();
                class_2499 list = new class_2499();
                for (int i = in.readInt(); i > 0; i--) list.add(read(in, held));
                return list;
            }
            case 10: {
                class_2487 c = new class_2487();
                for (int t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    c.method_10566(key, read(in, t));
                }
                return c;
            }
            // Types 2, 7 and 12 (short, byte array and long array) end up here and fail, though
            // Minecraft reads them.
            default: throw new IOException("Unknown NBT type " + type);
        }
    }
}
