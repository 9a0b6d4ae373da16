package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/** Kotlin's Reflection under its R8 name: a is getOrCreateKotlinClass; the class's c() is its simple name. */
public final class z_2 {
    private z_2() {
    }

    public static Named a(Class<?> type) {
        return new Named(Reflection.getOrCreateKotlinClass(type));
    }

    /** A KClass as the code reads it: c is getSimpleName. */
    public static final class Named {
        private final KClass<?> kClass;

        Named(KClass<?> kClass) {
            this.kClass = kClass;
        }

        public String c() {
            return kClass.getSimpleName();
        }
    }
}
