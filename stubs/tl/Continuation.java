package tl;

/** Kotlin stdlib Continuation under its readable name (same type as tl.c_2). */
public interface Continuation extends c_2 {
}
