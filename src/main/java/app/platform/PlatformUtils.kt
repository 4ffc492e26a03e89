/*
 * Implements PlatformApi with Android Base64, java.util.UUID and ContextCompat checks against the
 * held Context.
 */
package app.platform

import android.content.Context
import android.util.Base64
import androidx.core.content.ContextCompat
import java.util.UUID

class PlatformUtils(private val context: Context): PlatformApi {
    override fun decodeBase64(input: String): ByteArray {
        // DEFAULT flags read standard Base64; malformed input throws IllegalArgumentException.
        return Base64.decode(input, Base64.DEFAULT)
    }

    override fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }

    override fun hasNotificationPermission(): Boolean {
        // True only when POST_NOTIFICATIONS is granted to this app.
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
