/*
 * Single-method contract reporting whether review is enabled; implementations choose where the
 * answer comes from.
 */
package review.check

interface ReviewChecker {
    fun isReviewEnabled(): Boolean
}
