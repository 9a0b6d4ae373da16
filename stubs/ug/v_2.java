package ug;

/** Guava Supplier under its R8 name (Guava's Supplier is a java.util.function.Supplier). */
public interface v_2<T> extends java.util.function.Supplier<T> {
}
