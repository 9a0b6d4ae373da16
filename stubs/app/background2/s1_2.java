package app.background2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Compose UI's GlobalSnapshotManager under its R8 name: b is its "apply notification sent" flag, reset as each one is handled. */
public final class s1_2 {
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private s1_2() {
    }
}
