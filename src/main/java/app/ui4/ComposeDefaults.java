/*
 * Holds one shared static b3.j_2 built around a ComposeFunctionLambda of kind 0.
 */
package app.ui4;

public abstract class ComposeDefaults {
    public static final b3.j_2 defaultValue = new b3.j_2(new ComposeFunctionLambda(0, (byte) 0), false, -1288348098);
}
