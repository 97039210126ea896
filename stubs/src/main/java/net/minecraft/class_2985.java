// Stand-in for Minecraft's PlayerAdvancementTracker (class_2985): a player's progress, saved to <world>/advancements/<uuid>.dat.
package net.minecraft;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2985 {
    private final class_2989 loader;
    private final class_3222 owner;
    private final class_2487 saved;
    private final Map<class_2960, class_167> progress = new LinkedHashMap<>();

    public class_2985(class_2989 loader, Path file, class_3222 owner) {
        this.loader = loader;
        this.owner = owner;
        class_2487 nbt = class_26.readFile(file);
        this.saved = nbt != null ? nbt : new class_2487();
    }

    public class_167 method_12882(class_8779 entry) {
        return progress.computeIfAbsent(entry.comp_1919(), id -> {
            class_167 p = new class_167(entry.comp_1920().comp_1915().keySet(), entry.comp_1920().comp_1916());
            class_2487 done = saved.method_10562(id.toString());
            for (String c : done.method_10541()) p.method_845(c);
            return p;
        });
    }

    public boolean method_12878(class_8779 entry, String criterion) {
        class_167 p = method_12882(entry);
        boolean wasDone = p.method_740();
        if (!p.method_845(criterion)) return false;
        // Completion here only prints toast and chat lines; Minecraft also applies the
        // advancement's rewards and announces to chat only when the announceAdvancements game rule
        // is on.
        if (!wasDone && p.method_740()) entry.comp_1920().comp_1913().ifPresent(d -> {
            if (d.showToast()) class_3222.OUTPUT.accept(owner, "[advancement] " + d.title().getString());
            if (!d.announceToChat()) return;
            String verb = switch (d.frame()) {
                case field_1250 -> " has completed the challenge [";
                case field_1249 -> " has reached the goal [";
                default -> " has made the advancement [";
            };
            for (class_3222 p2 : owner.method_5682().method_3760().method_14571()) {
                class_3222.OUTPUT.accept(p2, "[chat] " + owner.method_5477().getString() + verb + d.title().getString() + "]");
            }
        });
        return true;
    }

    public void save(Path file) {
        progress.forEach((id, p) -> {
            class_2487 done = new class_2487();
            p.criteria.forEach((c, got) -> { if (got) done.method_10556(c, true); });
            saved.method_10566(id.toString(), done);
        });
        class_26.writeFile(file, saved);
    }
}
