package app.compose.content

/** Material 3 TooltipScope. */
typealias ja_2 = androidx.compose.material3.TooltipScope
