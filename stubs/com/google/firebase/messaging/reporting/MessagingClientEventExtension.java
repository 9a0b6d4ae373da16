package com.google.firebase.messaging.reporting;

/**
 * Stand-in for firebase-messaging's MessagingClientEventExtension (not on the class path): the FCM
 * client event that is logged through datatransport, kept as its encoded proto bytes.
 */
public final class MessagingClientEventExtension {
    private final byte[] encoded;

    public MessagingClientEventExtension(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] toByteArray() {
        return encoded.clone();
    }
}
