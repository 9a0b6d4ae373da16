/*
 * Holds one public static int array of ten entries; callers share, and can modify, this single
 * instance.
 */
package app.resources;

public abstract class ThemeAttrs {
    public static final int[] attrIds = new int[]{
            2130969098,
            2130969099,
            2130969100,
            2130969101,
            2130969102,
            2130969103,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
    };
}
