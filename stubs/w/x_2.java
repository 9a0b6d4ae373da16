package w;

/** R8 outline of a five-part string template. */
public final class x_2 {
    private x_2() {
    }

    public static String d(Object first, Object second, Object third, Object fourth, Object fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth).toString();
    }
}
