package tracking;

/** media3's MediaMetricsListener.PendingFormatUpdate under an invented name: a format waiting for its session to be current. */
public final class PendingFormat {
    public final int selectionReason;
    public final Object format;
    public final String sessionId;

    public PendingFormat(int selectionReason, Object format, String sessionId) {
        this.selectionReason = selectionReason;
        this.format = format;
        this.sessionId = sessionId;
    }
}
