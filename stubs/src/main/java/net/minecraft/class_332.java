// Stand-in for Minecraft's DrawContext (class_332): every draw call is recorded as one text line in RECORDED.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.Vector3f;

/**
 * Each draw call only appends a text line to RECORDED and draws nothing; positions pass through
 * the current matrix stack's transform before they are written.
 */
public class class_332 {
    public static final List<String> RECORDED = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public static void record(String line) {
        RECORDED.add(line);
    }

    public static String num(double d) {
        String s = String.format(java.util.Locale.ROOT, "%.3f", d);
        s = s.contains(".") ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
        return s.equals("-0") ? "0" : s;
    }

    private String at(float x, float y) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(x, y, 0, new Vector3f());
        return num(v.x) + "," + num(v.y);
    }

    private String rect(int x1, int y1, int x2, int y2) {
        return at(x1, y1) + ".." + at(x2, y2);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25293(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        method_25293(texture, x, y, width, height, u, v, width, height, 256, 256);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        record("texture " + texture + " at " + rect(x, y, x + width, y + height) + " uv " + num(u) + "," + num(v)
                + " region " + regionWidth + "x" + regionHeight + " of " + textureWidth + "x" + textureHeight);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill " + rect(x1, y1, x2, y2) + " color " + String.format("#%08X", color));
    }

    /**
     * Nothing is clipped here: later draws are recorded at full extent, unlike the real scissor.
     */
    public void method_44379(int x1, int y1, int x2, int y2) {
        record("scissor " + rect(x1, y1, x2, y2));
    }

    public void method_44380() {
        record("scissor off");
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        // Drawn as held by the client's player in its world, which the item's model predicates read.
        class_310 client = class_310.method_1551();
        StringBuilder predicates = new StringBuilder();
        class_5272.of(stack.method_7909()).forEach((id, p) -> predicates.append(" predicate ").append(id).append("=")
                .append(num(p.call(stack, client == null ? null : client.field_1687, client == null ? null : client.field_1724, 0))));
        record("item " + class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947() + " at " + at(x, y) + predicates);
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        record("tooltip at " + at(x, y) + ": " + lines.stream().map(class_2561::getString).collect(Collectors.joining(" | ")));
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        String s = text.getString();
        record("text \"" + s + "\" at " + at(x, y) + " color " + String.format("#%06X", color & 0xFFFFFF) + (shadow ? " shadow" : ""));
        return x + textRenderer.method_1727(s) + (shadow ? 1 : 0);
    }
}
