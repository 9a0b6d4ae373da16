package ug;

/** Guava's Supplier under its R8 name. */
public interface v_2<T> extends com.google.common.base.Supplier<T> {
}
