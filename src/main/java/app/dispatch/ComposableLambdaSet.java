/*
 * Marker interface joining the two- and three-argument Kotlin function types with several callback
 * interfaces, so one object can be typed as any of them.
 */
package app.dispatch;

import dm.ActionCallback;
import dm.CalendarSubmitter;
import dm.ValueCallback3;
import dm.ValueCallback4;
import dm.ValueCallback5;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ComposableLambdaSet extends Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, ActionCallback, ValueCallback3, ValueCallback4, CalendarSubmitter, ValueCallback5, kotlin.Function<Object> {
}
