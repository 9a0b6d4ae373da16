/*
 * Draws one cell of a lazy grid. Compose passes the item scope, the index, the composer and the
 * caller's changed bits, and the method works out per-parameter change bits. Unless it may skip,
 * it looks up the ChatItem at that index and passes it to CallVideoViews.ParticipantVideo with the
 * captured EGL context, flag, callback and a sized modifier.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.call.ChatItem;

import h3.ModifierCompanion;

import java.util.List;

import org.webrtc.EglBase;

import kotlin.Unit;

import q1.SizeModifiers;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import t2.ComposerImpl;

import dm.ActionCallback;
import dm.ValueCallback2;

public final class ChatItemRenderer implements ActionCallback {
    public final List items;
    public final float weight;
    public final EglBase eglBase;
    public final boolean flag;
    public final ValueCallback2 callback;

    public ChatItemRenderer(List items, float weight, EglBase eglBase, boolean flag, ValueCallback2 callback) {
        this.items = items;
        this.weight = weight;
        this.eglBase = eglBase;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object $this$items, Object index, Object composer, Object changed) {
        LazyGridItemScope chatItem = (LazyGridItemScope) $this$items;
        int i = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        int flags;
        // When the caller left the scope's bits at 0, the composer is asked instead: 4 marks the
        // scope instance as changed and 2 as unchanged.
        if ((changed2 & 6) == 0) {
            flags = (((ComposerImpl) composer2).changedInstance(chatItem) ? 4 : 2) | changed2;
        } else {
            flags = changed2;
        }

        // The index is handled the same way in the 0x30 bits: 32 if changed, 16 if not.
        if ((changed2 & 0x30) == 0) {
            flags |= ((ComposerImpl) composer2).changed(i) ? 32 : 16;
        }

        // Skip recomposition when neither parameter changed
        boolean execute = (flags & 0x93) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        // Example: an unchanged scope (2), an unchanged index (16) and caller bit 128 give flags &
        // 0x93 = 146, so execute is false. A changed index gives 2|32|128, which masks to 130, so
        // execute is true.
        if (composerImpl.shouldExecute(flags & 1, execute)) {
            // The index must lie inside items, or get throws IndexOutOfBoundsException, so the
            // grid's item count has to match this list.
            ChatItem data = (ChatItem) this.items.get(i);
            composerImpl.startReplaceGroup(1773245710);
            Modifier fillHeight =
                    SizeModifiers.fill(SizeModifiers.size(ModifierCompanion.INSTANCE, this.weight),
                            1.0F);
            ValueCallback2 sendAction = this.callback;
            CallVideoViews.ParticipantVideo(data, this.eglBase, fillHeight, this.flag, sendAction,
                    composerImpl, 0);

            composerImpl.endGroup(false);
        } else {
            // Skipping leaves the cell as it was last composed.
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
