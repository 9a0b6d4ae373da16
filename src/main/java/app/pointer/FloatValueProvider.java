/*
 * Supplies a boxed Float read from a z0_2 source through its w() method. The index picks a switch
 * branch, but every branch, the default included, returns that same source value, so any index
 * gives the same result.
 */
package app.pointer;

import dm.a_2;

import t2.z0_2;

public final class FloatValueProvider implements a_2 {
    public final int index;
    public final z0_2 source;

    public FloatValueProvider(z0_2 floatSource, int i) {
        this.index = i;
        this.source = floatSource;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return Float.valueOf(this.source.w());
            case 1:
                return Float.valueOf(this.source.w());
            case 2:
                return Float.valueOf(this.source.w());
            case 3:
                return Float.valueOf(this.source.w());
            default:
                return Float.valueOf(this.source.w());
        }
    }
}
