/*
 * Subclasses pass their default factory straight on to ProvidableCompositionLocal.
 */
package t2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

/** Compose runtime ProvidableCompositionLocal: a is provides(value). */
public abstract class l1_2<T> extends ProvidableCompositionLocal<T> {
    public l1_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedValue<T> a(T value) {
        return provides(value);
    }
}
