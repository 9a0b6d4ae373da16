package kotlin.jvm.internal;

/** Ref.ObjectRef (Kotlin): a captured mutable variable; s is its value. */
public final class y_2 implements java.io.Serializable {
    public Object s;

    @Override
    public String toString() {
        return String.valueOf(s);
    }
}
