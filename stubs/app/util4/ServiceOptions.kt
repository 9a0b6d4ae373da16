package app.util4

/** Play services' IAccountAccessor (stand-in type: Play services are not served). */
interface ServiceOptions
