package country

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's country code: the mobile network's country, else the device locale's.
 */
class CountryCodePicker(private val context: Context) {
    fun countryCode(): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }?.uppercase(Locale.ROOT)
            ?: Locale.getDefault().country
    }
}
