/*
 * Dispatches a click to one of several fragments by the action code fixed at construction. It
 * casts the stored fragment to the type that code names and then triggers that screen's handling:
 * a view model call, a dismiss, or passing a view model and a new object to id0.e_2.b.
 */
package app.contract2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel;
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel;

import app.support.functional.n_2;

import app.faq2.FaqFragment;
import restore.RestoreHeartsDialog;
import app.welcome.speak.OnBackPressedCoroutine;
import app.welcome.speak.SpeakNowFragment;
import app.wordset.training.CydeLixFragment;

public final class FragmentClickListener
implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    /**
     * fragment must match n: 0 ActiveContractDialog, 1 FaqFragment, 2 SpeakNowFragment, 3
     * RestoreHeartsDialog, any other value CydeLixFragment. A mismatch throws
     * ClassCastException on click, not here.
     */
    public FragmentClickListener(Fragment fragment, int n) {
        this.action = n;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            // Any code not matched below lands here, negatives included; for example, action 7
            // treats the fragment as a CydeLixFragment and forwards the click to its view model.
            default: {
                CydeLixFragment cydeLixFragment = (CydeLixFragment)this.fragment;
                CydeLixFragment.Companion companion = CydeLixFragment.Companion;
                n_2.f(cydeLixFragment, "this$0");
                cydeLixFragment.getViewModel().onButtonClicked();
                return;
            }
            case 3: {
                RestoreHeartsDialog restoreHeartsDialog = (RestoreHeartsDialog)this.fragment;
                RestoreHeartsDialog.Companion companion = RestoreHeartsDialog.Companion;
                n_2.f(restoreHeartsDialog, "this$0");
                // Action 3 only closes the dialog; no view model is touched.
                restoreHeartsDialog.dismiss();
                return;
            }
            case 2: {
                SpeakNowFragment speakNowFragment = (SpeakNowFragment)this.fragment;
                SpeakNowFragment.Companion companion = SpeakNowFragment.Companion;
                n_2.f(speakNowFragment, "this$0");
                SpeakNowViewModel speakNowViewModel = speakNowFragment.getViewModel();
                // The view model is passed both to id0.e_2.b and into the OnBackPressedCoroutine,
                // which is built with a null second argument.
                id0.e_2.b(speakNowViewModel, new OnBackPressedCoroutine(speakNowViewModel, null));
                return;
            }
            case 1: {
                FaqFragment faqFragment = (FaqFragment)this.fragment;
                FaqFragment.Companion companion = FaqFragment.Companion;
                n_2.f(faqFragment, "this$0");
                faqFragment.getViewModel().handler.handle();
                return;
            }
            // Case 0 has no body and is last, so control leaves the switch and reaches the active
            // contract code below.
            case 0: 
        }
        // Only action 0 reaches here, since every other branch returns.
        ActiveContractDialog activeContractDialog = (ActiveContractDialog)this.fragment;
        ActiveContractDialog.Companion companion = ActiveContractDialog.Companion;
        n_2.f(activeContractDialog, "this$0");
        // viewModel is a holder read through getValue, and the result is cast to
        // ActiveContractViewModel.
        ActiveContractViewModel activeContractViewModel = (ActiveContractViewModel)activeContractDialog.viewModel.getValue();
        id0.e_2.b(activeContractViewModel, new ActiveContractDismissContinuation(null));
    }
}
