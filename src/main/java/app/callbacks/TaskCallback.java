/*
 * Holds one captured object and a kind tag and implements several single-method callbacks that
 * cast the object to what each one needs. Some work is done directly here: marking cursor rows as
 * having reached the retry limit, counting down a latch when a task finishes, and inverting the
 * offset curve from ListenerCallback. Only invoke reads the kind.
 */
package app.callbacks;

import android.database.Cursor;

import androidx.appcompat.widget.Toolbar;

import app.grammarrule.BugReportCoroutine;
import app.grammarrule.GrammarRuleFragment;
import b20.q0_2;

import com.appodeal.ads.unified.tasks.AdParamsResolverCallback;
import com.appodeal.ads.unified.tasks.S2SAdTask;
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.d2_2;
import com.my.target.n6_2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class TaskCallback implements LocationState, com.applovin.exoplayer2.l.p_2.a_2,
        AdParamsResolverCallback, Toolbar.h_2, my.p_2.a_2, ListenerSet.Event, r3.d_2, Continuation,
        d2_2.a_2, Executable {

    public final int kind;
    public final Object value;

    public TaskCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void a(boolean enabled) {
        n6_2.a((n6_2) this.value, enabled);
    }

    @Override
    public final Object apply(Object object) {
        my.p_2 store = (my.p_2) this.value;
        Cursor cursor = (Cursor) object;
        cy.b_2 encoding = my.p_2.h;
        // Fails with NullPointerException before the cursor is read when the store is null.
        store.getClass();
        // Each row supplies an int id in column 0 and text in column 1, and store.d is called once
        // per row with MAX_RETRIES_REACHED. An empty cursor makes no calls, and the result is
        // always null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            store.d(id, iy.c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void execute(Object obj) {
        io.bidmachine.b_2.c_2.b((BMError) this.value, (AdProcessCallback) obj);
    }

    @Override
    public final double transform(double d) {
        TransferUiEvent transferUiEvent = (TransferUiEvent) this.value;
        double value = d;

        f80.n_2.f(transferUiEvent, "$function");
        double threshold = transferUiEvent.e;
        double ratio2 = transferUiEvent.d;

        // Undoes ListenerCallback's curve. Outputs at or above e*d subtract f, take the a-th root,
        // subtract c and divide by b; lower outputs subtract g and divide by d. With a 2, b 1, c
        // 0, f 1, d 0.5, g 0 and e 1, output 10 gives sqrt(9) = 3, and output 0.25 gives 0.5.
        if (value >= threshold * ratio2) {
            double value2 = transferUiEvent.f;
            double value3 = value - value2;
            double value4 = 1.0 / transferUiEvent.a;
            double value5 = Math.pow(value3, value4);
            double value6 = transferUiEvent.c;
            double value7 = transferUiEvent.b;

            return (value5 - value6) / value7;
        } else {
            double value2 = transferUiEvent.g;

            return (value - value2) / ratio2;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        // Kind 1 forwards to the applovin analytics helper; every other kind goes to
        // DefaultAnalyticsCollector.p0, and the captured value must match the chosen type.
        if (i != 1) {
            DefaultAnalyticsCollector.p0((AnalyticsListener.EventTime) this.value, (AnalyticsListener) obj);
        } else {
            com.applovin.exoplayer2.a.a_2.P((com.applovin.exoplayer2.a.b_2.a_2) this.value,
                    (com.applovin.exoplayer2.a.b_2) obj);
        }
    }

    @Override
    public final void onResolve(Object obj) {
        ((S2SAdTask) this.value).notifySuccess(obj);
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.value;
        ExecutorService executor = q0_2.a;

        // Counts down whether the task succeeded, failed or was canceled, so a thread awaiting the
        // latch is released on any outcome.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final void a() {
        GrammarRuleFragment fragment = (GrammarRuleFragment) this.value;
        GrammarRuleFragment.Companion companion = GrammarRuleFragment.Companion;
        f80.n_2.f(fragment, "this$0");
        GrammarRuleViewModel viewModel = (GrammarRuleViewModel) fragment.viewModel$delegate.getValue();
        // Launches a BugReportCoroutine for the view model obtained from the fragment's delegate,
        // passing the same model to id0.e_2.b as in ListenerCallback's toolbar action.
        id0.e_2.b(viewModel, new BugReportCoroutine(viewModel, null));
    }
}
