package media;

/** media3's Player under an invented name (the members the app calls are on player.PlayerImpl). */
public interface PlayerHandle {
    int getPlaybackState();

    boolean getPlayWhenReady();
}
