package rendering;

/** Stand-in for a library surface holder under an invented name: the listener told of surface changes. */
public class SurfaceSlot {
    public Object listener;
}
