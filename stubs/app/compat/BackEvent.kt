package app.compat

/** androidx.activity's BackEventCompat (a predictive back gesture's progress) under a readable name. */
typealias BackEvent = androidx.activity.BackEventCompat
