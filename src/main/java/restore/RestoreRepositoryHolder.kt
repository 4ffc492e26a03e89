package restore

import restore.domain.RestoreRepository

/**
 * The hearts restore's repository, as the dialogue holds it.
 */
class RestoreRepositoryHolder(val repository: RestoreRepository)
