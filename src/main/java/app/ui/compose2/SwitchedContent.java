/*
 * A single Compose lambda class for four calls, chosen by the constructor used. Kind 0 draws a
 * labeled text field, kind 1 an events screen, kind 2 a button group and kind 3 an action button.
 * The shared Object fields hold different types for each kind and are cast back in invoke, so what
 * a field means depends on kind.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.AuthSession;

import app.calendar.CalendarEventsKt;

import callbacks.Action;
import callbacks.ValueCallback2;

import app.compose.content.ActionButton;
import app.compose.content.ButtonColors;
import content.ButtonGroup;
import content.MarkAsReadJob;

import keys.ChatKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import labels.LabelSpec;

import app.dispatch.ComposableLambda3;

import state.ComposeHelpers;

public final class SwitchedContent implements Function2 {

    /**
     * Final and set only by the constructors to 0 through 3. It decides both how the fields were
     * filled and which cast path invoke takes.
     */
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * A String for kinds 0 and 1, a Function2 title for kind 2 and a LabelSpec for kind 3.
     */
    public final Object label;
    public final Action action;
    /**
     * The second Action for kinds 0 and 1, the trailing Function2 for kind 2 and the ButtonColors
     * for kind 3.
     */
    public final Object secondary;
    /**
     * A Function3 for kinds 0 and 3, the AuthSession for kind 1 and the MarkAsReadJob for kind 2.
     */
    public final Object content;
    /**
     * A ComposableLambda3 for kind 0, cast to Function3 in invoke; a ValueCallback2 for kind 1; a
     * ChatKey for kinds 2 and 3.
     */
    public final Object extra;
    /**
     * The change mask for kinds 0, 2 and 3; for kind 1 it holds the plain int argument instead.
     */
    public final int changed;
    /**
     * The default-parameter mask for kinds 0, 2 and 3; for kind 1 it holds the change mask.
     */
    public final int defaults;

    public SwitchedContent(Modifier modifier, boolean enabled, String text, Action action, Action secondaryAction, Function3 content, ComposableLambda3 extra, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = text;
        this.action = action;
        this.secondary = secondaryAction;
        this.content = content;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 swaps the two int roles. number goes into changed, and the argument named changed
     * goes into defaults, which invoke later treats as the mask.
     */
    public SwitchedContent(AuthSession session, Modifier modifier, String text, int number, boolean enabled, ValueCallback2 callback, Action action, Action secondaryAction, int changed) {
        super();
        this.kind = 1;
        this.content = session;
        this.modifier = modifier;
        this.label = text;
        this.changed = number;
        this.enabled = enabled;
        this.extra = callback;
        this.action = action;
        this.secondary = secondaryAction;
        this.defaults = changed;
    }

    public SwitchedContent(Function2 title, Action action, Modifier modifier, Function2 trailing, boolean enabled, MarkAsReadJob job, ChatKey key, int changed, int defaults) {
        super();
        this.kind = 2;
        this.label = title;
        this.action = action;
        this.modifier = modifier;
        this.secondary = trailing;
        this.enabled = enabled;
        this.content = job;
        this.extra = key;
        this.changed = changed;
        this.defaults = defaults;
    }

    public SwitchedContent(Action action, Modifier modifier, boolean enabled, LabelSpec labelSpec, ButtonColors colors, ChatKey key, Function3 content, int changed, int defaults) {
        super();
        this.kind = 3;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = labelSpec;
        this.secondary = colors;
        this.extra = key;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch(this.kind) {
            case 0: {
                ((Integer)changedArg).intValue();
                // For kinds 0, 2 and 3, bit 1 is set in changed before updateChangedFlags, and
                // defaults goes last unchanged; for example, changed 4 becomes 5.
                UiComponents.labeledTextField(this.modifier, this.enabled, (String) this.label, this.action, (Action) this.secondary, (Function3) this.content, (Function3) this.extra, ((Composer)composer), ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)changedArg).intValue();
                // Kind 1 passes changed as a plain int and uses defaults | 1 as the mask. The
                // callback and both actions are cast to Kotlin function types, so they must
                // implement those types.
                CalendarEventsKt.EventsScreen((AuthSession) this.content, this.modifier, (String) this.label, this.changed, this.enabled, (kotlin.jvm.functions.Function1) this.extra, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function0) this.secondary, ((Composer)composer), ComposeHelpers.updateChangedFlags(this.defaults | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)changedArg).intValue();
                ButtonGroup.show((Function2) this.label, this.action, this.modifier, (Function2) this.secondary, this.enabled, (MarkAsReadJob) this.content, (ChatKey) this.extra, ((Composer)composer), ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Reached only by kind 3, since the constructors set no other value outside 0 through
            // 2.
            default: {
                ((Integer)changedArg).intValue();
                ActionButton.render(this.action, this.modifier, this.enabled, (LabelSpec) this.label, (ButtonColors) this.secondary, (ChatKey) this.extra, (Function3) this.content, ((Composer)composer), ComposeHelpers.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
