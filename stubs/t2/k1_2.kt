package t2

/** Compose runtime ProduceStateScope (produceState's and collectAsState's producer scope). */
typealias k1_2 = androidx.compose.runtime.ProduceStateScope<Any?>
