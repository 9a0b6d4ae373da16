package callbacks;

/** kotlin.jvm.functions.Function1 under a readable name. */
public interface ValueAction extends kotlin.jvm.functions.Function1<Object, Object> {
}
