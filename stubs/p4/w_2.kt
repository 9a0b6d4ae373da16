package p4

import androidx.compose.ui.semantics.SemanticsProperties

/** Compose ui SemanticsProperties: A Heading, B Text, L TestTag, e SelectableGroup, f CollectionInfo, g CollectionItemInfo, I Selected. */
object w_2 {
    @JvmField val A = SemanticsProperties.Heading
    @JvmField val B = SemanticsProperties.Text
    @JvmField val L = SemanticsProperties.TestTag
    @JvmField val e = SemanticsProperties.SelectableGroup
    @JvmField val f = SemanticsProperties.CollectionInfo
    @JvmField val g = SemanticsProperties.CollectionItemInfo
    @JvmField val I = SemanticsProperties.Selected
}
