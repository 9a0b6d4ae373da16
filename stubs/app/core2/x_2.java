package app.core2;

/** WorkManager NetworkType under its R8 name (a copy: the library enum cannot be aliased). */
public enum x_2 {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
