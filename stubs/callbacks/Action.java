package callbacks;

/** kotlin.jvm.functions.Function0 under a readable name; run() is invoke(). */
public interface Action extends dm.Action {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
