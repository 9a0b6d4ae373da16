/*
 * Holds the regular expression for Markdown checklist items.
 */
package markdown;

import mm.Regex;

public abstract class MarkdownPatterns {
    /**
     * Group 1 is the box mark (X, x or a space) and group 2 is the item text after optional
     * spaces; for "- [x] buy milk" they are x and buy milk.
     */
    public static final Regex CHECKBOX_PATTERN = new Regex("- \\[(X|x| )]\\s*(.+)");
}
