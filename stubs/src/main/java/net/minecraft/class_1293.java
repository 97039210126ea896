// Stand-in for Minecraft's StatusEffectInstance (class_1293).
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private final boolean ambient, showParticles, showIcon;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5581() {
        return showParticles;
    }

    public boolean method_5592() {
        return showIcon;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    // Takes the stronger amplifier, or the longer duration at the same amplifier; true when something changed.
    public boolean method_5590(class_1293 other) {
        // Unlike vanilla, this stub keeps no weaker but longer effect hidden to resume later, and
        // it never takes the ambient, particle or icon flags from the other effect.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        if (other.amplifier == amplifier && !method_48559() && (other.method_48559() || other.duration > duration)) {
            duration = other.duration;
            return true;
        }
        return false;
    }

    // One tick: runs the effect's update step when due, then counts down; false once it has run out.
    public boolean method_5585(class_1309 entity) {
        if (duration == 0) return false;
        class_1291 effect = type.comp_349();
        // An infinite effect passes -1 as the duration here, while vanilla passes the entity's age
        // so that periodic effects keep firing; also, no hidden effect takes over when the time
        // runs out.
        if (effect.method_5552(duration, amplifier) && !effect.method_5572(entity, amplifier)) {
            entity.method_6016(type);
        }
        if (duration > 0) duration--;
        return duration != 0;
    }

    public class_2487 method_5582(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_7923.field_41174.method_10221(type.comp_349())));
        nbt.method_10569("duration", duration);
        nbt.method_10569("amplifier", amplifier);
        nbt.method_10556("ambient", ambient);
        nbt.method_10556("show_particles", showParticles);
        nbt.method_10556("show_icon", showIcon);
        return nbt;
    }

    public static class_1293 method_5583(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1291 effect = id == null ? null : class_7923.field_41174.method_10223(id);
        return effect == null ? null : new class_1293(class_7923.field_41174.method_47983(effect), nbt.method_10550("duration"),
                nbt.method_10550("amplifier"), nbt.method_10577("ambient"), nbt.method_10577("show_particles"), nbt.method_10577("show_icon"));
    }

    @Override
    public String toString() {
        return type.comp_349().method_5567() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
