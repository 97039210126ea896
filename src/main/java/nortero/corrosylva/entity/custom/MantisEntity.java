/*
 * Implements a breedable mantis: a priority list of goals drives its behaviour, createAttributes
 * supplies its stats, and its idle animation restarts on the client every 41 ticks. Breeding and
 * tempting both accept only class_1802.field_17539. Offspring are fresh MANTIS instances created
 * in the given world.
 */
package nortero.corrosylva.entity.custom;

import nortero.corrosylva.entity.ModEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1391;
import net.minecraft.class_1394;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

 public class MantisEntity extends class_1429 {
     public final class_7094 idleAnimationState = new class_7094();
     /**
      * Counts client ticks until idleAnimationState restarts. It starts at 0, so the first client
      * tick starts the animation.
      */
     private int idleAnimationTimeout = 0;
     public MantisEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
         super(entityType, world);
         // Sets pathfinding penalties for four node types: 16 and 32 make two of them costlier, 0
         // makes one free, and -1 keeps the mob from pathing through the last.
         this.method_5941(class_7.field_9, 16f);
         this.method_5941(class_7.field_14, 32f);
         this.method_5941(class_7.field_18, 0f);
         this.method_5941(class_7.field_6, -1f);
     }

     @Override
     protected void method_5959() {
         // When goals compete, lower numbers win. The tempt goal uses the same item that
         // method_6481 checks, with 1.25 as the speed multiplier while following it.
         this.field_6201.method_6277(0, new class_1347(this));
         this.field_6201.method_6277(1, new class_1341(this, 1.15));
         this.field_6201.method_6277(2, new class_1391(this, 1.25, class_1856.method_8091(class_1802.field_17539),false));
         this.field_6201.method_6277(3, new class_1353(this, 1.1));
         this.field_6201.method_6277(4, new class_1394(this, 1.0));
         this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 4f));
         this.field_6201.method_6277(6, new class_1376(this));

     }

     public static class_5132.class_5133 createAttributes() {
         // Starts from the base mob attributes and overrides four of them with 18.0, 0.35, 1.0 and
         // 20.0.
         return class_1308.method_26828()
                 .method_26868(class_5134.field_23716, 18.0)
                 .method_26868(class_5134.field_23719, .35)
                 .method_26868(class_5134.field_23721, 1.0)
                 .method_26868(class_5134.field_23717, 20.0);


     }

     private void setupAnimationStates() {
         // Trace: the timeout is 0, so it is set to 40 and the animation starts at tick t. It then
         // decrements on ticks t+1 through t+40, reaching 0, and the animation restarts at t+41.
         if (this.idleAnimationTimeout <= 0) {
             this.idleAnimationTimeout = 40;
             this.idleAnimationState.method_41322(this.field_6012);
         } else {
             --this.idleAnimationTimeout;
         }
     }

     @Override
     public void method_5773() {
         super.method_5773();
         // Runs only on the client; the server never advances idleAnimationTimeout.
         if (this.method_37908().method_8608()) {
             this.setupAnimationStates();
         }
     }

     @Override
     public boolean method_6481(class_1799 stack) {
         return stack.method_31574(class_1802.field_17539);
     }

     @Nullable
     @Override
     public class_1296 method_5613(class_3218 world, class_1296 entity) {
         // Ignores both arguments' properties and makes a new MANTIS in the given world; the
         // result is allowed to be null.
         return ModEntities.MANTIS.method_5883(world);
     }

     @Nullable
     @Override
     protected class_3414 method_5994() {
         return class_3417.field_15132;
     }

     @Nullable
     @Override
     protected class_3414 method_6011(class_1282 source) {
         return class_3417.field_38369;
     }

     @Nullable
     @Override
     protected class_3414 method_6002() {
         return class_3417.field_15208;
     }
 }
