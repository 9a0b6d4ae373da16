package app.settings

/** The same LazyListState view as settings.SettingsStore (SyncCoroutine passes it to CountSupplier). */
typealias SettingsStore = settings.SettingsStore
