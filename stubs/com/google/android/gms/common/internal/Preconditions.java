// Stand-in for Google Play services basement (not served by the registry).
package com.google.android.gms.common.internal;

/** Play services' argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
