// Stand-in for Minecraft's PassiveEntity (class_1296).
package net.minecraft;

public abstract class class_1296 extends class_1308 {
    protected int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    public abstract class_1296 method_5613(class_3218 world, class_1296 entity);

    public int method_5618() {
        return breedingAge;
    }

    public void method_5614(int age) {
        breedingAge = age;
    }

    public void method_7217(boolean baby) {
        method_5614(baby ? -24000 : 0);
    }

    @Override
    public boolean method_6109() {
        return breedingAge < 0;
    }

    @Override
    public float method_17681() {
        return method_6109() ? super.method_17681() * 0.5F : super.method_17681();
    }

    @Override
    public float method_17682() {
        return method_6109() ? super.method_17682() * 0.5F : super.method_17682();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Age also counts on the client here; Minecraft changes breeding age only on the server.
        if (method_5805()) {
            if (breedingAge < 0) breedingAge++;
            else if (breedingAge > 0) breedingAge--;
        }
    }
}
