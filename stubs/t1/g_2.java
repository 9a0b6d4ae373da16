package t1;

import androidx.compose.foundation.lazy.grid.LazyGridInterval;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

/** Compose foundation's LazyGridIntervalContent under its R8 name: hands on to the real one built from the content. */
public final class g_2 extends LazyLayoutIntervalContent<LazyGridInterval> {
    public final LazyGridIntervalContent content;
    /** The content's intervals, each value as a t1.f_2. */
    public final u1.h_2.Intervals<LazyGridInterval> c;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public g_2(dm.c_2 content) {
        this.content = new LazyGridIntervalContent((kotlin.jvm.functions.Function1) content);
        this.c = new u1.h_2.Intervals<>(this.content.getIntervals(), f_2::new);
    }

    @Override
    public IntervalList<LazyGridInterval> getIntervals() {
        return content.getIntervals();
    }
}
