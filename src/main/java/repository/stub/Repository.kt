package repository.stub

/** The match repository's type; NoOpRepository, its one implementation, has no members to fill. */
interface Repository
