package enums;

/** R8's helper for an unboxed enum under a readable name: of(count) is values(), the ints 1..count. */
public final class EnumValues {
    private EnumValues() {
    }

    public static int[] of(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
