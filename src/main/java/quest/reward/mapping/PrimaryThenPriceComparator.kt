/*
 * Wraps another quest comparator and breaks its ties by price descending: prices 10 and 5 give 10
 * first, and a null price sorts last.
 */
package quest.reward.mapping

import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

class PrimaryThenPriceComparator(
    private val primary: Comparator<QuestResponseModel>
) : Comparator<QuestResponseModel> {
    override fun compare(
        o1: QuestResponseModel,
        o2: QuestResponseModel
    ): Int {
        val primaryResult = primary.compare(o1, o2)
        if (primaryResult == 0) {
            return compareValues(o2.price, o1.price)
        }
        return primaryResult
    }
}
