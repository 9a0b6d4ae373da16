package conversation2

import databinding.ChatBindingLayout
import ru.torvanex.pelrotra.mobile.R

/**
 * The rename dialog's emoji popup listeners: built as (dialog, binding) it runs when the popup is shown and turns the
 * smiley button into a keyboard button; built as (binding, dialog) it runs on dismissal and turns it back.
 */
class ChatItemState private constructor(
    private val binding: ChatBindingLayout,
    private val shown: Boolean,
) : () -> Unit {
    constructor(dialog: RenameConversationDialog, binding: ChatBindingLayout) : this(binding, true)

    constructor(binding: ChatBindingLayout, dialog: RenameConversationDialog) : this(binding, false)

    override fun invoke() {
        binding.smileyButton.setImageResource(
            if (shown) R.drawable.ic_baseline_keyboard_24 else R.drawable.ic_insert_emoticon_black_24dp
        )
    }
}
