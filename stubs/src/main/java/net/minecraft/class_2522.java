// Stand-in for Minecraft's StringNbtReader (class_2522): reads SNBT text such as {Fire:100,Motion:[0.0d,-1.0d,0.0d]}.
package net.minecraft;

public class class_2522 {
    private final String text;
    private int at;

    private class_2522(String text) {
        this.text = text;
    }

    public static class_2487 method_10718(String text) {
        class_2522 reader = new class_2522(text.strip());
        if (!(reader.value() instanceof class_2487 compound) || reader.at != reader.text.length()) throw new IllegalArgumentException("Invalid SNBT: " + text);
        return compound;
    }

    private class_2520 value() {
        char c = text.charAt(at);
        if (c == '{') {
            class_2487 compound = new class_2487();
            for (at++; text.charAt(at) != '}'; ) {
                String key = word();
                expect(':');
                compound.method_10566(key, value());
                if (text.charAt(at) == ',') at++;
            }
            at++;
            return compound;
        }
        // Typed arrays such as [I;1,2] are not recognised, unlike Minecraft, which reads them as
        // arrays.
        if (c == '[') {
            class_2499 list = new class_2499();
            for (at++; text.charAt(at) != ']'; ) {
                list.add(value());
                if (text.charAt(at) == ',') at++;
            }
            at++;
            return list;
        }
        boolean quoted = c == '"' || c == '\'';
        String w = word();
        if (quoted || !w.matches("-?[0-9.]+[bBsSlLfFdD]?")) return class_2519.method_23256(w);
        char suffix = Character.toLowerCase(w.charAt(w.length() - 1));
        String n = Character.isLetter(suffix) ? w.substring(0, w.length() - 1) : w;
        return switch (suffix) {
            case 'b' -> class_2481.method_23233(Byte.parseByte(n));
            case 'l' -> class_2503.method_23251(Long.parseLong(n));
            case 'f' -> class_2494.method_23244(Float.parseFloat(n));
            case 'd' -> class_2489.method_23241(Double.parseDouble(n));
            // An s suffix lands here and gives an int, and true or false stay strings, while
            // Minecraft gives a short and the bytes 1b and 0b.
            default -> n.contains(".") ? class_2489.method_23241(Double.parseDouble(n)) : class_2497.method_23247(Integer.parseInt(n));
        };
    }

    private String word() {
        char c = text.charAt(at);
        if (c == '"' || c == '\'') {
            int end = text.indexOf(c, at + 1);
            String w = text.substring(at + 1, end);
            at = end + 1;
            return w;
        }
        int start = at;
        while (at < text.length() && ":,]}".indexOf(text.charAt(at)) < 0) at++;
        return text.substring(start, at).strip();
    }

    private void expect(char c) {
        if (text.charAt(at++) != c) throw new IllegalArgumentException("Expected " + c + " at " + (at - 1) + " in " + text);
    }
}
