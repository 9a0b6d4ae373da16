package b4

/**
 * The bounds provider a bring-into-view request passes (a compiled Kotlin lambda () -> Rect? of
 * Compose foundation, so Serializable as Kotlin lambdas are; nothing here makes one).
 */
abstract class d_2 : java.io.Serializable
