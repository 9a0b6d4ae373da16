package dm;

/** kotlin.jvm.functions.Function1 under a readable name (a dm.c_2, which code casts it to). */
public interface ValueCallback2 extends c_2 {
}
