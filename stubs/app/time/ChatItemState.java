package app.time;

/** kotlin.time.Duration's class under an invented name; initMarker is only read to trigger its initialisation. */
public final class ChatItemState {
    public static int initMarker;

    private ChatItemState() {
    }
}
