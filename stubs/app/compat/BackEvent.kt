package app.compat

/** androidx.activity BackEventCompat under a readable name (the back gesture a predictive-back effect follows). */
typealias BackEvent = androidx.activity.BackEventCompat
