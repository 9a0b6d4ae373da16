package app.node

/** Marks a node that other nodes find by traversal. */
interface NodeMarker
