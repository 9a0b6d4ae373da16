/*
 * Draws an android Icon during composition. drawIcon loads it into a Drawable with the current
 * Context and keeps that Drawable across recompositions. It then passes the Drawable to
 * drawDrawable, which applies a remembered DrawLambdas through l3.g_2.d to a modifier and emits it
 * with q1.l.a. Both functions finish by attaching a restart lambda that carries their original
 * arguments.
 */
package app.ui5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.graphics.DrawLambdas;

import app.ui.compose2.ComposeLambda;

import app.background2.o0_2;

import q1.u1_2;

import t2.m1_2;

public final class IconRenderer {

    public static final IconRenderer INSTANCE = new IconRenderer();

    public final void drawDrawable(Drawable drawable, Composer composer, int changed) {
        t2.p_2 composer2 = (t2.p_2) composer;
        composer2.e0(257732500);
        int dirty = (composer2.h(drawable) ? 4 : 2) | changed;
        // Only bits 1 and 2 are tested: T gets false for dirty 2, which means the drawable is
        // unchanged and bit 1 is clear.
        if (composer2.T(dirty & 1, (dirty & 3) != 2)) {
            Modifier p = u1_2.p(h3.o_2.s, l1.e_2.j);
            boolean drawableChanged = composer2.h(drawable);
            Object rememberedValue = composer2.Q();
            if (drawableChanged || rememberedValue == t2.l.a) {
                // A new DrawLambdas is built whenever h reports a different drawable.
                rememberedValue = new DrawLambdas(6, drawable);
                composer2.n0(rememberedValue);
            }
            q1.l.a(l3.g_2.d(p, (dm.c_2) rememberedValue), composer2, 0);
        } else {
            composer2.W();
        }
        m1_2 endRestartGroup = composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposeLambda(this, drawable, changed, 3);
        }
    }

    public final void drawIcon(Icon icon, Composer composer, int changed) {
        t2.p_2 composer2 = (t2.p_2) composer;
        composer2.e0(2116504409);
        int dirty = (composer2.h(icon) ? 4 : 2) | changed;
        // Mask 19 also covers bit 16, which can only come from changed; with no icon change and
        // changed 16, dirty is 18 and W runs.
        if (composer2.T(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer2.j(o0_2.b);
            boolean iconChanged = composer2.f(icon) | composer2.f(context);
            Object rememberedValue = composer2.Q();
            if (iconChanged || rememberedValue == t2.l.a) {
                // loadDrawable can return null; it runs only when the icon or the context changes,
                // not on every recomposition.
                rememberedValue = icon.loadDrawable(context);
                composer2.n0(rememberedValue);
            }
            Drawable drawable = (Drawable) rememberedValue;
            // The icon could not be loaded: draw nothing.
            if (drawable == null) {
                // Returning here means t() is not called a second time at the end.
                m1_2 endRestartGroup = composer2.t();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new IconContentLambda(this, icon, changed, 0);
                    return;
                }
                return;
            }
            drawDrawable(drawable, composer2, 48);
        } else {
            composer2.W();
        }
        m1_2 endRestartGroup2 = composer2.t();
        if (endRestartGroup2 == null) {
            return;
        }
        endRestartGroup2.d = new IconContentLambda(this, icon, changed, 1);
    }
}
