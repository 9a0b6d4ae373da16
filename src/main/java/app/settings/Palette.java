/*
 * Creates shared colour constants and a Buffer2 once, in the static initializer that runs when the
 * class is first used.
 */
package app.settings;

import buffers.Buffer2;

public abstract class Palette {

    public static final Color2 primaryColor = new Color2(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Color2 accentColor;
    public static final Buffer2 databaseHandle;

    static {
        // Constructed but not kept in any field.
        new Color2(0.0f, 0.0f, 0.2f, 1.0f);
        accentColor = new Color2(0.4f, 0.0f, 1.0f, 1.0f);
        databaseHandle = new Buffer2(12);
    }
}
