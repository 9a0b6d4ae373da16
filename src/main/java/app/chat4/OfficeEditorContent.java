/*
 * Compose content for the office editor screen, built as two levels: kind 0 wraps a kind 1
 * instance in TextStyleDefaults.defaultLabel, and kind 1 draws the editor while the activity has
 * an open session. Kind 1 starts a launched effect keyed on the document URL and the loading flag.
 * It then passes two lambdas to h7_2.a. One is built from the opened file and the activity. The
 * other carries the activity, file, event handler, permission set and item list into the editor
 * body. When the session value is null, nothing is drawn.
 */
package app.chat4;

import androidx.compose.runtime.Composer;

import app.compose.content.h7_2;

import app.files.OfficeEditorLaunch;

import app.sync2.CallEventHandler;

import app.talk.DraftAttachment;

import app.ui.compose2.ContentLambda;
import app.ui.compose2.TextStyleDefaults;
import app.ui.compose2.ThemeColors;

import app.dispatch.ComposableLambdas;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.torvanex.pelrotra.mobile.OfficeEditorActivity;

import t2.ComposeHelpers;
import t2.ComposerEmpty;
import t2.ComposerImpl;
import t2.EmptyComposerKey;

public final class OfficeEditorContent implements Function2 {
    public final OfficeEditorActivity activity;
    public final CallEventHandler state;
    public final List items;
    public final LinkedHashSet permissions;
    /**
     * 0 is the outer wrapper; any other value draws the editor.
     */
    public final int kind;

    public OfficeEditorContent(OfficeEditorActivity officeEditorActivity, CallEventHandler callEventHandler, LinkedHashSet linkedHashSet, List list, int i) {
        this.kind = i;
        this.activity = officeEditorActivity;
        this.state = callEventHandler;
        this.permissions = linkedHashSet;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = Unit.INSTANCE;
        // z becomes false only when the low two bits of the changed mask are 2; for example, mask
        // 2 gives false and mask 0 gives true.
        boolean z = false;
        int i = this.kind;
        OfficeEditorActivity officeEditorActivity = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i2 = OfficeEditorActivity.INITIAL_STATE;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (!((ComposerImpl) composer).shouldExecute(intValue & 1, z)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                } else {
                    // The inner instance carries the same activity, handler, permissions and list,
                    // with kind 1.
                    TextStyleDefaults.defaultLabel(ComposableLambdas.composableLambda(-889850703, new OfficeEditorContent(officeEditorActivity, this.state, this.permissions, this.items, 1), (ComposerImpl) composer), (ComposerImpl) composer, 6);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = OfficeEditorActivity.INITIAL_STATE;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (((ComposerImpl) composer2).shouldExecute(intValue2 & 1, z)) {
                    // The session is read from the activity's state holder on each composition, so
                    // a new session value changes what is drawn.
                    OfficeEditorLaunch openedFile = (OfficeEditorLaunch) officeEditorActivity.sessionState.getValue();
                    // With no open file this branch draws nothing and the method returns Unit.
                    if (openedFile != null) {
                        String str = openedFile.url;
                        Boolean isLoading = officeEditorActivity.isLoading();
                        // The effect body is rebuilt only when the activity instance changes or
                        // the slot is empty on first composition.
                        boolean changed = ((ComposerImpl) composer2).changedInstance(officeEditorActivity);
                        ComposerImpl composerImpl = (ComposerImpl) composer2;
                        Object rememberedValue = composerImpl.rememberedValue();
                        EmptyComposerKey emptyComposerKey = ComposerEmpty.Empty;
                        if (changed || rememberedValue == emptyComposerKey) {
                            rememberedValue = new androidx.lifecycle.b_2(17, officeEditorActivity, null);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // LaunchedEffect restarts its body when the URL or the loading flag
                        // changes, so opening another document or a change in loading runs it
                        // again.
                        ComposeHelpers.LaunchedEffect(str, isLoading, (Function2) rememberedValue, (ComposerImpl) composer2);
                        // The first lambda receives the opened file and activity; the last
                        // receives everything the editor body needs, including the shared
                        // permission set and item list.
                        h7_2.a(
                            null,
                            ComposableLambdas.composableLambda(1790649205, new DraftAttachment(5, openedFile, officeEditorActivity), (ComposerImpl) composer2),
                            null,
                            null,
                            null,
                            0,
                            ThemeColors.onSecondary,
                            0L,
                            null,
                            ComposableLambdas.composableLambda(1438077376, new ContentLambda(
                                officeEditorActivity, openedFile, this.state, this.permissions, this.items), (ComposerImpl) composer2),
                                (ComposerImpl) composer2,
                                805306416,
                                445
                        );
                        break;
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
