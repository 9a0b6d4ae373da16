package rendering;

/** Stand-in for a library renderer type under an invented name, marked released when its composable leaves. */
public class RenderHost {
    public volatile boolean released;
}
