package app.story.map

import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

/**
 * Joins the dialogs in iteration order without reading them until the result is consumed; an empty
 * input yields an empty sequence.
 */
fun Iterable<StoryLocationModel>.flattenDialogs(): Sequence<StoryDialogModel> {
    var dialogs = emptySequence<StoryDialogModel>()
    for (location in this) {
        // Each plus wraps the previous sequence.
        dialogs += location.dialogs.asSequence()
    }
    return dialogs
}

// Resource id for the location number; unknown numbers fall back to the first location's resource.
val StoryLocationModel.iconRes: Int
    get() = when (location) {
        2 -> 2131232841
        3 -> 2131232842
        4 -> 2131232843
        5 -> 2131232844
        6 -> 2131232845
        7 -> 2131232846
        8 -> 2131232847
        9 -> 2131232848
        10 -> 2131232849
        else -> 2131232840
    }
