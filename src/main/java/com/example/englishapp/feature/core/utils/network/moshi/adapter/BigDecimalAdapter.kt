/*
 * Lets Moshi read decimals sent as strings and write them back as strings.
 */
package com.example.englishapp.feature.core.utils.network.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {

    /**
     * Spaces are dropped and commas become dots, so "1 234,5" parses as 1234.5. An unparseable
     * string gives null.
     */
    @FromJson
    fun fromJson(string: String): BigDecimal? =
        string.replace(" ", "").replace(",", ".").toBigDecimalOrNull()

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()
}
