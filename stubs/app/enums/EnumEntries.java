package app.enums;

/** Kotlin stdlib EnumEntries under a readable name (as wl.a_2). */
public class EnumEntries<E extends Enum<E>> extends wl.a_2<E> {
    public EnumEntries(E[] values) {
        super(values);
    }
}
