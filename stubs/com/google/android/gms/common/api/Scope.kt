package com.google.android.gms.common.api

/** Play services' OAuth Scope (stand-in: Play services are not served). */
class Scope(@JvmField val scopeUri: String)
