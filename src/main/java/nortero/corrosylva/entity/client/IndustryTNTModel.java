/*
 * Builds and draws a single-cube model for the industry TNT. getTexturedModelData describes one
 * child part named "root" on a 64 by 64 texture. The constructor takes the baked part tree that
 * the renderer looks up through INDUSTRYTNT and keeps only that child. method_2828 then draws that
 * child with whatever light, overlay and colour the caller passes.
 */
package nortero.corrosylva.entity.client;

import nortero.corrosylva.entity.custom.IndustryTNTEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class IndustryTNTModel<T extends IndustryTNTEntity> extends class_3879 {
    public static final class_5601 INDUSTRYTNT = new class_5601(class_2960.method_60655("corrosylva", "industrytnt"), "main");
    private final class_630 root;

    public IndustryTNTModel(class_630 root) {
       super(class_1921::method_23572);
       // The name must match the child added in getTexturedModelData. With any other name, this
       // lookup does not find the cube.
       this.root = root.method_32086("root");
    }

    public static class_5607 getTexturedModelData() {
       class_5609 modelData = new class_5609();
       class_5610 modelPartData = modelData.method_32111();
       // The cube runs from -8 to 8 on x and z and from -16 to 0 on y, with no inflation. The
       // part's pivot then shifts it by 16 on y, so the cube ends up spanning 0 to 16 on y in
       // model space. It is mapped from texture origin 0,0.
       modelPartData.method_32117("root", class_5606.method_32108().method_32101(0, 0).method_32098(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 16.0F, 0.0F));
       return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
       this.root.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
 }
