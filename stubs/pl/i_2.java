package pl;

/** kotlin.NotImplementedError (final in the library, so an Error with the same message). */
public final class i_2 extends Error {
    public i_2() {
        super("An operation is not implemented.");
    }
}
