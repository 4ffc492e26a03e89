/*
 * Builds seven private base text styles from one helper and gives the app's many text roles names
 * that point at them, so roles sharing a base look identical and changing a base restyles every
 * role that uses it. Line height is always 1.3 times the font size. Screens read only the
 * AppTypography fields.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Line height follows the size, so 16.sp gets 20.8.sp and 34.sp gets 44.2.sp.
 */
private fun style(size: TextUnit, weight: FontWeight) = TextStyle(fontSize = size, fontWeight = weight, lineHeight = size * 1.3f)

/**
 * The largest size, behind countdown, score, both multiplier roles, displayLarge and
 * headlineLarge.
 */
private val Display = style(34.sp, FontWeight.Bold)
private val Headline = style(24.sp, FontWeight.Bold)
private val Title = style(18.sp, FontWeight.Bold)
/**
 * Same 16.sp as Body; only the SemiBold weight sets button text apart from body text.
 */
private val Button = style(16.sp, FontWeight.SemiBold)
private val Body = style(16.sp, FontWeight.Normal)
private val Label = style(14.sp, FontWeight.Medium)
private val Caption = style(12.sp, FontWeight.Normal)

/**
 * Many fields are the same object under different names. A role that needs its own look needs a
 * new base style, because editing a shared base changes every alias of it.
 */
object AppTypography {
    val actionLabel = Button
    val actionTitle = Title
    val amount = Title
    val answer = Body
    val badge = Caption
    val badgeLabel = Caption
    val body = Body
    val bodyAccent = Button
    // Points at Button, so this style is SemiBold, not Bold.
    val bodyBold = Button
    val bodyCompact = Body
    val bodyFont = Body
    val bodyLarge = Body
    val bodyMedium = Body
    // The 12.sp Caption style, not a smaller variant of Body.
    val bodySmall = Caption
    val boostStyle = Title
    val bubble = Body
    val button = Button
    val buttonLabel = Button
    val buttonText = Button
    val caption = Caption
    val cardDescription = Caption
    val cardTitle = Title
    val comboLabel = Caption
    val countdown = Display
    val counter = Title
    val cupsLabel = Title
    val currency = Title
    val description = Body
    val descriptionFont = Body
    val displayLarge = Display
    // Maps to Headline (24.sp), one step below displayLarge; titleLarge is the same style.
    val displayNormal = Headline
    val emphasis = Title
    val fireLabelStyle = Caption
    val goal = Title
    val headerTitle = Headline
    val heading = Headline
    val headline = Headline
    val headlineLarge = Display
    val input = Body
    val inputText = Body
    val itemDescription = Body
    val itemLabel = Label
    val itemReward = Caption
    val itemStatus = Caption
    val itemSubtitle = Label
    val itemTitle = Title
    val label = Label
    val labelLarge = Button
    val labelMedium = Label
    val labelSecondary = Caption
    val labelSmall = Caption
    val level = Title
    val levelText = Title
    val link = Button
    val listItem = Body
    val lstarText = Title
    val message = Body
    val multiplierSymbol = Display
    val multiplierValue = Display
    val nativePhrase = Body
    val panelSubtitle = Label
    val panelTitle = Title
    val phrase = Body
    val phraseSubtitle = Label
    val phraseTitle = Title
    val playerCaption = Caption
    val playerTitle = Title
    val popupTitle = Title
    val primaryTextStyle = Body
    val rarityBadge = Caption
    val resultDescription = Caption
    val resultText = Body
    val resultTitle = Title
    val rewardCaption = Caption
    val rewardLabel = Caption
    val rewardValue = Title
    val score = Display
    val screenSubtitle = Label
    val screenTitle = Headline
    val secondaryTextStyle = Caption
    val sectionHeader = Title
    val sectionTitle = Title
    val shareText = Body
    val sheetTitle = Title
    val skillLabel = Label
    val skillValue = Title
    val small = Caption
    // The 16.sp Body style, unlike small, which is the 12.sp Caption.
    val small16 = Body
    val statusDescription = Caption
    val statusLabel = Caption
    val statusTitle = Title
    val subtitle = Label
    val taskObjectTextStyle = Body
    val taskSubtitle = Label
    val taskTextStyle = Body
    val taskTitle = Title
    val timer = Title
    val title = Title
    val titleFont = Title
    val titleLarge = Headline
    val titleMedium = Title
    val topBarTitle = Title
    val trainingResult = Title
    val translateButton = Button
    val translation = Label
    val valueStyle = Title
    val variantText = Body
    val xpLabel = Caption
}
