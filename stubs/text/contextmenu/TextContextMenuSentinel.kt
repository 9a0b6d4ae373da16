package text.contextmenu

/** Foundation's TextContextMenuSeparator as the first commit's menu collector compares it (f2.c_2 hands it on as the real one). */
object TextContextMenuSentinel
