package t2;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/** Compose runtime DynamicProvidableCompositionLocal (compositionLocalOf with the structural policy). */
public class a0_2<T> extends l1_2<T> {
    public a0_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue<T> defaultProvidedValue$runtime(T value) {
        // Always the structural policy, unlike the runtime class, which keeps the policy it was
        // given.
        return new ProvidedValue<T>(this, value, value == null, SnapshotStateKt.<T>structuralEqualityPolicy(), null, null, true);
    }
}
