package kotlin.jvm.internal;

/** AdaptedFunctionReference (Kotlin): a bound, adapted function reference; s is its bound receiver. */
public class a_2 extends AdaptedFunctionReference {
    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public Object getS() {
        return receiver;
    }
}
