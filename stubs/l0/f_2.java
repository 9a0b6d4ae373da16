package l0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Merged top-level functions: Kotlin ranges (coerceIn, until), Compose painterResource, material-dialogs getListAdapter and CallbackToFutureAdapter.getFuture. */
public final class f_2 {
    private f_2() {}

    /** Int.coerceIn(min, max). */
    public static int g(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Float.coerceIn(min, max). */
    public static float f(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Long.coerceIn(min, max). */
    public static long h(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** from until to. */
    public static jm.b_2 G(int from, int to) {
        return to <= Integer.MIN_VALUE ? new jm.d_2(1, 0, 1) : new jm.d_2(from, to - 1, 1);
    }

    /** painterResource(id), as the t3.b_2 painter the compiled callers take. */
    public static t3.b_2 A(int id, int changed, Composer composer) {
        return new t3.b_2(PainterResources_androidKt.painterResource(id, composer, changed));
    }

    /** getListAdapter(dialog): the dialog's list adapter, or null. */
    public static androidx.recyclerview.widget.RecyclerView.Adapter<?> p(com.afollestad.materialdialogs.MaterialDialog dialog) {
        return com.afollestad.materialdialogs.list.DialogListExtKt.getListAdapter(dialog);
    }

    /** CallbackToFutureAdapter.getFuture(resolver). */
    public static com.google.common.util.concurrent.ListenableFuture<Object> o(
            androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Object> resolver) {
        return futures.ResolversKt.resolveFuture(resolver);
    }
}
