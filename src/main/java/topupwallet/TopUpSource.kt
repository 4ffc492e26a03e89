/*
 * Enumerates top-up origins, each paired with a fixed snake_case string value.
 */
package topupwallet

enum class TopUpSource(val value: String) {
	NoEnoughMoney("not_enough_money"),
	Wallet("wallet"),
	Paywall("paywall");
}
