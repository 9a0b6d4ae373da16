package t2;

import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

/** Compose runtime StaticProvidableCompositionLocal (staticCompositionLocalOf). */
public class o2_2<T> extends l1_2<T> {
    public o2_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime(T value) {
        return new ProvidedValue<T>(this, value, value == null, null, null, null, false);
    }
}
