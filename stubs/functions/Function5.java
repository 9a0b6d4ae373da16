package functions;

/** kotlin.jvm.functions.Function5 under a readable name. */
public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
