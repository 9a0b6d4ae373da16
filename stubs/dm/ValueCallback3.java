package dm;

/** kotlin.jvm.functions.Function5 under a readable name. */
public interface ValueCallback3 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
