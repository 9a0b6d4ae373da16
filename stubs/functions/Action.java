package functions;

/** kotlin.jvm.functions.Function0 under a readable name. */
public interface Action extends dm.Action {
}
