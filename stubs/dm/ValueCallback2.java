package dm;

/** kotlin.jvm.functions.Function1 under a readable name. */
public interface ValueCallback2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
