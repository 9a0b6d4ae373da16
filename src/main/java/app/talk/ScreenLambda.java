/*
 * Captures the arguments of a ChatComponentsKt.createRoomDialog call and replays it as a
 * two-argument function whose first argument is the Composer. Both switch branches are the same,
 * so every variant makes one identical call. Bit 0 of changed is set, the result goes through
 * t2.q_2.J, and the fifteen stored values follow in their original order. The second invoke
 * argument is never read.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.auth.AuthSession;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final AuthSession state;
    public final ConversationType chatKind;
    public final String title;
    public final String subtitle;
    /**
     * members and tags keep the caller's List references, so any changes the caller makes to them
     * later are seen when invoke runs.
     */
    public final List members;
    public final List tags;
    public final boolean muted;
    public final boolean pinned;
    public final dm.a_2 onOpen;
    public final dm.c_2 onEdit;
    public final dm.c_2 onDelete;
    public final dm.c_2 onShare;
    public final dm.c_2 onMore;
    public final dm.a_2 onCancel;
    public final int changed;

    /**
     * Every argument is stored unchecked. variant is the last parameter even though it is the
     * first field.
     */
    public ScreenLambda(boolean enabled, AuthSession state, ConversationType chatKind, String title, String subtitle,
                        List members, List tags, boolean muted, boolean pinned,
                        dm.a_2 onOpen, dm.c_2 onEdit, dm.c_2 onDelete, dm.c_2 onShare, dm.c_2 onMore,
                        dm.a_2 onCancel, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.state = state;
        this.chatKind = chatKind;
        this.title = title;
        this.subtitle = subtitle;
        this.members = members;
        this.tags = tags;
        this.muted = muted;
        this.pinned = pinned;
        this.onOpen = onOpen;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onMore = onMore;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                // For example, changed 0x30 becomes 0x31 before J, and a value with bit 0 already
                // set passes through unchanged.
                int changedFlags = t2.q_2.J(this.changed | 0x1);
                // onEdit, onDelete, onShare and onMore are all dm.c_2, so keep this order in line
                // with createRoomDialog's parameters; a swap compiles but routes the wrong action.
                ChatComponentsKt.createRoomDialog(
                        this.enabled,
                        this.state,
                        this.chatKind,
                        this.title,
                        this.subtitle,
                        this.members,
                        this.tags,
                        this.muted,
                        this.pinned,
                        this.onOpen,
                        this.onEdit,
                        this.onDelete,
                        this.onShare,
                        this.onMore,
                        this.onCancel,
                        composer,
                        changedFlags
                );
                return kotlin.Unit.INSTANCE;
            }
            // Case 1 falls through to default, so any variant other than 0 lands here.
            case 1:
            default: {
                Composer composer = (Composer) o;
                int changedFlags = t2.q_2.J(this.changed | 0x1);
                ChatComponentsKt.createRoomDialog(
                        this.enabled,
                        this.state,
                        this.chatKind,
                        this.title,
                        this.subtitle,
                        this.members,
                        this.tags,
                        this.muted,
                        this.pinned,
                        this.onOpen,
                        this.onEdit,
                        this.onDelete,
                        this.onShare,
                        this.onMore,
                        this.onCancel,
                        composer,
                        changedFlags
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
