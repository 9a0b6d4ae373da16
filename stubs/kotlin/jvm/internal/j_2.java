package kotlin.jvm.internal;

/** FunctionReferenceImpl (Kotlin): a function reference with its owner, name and signature. */
public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A bound reference: the receiver is the bound value. */
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
