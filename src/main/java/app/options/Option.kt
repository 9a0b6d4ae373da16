package app.options

/** A choice in a picker menu: ChatTask kind 10 hands the chosen one to the menu's onSelect. */
interface Option
