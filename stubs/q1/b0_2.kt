package q1

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude

/** Compose foundation-layout's ExcludeInsets (internal there) under its R8 name: [included] less [excluded]. */
class b0_2(included: WindowInsets, excluded: WindowInsets) : WindowInsets by included.exclude(excluded)
