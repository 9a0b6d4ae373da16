package dm;

/** kotlin.jvm.functions.Function0 under a readable name. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
