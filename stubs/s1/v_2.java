package s1;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** Compose foundation rememberLazyListState(firstVisibleItemIndex) with the default mask (1 index, 2 offset). */
public final class v_2 {
    private v_2() {}

    public static LazyListState a(int firstVisibleItemIndex, int mask, Composer composer) {
        // The scroll offset is always 0 here, while Compose's rememberLazyListState accepts any
        // initial offset.
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, mask);
    }
}
