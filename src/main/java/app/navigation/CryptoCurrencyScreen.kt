/*
 * Opens ZalraLixCurrencyFragment for one Currency, which is wrapped in an OptionalTypeParcel and
 * passed in the fragment's arguments under "arg_select_crypto_currency".
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.zalralix.state.ZalraLixCurrencyFragment
import currency.Currency
import router.FragmentFactory
import selection.OptionalTypeParcel

class CryptoCurrencyScreen(private val currency: Currency) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = OptionalTypeParcel(currency)
        return ZalraLixCurrencyFragment().apply {
            arguments = bundleOf("arg_select_crypto_currency" to arg)
        }
    }
}
