package mq

/** The parent's bounds provider of a bring-into-view request (Compose foundation; nothing here makes one). */
abstract class h1_2
