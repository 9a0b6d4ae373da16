/*
 * Composable content lambdas that draw a button or screen around a single Action, with the variant
 * choosing which one. Variants 3 and 6 draw an icon button, variant 2 a compact button, and
 * variants 0, 1, 4, 5 and 7 a regular button, each with a fixed content slot. Variant 8 draws
 * AboutScreen. The default remembers a ConversationCreationLambda wrapping the action and draws a
 * button with it. All cases except 8 check the incoming flags first and skip the group when
 * nothing needs drawing.
 */
package app.calendar;

import androidx.compose.runtime.Composer;

import app.chat3.ChatScreens;
import app.compose.content.ActionButton;
import app.files.BrowserScreens;
import app.main.AppScreensKt;
import app.qr.ScannerIntents;
import auth.ConversationCreationLambda;
import auth.ConversationCreationScreen;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import placeholder.PlaceholderContent;
import ru.pelrotra.talk.chat.ScheduledMessagesActivity;
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity;
import runtime.ComposeHelpers;
import runtime.ComposerEmpty;
import t2.ComposerImpl;

public final class ScreenComposables implements Function2 {

    public final int variant;

    public final Action content;

    /**
     * The int is ignored and the variant is always 8, so this constructor always produces the
     * AboutScreen lambda. The byte in the other constructor only sets that constructor apart.
     */
    public ScreenComposables(int i, Action action) {
        this.variant = 8;
        this.content = action;
    }

    public ScreenComposables(Action action, int i, byte b) {
        this.variant = i;
        this.content = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is skipped only when the low two bits of the flags equal 2 and the
                // composer is skipping. For example, flags 6 (binary 110) can skip, but flags 3
                // cannot.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionButton.showButton(this.content, null, false, null, null, null, CalendarEventsKt.getConfirmContent(), composer, 805306368, 510);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionButton.showButton(this.content, null, false, null, null, null, CalendarEventsKt.getDismissContent(), composer2, 805306368, 510);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same skip rule as variants 0 and 1, but this case draws a compact button with
                // the browser's content.
                ActionButton.showCompactButton(this.content, null, false, null, BrowserScreens.contentLambda, composer3, 196608, 30);
                return Unit.INSTANCE;
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = ScheduledMessagesActivity.DEFAULT_FLAGS;
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. For example, flags 2 give false for both, and when it returns false the group
                // is skipped.
                boolean z = (intValue & 3) != 2;
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                if (composerImpl4.shouldExecute(intValue & 1, z)) {
                    ActionButton.showIconButton(this.content, null, false, null, null, ChatScreens.contentLambda, composerImpl4, 1572864, 62);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                if (composerImpl5.shouldExecute(intValue2 & 1, z2)) {
                    ActionButton.showButton(this.content, null, false, null, null, null, PlaceholderContent.first, composerImpl5, 805306368, 510);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z3 = (intValue3 & 3) != 2;
                ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                if (composerImpl6.shouldExecute(intValue3 & 1, z3)) {
                    ActionButton.showButton(this.content, null, false, null, null, null, PlaceholderContent.second, composerImpl6, 805306368, 510);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i2 = F7QrScannerActivity.INITIAL_STATE;
                boolean z4 = (intValue4 & 3) != 2;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(intValue4 & 1, z4)) {
                    ActionButton.showIconButton(this.content, null, false, null, null, ScannerIntents.fallbackLazy, composerImpl7, 1572864, 62);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z5 = (intValue5 & 3) != 2;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute(intValue5 & 1, z5)) {
                    ActionButton.showButton(this.content, null, false, null, null, null, AppScreensKt.getMenuButtonContent(), composerImpl8, 805306368, 510);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are ignored and composeFlags(7) is passed instead. The action must
                // also be a Function0, or the cast throws ClassCastException.
                AppScreensKt.AboutScreen((kotlin.jvm.functions.Function0) this.content, composer9, ComposeHelpers.composeFlags(7));
                return Unit.INSTANCE;
            default: {
                Composer composer10 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z6 = (intValue6 & 3) != 2;
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                if (composerImpl10.shouldExecute(1 & intValue6, z6)) {
                    boolean zChanged = composerImpl10.changed(this.content);
                    Object objRememberedValue = composerImpl10.rememberedValue();
                    // Recreate the click handler only when the action changed.
                    if (zChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                        Action action = this.content;
                        // The first composition also lands here, because nothing has been
                        // remembered yet (EMPTY). Later recompositions with the same action reuse
                        // the stored lambda.
                        objRememberedValue = new ConversationCreationLambda(0, action);
                        composerImpl10.updateRememberedValue(objRememberedValue);
                    }
                    // The button receives the remembered wrapper, not the raw action.
                    ActionButton.showButton((Action) objRememberedValue, null, false, null, null, null, ConversationCreationScreen.content, composerImpl10, 805306368, 510);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
