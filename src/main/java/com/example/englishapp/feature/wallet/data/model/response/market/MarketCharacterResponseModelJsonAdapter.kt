/*
 * Converts between JSON objects and MarketCharacterResponseModel for Moshi. fromJson reads the
 * eight known keys in any order and skips unknown ones, handing strings, the price and the two
 * nested objects to their own adapters. A bitmask records which keys were seen: a full set goes to
 * the primary constructor, and a partial set goes to the cached default-argument constructor,
 * which fills the missing properties with their null defaults. toJson writes all eight keys back
 * in a fixed order.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class MarketCharacterResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketCharacterResponseModel>() {
     @Volatile
     var constructorRef: Constructor<MarketCharacterResponseModel>? = null

     /**
      * The index selectName returns for a key is its position here, and it drives the when
      * branches below: id is 0 and properties is 7.
      */
     val options: JsonReader.Options = JsonReader.Options.of("id", "mint", "price", "seller", "nftVault",
        "sellerReceiveAccount", "nft", "properties")

     /**
      * One adapter serves all five String properties.
      */
     val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

     /**
      * Moshi has no built-in BigDecimal adapter, so building this adapter fails unless the Moshi
      * instance was given one for that type.
      */
     val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "price")

     /**
      * The nested objects are delegated to whatever adapters Moshi resolves for their types, so
      * their parsing rules live there.
      */
     val nullableMarketCharacterNFTResponseModelAdapter: JsonAdapter<MarketCharacterNFTResponseModel?> =
        moshi.adapter(MarketCharacterNFTResponseModel::class.java, emptySet(), "nft")

     val nullableMarketCharacterPropertiesResponseModelAdapter: JsonAdapter<MarketCharacterPropertiesResponseModel?> =
        moshi.adapter(MarketCharacterPropertiesResponseModel::class.java, emptySet(), "properties")

    override fun fromJson(reader: JsonReader): MarketCharacterResponseModel {
        // Starts with all bits set; each key read clears one bit, from bit 0 for id up to bit 7
        // for properties.
        var _mask: Int = -1

        reader.beginObject()
        var id: String? = null
        var mint: String? = null
        var price: BigDecimal? = null
        var seller: String? = null
        var nftVault: String? = null
        var sellerReceiveAccount: String? = null
        var nft: MarketCharacterNFTResponseModel? = null
        var properties: MarketCharacterPropertiesResponseModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, including any nested object or array,
                    // are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, which gives the same null the
                    // default would. A duplicate key keeps its last value.
                    id = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111111110.toInt()
                }
                1 -> {
                    mint = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111111101.toInt()
                }
                2 -> {
                    price = nullableBigDecimalAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111111011.toInt()
                }
                3 -> {
                    seller = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111110111.toInt()
                }
                4 -> {
                    nftVault = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111101111.toInt()
                }
                5 -> {
                    sellerReceiveAccount = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111111011111.toInt()
                }
                6 -> {
                    nft = nullableMarketCharacterNFTResponseModelAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111110111111.toInt()
                }
                7 -> {
                    properties = nullableMarketCharacterPropertiesResponseModelAdapter.fromJson(reader)
                    _mask = _mask and 0b11111111111111111111111101111111.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all eight keys appeared does the mask equal 0xFFFFFF00, and then no reflection
        // is needed.
        return if (_mask == 0b11111111111111111111111100000000.toInt()) {
            MarketCharacterResponseModel(id = id, mint = mint, price = price, seller = seller, nftVault =
            nftVault, sellerReceiveAccount = sellerReceiveAccount, nft = nft, properties =
            properties)
        } else {
            // Example: {"id":"a","price":1.5,"extra":true} clears bits 0 and 2, giving 0xFFFFFFFA.
            // The extra key is skipped, and the constructor sets mint, seller, nftVault,
            // sellerReceiveAccount, nft and properties to their null defaults.
            val _oldConstructorResult: Constructor<MarketCharacterResponseModel> =
                this.constructorRef ?: MarketCharacterResponseModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, BigDecimal::class.java, String::class.java,
                    String::class.java, String::class.java, MarketCharacterNFTResponseModel::class.java,
                    MarketCharacterPropertiesResponseModel::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the parameter order declared above, then the mask, then null
            // for the marker parameter.
            _oldConstructorResult.newInstance(
                id, mint, price, seller,
                nftVault, sellerReceiveAccount, nft,
                properties, _mask, null
            )
        }
    }


    /**
     * A null model throws instead of producing JSON null; nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value: MarketCharacterResponseModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order for every value, and null properties are emitted
        // or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("mint")
        nullableStringAdapter.toJson(writer, value.mint)
        writer.name("price")
        nullableBigDecimalAdapter.toJson(writer, value.price)
        writer.name("seller")
        nullableStringAdapter.toJson(writer, value.seller)
        writer.name("nftVault")
        nullableStringAdapter.toJson(writer, value.nftVault)
        writer.name("sellerReceiveAccount")
        nullableStringAdapter.toJson(writer, value.sellerReceiveAccount)
        writer.name("nft")
        nullableMarketCharacterNFTResponseModelAdapter.toJson(writer, value.nft)
        writer.name("properties")
        nullableMarketCharacterPropertiesResponseModelAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MarketCharacterResponseModel").append(')')
    }
}
