package kotlin.jvm.internal;

/** Ref.FloatRef (Kotlin): a captured mutable Float; s is its value. */
public final class v_2 implements java.io.Serializable {
    public float s;

    @Override
    public String toString() {
        return String.valueOf(s);
    }
}
