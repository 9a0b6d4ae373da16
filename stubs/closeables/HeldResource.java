package closeables;

/** Stand-in for a library resource under an invented name, closed when its holder's effect leaves. */
public interface HeldResource {
    void close();
}
