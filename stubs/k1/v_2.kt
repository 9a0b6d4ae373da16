package k1

/** BorderStroke (Compose foundation); the bridge step makes the real class implement it. */
interface v_2
