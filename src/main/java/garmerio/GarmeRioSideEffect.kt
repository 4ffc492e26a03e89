/*
 * One-off events the review screen reacts to; OpenStoreEffect carries no data.
 */
package garmerio

interface GarmeRioSideEffect {
    object OpenStoreEffect : GarmeRioSideEffect
}
