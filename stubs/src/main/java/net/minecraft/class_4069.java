// Stand-in for Minecraft's ParentElement (class_4069): an element with child elements.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();
}
