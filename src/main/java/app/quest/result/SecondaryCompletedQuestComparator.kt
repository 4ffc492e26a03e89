/*
 * Orders completed quests by the primary reward comparison and breaks ties by name in natural
 * string order, null names first, so quests with equal rewards sort in a fixed order.
 */
package app.quest.result

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel

class SecondaryCompletedQuestComparator constructor(
    private val primaryComparator: PrimaryCompletedQuestComparator
) : Comparator<CompletedQuestResponseModel> {
    override fun compare(a: CompletedQuestResponseModel?, b: CompletedQuestResponseModel?): Int {
        val primaryValue = primaryComparator.compare(a, b)
        if (primaryValue != 0) {
            return primaryValue
        }
        return compareValues(a?.name, b?.name)
    }
}
