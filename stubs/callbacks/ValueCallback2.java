package callbacks;

/** kotlin.jvm.functions.Function1 under a readable name. */
public interface ValueCallback2 extends dm.ValueCallback2 {
}
