package l7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner (lifecycle-viewmodel-compose); a(composer) = current, a its composition local (private there, read from its field). */
public final class a_2 {
    private a_2() {}

    @SuppressWarnings("unchecked")
    public static final ProvidableCompositionLocal<ViewModelStoreOwner> a = (ProvidableCompositionLocal<ViewModelStoreOwner>) local();

    /**
     * When the field is absent, loading a_2 fails with this IllegalStateException wrapped in
     * ExceptionInInitializerError.
     */
    private static Object local() {
        try {
            java.lang.reflect.Field field = LocalViewModelStoreOwner.class.getDeclaredField("LocalViewModelStoreOwner");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
