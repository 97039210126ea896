// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) { return new Impl(seed); }
    static class_5819 method_43053() { return new Impl(new java.util.Random().nextLong()); }

    int method_43048(int bound);
    float method_43057();
    double method_43058();
    long method_43055();

    final class Impl implements class_5819 {
        private final java.util.Random random;
        Impl(long seed) { random = new java.util.Random(seed); }
        public int method_43048(int bound) { return random.nextInt(bound); }
        public float method_43057() { return random.nextFloat(); }
        public double method_43058() { return random.nextDouble(); }
        public long method_43055() { return random.nextLong(); }
    }
}
