package in;

/** OkHttp's Task (okhttp3.internal.concurrent): a named unit of work; a() runs it once and returns the delay in nanoseconds before the next run, or -1. */
public abstract class a_2 {
    public final String name;
    public final boolean cancelable;

    public a_2(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long a();

    @Override
    public String toString() {
        return name;
    }
}
