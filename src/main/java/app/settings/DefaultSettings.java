/*
 * Holds default values for nine preference keys, built once from key-value pairs passed to v_2.K.
 */
package app.settings;

import kotlin.Pair;
import ql.v_2;

public abstract class DefaultSettings {

    /**
     * Every default is 1.0 except keyD at 0.01 and keyH and keyI at 0.4.
     */
    public static final Object defaults = v_2.K(new Pair[]{
        new Pair(PrefKeys.keyA, 1.0f),
        new Pair(PrefKeys.keyB, 1.0f),
        new Pair(PrefKeys.keyC, 1.0f),
        new Pair(PrefKeys.keyD, 0.01f),
        new Pair(PrefKeys.keyE, 1.0f),
        new Pair(PrefKeys.keyF, 1.0f),
        new Pair(PrefKeys.keyG, 1.0f),
        new Pair(PrefKeys.keyH, 0.4f),
        new Pair(PrefKeys.keyI, 0.4f)
    });
}
