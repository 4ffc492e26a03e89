/*
 * Builds the claim bottom sheet in Compose from caller-supplied values: a title, an amount field
 * bound to the given AmountTextFieldState, an optional fee row wrapped in a tooltip, the claim
 * button and an optional locked-balance card. The sheet keeps no state of its own beyond the
 * remembered tooltip builder, so every change comes from the caller recomposing it with new
 * arguments. lockedBalanceText splices the two amounts, each followed by an inline icon, into a
 * localized sentence by splitting that sentence around a marker string.
 */
package claim.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amount.StatefulTextField
import app.amount.AmountTextFieldState
import app.ui.AppBottomSheetContainer
import app.ui.PrimaryButton
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonSizeSpec
import colors.AppColors
import typography.AppTypography
import swap.SwapAmount
import com.skydoves.balloon.TextForm
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import org.letmespeak.R

/**
 * The sheet shows the fee row only when swapAmount is non-null and the locked-balance card only
 * when showLockedBalance is true; onClaimClick runs only while the button is enabled.
 */
@Composable
fun claimSheet(
  amountTextFieldState: AmountTextFieldState,
  swapAmount: SwapAmount?,
  showLockedBalance: Boolean,
  unclaimedBalance: String,
  needToEarn: String,
  isCollect: Boolean,
  buttonText: String?,
  modifier: Modifier = Modifier,
  onClaimClick: () -> Unit
) {
  // Context and the fee string are read here, outside the builder lambda, because TextForm.Builder
  // and getFont need the Context and the tooltip text needs the resolved string.
  val context: Context = LocalContext.current
  val feeInfo: String = stringResource(R.string.claim_transaction_fee_info)
  // Tooltip shown next to the fee information
  val balloonBuilder = rememberBalloonBuilder {
    // The tooltip closes when it is tapped, and with the overlay off the rest of the screen is not
    // dimmed.
    setDismissWhenClicked(true)
    setArrowOrientation(ArrowOrientation.BOTTOM)
    setWidth(BalloonSizeSpec.WRAP)
    setBackgroundColor(AppColors.tooltipBackground)
    setHeight(BalloonSizeSpec.WRAP)
    setCornerRadius(8f)
    setIsVisibleOverlay(false)
    setPadding(8)
    // getFont is followed by !!, so a null font throws while the tooltip is being built.
    setTextForm(
      TextForm.Builder(context)
        .setText(feeInfo)
        .setTextColorResource(R.color.black)
        .setTextSize(15f)
        .setTextTypeface(ResourcesCompat.getFont(context, R.font.nexa_text_regular)!!)
        .build()
    )
  }
  AppBottomSheetContainer(modifier = modifier) {
    // In collect mode the label is the fixed collect string; otherwise it is the caller's
    // buttonText, or an empty label when that is null.
    val claimButtonText: String = if (isCollect) {
      stringResource(R.string.claim_transaction_collect_button)
    } else {
      buttonText ?: ""
    }
    Text(
      text = stringResource(R.string.claim_transaction_collect_title),
      color = AppColors.textPrimary,
      style = AppTypography.title
    )
    Spacer(Modifier.height(24.dp))
    Text(
      text = stringResource(R.string.claim_transaction_textfield_description),
      modifier = Modifier.align(Alignment.Start),
      color = AppColors.textPrimary,
      style = AppTypography.caption
    )
    Spacer(Modifier.height(8.dp))
    // The field reads and writes the state object passed in, so typed input goes to whoever owns
    // amountTextFieldState.
    StatefulTextField(amountTextFieldState, Modifier.fillMaxWidth())
    if (swapAmount != null) {
      Spacer(Modifier.height(12.dp))
      // The fee buttons receive the balloon window created for this Balloon.
      Balloon(
        modifier = Modifier.align(Alignment.Start),
        builder = balloonBuilder
      ) { balloonWindow ->
        claimFeeSegmentedButtons(swapAmount, balloonWindow)
      }
    }
    Spacer(Modifier.height(12.dp))
    // The button is enabled only when isCollect is true, so the caller's buttonText always appears
    // on a disabled button.
    PrimaryButton(text = claimButtonText, enabled = isCollect, onClick = onClaimClick)
    Spacer(Modifier.height(24.dp))
    if (showLockedBalance) {
      lockedBalanceText(unclaimedBalance, needToEarn, Modifier.fillMaxWidth())
    }
  }
}

/**
 * The sentence uses the body style, while the amounts carry the larger title style.
 */
@Composable
fun lockedBalanceText(
  unclaimedBalance: String,
  needToEarn: String,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.then(
      Modifier
        .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
        .padding(20.dp)
    ),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The first format argument is left empty, and the second receives a marker that is located
    // below to mark where needToEarn and its icon go.
    val title: String = stringResource(
      R.string.claim_transaction_locked_balance_title,
      "",
      "lstar_placeholder"
    )
    // Converting the title style to a SpanStyle applies its size and weight only to the amount
    // spans.
    val amountStyle = AppTypography.title
    // Both amounts are followed by an inline lstar icon; the title text is split around its placeholder
    val text: AnnotatedString = buildAnnotatedString {
      append(AnnotatedString(unclaimedBalance, amountStyle.toSpanStyle()))
      appendInlineContent("lstar", "lstar")
      append(" ")
      // The translated title must contain the marker; otherwise indexOf returns -1 and substring
      // throws. For example, "to unlock earn lstar_placeholder now" yields "to unlock earn ", then
      // needToEarn and the icon, then " now".
      val placeholderIndex = title.indexOf("lstar_placeholder")
      append(title.substring(0, placeholderIndex))
      append(AnnotatedString(needToEarn, amountStyle.toSpanStyle()))
      appendInlineContent("lstar", "lstar")
      // 17 is the length of "lstar_placeholder"
      append(title.substring(placeholderIndex + 17))
    }
    // The key "lstar" must match the id passed to appendInlineContent; each icon occupies a 22 by
    // 20 sp box aligned to the top of the text.
    val inlineContent: Map<String, InlineTextContent> = mapOf(
      "lstar" to InlineTextContent(
        Placeholder(22.sp, 20.sp, PlaceholderVerticalAlign.TextTop),
        lstarInlineIcon
      )
    )
    Text(
      text = text,
      modifier = Modifier.fillMaxWidth(),
      color = AppColors.textPrimary,
      inlineContent = inlineContent,
      style = AppTypography.body
    )
  }
}
