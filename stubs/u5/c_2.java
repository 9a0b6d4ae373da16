package u5;

import android.os.Bundle;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.NotesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Merged library statics: z is viewModel(modelClass, owner, factory, extras), m is
 * Icons.AutoMirrored.Filled.Notes, b is bundleOf(pairs), e is createCoroutineUnintercepted(receiver,
 * completion).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {
    }

    public static ViewModel z(KClass modelClass, Object owner, Object factory, Object extras, Composer composer) {
        // The key is always null here, so each call gets the view model kept under the default key
        // for its class.
        return ViewModelKt.viewModel(modelClass, (ViewModelStoreOwner) owner, null,
                (ViewModelProvider.Factory) factory, (CreationExtras) extras, composer, 0, 0);
    }

    public static ImageVector m() {
        return NotesKt.getNotes(Icons.AutoMirrored.Filled.INSTANCE);
    }

    public static Bundle b(pl.j_2... pairs) {
        kotlin.Pair[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new kotlin.Pair(pairs[i].s, pairs[i].X);
        }
        return BundleKt.bundleOf(converted);
    }

    public static Continuation e(Function2 block, Object receiver, Continuation completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
