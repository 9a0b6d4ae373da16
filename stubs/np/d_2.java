package np;

import android.graphics.Typeface;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/** Merged library helpers: kotlin.ResultKt (E, k), Compose stringResource (C), typeface style (p), toIntArray (d), material-dialogs customView (l). */
public final class d_2 {
    private d_2() {}

    /** Result.throwOnFailure. */
    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure(exception): a kotlin.Result.Failure. */
    public static Object k(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** stringResource(id). */
    public static String C(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Compose's Android typeface style for a weight and an italic flag (FontStyle value). */
    public static int p(int italic, FontWeight weight) {
        boolean bold = weight.compareTo(FontWeight.Companion.getW600()) >= 0;
        boolean isItalic = italic == 1;
        if (bold && isItalic) return Typeface.BOLD_ITALIC;
        if (bold) return Typeface.BOLD;
        return isItalic ? Typeface.ITALIC : Typeface.NORMAL;
    }

    /** customView(viewRes, noVerticalPadding = true, dialogWrapContent) as the date-time picker dialogs set it up. */
    public static MaterialDialog l(MaterialDialog dialog, int viewRes, boolean dialogWrapContent) {
        return DialogCustomViewExtKt.customView(dialog, viewRes, null, false, true, false, dialogWrapContent);
    }

    /** Collection<Int>.toIntArray(). */
    public static int[] d(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }
}
