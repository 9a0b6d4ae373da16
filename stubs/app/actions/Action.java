package app.actions;

/** kotlin.jvm.functions.Function0 under a readable name (passed where dm.a_2 is expected). */
public interface Action extends dm.a_2 {
}
