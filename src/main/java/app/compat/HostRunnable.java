/*
 * Runs one of two EmojiPageView actions chosen by kind: 0 calls the static reset on the host, any
 * other value invalidates its options menu.
 */
package app.compat;

public final class HostRunnable implements Runnable {
    public final int kind;
    public final EmojiPageView host;

    public HostRunnable(EmojiPageView host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EmojiPageView.reset(this.host);
                return;
            default:
                this.host.invalidateOptionsMenu();
                return;
        }
    }
}
