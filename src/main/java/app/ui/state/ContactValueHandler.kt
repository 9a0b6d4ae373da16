package app.ui.state

import app.functions.ValueCallback2

/** The contacts search field's callbacks: kind 0 takes the typed text, kind 1 the submitted text and searches with it. */
class ContactValueHandler(private val controller: ContactCallback, private val kind: Int) : ValueCallback2 {
    override fun invoke(text: Any?): Any? {
        controller.textFlow.value = text as String
        if (kind == 1) controller.refresh()
        return Unit
    }
}
