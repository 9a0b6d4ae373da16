package dm;

/** kotlin.jvm.functions.Function6 under a readable name. */
public interface ValueCallback4 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
}
