package ep;

import org.osmdroid.util.MapTileIndex;

/** osmdroid MapTileIndex under its R8 name: g is toString(index). */
public final class k {
    private k() {
    }

    public static String g(long index) {
        return MapTileIndex.toString(index);
    }
}
