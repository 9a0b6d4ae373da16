package results;

/** The debug tag a future's resolver returns when it has nothing to say (CameraX returns null; a marker object here). */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "VoidResult";
    }
}
