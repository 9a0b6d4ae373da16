package f4

/** Compose ui MeasureScope under its R8 name (the first commit names it app.compose.v0_2 too). */
typealias v0_2 = app.compose.v0_2
