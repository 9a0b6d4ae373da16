package app.checks

/** A value that was checked before use (only the type is named). */
interface Checked
