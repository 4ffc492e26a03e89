/*
 * Adapts an owner object to java.util.TimerTask so a Timer can schedule it; each run calls run()
 * on the owner's field d, read at that moment.
 */
package app.timer;

import java.util.TimerTask;

public final class TimerTaskDelegate extends TimerTask {
    public final com.ironsource.lifecycle.a.a_2 owner;

    public TimerTaskDelegate(com.ironsource.lifecycle.a.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.d.run();
    }
}
