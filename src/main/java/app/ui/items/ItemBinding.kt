package app.ui.items

import android.view.View

/** A list item's view binding as UiEffectLambda kind 1 reads it: its [container] row gives the colour's context. */
class ItemBinding(@JvmField val container: View)
