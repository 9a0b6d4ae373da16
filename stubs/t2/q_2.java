package t2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** Merged Compose runtime top-level functions; each member hands on to the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class q_2 {
    private q_2() {
    }

    /** A State seen through the short-named state types; writes reach it when it is a MutableState. */
    private static final class StateView<T> implements u0_2<T> {
        private final State<T> state;

        StateView(State<T> state) {
            this.state = state;
        }

        private MutableState<T> mutable() {
            if (state instanceof MutableState) {
                return (MutableState<T>) state;
            }
            throw new UnsupportedOperationException("read-only state: " + state);
        }

        @Override
        public T getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(T value) {
            mutable().setValue(value);
        }

        @Override
        public T component1() {
            return state.getValue();
        }

        @Override
        public kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
            return mutable().component2();
        }

        @Override
        public String toString() {
            return state.toString();
        }
    }

    // Unlike the library, which returns the runtime's State itself, this wraps any state that is
    // not already a u0_2 in a StateView; its writes throw UnsupportedOperationException unless the
    // state is a MutableState.
    private static <T> u0_2<T> view(State<T> state) {
        return state instanceof u0_2 ? (u0_2<T>) state : new StateView<T>(state);
    }

    /** Updater.set(value, block) */
    public static void G(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) */
    public static void y(Composer composer, int value, Function2 block) {
        G(composer, Integer.valueOf(value), block);
    }

    /** Updater.reconcile(block) */
    public static void C(Composer composer, final Function1 block) {
        composer.apply(kotlin.Unit.INSTANCE, new Function2<Object, Object, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Object node, Object unit) {
                block.invoke(node);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /** updateChangedFlags */
    public static int J(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** currentCompositeKeyHash */
    public static int w(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /** mutableStateOf(value) */
    public static u0_2 A(Object value) {
        // Returns a d1_2 wrapping the runtime's state rather than the runtime's own state object,
        // so code that expects that exact class sees the wrapper.
        return new d1_2(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** LaunchedEffect(key1, block) */
    public static void g(Composer composer, Object key1, Function2 block) {
        EffectsKt.LaunchedEffect(key1, CompiledBlocks.adapt(block), composer, 0);
    }

    /** LaunchedEffect(key1, key2, key3, block) */
    public static void h(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, CompiledBlocks.adapt(block), composer, 0);
    }

    /** LaunchedEffect(vararg keys, block) */
    public static void j(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, CompiledBlocks.adapt(block), composer, 0);
    }

    /** DisposableEffect(key1, effect) */
    public static void c(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2, key3, effect) */
    public static void e(Object key1, Object key2, Object key3, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, key3, effect, composer, 0);
    }

    /** SideEffect(effect) */
    public static void k(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** createCompositionCoroutineScope (the body of rememberCoroutineScope) */
    public static CoroutineScope r(Composer composer) {
        // Builds a new scope on each call with no remember, so keeping one scope across
        // recompositions is up to the caller.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberCompositionContext */
    public static CompositionContext D(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** rememberUpdatedState(value) */
    public static u0_2 E(Object value, Composer composer) {
        return view(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** collectAsStateWithLifecycle(stateFlow) */
    public static u0_2 p(StateFlow flow, Composer composer) {
        LifecycleOwner owner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        return view(FlowExtKt.collectAsStateWithLifecycle(flow, owner, Lifecycle.State.STARTED,
                EmptyCoroutineContext.INSTANCE, composer, 0, 0));
    }

    /** derivedStateOf(calculation) */
    public static n2 t(Function0 calculation) {
        return view(SnapshotStateKt.derivedStateOf(calculation));
    }

    /** derivedStateOf(policy, calculation) */
    public static n2 u(Function0 calculation, SnapshotMutationPolicy policy) {
        return view(SnapshotStateKt.derivedStateOf(policy, calculation));
    }

    /** snapshotFlow(block) */
    public static Flow H(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** CoroutineContext.monotonicFrameClock */
    public static FrameClock x(CoroutineContext context) {
        // Wraps the context's clock in a new FrameClock on each call, so the result is never the
        // context's own clock element.
        return new FrameClock(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    /** The composer's private removeRange(invalidations, start, end) (Composer.kt), through its generated accessor. */
    public static void l(Object invalidations, int start, int end) {
        // Unlike a direct call, an exception thrown by removeRange arrives wrapped in
        // InvocationTargetException and is rethrown as IllegalStateException; a failed lookup
        // instead throws ExceptionInInitializerError on first use.
        try {
            RemoveRange.METHOD.invoke(null, invalidations, start, end);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class RemoveRange {
        static final java.lang.reflect.Method METHOD;

        static {
            try {
                METHOD = Class.forName("androidx.compose.runtime.ComposerKt")
                        .getMethod("access$removeRange", java.util.List.class, int.class, int.class);
            } catch (ReflectiveOperationException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /** SlotWriter.set(index, value): writes a slot of the slot table (t2.e2_2). */
    public static void F(e2_2 writer, int index, Object value) {
        writer.set(index, value);
    }
}
