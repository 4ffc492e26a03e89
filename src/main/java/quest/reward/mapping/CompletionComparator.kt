/*
 * Orders quests by completion flag: null, then false, then true, so unfinished quests come first.
 */
package quest.reward.mapping

import com.example.englishapp.feature.quest.data.model.response.QuestResponseModel

class CompletionComparator : Comparator<QuestResponseModel> {
    override fun compare(
        o1: QuestResponseModel,
        o2: QuestResponseModel
    ): Int {
        return compareValues(o1.complete, o2.complete)
    }
}
