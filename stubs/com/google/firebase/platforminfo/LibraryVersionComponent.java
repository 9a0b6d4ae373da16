package com.google.firebase.platforminfo;

/** Stand-in for firebase-common's LibraryVersionComponent (firebase-common is not on the class path): its value extractor. */
public final class LibraryVersionComponent {
    private LibraryVersionComponent() {}

    /** Reads one library-version value (an SDK level, the platform, the installer) from a context. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
