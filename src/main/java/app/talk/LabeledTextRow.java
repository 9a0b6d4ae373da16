/*
 * Renders the message at the given index of items as one line of text: the actor display name,
 * then ": ", then the message text after stripMarkdown and mm.l.A0 with 80, styled with field l of
 * the qa_2.a value. e fills in missing flag bits for its scope and index, then either draws the
 * row or calls W.
 */
package app.talk;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.compose.content.e9_2;
import app.compose.content.pa_2;
import app.compose.content.qa_2;

import app.util.HashUtil;

public final class LabeledTextRow implements dm.e_2 {
    public final List items;

    public LabeledTextRow(List items) {
        this.items = items;
    }

    @Override
    public final Object e(Object scope, Object index, Object composerArg, Object flagsArg) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int itemIndex = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int dirtyFlags = ((Number) flagsArg).intValue();

        // When the caller left bits 0x6 clear, they are filled with 0x4 or 0x2 depending on
        // composer.f(itemScope). Bits 0x30 are filled the same way with 0x20 or 0x10 depending on
        // d(itemIndex).
        if ((dirtyFlags & 0x6) == 0) {
            dirtyFlags |= ((t2.p_2) composer).f(itemScope) ? 0x4 : 0x2;
        }
        if ((dirtyFlags & 0x30) == 0) {
            dirtyFlags |= ((t2.p_2) composer).d(itemIndex) ? 0x20 : 0x10;
        }

        // Worked values: flags 0x92 mask to 0x92 and so give false, while flags 0x94 mask to 0x90
        // and so give true.
        boolean skippable = (dirtyFlags & 0x93) != 0x92;
        dirtyFlags &= 0x1;
        t2.p_2 composerImpl = (t2.p_2) composer;

        if (composerImpl.T(dirtyFlags, skippable)) {
            // itemIndex must be within items, or get throws IndexOutOfBoundsException.
            TalkMessage message = (TalkMessage) items.get(itemIndex);
            composerImpl.c0(-1788546766);

            String labelText = HashUtil.concat(message.getActorDisplayName(), ": ", mm.l.A0(80, TalkScreensKt.stripMarkdown(message.getText())));

            androidx.compose.ui.text.TextStyle labelStyle = ((pa_2) composerImpl.j(qa_2.a)).l;
            e9_2.d(
                    labelText,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    labelStyle,
                    composerImpl,
                    0,      // changed
                    0,      // changed1
                    131070  // default mask
            );

            composerImpl.p(false);
        } else {
            composerImpl.W();
        }

        return kotlin.Unit.INSTANCE;
    }
}
