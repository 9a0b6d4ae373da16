/*
 * Holds six lower-case, dot-free file extensions in one shared set built by j_2.g0.
 */
package app.files;

import java.util.Set;

import ql.j_2;

public abstract class TextFileTypes {
    public static final Set textExtensions = j_2.g0(new String[]{"md", "markdown", "txt", "text", "org", "log"});
}
