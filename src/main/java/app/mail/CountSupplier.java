/*
 * Action over a SettingsStore whose run returns one of three values chosen by $r8$classId: whether
 * the first entry is close to the snapshot limit (0), the preference counter's count (1), or the
 * snapshot limit itself (any other value).
 */
package app.mail;

import callbacks.Action;

import collections.CollectionUtils;

import java.util.List;

import settings.SettingsEntry;
import settings.SettingsSnapshot;
import settings.SettingsStore;

public final class CountSupplier implements Action {
    public final int $r8$classId;
    public final SettingsStore f$0;

    public CountSupplier(SettingsStore settingsStore, int i) {
        this.$r8$classId = i;
        this.f$0 = settingsStore;
    }

    @Override
    public final Object run() {
        int i = this.$r8$classId;
        SettingsStore settingsStore = this.f$0;
        switch (i) {
            case 0:
                SettingsSnapshot snapshot = settingsStore.snapshot();
                SettingsEntry firstOrNull = (SettingsEntry) CollectionUtils.firstOrNull((List) snapshot.items);
                // An empty item list counts as value 0, and a limit of 0 or less always gives
                // false. With limit 10, value 7 gives true (7 >= 10 - 3) and value 6 gives false.
                int i2 = firstOrNull != null ? firstOrNull.value : 0;
                int i3 = snapshot.limit;
                return Boolean.valueOf(i3 > 0 && i2 >= i3 - 3);
            case 1:
                return Integer.valueOf(settingsStore.preferences.counter.count());
            default:
                return Integer.valueOf(settingsStore.snapshot().limit);
        }
    }
}
