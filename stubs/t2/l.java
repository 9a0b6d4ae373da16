package t2;

/** Composer.Companion: a is Composer.Empty, the marker of an empty slot. */
public final class l {
    public static final e_2 a = new e_2(null);

    private l() {
    }
}
