/*
 * Implements Repository without adding any members or state.
 */
package repository.stub

class NoOpRepository : Repository
