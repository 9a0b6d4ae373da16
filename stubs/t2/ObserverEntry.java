package t2;

/** Compose runtime RememberObserverHolder: the remembered observer of a slot. */
public final class ObserverEntry {
    public final t1_2 observer;

    public ObserverEntry(t1_2 observer) {
        this.observer = observer;
    }
}
