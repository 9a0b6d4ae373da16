package app.background

/** A step of StepProcessor: by ordinal, nothing, a sort by key or a sort by value. */
enum class StepType { None, SortByKey, SortByValue }

/** Where StepProcessor's steps go, each with the step's position. */
interface StepContext {
    fun sortByKey(session: UsageStatsSink, index: Int)

    fun sortByValue(session: UsageStatsSink, index: Int)
}

/** What StepProcessor hands to each step; it only passes it on. */
interface UsageStatsSink
