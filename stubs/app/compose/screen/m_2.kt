package app.compose.screen

/** Coil's AsyncImage under a second R8 name (the same calls as sb.m_2). */
typealias m_2 = sb.m_2
