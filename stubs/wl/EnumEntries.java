package wl;

/** Kotlin stdlib EnumEntries under its readable name (same type as wl.a_2). */
public class EnumEntries<E extends Enum<E>> extends a_2<E> {
    public EnumEntries(E[] values) {
        super(values);
    }
}
