package m1

/** Compose foundation's DragEvent (internal there) under its R8 name: what a draggable node's channel carries. */
open class b0_2
