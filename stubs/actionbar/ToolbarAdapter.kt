package actionbar

/** AppCompat's ToolbarActionBar (its window callback and decor toolbar are package-private there). */
typealias ToolbarAdapter = toolbar.ToolbarActionHost
