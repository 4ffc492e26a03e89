/*
 * Three display modes: progress, visualizer and text, with no attached logic.
 */
package app.speaker.ui

enum class DisplayMode { Progress, Visualizer, Text }
