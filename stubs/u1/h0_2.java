package u1;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import java.util.List;

/**
 * Compose foundation LazyLayoutPinnedItemList under its R8 name (the pinned items a lazy layout keeps
 * composed); the build (build/bridge.txt) makes the real list one.
 */
public interface h0_2 extends List<LazyLayoutPinnedItemList.PinnedItem> {
}
