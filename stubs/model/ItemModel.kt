package model

/** A kotlinx.coroutines Job under an invented name. */
typealias ItemModel = kotlinx.coroutines.Job
