/*
 * Holds client-side smog storm state in static fields: an on/off flag set from outside, and an
 * intensity from 0 to 1 that tick moves one step toward the flag on each call.
 */
package nortero.corrosylva.client;

import net.minecraft.class_3532;

public class SmogStormClientData {
    private static boolean stormActive = false;
    private static float stormIntensity = 0.0f;
    private static long lastUpdateTime = 0;
    private static final float FADE_IN_SPEED = 0.01f;
    private static final float FADE_OUT_SPEED = 0.015f;
    
    public static void setStormActive(boolean active) {
        stormActive = active;
        lastUpdateTime = System.currentTimeMillis();
    }
    
    public static boolean isStormActive() {
        return stormActive;
    }
    
    public static float getStormIntensity() {
        return stormIntensity;
    }
    
    public static void tick() {
        // Smoothly transition storm intensity
        if (stormActive) {
            if (stormIntensity < 1.0f) {
                // At 0.01 per call a full fade in takes about 100 calls, while fading out at 0.015
                // takes about 67.
                stormIntensity = Math.min(1.0f, stormIntensity + FADE_IN_SPEED);
            }
        } else {
            if (stormIntensity > 0.0f) {
                stormIntensity = Math.max(0.0f, stormIntensity - FADE_OUT_SPEED);
            }
        }
        
        // Clamp values
        stormIntensity = class_3532.method_15363(stormIntensity, 0.0f, 1.0f);
    }
    
    /**
     * Intensity drops to zero at once instead of fading, and lastUpdateTime is left unchanged.
     */
    public static void reset() {
        stormActive = false;
        stormIntensity = 0.0f;
    }
}
