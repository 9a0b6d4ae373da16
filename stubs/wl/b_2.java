package wl;

/** Kotlin stdlib EnumEntriesList (the same entries list as wl.a_2), made from an enum's values. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 extends a_2 {
    public b_2(Enum[] values) {
        super(values);
    }
}
