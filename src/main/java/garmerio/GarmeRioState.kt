package garmerio

/** The rate-the-app sheet has nothing that changes: its state is this one value. */
class GarmeRioState
