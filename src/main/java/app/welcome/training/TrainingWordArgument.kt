/*
 * Reads the TrainingWordArg under its fixed key; requireNotNull throws IllegalArgumentException
 * when it is absent.
 */
package app.welcome.training

import androidx.lifecycle.SavedStateHandle
import training.TrainingWordArg

fun TrainingWordArgument(savedStateHandle: SavedStateHandle): TrainingWordArg =
    requireNotNull(savedStateHandle.get<TrainingWordArg>("arg_training_word_in_welcome"))
