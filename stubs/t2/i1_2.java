package t2;

/** Compose runtime CompositionLocalMap (PersistentCompositionLocalMap) under its short name. */
public interface i1_2 extends androidx.compose.runtime.CompositionLocalMap {
}
