package kotlin.jvm.internal;

/** Ref.LongRef (Kotlin): a captured mutable Long; s is its value. */
public final class x_2 implements java.io.Serializable {
    public long s;

    @Override
    public String toString() {
        return String.valueOf(s);
    }
}
