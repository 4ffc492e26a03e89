package cache

import app.common.RewardStore

/**
 * Holds a [RewardStore].
 */
internal class CacheHolder(val store: RewardStore)
