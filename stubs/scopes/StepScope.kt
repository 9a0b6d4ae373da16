package scopes

/** The scope app.background.StepProcessor runs in; it only receives it, so nothing tells the library type: a plain interface. */
interface StepScope
