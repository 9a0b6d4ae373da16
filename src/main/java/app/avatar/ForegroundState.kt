/*
 * Names two foreground states, PAUSED (ordinal 0) then RESUMED (ordinal 1).
 */
package app.avatar

enum class ForegroundState { PAUSED, RESUMED }
