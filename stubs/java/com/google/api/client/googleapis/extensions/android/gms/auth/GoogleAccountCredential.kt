// Stand-in for google-api-client-android's GoogleAccountCredential: names the signed-in account
// whose Drive app folder the Drive stand-in uses.
package com.google.api.client.googleapis.extensions.android.gms.auth

import android.content.Context

class GoogleAccountCredential(val context: Context, val scope: String) {
    var selectedAccountName: String? = null
}
