package scholarship3

import com.example.englishapp.feature.scholarship.data.response.ContractModel

/** The reward text of a contract. */
interface RewardFormatter {
    fun describeReward(model: ContractModel): String
}
