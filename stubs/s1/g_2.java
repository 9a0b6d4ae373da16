package s1;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

/** Compose foundation's LazyListIntervalContent under its R8 name: hands on to the real one built from the content. */
public final class g_2 extends LazyLayoutIntervalContent<LazyListInterval> {
    public final LazyListIntervalContent content;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public g_2(dm.c_2 content) {
        this.content = new LazyListIntervalContent((kotlin.jvm.functions.Function1) content);
    }

    @Override
    public IntervalList<LazyListInterval> getIntervals() {
        return content.getIntervals();
    }
}
