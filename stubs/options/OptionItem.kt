package options

/** Stand-in: the option item ui.input.ComposeLambda (case 26) passes to its captured callback. */
interface OptionItem
