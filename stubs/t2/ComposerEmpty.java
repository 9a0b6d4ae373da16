package t2;

/** Composer.Companion under a readable name: Empty is Composer.Empty (the same object as l.a). */
public final class ComposerEmpty {
    public static final EmptyComposerKey Empty = l.a;

    private ComposerEmpty() {
    }
}
