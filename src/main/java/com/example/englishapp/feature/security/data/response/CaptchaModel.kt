/*
 * Carries the five captcha result values from JSON, keeping the camelCase and snake_case key
 * spellings in separate fields. It is Parcelable so it can travel in Android parcels, and the
 * parcel constructor and writeToParcel use the same field order. Moshi reads and writes it through
 * CaptchaModelJsonAdapter.
 */
package com.example.englishapp.feature.security.data.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaModel(
    val captchaId: String?,
    val lotNumber: String?,
    val passToken: String?,
    val genTime: String?,
    val captchaOutput: String?,
    val captchaIdSnake: String?,
    val lotNumberSnake: String?,
    val passTokenSnake: String?,
    val genTimeSnake: String?,
    val captchaOutputSnake: String?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving or adding a field in
     * only one of the two shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        captchaId = parcel.readString(),
        lotNumber = parcel.readString(),
        passToken = parcel.readString(),
        genTime = parcel.readString(),
        captchaOutput = parcel.readString(),
        captchaIdSnake = parcel.readString(),
        lotNumberSnake = parcel.readString(),
        passTokenSnake = parcel.readString(),
        genTimeSnake = parcel.readString(),
        captchaOutputSnake = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(captchaId)
        parcel.writeString(lotNumber)
        parcel.writeString(passToken)
        parcel.writeString(genTime)
        parcel.writeString(captchaOutput)
        parcel.writeString(captchaIdSnake)
        parcel.writeString(lotNumberSnake)
        parcel.writeString(passTokenSnake)
        parcel.writeString(genTimeSnake)
        parcel.writeString(captchaOutputSnake)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each value falls back to its snake_case counterpart when the camelCase one is missing.
    override fun toString(): String {
        // For example, captchaId null and captchaIdSnake "a" gives id=a, and when both are set the
        // camelCase value wins.
        val id = captchaId ?: captchaIdSnake
        val number = lotNumber ?: lotNumberSnake
        val token = passToken ?: passTokenSnake
        val time = genTime ?: genTimeSnake
        val output = captchaOutput ?: captchaOutputSnake
        return "CaptchaModel(id=$id, number=$number, token=$token, time=$time, output=$output)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up when
     * it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CaptchaModel> {
        override fun createFromParcel(parcel: Parcel): CaptchaModel {
            return CaptchaModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CaptchaModel?> {
            return arrayOfNulls(size)
        }
    }
}
