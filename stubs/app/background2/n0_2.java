package app.background2;

/** Compose UI's ComponentCallbacks2 that clears the resource-id cache (AndroidCompositionLocals) under its R8 name; used only as a type. */
public interface n0_2 extends android.content.ComponentCallbacks2 {
}
