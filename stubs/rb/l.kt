@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package rb

/** Coil's RealImageLoader (internal there; its execute, as app.mail's c: stubs/app/mail/PainterMembers.kt). */
typealias l = coil.RealImageLoader
