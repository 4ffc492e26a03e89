// Stand-in for the backend's wallet money routes (part P12): the card provider's widget link for a top-up.
package backend

import java.net.URLEncoder

/**
 * POST /moonpay/getwidgeturl/v2: the card provider's widget link that buys [defaultCurrencyCode]
 * for [quoteCurrencyAmount] into the wallet [pubkey], which must be a wallet bound to an account
 * here. The provider itself is not rebuilt: the link points at this server's /moonpay/widget.
 */
fun State.moonPayWidgetUrl(call: Call): Any {
    val key = call.need("pubkey")
    if (accounts.values.none { it.walletPublicKey == key }) throw HttpError(404, "NotFound", "Unknown wallet")
    val amount = call.body["quoteCurrencyAmount"]?.toString()?.toBigDecimalOrNull()
        ?: throw HttpError(400, "BadRequest", "quoteCurrencyAmount is required")
    if (amount.signum() <= 0) throw HttpError(400, "BadRequest", "quoteCurrencyAmount must be above zero")
    val query = listOf(
        "walletAddress" to key,
        "currencyCode" to call.need("defaultCurrencyCode"),
        "quoteCurrencyAmount" to amount.stripTrailingZeros().toPlainString(),
        "showWalletAddressForm" to (call.body["showWalletAddressFrom"] == true).toString(),
    ).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
    return mapOf("widgetURL" to "http://${call.request.header("host")}/moonpay/widget?$query")
}
