package app.ui6;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

/** Compose saveable's SaveableStateRegistry under an invented name: getItems() is performSave(). */
public interface MapHolder extends SaveableStateRegistry {
    default Map getItems() {
        return performSave();
    }
}
