package app.compat;

/** A lifecycle-bound controller (AndroidX internals): started while its owner is started, disposed on destroy. */
public interface ServerSheetContent {
    void setStarted(boolean started);

    void dispose();
}
