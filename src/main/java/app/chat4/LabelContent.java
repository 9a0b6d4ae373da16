/*
 * Compose content in two forms, chosen by constructor argument order. The (int, String) form draws
 * an icon of size 30 from a drawable resource, with the text as its description and Color2.TINT as
 * its tint. The (String, int) form calls Attachment2.Label with the text and treats the int as a
 * changed mask.
 */
package app.chat4;

import androidx.compose.runtime.Composer;

import app.helpers.Attachment2;

import app.compose.content.IconComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import h3.ModifierCompanion;

import l0.ColorAlphaKt;

import o3.Color2;

import q1.SizeModifiers;

import t2.ComposeHelpers;
import t2.ComposerImpl;

public final class LabelContent implements Function2 {
    public final String text;
    /**
     * A drawable resource id for kind 0 and a changed mask for kind 1.
     */
    public final int iconOrFlags;
    public final int kind;

    /**
     * Putting the int first selects kind 0; the other constructor selects kind 1.
     */
    public LabelContent(int i, String str) {
        this.kind = 0;
        this.text = str;
        this.iconOrFlags = i;
    }

    public LabelContent(String str, int i) {
        this.kind = 1;
        this.text = str;
        this.iconOrFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        kotlin.Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The icon is drawn only when shouldExecute agrees; the second argument is false
                // only for a mask whose low two bits are 2.
                if (!((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    IconComposable.Icon(ColorAlphaKt.painterResource(iconOrFlags, 0,
                            (ComposerImpl) composer
                        ), text,
                        SizeModifiers.size(ModifierCompanion.Default, 30),
                        Color2.TINT,
                        (ComposerImpl) composer,
                        3464, 0);
                }
                return unit;
            default:
                // Bit 0 is set on the stored mask before updateChangedFlags; this branch does not
                // read the composer's incoming mask.
                int i = ComposeHelpers.updateChangedFlags(iconOrFlags | 1);
                Attachment2.Label(text, composer, i);
                return unit;
        }
    }
}
