package app.dorbeno.state

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel

/**
 * The dorbeno stays null until a success result arrives, and openTimeMillis stays null until
 * onViewReady runs.
 */
data class DorbenoViewState(
    val dorbeno: DorbenoModel? = null,
    val isProgress: Boolean = false,
    val openTimeMillis: Long? = null
)
