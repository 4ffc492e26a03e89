/*
 * Loads the user's stats and then the available contracts, and returns both combined in one
 * ScholarshipSnapshot.
 */
package scholarship2

import app.analytics.impl.AnalyticsTrackerImpl
import repository.WrappedRepository
import scholarship.ScholarshipSnapshot

class SelectScholarshipUseCase(
    private val statsRepository: AnalyticsTrackerImpl,
    private val contractRepository: WrappedRepository,
) : ScholarshipUseCase {

    suspend fun getUserContractList(): ScholarshipSnapshot {
        // The two suspend calls run one after the other, so if the first throws, the second is
        // never made.
        val stats = statsRepository.client.service.getUserStats()
        val userProperties = contractRepository.delegate.service.getAvailableContracts()
        return ScholarshipSnapshot(stats, userProperties)
    }
}
