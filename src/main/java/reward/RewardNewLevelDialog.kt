/*
 * Shows a level-up summary in a full-width dialog. onCreateView inflates the layout and keeps its
 * binding, and onStart widens the window. onViewCreated reads the model from the arguments, works
 * out the XP progress percentage, and fills in the level, the XP text, four skill values and four
 * skill-increase labels. The ready button only dismisses the dialog, and nothing is passed back to
 * the caller.
 */
package reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import binding.RewardNewLevelBinding
import app.prilevik.PrileVikModel
import org.letmespeak.R
import ixtenex.TextViewStyler

/**
 * Level-up dialog built from the PrileVikModel passed under the "model" argument key. Missing
 * fields fall back to defaults.
 */
class RewardNewLevelDialog : DialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. onViewCreated runs inside that
     * span, which is why it can use binding!!.
     */
    private var binding: RewardNewLevelBinding? = null

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_reward_new_level, container, false)
        binding = RewardNewLevelBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment object can outlive
        // its view.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart because the dialog window exists by then. The width fills the parent and
        // the height wraps the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prileVikModel = arguments?.getParcelable<PrileVikModel>("model")
        val levelUp = prileVikModel?.levelUp

        val xp = levelUp?.xp
        // When XP data is missing, both values default to 1, which gives 100 percent. The default
        // of 1 for next also keeps the division below from dividing by zero when xp is absent.
        val next = xp?.next ?: 1
        val current = xp?.current ?: 1
        // This is an integer percentage, truncated. For example, current 30 of next 120 gives 3000
        // / 120 = 25, and 1 of 3 gives 33.
        val percentProgress = (current * 100) / next

        binding!!.apply {
            numberLevel.apply {
                text = levelUp?.level?.toString() ?: "0"
                TextViewStyler.style(this)
            }
            // Both numbers are passed as strings into the format resource, so 30 and 120 fill its
            // two placeholders in that order.
            val stringXP = getString(R.string.new_level_xp, (current).toString(), next.toString())
            numberXP.text = stringXP

            val skills = levelUp?.skills
            vocabulary.text = getString(R.string.new_level_vocabulary, (skills?.vocabulary ?: 0).toString())
            pronouncing.text = getString(R.string.new_level_pronouncing, (skills?.pronouncing ?: 0).toString())
            listening.text = getString(R.string.new_level_listening, (skills?.listening ?: 0).toString())
            grammar.text = getString(R.string.new_level_grammar, (skills?.grammar ?: 0).toString())

            val vocabIncrease = levelUp?.skillsIncrease?.vocabulary
            vocabularyRaise.apply {
                // A null increase and a zero increase are shown the same way: transparent
                // background, greyed text and the zero string. Any other value keeps the layout's
                // own colors and is formatted into the increase string. The three blocks below
                // repeat this rule for the other skills.
                if (vocabIncrease == null || vocabIncrease == 0) {
                    setBackgroundColor(ContextCompat.getColor(root.context, R.color.transparent))
                    setTextColor(ContextCompat.getColor(root.context, R.color.black30))

                    text = getString(R.string.new_level_increase_zero)
                } else {
                    text = getString(R.string.new_level_increase_value, vocabIncrease.toString())
                }
            }
            val pronouncingIncrease = levelUp?.skillsIncrease?.pronouncing
            pronouncingRaise.apply {
                if (pronouncingIncrease == null || pronouncingIncrease == 0) {
                    setBackgroundColor(ContextCompat.getColor(root.context, R.color.transparent))
                    setTextColor(ContextCompat.getColor(root.context, R.color.black30))

                    text = getString(R.string.new_level_increase_zero)
                } else {
                    text = getString(R.string.new_level_increase_value, pronouncingIncrease.toString())
                }
            }
            val listeningIncrease = levelUp?.skillsIncrease?.listening
            listeningRaise.apply {
                if (listeningIncrease == null || listeningIncrease == 0) {
                    setBackgroundColor(ContextCompat.getColor(root.context, R.color.transparent))
                    setTextColor(ContextCompat.getColor(root.context, R.color.black30))

                    text = getString(R.string.new_level_increase_zero)
                } else {
                    text = getString(R.string.new_level_increase_value, listeningIncrease.toString())
                }
            }

            val grammarIncrease = levelUp?.skillsIncrease?.grammar
            grammarRaise.apply {
                if (grammarIncrease == null || grammarIncrease == 0) {
                    setBackgroundColor(ContextCompat.getColor(root.context, R.color.transparent))
                    setTextColor(ContextCompat.getColor(root.context, R.color.black30))

                    text = getString(R.string.new_level_increase_zero)
                } else {
                    text = getString(R.string.new_level_increase_value, grammarIncrease.toString())
                }
            }

            // The bar receives the percentage computed above, not the raw XP values.
            progressBar.progress = percentProgress
            btnReady.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val DEFAULT: Int = 0
    }
}
