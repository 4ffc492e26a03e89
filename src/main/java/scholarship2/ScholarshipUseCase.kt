package scholarship2

/** The scholarship list's load. */
interface ScholarshipUseCase
