package e3

/** Compose saveable's SaveableStateRegistryImpl under its R8 name (internal to Compose; nothing here makes one). */
abstract class j_2 : g_2
