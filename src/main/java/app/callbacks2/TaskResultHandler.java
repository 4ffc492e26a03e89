/*
 * Handles completed Play Services tasks and several other callbacks, with the type code fixed at
 * construction choosing the branch in then(). Type 2 treats the task result as an enqueued report:
 * on success it logs, deletes the report's file and returns TRUE; otherwise it logs a warning with
 * the task's exception and returns FALSE. Any other type treats the target as an object whose d
 * cache and b experiment handler are updated after a successful task. The other methods ignore
 * type.
 */
package app.callbacks2;

import a30.e_2;

import android.util.Log;

import androidx.datastore.preferences.protobuf.k1_2;

import b20.a0_2;

import b30.f_2;
import b30.k_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.target.a6_2;
import com.my.target.l_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.o_2;

import app.transport.s_2;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskResultHandler implements OnFailureListener, ny.b_2.a_2, Continuation, l_2.b_2, Executable {
    /**
     * Chooses the then() branch: 2 selects report handling, and any other value selects the cache
     * and experiment branch.
     */
    public final int type;
    public final Object target;

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ra.a_2.a_3.a(exc);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.type) {
            case 2:
                if (task.isSuccessful()) {
                    a0_2 report = (a0_2) task.getResult();
                    k1_2.k.f("Crashlytics report successfully enqueued to DataTransport: " + report.c());
                    File reportFile = report.b();
                    // A failed delete is only logged, and TRUE is still returned, so cleanup
                    // failures do not change the task's outcome.
                    if (reportFile.delete()) {
                        k1_2.k.f("Deleted report file: " + reportFile.getPath());
                    } else {
                        k1_2.k.t("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            default:
                e_2 remoteConfig = (e_2) this.target;
                // On success, the cache's task is reset to a null result and its backing file
                // removed. Each step holds its own object's lock, so it is serialised with other
                // code that synchronises on the same cache or storage.
                if (task.isSuccessful()) {
                    b30.e_2 cache = remoteConfig.d;
                    synchronized (cache) {
                        cache.c = Tasks.forResult(null);
                    }
                    k_2 storage = cache.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    // A null result still returns TRUE after the cleanup; only the experiment
                    // update is skipped, and an error is logged.
                    if (task.getResult() != null) {
                        JSONArray experiments = ((f_2) task.getResult()).d;
                        m10.c_2 abTesting = remoteConfig.b;
                        // With no b handler set, the experiments are skipped silently.
                        // JSONException and m10.a_2 failures are logged and swallowed, so the
                        // result stays TRUE.
                        if (abTesting != null) {
                            try {
                                abTesting.c(e_2.b(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (m10.a_2 e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    return Boolean.TRUE;
                }
                // A failed task leaves the cache and the file untouched.
                return Boolean.FALSE;
        }
    }

    @Override // ny.b_2.a_2
    public final Object h() {
        ly.l_2 source = (ly.l_2) this.target;
        // Passes every item from source.b.t() to source.c.b with the fixed argument 1; an empty
        // list makes no calls.
        for (s_2 item : source.b.t()) {
            source.c.b(item, 1);
        }
        return null;
    }

    @Override // com.my.target.l_2.b_2
    public final void a(o_2 response, String str) {
        NativeBannerAd.a((NativeBannerAd) this.target, (a6_2) response, str);
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        io.bidmachine.b_2.c_2.a((BMError) this.target, (AdProcessCallback) obj);
    }

    public TaskResultHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
