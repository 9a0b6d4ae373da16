/*
 * Positions up to five placeables inside a placement scope passed to invoke. centerP and
 * centerPlaceable go at the origin, centerPlaceable2 is centred horizontally, and leadP sits at
 * widthInternal minus its X. bottomPla is added at a given offset only when bottomPlac2 exists.
 */
package app.compose.content

class PlacedRowLayout(
    val centerP: f4.i1_2,
    val centerPlaceable: f4.i1_2,
    val centerPlaceable2: f4.i1_2,
    val alt: Int,
    val RowAlignment: q1.g2_2,
    val vert: f4.u1_2,
    val widthInternal: Int,
    val centerOffset: Int,
    val leadP: f4.i1_2,
    val bottomPlac2: aa.i1_2?,
    val bottomPla: f4.i1_2,
    val alt2: Int?,
) : dm.c_2 {

    override fun invoke(o: Any?): Any? {
        val placementScope = o as f4.h1_2
        f4.h1_2.j(placementScope, this.centerP, 0, 0)
        placementScope.g(this.centerPlaceable, 0, 0, 0.0f)
        val centerWidth = this.centerPlaceable2.s
        val freeSpace = this.alt - centerWidth
        val layoutDirection = this.vert.layoutDirection
        // Center horizontally between the left and right insets
        val x = (this.RowAlignment.a(this.vert, layoutDirection) + freeSpace - this.RowAlignment.c(
            this.vert,
            this.vert.layoutDirection
        )) / 2
        placementScope.g(this.centerPlaceable2, x, this.widthInternal - this.centerOffset, 0.0f)
        placementScope.g(this.leadP, 0, this.widthInternal - this.leadP.X, 0.0f)
        val bottomInfo = this.bottomPlac2
        if (bottomInfo != null) {
            val offset = bottomInfo.b
            // alt2 must be non-null whenever bottomPlac2 is non-null, or `!!` throws.
            val y = this.widthInternal - this.alt2!!
            placementScope.g(this.bottomPla, offset, y, 0.0f)
        }
        return Unit
    }

}
