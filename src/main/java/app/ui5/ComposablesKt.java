/*
 * Composable functions that share one pattern. The caller's changed bits are combined with
 * per-argument f, h, d or e results into a dirty mask, and T decides between composing and calling
 * W. Derived objects are kept with n0 and rebuilt only when a keyed argument changed or Q returned
 * t2.l.a. Each function ends by attaching a lambda that repeats the call with its original
 * arguments to the object returned by t().
 */
package app.ui5;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.ActionDispatcher;

import app.ui.compose2.ComposeLambda;

import app.ui3.DispatchingLambda;

import app.background2.o0_2;

import i5.d0_2;

import q1.u1_2;

import t2.m1_2;

public abstract class ComposablesKt {

    public static final d0_2 POPUP_PROPERTIES = new d0_2(true, 14);

    public static final void drawIcon(b2.g_2 messageSource, b2.c_2 data, Composer composer, int changed) {
        t2.p_2 composer2 = (t2.p_2) composer;
        composer2.e0(1904307118);
        // Bits 4/2 record whether messageSource changed and 32/16 whether data changed; changed is
        // merged in without a mask check.
        int dirty = (composer2.f(messageSource) ? 4 : 2) | changed | (composer2.h(data) ? 32 : 16);
        // T gets false only when dirty & 19 equals 18: with changed 0 and neither argument
        // changed, dirty is 2 | 16 = 18, and the else branch calls W.
        if (composer2.T(dirty & 1, (dirty & 19) != 18)) {
            Context context;
            // The context is only needed on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                composer2.c0(-1009482584);
                context = (Context) composer2.j(o0_2.b);
                composer2.p(false);
            } else {
                composer2.c0(-1009433480);
                composer2.p(false);
                context = null;
            }
            // The lambda is rebuilt when data or context differs or bit 4 marks messageSource as
            // changed; below API 28 context is null in every composition, so it never triggers a
            // rebuild there.
            boolean contextChanged = composer2.h(data) | ((dirty & 14) == 4) | composer2.h(context);
            Object rememberedValue = composer2.Q();
            if (contextChanged || rememberedValue == t2.l.a) {
                rememberedValue = new DispatchingLambda(data, context, messageSource, 5);
                composer2.n0(rememberedValue);
            }
            l1.g_2.b(null, null, (dm.c_2) rememberedValue, composer2, 0, 3);
        } else {
            composer2.W();
        }
        m1_2 endRestartGroup = composer2.t();
        if (endRestartGroup != null) {
            // The restart lambda carries the caller's original changed value, not the computed
            // dirty mask.
            endRestartGroup.d = new ComposeLambda(messageSource, data, changed, 2);
        }
    }

    public static final void styledText(int attr, long tint, Composer composer, int changed) {
        int dirty;
        t2.p_2 composer2 = (t2.p_2) composer;
        composer2.e0(-1240244237);
        // A parameter's bits are computed only when the caller left them at zero in changed;
        // otherwise the caller's bits are kept. The tint check below follows the same rule.
        if ((changed & 6) == 0) {
            dirty = changed | (composer2.d(attr) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.e(tint) ? 32 : 16;
        }
        if (composer2.T(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer2.j(o0_2.b);
            boolean attrChanged = ((dirty & 14) == 4) | composer2.f(context);
            Object rememberedValue = composer2.Q();
            t2.e_2 empty = t2.l.a;
            if (attrChanged || rememberedValue == empty) {
                // The resource id is read only when attr or context changes, and the TypedArray is
                // recycled right after reading, as Android requires.
                TypedArray styledAttributes = context.obtainStyledAttributes(new int[] {attr});
                rememberedValue = styledAttributes.getResourceId(0, -1);
                styledAttributes.recycle();
                composer2.n0(rememberedValue);
            }
            int intValue = ((Number) rememberedValue).intValue();
            // The attribute does not resolve to a resource: draw nothing.
            if (intValue == -1) {
                // This path returns straight after t(), so t() is not called again at the end; its
                // lambda uses kind 1, while the normal end uses kind 0.
                m1_2 endRestartGroup = composer2.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new FileFilter(attr, tint, changed, 1);
                    return;
                }
                return;
            }
            t3.b_2 painter = l0.f_2.A(intValue, 0, composer2);
            boolean tintChanged = (dirty & 112) == 32;
            Object rememberedValue2 = composer2.Q();
            if (tintChanged || rememberedValue2 == empty) {
                // Only the tint bits decide a rebuild. A tint of exactly 16 yields null, so no
                // o3.k is passed; any other value is wrapped in a new o3.k.
                if (tint == 16L) {
                    rememberedValue2 = null;
                } else {
                    rememberedValue2 = new o3.k(tint, 5);
                }
                composer2.n0(rememberedValue2);
            }
            q1.l.a(l3.g_2.g(u1_2.p(h3.o_2.s, l1.e_2.j), painter, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0f, (o3.k) rememberedValue2, 22), composer2, 0);
        } else {
            composer2.W();
        }
        m1_2 endRestartGroup2 = composer2.t();
        if (endRestartGroup2 == null) {
            return;
        }
        endRestartGroup2.d = new FileFilter(attr, tint, changed, 0);
    }

    public static final void loadImage(b2.g_2 messageSource, f2.d_2 data, dm.a_2 action, Composer composer, int changed) {
        int dirty;
        t2.p_2 composer2 = (t2.p_2) composer;
        composer2.e0(-2040393164);
        if ((changed & 6) == 0) {
            // Bit 8 in changed selects h instead of f for messageSource, and bit 64 does the same
            // for data below.
            dirty = (((changed & 8) == 0 ? composer2.f(messageSource) : composer2.h(messageSource)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer2.f(data) : composer2.h(data)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.h(action) ? 256 : 128;
        }
        // 147 masks bits 1, 2, 16 and 128, and 146 is 2 | 16 | 128: no argument changed and bit 1
        // is clear, so T gets false.
        if (composer2.T(dirty & 1, (dirty & 147) != 146)) {
            // When bit 64 is set, data is also checked again through h.
            boolean dataChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && composer2.h(data));
            Object rememberedValue = composer2.Q();
            t2.e_2 empty = t2.l.a;
            if (dataChanged || rememberedValue == empty) {
                // The CachedMeasurePolicy is recreated only when data changes, so its stored
                // result survives recompositions with the same data; action is captured at
                // creation, and a new action alone does not replace it.
                rememberedValue = new CachedMeasurePolicy(new j6.d_2(new coil.decode.a_2(5, data, action)));
                composer2.n0(rememberedValue);
            }
            CachedMeasurePolicy messageLoadMeasurePolicy = (CachedMeasurePolicy) rememberedValue;
            boolean sourceChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer2.h(messageSource));
            Object rememberedValue2 = composer2.Q();
            if (sourceChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ActionDispatcher(13, messageSource);
                composer2.n0(rememberedValue2);
            }
            dm.a_2 dismissAction = (dm.a_2) rememberedValue2;
            b3.j_2 content = b3.k.c(1315155414, new ComposeLambda(1, data, messageSource), composer2);
            i5.o_2.a(messageLoadMeasurePolicy, dismissAction, POPUP_PROPERTIES, content, composer2, 3456, 0);
        } else {
            composer2.W();
        }
        m1_2 endRestartGroup = composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new b3.e_2(messageSource, data, action, changed, 3);
        }
    }

    public static final void contentBox(Modifier modifier, b3.j_2 composableLambda, Composer composer, int changed) {
        int dirty;
        t2.p_2 composer2 = (t2.p_2) composer;
        composer2.e0(1392105195);
        if ((changed & 6) == 0) {
            dirty = (composer2.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.h(composableLambda) ? 32 : 16;
        }
        if (composer2.T(dirty & 1, (dirty & 19) != 18)) {
            // The flags shift this function's bits 16, 32 and 64 up by 6 to 1024, 2048 and 4096,
            // keep the modifier bits 2, 4 and 8, and add 432. For dirty 36 this gives 2048 | 4 |
            // 432 = 2484.
            a.a_2.g(modifier, f2.f_2.a, composableLambda, composer2, dirty << 6 & 7168 | (dirty & 14 | 432));
        } else {
            composer2.W();
        }
        m1_2 endRestartGroup = composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new Converters(modifier, composableLambda, changed, 2);
        }
    }
}
