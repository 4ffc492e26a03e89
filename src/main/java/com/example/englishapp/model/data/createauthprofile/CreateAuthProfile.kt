package com.example.englishapp.model.data.createauthprofile

import v40.v_2

/**
 * The adapter rejects JSON that omits or nulls any field.
 */
@v_2(generateAdapter = true)
data class CreateAuthProfile(
    val action: String,
    val ctoken: String,
    val token: String
)
