package app.contract3

/**
 * The type the view models receive ContractRepositoryImpl as.
 */
interface WalletRepository
