package app.animation;

/**
 * A merged R8 holder of two ints: kind 11 is media3's MediaMetricsListener.ErrorInfo (errorCode, subErrorCode)
 * reported in a PlaybackErrorEvent; app.util.CompositeHandler also keeps instances as database migrations.
 */
public final class Migration {
    public final int errorCode;
    public final int subErrorCode;
    public final int kind;

    public Migration(int errorCode, int subErrorCode, int kind) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.kind = kind;
    }
}
