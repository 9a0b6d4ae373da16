package dm;

/** kotlin.jvm.functions.Function8 under a readable name. */
public interface ValueCallback5 extends kotlin.jvm.functions.Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
