package app.settings;

/** A view's state whose pending flag ResetFlagAction clears. */
public class ViewState {
    public boolean pending;
}
