package yo;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.io.Closeable;
import java.io.IOException;

/**
 * Merged library statics: h is osmdroid StreamUtils.closeStream (close, failures ignored), m is
 * Icons.Filled.LocationOn, l is osmdroid Configuration.getInstance() (seen through Settings).
 */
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

    public static Settings l() {
        return new Settings(org.osmdroid.config.Configuration.getInstance());
    }

    /**
     * The osmdroid configuration under its R8 member names: a additional HTTP request properties, b
     * normalized user agent, e() user agent, f debug tile downloader, g follow redirects; the field
     * e is the debug mode.
     */
    public static final class Settings {
        public final boolean e;
        private final org.osmdroid.config.IConfigurationProvider s;

        Settings(org.osmdroid.config.IConfigurationProvider provider) {
            s = provider;
            e = provider.isDebugMode();
        }

        public java.util.Map<String, String> a() {
            return s.getAdditionalHttpRequestProperties();
        }

        public String b() {
            return s.getNormalizedUserAgent();
        }

        public String e() {
            return s.getUserAgentValue();
        }

        public boolean f() {
            return s.isDebugMapTileDownloader();
        }

        public boolean g() {
            return s.isMapTileDownloaderFollowRedirects();
        }
    }

    public static ImageVector m() {
        return LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
    }
}
