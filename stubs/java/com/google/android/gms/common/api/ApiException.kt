// Stand-in for Google Play services' ApiException: a failed Google API call with its status code.
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("$statusCode: sign-in unavailable")
