package u1;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;

/**
 * Compose foundation LazyLayoutItemProvider under its R8 name: a itemCount, b getKey, d getIndex,
 * e the Item composable (index, key, composer, changed).
 */
public interface x_2 extends LazyLayoutItemProvider {
    default int a() {
        return getItemCount();
    }

    default Object b(int index) {
        return getKey(index);
    }

    default int d(Object key) {
        return getIndex(key);
    }

    default void e(int index, Object key, Composer composer, int changed) {
        Item(index, key, composer, changed);
    }
}
