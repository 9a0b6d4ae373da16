/*
 * Stores the arguments of one of three composable calls so they can be replayed later as a
 * Function2 of a Composer and an Integer. Each constructor fixes kind and packs its values into
 * the untyped fields content, label and detail. invoke switches on kind and casts those fields
 * back, so where a constructor stores a value and how the matching branch casts it must stay in
 * step.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;

import kotlin.jvm.functions.Function2;

import app.compose.content.z6_2;

import app.talk.ChatComponentsKt;

public final class ComposeWrapperLambda implements Function2 {
    /** Set by the constructor used; selects which composable invoke calls. */
    public final int kind;
    /**
     * What these three fields hold depends on kind: for example, content is a dm.c_2 for kind 0,
     * an AuthSession for kind 1 and a Function2 for kind 2.
     */
    public final Object content;
    public final Object label;
    public final Object detail;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposeWrapperLambda(AuthSession conn, String string1, String string2, Modifier modifier, boolean z, int changed, int defaults) {
        this.kind = 1;
        this.content = conn;
        this.label = string1;
        this.detail = string2;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeWrapperLambda(dm.a_2 action, Modifier modifier, boolean z, p2.w3_2 icon, Function2 function2, int changed, int defaults) {
        this.kind = 2;
        this.label = action;
        this.modifier = modifier;
        this.enabled = z;
        this.detail = icon;
        this.content = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeWrapperLambda(String string1, dm.c_2 valueCallback2, String string2, Modifier modifier, boolean z, int changed, int defaults) {
        this.kind = 0;
        this.label = string1;
        this.content = valueCallback2;
        this.detail = string2;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and p2 to Integer, and the getClass call makes a null
        // or non-Integer p2 throw here; the value of p2 is not otherwise used.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The lowest bit of changed is set before it goes through t2.q_2.J, so a stored 6
                // arrives as 7; defaults is passed unchanged.
                int i = t2.q_2.J(this.changed | 1);
                EventFormKt.LabeledTextField((String) this.label, (dm.c_2) this.content, (String) this.detail, modifier, enabled, composer, i, defaults);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int j = t2.q_2.J(this.changed | 1);
                ChatComponentsKt.userAvatar((AuthSession) this.content, (String) this.label, (String) this.detail, modifier, enabled, composer2, j, defaults);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int l = t2.q_2.J(this.changed | 1);
                z6_2.f((dm.a_2) this.label, modifier, enabled, (p2.w3_2) this.detail, (Function2) this.content, composer3, l, defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
