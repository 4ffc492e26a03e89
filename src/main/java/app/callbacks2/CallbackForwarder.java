/*
 * Adapts one stored target object to several unrelated callback interfaces, so a single instance
 * can be registered with Play Services tasks, ExoPlayer listeners and other callback hooks. Each
 * override except onFailure casts the shared target field to the type that interface's caller
 * expects and forwards its arguments there. An instance therefore only works for the interface
 * whose cast matches the object given to the constructor; calling a method whose cast does not
 * match throws ClassCastException. No state beyond the target is kept.
 */
package app.callbacks2;

import a30.e_2;

import android.database.Cursor;
import android.view.Display;

import b30.f_2;

import com.applovin.exoplayer2.a.m0_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.d2_2;
import com.my.target.d6_2;

import kotlin.jvm.functions.Function1;

import my.p_2;

public final class CallbackForwarder implements OnSuccessListener, OnFailureListener, ny.b_2.a_2, p_2.a_2, ListenerSet.Event, RequirementsWatcher.Listener, VideoFrameReleaseHelper.DisplayHelper.Listener, SuccessContinuation, d2_2.a_2 {
    /**
     * The single object the callbacks forward to; its runtime type decides which interface methods
     * may be called.
     */
    public final Object target;

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        e_2 remoteConfig = (e_2) this.target;
        Task<f_2> firstTask = remoteConfig.d.b();
        Task<f_2> secondTask = remoteConfig.e.b();
        Task allTask = Tasks.whenAllComplete(firstTask, secondTask);
        m0_2 continuation = new m0_2(3, remoteConfig, firstTask, secondTask);
        return allTask.continueWithTask(remoteConfig.c, continuation);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    public CallbackForwarder(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ra.a_2.a_3.a(exc);
    }

    @Override // ny.b_2.a_2
    public final Object h() {
        return ((my.c_2) this.target).e();
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // ListenerSet calls this once per registered listener, and each listener is paired with
        // the same stored event time.
        DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override // my.p_2.a_2
    public final Object apply(Object obj) {
        p_2 store = (p_2) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position to the end, taking column 0 as an int and
        // column 1 as a string, and passes each pair to the store's d() with MESSAGE_TOO_OLD. An
        // empty cursor makes no calls, and null is always returned.
        while (cursor.moveToNext()) {
            int number = cursor.getInt(0);
            String text = cursor.getString(1);
            store.d(number, iy.c_2.a_2.MESSAGE_TOO_OLD, text);
        }
        return null;
    }

    @Override // com.my.target.d2_2.a_2
    public final void a(boolean value) {
        d6_2.a((d6_2) this.target, value);
    }
}
