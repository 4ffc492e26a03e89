/*
 * Orders completed quests by reward, ascending; a null quest or a null reward sorts before any
 * non-null reward.
 */
package app.quest.result

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel

class PrimaryCompletedQuestComparator : Comparator<CompletedQuestResponseModel> {
    override fun compare(a: CompletedQuestResponseModel?, b: CompletedQuestResponseModel?) =
        compareValues(a?.reward, b?.reward)
}
