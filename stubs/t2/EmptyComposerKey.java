package t2;

/** The type of Composer.Empty, the marker of an empty slot. */
public interface EmptyComposerKey {
}
