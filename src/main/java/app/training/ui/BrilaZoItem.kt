/*
 * Bundles the before and after cup snapshots, the total and the message type.
 */
package app.training.ui

data class BrilaZoItem(
    val start: CupsProgressItem,
    val end: CupsProgressItem,
    val total: Int,
    val type: BrilaZoType
)
