package a2

/** Foundation's text context menu builder (Compose 1.8) under its R8 name: a.a(item) adds an item. */
typealias a_2 = app.menufilter.FilterCollector
