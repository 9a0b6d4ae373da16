package app.account

/**
 * at is where the marker starts; valueAt is where its value starts. "&user:" at 5 gives valueAt
 * 11.
 */
data class Marker(val key: String, val at: Int, val valueAt: Int)
