/*
 * Converts each completed quest from a game result into a response model. The quest name becomes a
 * TaskType through a lazily built Moshi adapter. The reward and USDC amounts become BigDecimal
 * through their string form, and the wallet's lstar and USDC values are copied as they are.
 */
package quest.mapping

import app.achievement.TaskType
import app.messages.GameServer
import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.training.WalletBalanceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

class CompletedQuestMapperImpl(
    val client: Moshi,
) : CompletedQuestMapper {

    val taskTypeService: JsonAdapter<TaskType> by lazy {
        // nullSafe makes a null JSON value map to a null TaskType instead of failing.
        client.adapter(TaskType::class.java).nullSafe()
    }

    @Throws(IOException::class)
    override fun mapCompletedQuests(
        completedQuests: List<GameServer.GameResult.PlayerResult.Quest>?,
    ): ArrayList<CompletedQuestResponseModel>? {
        // The result is null when the input list is null, and also when the mapped list is not an
        // ArrayList.
        return completedQuests?.map { quest ->
            CompletedQuestResponseModel(
                taskTypeService.fromJsonValue(quest.name),
                quest.reward.toString().toBigDecimal(),
                quest.usdc.toString().toBigDecimal(),
                WalletBalanceResponse(
                    quest.walletBalance?.lstar,
                    quest.walletBalance?.usdc
                )
            )
        } as? ArrayList<CompletedQuestResponseModel>
    }
}
