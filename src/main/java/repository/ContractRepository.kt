package repository

/** The scholarship terms' source: the contracts on offer (see [WrappedRepository]). */
interface ContractRepository
