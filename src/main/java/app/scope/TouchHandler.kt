package app.scope

/** Handles a node's touches. */
interface TouchHandler
