package fb

/** The flow collector merged by kind, under its short name (the same kinds as app.sync.StateCollector). */
typealias k = app.sync.StateCollector
