/*
 * Single-field JSON body that carries a login under the key login.
 */
package com.example.englishapp.feature.profile.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResetPasswordBody(
    val login: String
)
