package com.google.firebase.messaging;

/**
 * Stand-in for firebase-messaging's FcmBroadcastProcessor (not on the class path): the two
 * continuations of its service start under their R8 names, giving ServiceStarter's result codes:
 * c SUCCESS (-1) once the messaging service is bound, d ERROR_ILLEGAL_STATE_EXCEPTION_FALLBACK_TO_BIND
 * (403) when the start fell back to binding.
 */
public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {}

    public static Integer c(Object task) {
        return -1;
    }

    public static Integer d(Object task) {
        return 403;
    }
}
