package app.compose.content

/** Material 3 CheckboxColors. */
typealias l0_2 = androidx.compose.material3.CheckboxColors
