package dm;

/** kotlin.jvm.functions.Function0 under a readable name; call() is invoke(). */
public interface Action extends kotlin.jvm.functions.Function0<Object> {
    default Object call() {
        return invoke();
    }
}
