package t1

import androidx.compose.foundation.lazy.grid.GridCells

/** Compose foundation GridCells.Fixed: a is the column count, the cell sizes are the real Fixed(a)'s. */
class a_2(@JvmField val a: Int) : GridCells by GridCells.Fixed(a)

/** Compose foundation GridItemSpan (a value class over a Long): a is the packed span, the span itself. */
class b_2(@JvmField val a: Long) {
    constructor(currentLineSpan: Int) : this(currentLineSpan.toLong())
}

/** Compose foundation LazyGridItemSpanScope. */
typealias s_2 = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
