package yo;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.io.Closeable;
import java.io.IOException;

/** Merged library statics: h is osmdroid StreamUtils.closeStream (close, failures ignored), m is Icons.Filled.LocationOn. */
public final class a_2 {
    private a_2() {
    }

    public static void h(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
        }
    }

    public static ImageVector m() {
        return LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
    }
}
