package v1

/** Compose foundation's BringIntoViewResponderNode (internal; nothing here makes one). */
abstract class g_2
