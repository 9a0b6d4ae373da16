package ho;

/** commonmark's SourceLine under its R8 name: one line of input. */
public final class l {
    public final CharSequence content;

    public l(CharSequence content) {
        this.content = content;
    }
}
