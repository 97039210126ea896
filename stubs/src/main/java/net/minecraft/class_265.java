// Stand-in for Minecraft's VoxelShape (class_265): a list of boxes in block-local coordinates.
package net.minecraft;

import java.util.List;

public class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean method_1110() { return boxes.isEmpty(); }
    public List<class_238> method_1090() { return boxes; }
    @Override public String toString() { return "VoxelShape" + boxes; }
}
