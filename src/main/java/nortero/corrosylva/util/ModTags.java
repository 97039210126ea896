/*
 * Declares tag keys in the corrosylva namespace for blocks and items. Each constant only names a
 * tag; its members come from matching tag data files in that namespace.
 */
package nortero.corrosylva.util;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static class Blocks {
        public static final class_6862<class_2248> NEEDS_FROSTSTONE_TOOL = createTag("needs_froststone_tool");
        public static final class_6862<class_2248> INCORRECT_FOR_FROSTSTONE_TOOL = createTag("incorrect_for_froststone_tool");
        /**
         * The tag path here is needs_mystborn_purite_tool, not needs_purite_tool, so the tag data
         * file must use that longer name.
         */
        public static final class_6862<class_2248> NEEDS_PURITE_TOOL = createTag("needs_mystborn_purite_tool");
        public static final class_6862<class_2248> INCORRECT_FOR_PURITE_TOOL = createTag("incorrect_for_purite_tool");
        public static final class_6862<class_2248> TUNNELER_BREAKABLE = createTag("tunneler_breakable");
        /**
         * Pairs the registry key for class_2248 values with the corrosylva namespace and the given
         * path. The static fields above can call it during class initialisation because it reads
         * no other static state.
         */
        private static class_6862<class_2248> createTag(String name) {
            return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("corrosylva", name));
        }
    }
    public static class Items {
        public static final class_6862<class_1792> VEGGIES = createTag("veggies");
        public static final class_6862<class_1792> CONCRETE = createTag("concrete");
        public static final class_6862<class_1792> TRASH = createTag("trash");

        /**
         * Works like the block version but uses the item registry key, so a path shared with a
         * block tag still names a separate tag.
         */
        private static class_6862<class_1792> createTag(String name) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("corrosylva", name));
        }
    }
}
