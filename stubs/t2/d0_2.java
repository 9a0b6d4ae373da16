package t2;

/** Compose runtime DerivedState (the State made by derivedStateOf) under its short name. */
public interface d0_2<T> extends n2<T> {
}
