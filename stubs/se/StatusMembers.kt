package se

/** Play services' Status resolution under its R8 field name. */
val com.google.android.gms.common.api.Status.Y: android.app.PendingIntent? get() = resolution
