package app.call

/** The owner handed to app.support.ComponentRegistry's kind-2 constructor (an R8-merged library factory's owner); the registry does not read it. */
interface CallOwner
