package kotlin.jvm.internal;

/** Ref.IntRef (Kotlin): a captured mutable Int; s is its value. */
public final class w_2 implements java.io.Serializable {
    public int s;

    @Override
    public String toString() {
        return String.valueOf(s);
    }
}
