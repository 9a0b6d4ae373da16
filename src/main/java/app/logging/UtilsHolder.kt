package app.logging

/** The security manager that reads the caller's class context, under the name AppUtils keeps it by. */
typealias UtilsHolder = CallerClassResolver
