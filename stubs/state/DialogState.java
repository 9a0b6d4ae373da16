package state;

/** Stand-in for a library dialog state under an invented name, told when its dialog leaves the composition. */
public interface DialogState {
    void onDisposed();
}
