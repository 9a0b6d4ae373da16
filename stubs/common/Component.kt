package common

/** A library marker interface under an invented name; its implementers call none of its members. */
interface Component
