package app.calendar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo

/** The lazy grid layout's orientation (LazyGridLayoutInfo.q), as ActionLambda kind 18 reads it. */
val LazyGridLayoutInfo.q: Orientation get() = orientation
