package app.contract3

/**
 * The type of the invite screen's referral source (ContractDataSourceImpl).
 */
interface ContractDataSource
