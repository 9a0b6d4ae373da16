/*
 * Four shared float spacing constants in rising order: 4, 8, 16 and 24.
 */
package app.ui.compose2;

public abstract class Spacing {
    public static final float smallSpacing = 4;
    public static final float mediumSpacing = 8;
    public static final float largeSpacing = 16;
    public static final float extraLargeSpacing = 24;
}
