package app.compose.content

/** Material 3 TopAppBar under a second R8 name (the same calls as p2.u_2). */
typealias u_2 = p2.u_2
