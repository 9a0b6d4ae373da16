package dm;

/** kotlin.jvm.functions.Function1 under a readable name. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
