package za

/** A library type under its R8 name that app.ui8.ResponseMappers only casts to; no caller reads a member. */
interface c_2
