/*
 * Swaps the icon on an emoji toggle button: b shows the emoticon drawable and c shows the keyboard
 * drawable, each loaded through the host fragment's context.
 */
package app.chat3;

import android.widget.ImageButton;
import android.widget.ImageView;

import chat.EmojiInputFragment;
import ru.torvanex.pelrotra.mobile.R;

public final class EmojiIconBinder implements pi.c_2, pi.b_2 {
    public final ImageButton button;
    public final EmojiInputFragment host;

    public EmojiIconBinder(ImageButton button, EmojiInputFragment host) {
        this.button = button;
        this.host = host;
    }

    @Override
    public void b() {
        ImageView imageView = this.button;
        // A null button makes either call a no-op; requireContext throws IllegalStateException if
        // the fragment has no context attached.
        if (imageView != null) {
            imageView.setImageDrawable(this.host.requireContext().getDrawable(R.drawable.ic_insert_emoticon_black_24dp));
        }
    }

    @Override
    public void c() {
        ImageView imageView = this.button;
        if (imageView != null) {
            imageView.setImageDrawable(this.host.requireContext().getDrawable(R.drawable.ic_baseline_keyboard_24));
        }
    }
}
