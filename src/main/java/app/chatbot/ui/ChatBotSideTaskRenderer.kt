/*
 * Draws the chatbot dialogue's list of side-task materials with Jetpack Compose. renderDialogue
 * reads the view model's state and hands its materials, or an empty list when they are null, to
 * renderMaterialList. renderMaterialList shows a centered section title and then one
 * renderSideTask card per material. Each card takes its icon and circle color from the task type
 * and reports a tap through the caller's lambda, passing the tapped material.
 */
package app.chatbot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseType.Grammar
import app.exercise.ExerciseType.Dorbeno
import app.exercise.ExerciseType.Words
import app.exercise.ExerciseType
import app.dialogue2.getTaskTypeTitleRes
import colors.AppColors
import composestate.collectState
import typography.AppTypography
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.letmespeak.R

@Composable
fun renderSideTask(
  task: ChatBotSideTaskModel,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // A null task type is shown as Grammar, so both when expressions below always have a value to
  // match; adding a value to ExerciseType stops them compiling until it gets a color and an icon
  // here.
  val type = task.taskType ?: Grammar
  val iconBackgroundColor = when (type) {
    Grammar -> AppColors.grammarBackground
    Words -> AppColors.wordsBackground
    Dorbeno -> AppColors.dorbenoBackground
  }
  val iconRes = when (type) {
    Grammar -> R.drawable.ic_rule_filled
    Words -> R.drawable.ic_vocabulary_filled
    Dorbeno -> R.drawable.ic_pronouncing
  }

  // clickable comes first in the chain, so the tap area covers the whole card, padding included,
  // not just its content.
  Row(
    modifier = modifier
      .clickable { onClick() }
      .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
      .padding(start = 16.dp, top = 20.dp, end = 8.dp, bottom = 20.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Box(
      modifier = Modifier
        .size(40.dp)
        .background(iconBackgroundColor, CircleShape),
      contentAlignment = Alignment.Center
    ) {
      // The icon has no content description; the title text beside it names the task type.
      Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = AppColors.iconTint
      )
    }

    Spacer(modifier = Modifier.width(12.dp))

    // weight(1f) gives the text column all width left over after the icon, spacers and arrow,
    // which keeps the arrow at the right edge.
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = stringResource(type.getTaskTypeTitleRes()),
        style = AppTypography.taskTitle,
        color = AppColors.titleText
      )
      Spacer(modifier = Modifier.height(4.dp))
      // A null task title becomes empty text, so the subtitle line stays in place but blank.
      Text(
        text = task.taskTitle.orEmpty(),
        style = AppTypography.taskSubtitle,
        color = AppColors.subtitleText
      )
    }

    Spacer(modifier = Modifier.width(4.dp))

    Icon(
      painter = painterResource(R.drawable.ic_arrow_right),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = AppColors.arrowTint
    )
  }
}

@Composable
fun renderMaterialList(
  materials: List<ChatBotSideTaskModel>,
  onMaterialClick: (ChatBotSideTaskModel) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = stringResource(R.string.chatbot_dialogue_materials_title),
      color = AppColors.subtitleText,
      textAlign = TextAlign.Center,
      style = AppTypography.sectionTitle
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Gaps go only between cards: with three materials, cards 0 and 1 get an 8 dp spacer after
    // them and card 2, the last index, does not. An empty list draws just the title and the two
    // outer spacers.
    materials.forEachIndexed { index, material ->
      renderSideTask(task = material, onClick = { onMaterialClick(material) })

      if (index != materials.lastIndex) {
        Spacer(modifier = Modifier.height(8.dp))
      }
    }

    Spacer(modifier = Modifier.height(16.dp))
  }
}

@Composable
fun renderDialogue(
  viewModel: ChatBotDialogueViewModel,
  modifier: Modifier = Modifier,
  onMaterialClick: (ChatBotSideTaskModel) -> Unit,
) {
  val state by viewModel.collectState()
  // Null materials become an empty list, so the section still renders its title.
  val materials = state.materials.orEmpty()
  renderMaterialList(materials = materials, modifier = modifier, onMaterialClick = onMaterialClick)
}
