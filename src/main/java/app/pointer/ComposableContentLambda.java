/*
 * Composable content callback that picks one of three UI functions by index and passes each the
 * stored label and content along with the Composer it receives.
 */
package app.pointer;

import androidx.compose.runtime.Composer;

import app.mail.ComposeScreens;
import app.mail.MailUi;

import dm.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t2.q_2;

public final class ComposableContentLambda implements Function2 {
    public final int index;
    public final String label;
    public final a_2 content;

    public ComposableContentLambda(String str, a_2 action, int i, int i2) {
        this.index = i2;
        this.label = str;
        this.content = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Index 0 calls ParticipantLabel, 1 calls LoadMore, and any other value, negatives
        // included, calls RecipientRemoveButton; every branch returns Unit.
        switch (this.index) {
            case 0:
                CallViewKt.ParticipantLabel(this.label, this.content, composer, q_2.J(1));
                return Unit.INSTANCE;
            case 1:
                MailUi.LoadMore(this.label, this.content, composer, q_2.J(433));
                return Unit.INSTANCE;
            default:
                ComposeScreens.RecipientRemoveButton(this.label, this.content, composer, q_2.J(1));
                return Unit.INSTANCE;
        }
    }
}
