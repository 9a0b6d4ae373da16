package app.targets

/** What a selection is applied to (ChatTask kind 3 hands it to EntryViewModel.select). */
interface ActionTarget
