package f4

/**
 * Compose ui HorizontalAlignmentLine under its R8 name, as Java code names it (build/bridge.txt puts it on the
 * final library class).
 */
interface m_2
