package ru.pelrotra.talk.shareditems.activities

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import chat.ChatViewModel
import chat.ContextChatViewModel

/**
 * The items shared in a room (polls among them); a poll's results are shown in [binding]'s compose
 * view (ReferenceInvoker kind 12, ComposeSwitchLambda kind 9).
 */
class SharedItemsActivity : FragmentActivity() {

    class Binding(val composeView: ComposeView)

    val binding: Binding by lazy { Binding(ComposeView(this)) }

    val chatViewModel: ChatViewModel by lazy { ViewModelProvider(this)[ChatViewModel::class.java] }

    val viewModel: app.filter.SharedItemsViewModel by lazy { ViewModelProvider(this)[app.filter.SharedItemsViewModel::class.java] }

    val contextChatViewModel: ContextChatViewModel by lazy { ViewModelProvider(this)[ContextChatViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.composeView)
    }

    companion object {
        const val TAG = "SharedItemsActivity"
    }
}
