package com.example.englishapp.feature.scholarship.welcome.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The welcome dialog's state: its text is fixed, so there is nothing to hold.
 */
@Parcelize
class WelcomeScholarshipState : Parcelable

/**
 * The welcome dialog's one event: the learner took note, close it.
 */
enum class WelcomeScholarshipEvent { DISMISS }
