package app.functions;

/** kotlin.jvm.functions.Function0 under a readable name; a() is invoke(), as in dm.a_2. */
public interface Action extends dm.a_2 {
}
