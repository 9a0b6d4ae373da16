package app.theme

/** A theme item a highlight color is chosen for. */
interface Item
