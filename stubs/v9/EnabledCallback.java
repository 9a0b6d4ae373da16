package v9;

/** A library callback with an enabled flag (setEnabled is the member subclasses override). */
public abstract class EnabledCallback {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
