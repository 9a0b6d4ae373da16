package app.core2

/** WorkManager's Data (a work spec's output column) under a readable name. */
typealias ConversationData = androidx.work.Data
