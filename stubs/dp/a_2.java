package dp;

/** osmdroid Counters under its R8 name: a is the tile download error count. */
public final class a_2 {
    public static int a;

    private a_2() {
    }
}
