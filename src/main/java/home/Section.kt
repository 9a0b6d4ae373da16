package home

/** The home screen's sections (app.call.SuspendTask kind 20): app.main.AppMenuTab. */
typealias Section = app.main.AppMenuTab
