package app.wallet.source

/**
 * The type the terminate contract view model keeps its repository as; WalletDataSourceImpl is the one the DI hands in.
 */
interface WalletDataSource
