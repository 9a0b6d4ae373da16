package theme

/** Material Components' MaterialAttributes (resolve: a theme attribute's value, or null). */
typealias ThemeAttributes = com.google.android.material.resources.MaterialAttributes
