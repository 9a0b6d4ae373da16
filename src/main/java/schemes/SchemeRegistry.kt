package schemes

/** The current user's theming schemes (SchemesProvider.loadSchemes): the server's colours. */
typealias SchemeRegistry = app.theme.ThemeStore
