// Stand-in for Fabric Loader's Knot class loader: defines game and mod classes through the Mixin transformer.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.IOException;
import java.io.InputStream;

/** Used as the system class loader (-Djava.system.class.loader), so the program and the tests both run through it. */
public class MixinClassLoader extends ClassLoader {
    private static final String[] OWNED = {"net.minecraft.", "nortero.", "net.fabricmc.fabric.", "com.mojang."};
    static volatile IMixinTransformer transformer;

    static {
        registerAsParallelCapable();
    }

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    static boolean owns(String name) {
        for (String prefix : OWNED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The untransformed bytes of a class on the class path, or null. */
    byte[] readClassBytes(String name) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!owns(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes;
                try {
                    bytes = readClassBytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                if (transformer == null) {
                    try {
                        Launcher.mixins();
                    } catch (Exception e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                if (transformer != null) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                }
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }
}
