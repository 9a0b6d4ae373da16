package q2

/** Material 3's TooltipScope under its R8 name (the scope TooltipBox gives its tooltip content; its TooltipScopeImpl is internal). */
typealias c1_2 = androidx.compose.material3.TooltipScope
