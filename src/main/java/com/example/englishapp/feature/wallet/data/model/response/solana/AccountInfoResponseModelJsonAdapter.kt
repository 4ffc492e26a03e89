/*
 * Reads and writes AccountInfoResponseModel JSON, with the shape of the data field set by the
 * single type argument given at construction. The constructor checks that argument and then builds
 * one child adapter for each field. fromJson collects the three fields in any order and builds the
 * model only once the object closes. toJson writes them back in a fixed order.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class AccountInfoResponseModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<AccountInfoResponseModel<T>>() {
    /**
     * This check runs before the field initialisers below because Kotlin runs them in textual
     * order, and dataAdapter reads types[0]; an empty or longer array fails here with
     * IllegalArgumentException.
     */
    init {
        val typeVariables = types.size
        require(typeVariables == 1) {
            "TypeVariable mismatch: Expecting 1 type for " +
                    "generic type variables [T], but received $typeVariables"
        }
    }

    /**
     * The index order here is what selectName returns: 0 for owner, 1 for data, 2 for executable
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner", "data", "executable")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "owner")
    /**
     * This is resolved from the type argument, so for
     * AccountInfoResponseModel<DataInfoResponseModel> it decodes data as a DataInfoResponseModel.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "executable")

    override fun fromJson(reader: JsonReader): AccountInfoResponseModel<T> {
        var owner: String? = null
        var dataInfoResponseModel: T? = null
        var executable: Boolean? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws JsonDataException right here; a key that is
                    // absent is only caught after the loop.
                    owner = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "owner",
                        "owner",
                        reader
                    )
                }
                1 -> {
                    dataInfoResponseModel = dataAdapter.fromJson(reader)
                        ?: throw unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    executable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "executable",
                        "executable",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are dropped: both the name and its whole value, nested objects
                    // included, are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared, so missingProperty raises a JsonDataException
        // naming it; the errors for data use the property name data_.
        return AccountInfoResponseModel(
            owner = owner ?: throw missingProperty("owner", "owner", reader),
            data = dataInfoResponseModel ?: throw missingProperty("data_", "data", reader),
            executable = executable ?: throw missingProperty("executable", "executable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountInfoResponseModel<T>?) {
        // A null model is refused rather than written as JSON null; callers who want JSON null
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        stringAdapter.toJson(writer, value.owner)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("executable")
        booleanAdapter.toJson(writer, value.executable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountInfoResponseModel)"
}
