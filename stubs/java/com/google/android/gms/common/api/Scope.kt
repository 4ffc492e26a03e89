// Stand-in for Google Play services' OAuth scope value (com.google.android.gms.common.api.Scope).
package com.google.android.gms.common.api

data class Scope(val scopeUri: String)
