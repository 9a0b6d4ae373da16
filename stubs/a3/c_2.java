package a3;

/** R8 outlines: data-class hash steps ((hash + field hash) * multiplier) and string concatenation. */
public final class c_2 {
    private c_2() {
    }

    public static int c(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int f(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int g(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String s(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String k(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String n(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /** Sends value as a body of the media type with method through the client, and returns the response. */
    public static fn.k0_2 i(String mediaType, String value, androidx.lifecycle.o1_2 request, String method, fn.e0_2 client)
            throws java.io.IOException {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(value, okhttp3.MediaType.get(mediaType));
        return client.c(request.Z(method, body).v()).f();
    }
}
