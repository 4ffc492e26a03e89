/*
 * Holds one captured object plus a kind tag and implements several single-method callbacks that
 * cast the object and forward to it or to a static helper. Only the ad-result method reads kind.
 * The transform method evaluates a two-piece curve that, unlike the one in ContinuationCallback,
 * adds an offset to each piece.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.ui.feedback.BugReportAction;
import app.ui.feedback.LearningWordsFragment;
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel;
import com.my.target.InstreamResearch;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.r2_2;
import com.my.target.u2_2;
import com.my.target.w2_2;

public final class ListenerCallback implements LocationState, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i.a_2, Toolbar.h_2, z10.a_2, u2_2.b_2, com.my.target.l_2.b_2, lb0.s_2.b_2 {

    public final int kind;
    public final Object value;

    public ListenerCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void a(com.my.target.o_2 result, String str) {
        int kind_ = this.kind;
        Object o = this.value;
        // Kind 5 routes the result to research handling; any other kind treats the value as an
        // audio ad, so the captured object must match.
        if (kind_ == 5) {
            InstreamResearch.a((InstreamResearch) o, (w2_2) result, str);
        } else {
            InstreamAudioAd.a((InstreamAudioAd) o, (r2_2) result, str);
        }
    }

    @Override
    public final void saveState(Bundle bundle) {
        ((x10.a_2) this.value).a.c(bundle);
    }

    @Override
    public final double transform(double d) {
        TransferUiEvent transferUiEvent = (TransferUiEvent) this.value;
        double value = d;

        f80.n_2.f(transferUiEvent, "$function");
        double ratio = transferUiEvent.e;

        // At or above e the result is (b*x + c)^a + f, and below it d*x + g. With a 2, b 1, c 0, f
        // 1, d 0.5, g 0 and e 1, input 3 gives 10 and input 0.5 gives 0.25.
        return value >= ratio ? Math.pow((transferUiEvent.b * value) + transferUiEvent.c, transferUiEvent.a) + transferUiEvent.f : ((transferUiEvent.d * value) + transferUiEvent.g);
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) this.value,
                (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i outputBuffer) {
        ((com.applovin.exoplayer2.i.d_2) this.value).a((com.applovin.exoplayer2.i.k_2) outputBuffer);
    }

    @Override
    public final void a() {
        LearningWordsFragment fragment = (LearningWordsFragment) this.value;
        LearningWordsFragment.Companion companion = LearningWordsFragment.Companion;
        f80.n_2.f(fragment, "this$0");
        LearningWordsViewModel model = fragment.getViewModel();
        // Hands a new BugReportAction built for the fragment's view model, together with that
        // model, to id0.e_2.b.
        id0.e_2.b(model, new BugReportAction(model, null));
    }
}
