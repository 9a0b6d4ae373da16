package jb

/** WorkManager's WorkProgress (a work spec's id and its progress data). */
typealias l = androidx.work.impl.model.WorkProgress
