/*
 * Reads and writes ProgramAccountResponseModel JSON for one concrete type argument. The
 * constructor checks that argument and passes it into a parameterized AccountInfoResponseModel
 * type, so the nested account, and in turn its data field, decode with the same T. fromJson
 * accepts account and pubkey in any order and requires both. toJson writes account and then
 * pubkey.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class ProgramAccountResponseModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ProgramAccountResponseModel<T>>() {
    /**
     * This must run before accountAdapter is initialised, because that initialiser reads types[0];
     * an array of any size other than one fails with IllegalArgumentException.
     */
    init {
        val typeVariables = types.size
        require(typeVariables == 1) {
            "TypeVariable mismatch: Expecting 1 type for " +
                    "generic type variables [T], but received $typeVariables"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("account", "pubkey")
    /**
     * For T = DataInfoResponseModel this asks Moshi for an adapter of
     * AccountInfoResponseModel<DataInfoResponseModel>, so the nested data field is decoded with
     * the same type argument.
     */
    private val accountAdapter: JsonAdapter<AccountInfoResponseModel<T>> = moshi.adapter(
        Types.newParameterizedType(
            AccountInfoResponseModel::class.java,
            types[0]
        ), emptySet(), "account"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pubkey")

    override fun fromJson(reader: JsonReader): ProgramAccountResponseModel<T> {
        var accountInfoResponseModel: AccountInfoResponseModel<T>? = null
        var pubkey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for account, 1 for pubkey and -1 for any other key, and a
            // repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null account throws here, and any exception from decoding the nested
                    // object propagates, as nothing here catches it.
                    accountInfoResponseModel = accountAdapter.fromJson(reader)
                        ?: throw unexpectedNull("account", "account", reader)
                }
                1 -> {
                    pubkey = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pubkey",
                        "pubkey",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws a JsonDataException naming it.
        return ProgramAccountResponseModel(
            account = accountInfoResponseModel
                ?: throw missingProperty("account", "account", reader),
            pubkey = pubkey ?: throw missingProperty("pubkey", "pubkey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgramAccountResponseModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value.account)
        writer.name("pubkey")
        stringAdapter.toJson(writer, value.pubkey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProgramAccountResponseModel)"
}
