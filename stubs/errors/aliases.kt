package errors

/** The same R8-merged exception as [IllegalEnumException] (kind 14: NoWhenBranchMatchedException). */
typealias UnexpectedBranchException = IllegalEnumException
