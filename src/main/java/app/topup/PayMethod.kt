/*
 * Names two payment choices: paying by card or through Google Pay.
 */
package app.topup

enum class PayMethod {
    ByCard, GooglePay
}
