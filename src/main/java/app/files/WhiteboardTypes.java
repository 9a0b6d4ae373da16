/*
 * Shared Set<String> built by d_2.A from the string whiteboard.
 */
package app.files;

import java.util.Set;

import app.logging.d_2;

public abstract class WhiteboardTypes {
    public static final Set<String> whiteboardTypes = d_2.A("whiteboard");
}
