/*
 * Models wallet operations that can be passed as Parcelables: a swap, a transfer, a claim and a
 * market character purchase. Each subtype implements Parcelable by hand and exposes its own
 * creator as CREATOR. writeToParcel puts the fields in a fixed order, and createFromParcel reads
 * them back in that same order. Enums are stored by their name and rebuilt with valueOf, and
 * BigDecimal amounts are stored as serializable objects. The purchase uses the character's own
 * parcel format. No subtype marker is written, so each CREATOR reads only its own layout.
 */
package app.wallet.model

import android.os.Parcel
import android.os.Parcelable
import currency.Currency
import java.math.BigDecimal
import character.Character
import kotlinx.parcelize.parcelableCreator
import trade.mode.TradeType

sealed interface WalletOperation : Parcelable {
    data class Swap(
        val amount: BigDecimal,
        val fromCurrency: Currency,
        val toCurrency: Currency,
        val swapMode: TradeType,
    ) : WalletOperation {
        /**
         * The suppression covers readSerializable, which newer Android versions deprecate in
         * favour of a typed overload.
         */
        @Suppress("DEPRECATION")
        class SwapOperationCreator : Parcelable.Creator<Swap> {
            override fun createFromParcel(parcel: Parcel): Swap {
                return Swap(
                    amount = parcel.readSerializable() as BigDecimal,
                    fromCurrency = Currency.valueOf(parcel.readString()!!),
                    toCurrency = Currency.valueOf(parcel.readString()!!),
                    swapMode = TradeType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Swap?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Swap> = SwapOperationCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(amount)
            out.writeString(fromCurrency.name)
            out.writeString(toCurrency.name)
            out.writeString(swapMode.name)
        }
    }

    data class Transfer(
        val from: String,
        val to: String,
        val amount: BigDecimal,
        val currency: Currency
    ) : WalletOperation {
        @Suppress("DEPRECATION")
        class TransferOperationCreator : Parcelable.Creator<Transfer> {
            override fun createFromParcel(parcel: Parcel): Transfer {
                return Transfer(
                    from = parcel.readString()!!,
                    to = parcel.readString()!!,
                    amount = parcel.readSerializable() as BigDecimal,
                    currency = Currency.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Transfer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Transfer> = TransferOperationCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Transfer writes its two address strings before the amount, while Swap starts with the
         * amount. The creator above reads in this order, and a mismatch would misread every
         * following field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(from)
            out.writeString(to)
            out.writeSerializable(amount)
            out.writeString(currency.name)
        }
    }

    /**
     * Claim parcels only its amount, stored as a single serializable object.
     */
    data class Claim(
        val amount: BigDecimal
    ) : WalletOperation {
        @Suppress("DEPRECATION")
        class ClaimOperationCreator : Parcelable.Creator<Claim> {
            override fun createFromParcel(parcel: Parcel): Claim {
                return Claim(
                    amount = parcel.readSerializable() as BigDecimal,
                )
            }

            override fun newArray(size: Int): Array<Claim?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Claim> = ClaimOperationCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(amount)
        }
    }

    data class PurchaseMarketCharacter(
        val character: Character
    ) : WalletOperation {
        class PurchaseCharacterOperationCreator :
            Parcelable.Creator<PurchaseMarketCharacter> {
            override fun createFromParcel(parcel: Parcel): PurchaseMarketCharacter {
                return PurchaseMarketCharacter(
                    character = parcelableCreator<Character>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PurchaseMarketCharacter?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseMarketCharacter> = PurchaseCharacterOperationCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            character.writeToParcel(out, flags)
        }
    }
}
