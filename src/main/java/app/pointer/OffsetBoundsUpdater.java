/*
 * Takes each gesture event's centroid, pan and zoom factor, combines them with the current scale
 * and offset read from the sources, and reports the new scale through onScale and then the new
 * offset through onOffset. The fourth argument is cast to Float but not used.
 */
package app.pointer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Zoom/pan gesture callback: clamps the scale to 1..5 and keeps the offset inside the scaled bounds. */
public final class OffsetBoundsUpdater implements dm.e_2 {
    public final dm.a_2 heightSource;
    public final Function2 onOffset;
    public final dm.c_2 onScale;
    public final dm.a_2 scaleSource;
    public final dm.a_2 widthSource;
    public final dm.a_2 xSource;
    public final dm.a_2 ySource;

    public OffsetBoundsUpdater(dm.a_2 action, dm.a_2 action2, dm.a_2 action3, dm.a_2 action4, dm.a_2 action5, dm.c_2 valueCallback, Function2 function2) {
        this.scaleSource = action;
        this.xSource = action2;
        this.widthSource = action3;
        this.ySource = action4;
        this.heightSource = action5;
        this.onScale = valueCallback;
        this.onOffset = function2;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        n3.a_2 packedOffset = (n3.a_2) obj;
        n3.a_2 packedOffset2 = (n3.a_2) obj2;
        float floatValue = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        float scale = ((Number) this.scaleSource.a()).floatValue();
        float newScale = l0.f_2.f(floatValue * scale, 1.0f, 5.0f);
        // Each offset arrives packed in a long: the high 32 bits hold the x float's bits and the
        // low 32 bits hold the y float's bits.
        float x = Float.intBitsToFloat((int) (packedOffset.a >> 32));
        dm.a_2 action = this.xSource;
        float centroidX = x - ((Number) action.a()).floatValue();
        float width = ((Number) this.widthSource.a()).floatValue();
        float centroidY = Float.intBitsToFloat((int) (packedOffset.a & 0xffffffffL)) - ((Number) this.ySource.a()).floatValue();
        float fromCenterY = centroidY - ((Number) this.heightSource.a()).floatValue() / 2;
        float currentX = ((Number) action.a()).floatValue();
        // The offset shifts by the centroid's distance from the center times this relative growth,
        // which keeps the point under the centroid fixed. Example: width 100, x offset 0, scale
        // going from 1 to 2, centroid x 75 and no pan give scaleChange 1 and newX = 0 - (75 - 50)
        // * 1 = -25.
        float scaleChange = newScale / scale - 1;
        float newX = Float.intBitsToFloat((int) (packedOffset2.a >> 32)) + (currentX - (centroidX - width / 2) * scaleChange);
        float newY = Float.intBitsToFloat((int) (packedOffset2.a & 0xffffffffL)) + (((Number) this.ySource.a()).floatValue() - fromCenterY * scaleChange);
        // The bounds are half the extra size added by scaling, so at scale 1 both are 0 and the
        // offset is pinned to 0. In the example maxX = 100 * 1 / 2 = 50, which leaves -25 in
        // range.
        float maxX = ((Number) this.widthSource.a()).floatValue() * (newScale - 1) / 2;
        float maxY = ((Number) this.heightSource.a()).floatValue() * (newScale - 1) / 2;
        float x2 = l0.f_2.f(newX, -maxX, maxX);
        float y = l0.f_2.f(newY, -maxY, maxY);
        this.onScale.invoke(Float.valueOf(newScale));
        this.onOffset.invoke(Float.valueOf(x2), Float.valueOf(y));
        return Unit.INSTANCE;
    }
}
