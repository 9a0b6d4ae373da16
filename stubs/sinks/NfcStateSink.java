package sinks;

/** A holder of one value that a capture request's sink hands on (CameraX's take-picture manager slot, under an invented name). */
public final class NfcStateSink {
    public Object value;

    public NfcStateSink(Object value) {
        this.value = value;
    }
}
