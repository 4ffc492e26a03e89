/*
 * Wraps another quest comparator and, only when it reports a tie, orders the pair by name
 * ascending in name's natural order, with a null name first.
 */
package quest.reward.mapping

import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

class PrimaryThenDateComparator(
    private val primary: Comparator<QuestResponseModel>
): Comparator<QuestResponseModel> {
    override fun compare(
        o1: QuestResponseModel,
        o2: QuestResponseModel
    ): Int {
        val primaryResult = primary.compare(o1, o2)
        if (primaryResult == 0) {
            return compareValues(o1.name, o2.name)
        }
        return primaryResult
    }
}
