package t2;

/** Composer.Companion: a is Composer.Empty, the marker of an empty slot. */
public final class l {
    public static final e_2 a = (e_2) androidx.compose.runtime.Composer.Companion.getEmpty();

    private l() {
    }
}
