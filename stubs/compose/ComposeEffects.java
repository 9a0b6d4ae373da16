package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** Compose effects under readable names: collectAsState and LaunchedEffect, by their compiled forms. */
public final class ComposeEffects {
    private ComposeEffects() {
    }

    /** collectAsState() of a StateFlow, with the default context. */
    public static <T> State<T> collectState(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** collectAsState(initial, context) of a Flow. */
    public static <T> State<T> collectStateWithInitial(Flow<? extends T> flow, T initial, CoroutineContext context,
            Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** LaunchedEffect(key, block): restarted whenever key changes. */
    public static void launchEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
