package s1;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

/** Compose foundation's LazyListIntervalContent under its R8 name: hands on to the real one built from the content. */
public final class g_2 extends LazyLayoutIntervalContent<LazyListInterval> {
    public final LazyListIntervalContent content;
    /** The content's intervals, each value as an s1.e_2. */
    public final u1.h_2.Intervals<LazyListInterval> b;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public g_2(dm.c_2 content) {
        this.content = new LazyListIntervalContent((kotlin.jvm.functions.Function1) content);
        this.b = new u1.h_2.Intervals<>(this.content.getIntervals(), e_2::new);
    }

    /** items(count, key, contentType, itemContent) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void r(int count, kotlin.jvm.functions.Function1 key, kotlin.jvm.functions.Function1 contentType, kotlin.jvm.functions.Function4 itemContent) {
        content.items(count, key, contentType, itemContent);
    }

    /** item$default(scope, key, content, mask): one item, with no key when bit 1 of the mask is set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void q(g_2 scope, Object key, kotlin.jvm.functions.Function3 content, int mask) {
        scope.content.item((mask & 1) != 0 ? null : key, null, content);
    }

    /** stickyHeader(content), with no key or content type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void t(g_2 scope, kotlin.jvm.functions.Function4 content) {
        scope.content.stickyHeader(null, null, content);
    }

    @Override
    public IntervalList<LazyListInterval> getIntervals() {
        return content.getIntervals();
    }
}
