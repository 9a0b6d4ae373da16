package com.google.android.gms.common.api

import android.app.PendingIntent

/** Stand-in for Play services' Status (Play services are not served): Y is its resolution. */
class Status(@JvmField val statusCode: Int, @JvmField val Y: PendingIntent?)
