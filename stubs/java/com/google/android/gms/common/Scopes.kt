// Stand-in for play-services-base's Scopes (needs Google Play): the OAuth scope names the app uses.
package com.google.android.gms.common

object Scopes {
    const val DRIVE_APPFOLDER = "https://www.googleapis.com/auth/drive.appdata"
}
