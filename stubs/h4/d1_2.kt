package h4

/** Compose's NodeCoordinator (internal; nothing here makes one). */
abstract class d1_2
