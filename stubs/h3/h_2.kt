package h3

/** BiasAlignment.Horizontal (Compose UI): the horizontal alignments of Alignment.Companion. */
interface h_2 : d_2
