// Stand-in for Minecraft's NbtElement (class_2520).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    int field_33264 = 99;

    byte method_10711();
    class_2520 method_10707();
    void method_10713(DataOutput out) throws IOException;
    String method_10714();
}
