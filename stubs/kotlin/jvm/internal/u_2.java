package kotlin.jvm.internal;

/** Ref.BooleanRef (Kotlin): a captured mutable Boolean; s is its value. */
public final class u_2 implements java.io.Serializable {
    public boolean s;

    @Override
    public String toString() {
        return String.valueOf(s);
    }
}
