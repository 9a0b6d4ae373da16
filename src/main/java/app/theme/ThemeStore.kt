package app.theme

import app.lockscreen.ThemeColor

/** One account's theming: the color its server's theming capability gives. */
class ThemeStore(@JvmField val themeColor: ThemeColor)
