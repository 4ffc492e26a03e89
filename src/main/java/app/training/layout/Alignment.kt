/*
 * Lists three alignment options as enum constants: Center, Start and End.
 */
package app.training.layout

enum class Alignment {
    Center, Start, End
}
