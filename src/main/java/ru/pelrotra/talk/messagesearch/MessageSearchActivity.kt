package ru.pelrotra.talk.messagesearch

import android.os.Bundle
import android.widget.SearchView
import app.messaging.MessageSearchViewModel
import compat.HostActivity

/** Talk's message search screen: the search field, whose submitted query its view model searches. */
class MessageSearchActivity : HostActivity() {
    lateinit var viewModel: MessageSearchViewModel

    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchView = SearchView(this)
        setContentView(searchView)
    }
}
