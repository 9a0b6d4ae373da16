package app.entries

import app.targets.ActionTarget

/** Applies a selection to a target (ChatTask kind 3). */
interface EntryViewModel {
    fun select(target: ActionTarget, selection: Any)
}
