package app.compose.content

/**
 * A compiled lambda class that holds several bodies picked by [kind]; only its constructor is
 * called here (ScannerIntents' composable fields, which nothing composes).
 */
class z2_2(@JvmField val kind: Int)
