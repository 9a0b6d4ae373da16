package app.action

import app.detail.DetailViewModel

/** The detail screen's main action (kind 6): clears the status line before the screen closes. */
class IndexedViewModelAction(private val kind: Int, private val viewModel: DetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.status.value = ""
    }
}
