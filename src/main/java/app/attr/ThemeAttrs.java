/*
 * Holds one public static array of three integer attribute identifiers, read through the class
 * itself.
 */
package app.attr;

public abstract class ThemeAttrs {
  public static final int[] attributeIds = new int[]{
      2130969826,
      2130969840,
      2130969874
  };
}
