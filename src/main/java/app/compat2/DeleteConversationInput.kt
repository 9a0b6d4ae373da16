package app.compat2

/** WorkManager's WorkSpec (the copy in p_2). */
typealias DeleteConversationInput = p_2

/** WorkManager's WorkGenerationalId: a work spec's id and generation. */
typealias WorkGenerationKey = androidx.work.impl.model.WorkGenerationalId
