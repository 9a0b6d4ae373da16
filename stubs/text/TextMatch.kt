package text

/** Kotlin's MatchResult under a readable name. */
typealias TextMatch = MatchResult
