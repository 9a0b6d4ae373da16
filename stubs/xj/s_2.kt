package xj

/** Material color utilities' DynamicScheme under its R8 name; the library's DynamicScheme is made one (build/bridge.txt). */
interface s_2
