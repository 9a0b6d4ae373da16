package closeables;

import androidx.compose.runtime.State;

/** Stand-in for a library holder under an invented name: the state of the resource it currently holds. */
public class ResourceHolder {
    public final State<HeldResource> current;

    public ResourceHolder(State<HeldResource> current) {
        this.current = current;
    }
}
