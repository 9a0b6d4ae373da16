package actions

/** The same merged action as app.core.ActionDispatcher (its kind 21 builds the Unit object serializer's descriptor). */
typealias ActionDispatcher = app.core.ActionDispatcher
