package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime helpers under a readable name: changed-flag updates, Updater set/init, mutableStateOf. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeHelpers {
    private ComposeHelpers() {}

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** updateChangedFlags. */
    public static int mergeFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** updateChangedFlags. */
    public static int composeFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value). */
    public static MutableState resolveString(String value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Updater.set(value, block). */
    public static void applyProperty(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set(value, block). */
    public static void setNodeProperty(Composer composer, Object value, Function2 block) {
        applyProperty(composer, value, block);
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash). */
    public static void applyKeyHash(Composer composer, int hash, Function2 block) {
        applyProperty(composer, hash, block);
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash). */
    public static void setCompositeKeyHash(Composer composer, int hash, Function2 block) {
        applyProperty(composer, hash, block);
    }

    /** Updater.init(block). */
    public static void applyNodeHook(Composer composer, Function1 block) {
        if (composer.getInserting()) {
            Function2<Object, kotlin.Unit, kotlin.Unit> init = (node, unit) -> (kotlin.Unit) block.invoke(node);
            composer.apply(kotlin.Unit.INSTANCE, (Function2) init);
        }
    }

    /** Updater.init(block). */
    public static void initNode(Composer composer, Function1 block) {
        applyNodeHook(composer, block);
    }
}
