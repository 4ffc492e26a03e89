// Stand-in for the Selnodex paywall SDK's errors (com.selnodex.errors); the SDK itself is not served.
package com.selnodex.errors

enum class SelnodexErrorCode { USER_CANCELED, BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, NETWORK_FAILED }

class SelnodexError(val selnodexErrorCode: SelnodexErrorCode, val localizedMessage: String?)
