@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package pl

/** kotlin.Result.Failure (Java callers name kotlin.Result.Failure itself). */
internal typealias l = kotlin.Result.Failure
