package app.compat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: activity's ActivityResultRegistry state, whose collections are private there, each the registry's own
 * object read by reflection: keyToCode its keyToRc, keysByCode its rcToKey, callbacks its keyToCallback,
 * launchedKeys its launchedKeys, pendingResult its pendingResults bundle, pendingResults its parsedPendingResults;
 * dispatch is its dispatchResult. Written from its callers in SavedStateSaver and DispatchRunnable.
 */
public final class ActionType {
    private final ActivityResultRegistry registry;
    public final LinkedHashMap keyToCode;
    public final Map keysByCode;
    public final Map callbacks;
    public final List launchedKeys;
    public final Bundle pendingResult;
    public final Map pendingResults;

    public ActionType(ActivityResultRegistry registry) {
        this.registry = registry;
        keyToCode = (LinkedHashMap) read("keyToRc");
        keysByCode = (Map) read("rcToKey");
        callbacks = (Map) read("keyToCallback");
        launchedKeys = (List) read("launchedKeys");
        pendingResult = (Bundle) read("pendingResults");
        pendingResults = (Map) read("parsedPendingResults");
    }

    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        return registry.dispatchResult(requestCode, resultCode, data);
    }

    private Object read(String name) {
        try {
            Field field = ActivityResultRegistry.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(registry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
