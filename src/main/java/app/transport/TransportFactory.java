/*
 * Keeps one process-wide component in a volatile static field, created by initialize and required
 * by getInstance, which otherwise throws. Each factory holds two clocks, an event store and an
 * uploader, and on construction queues a start-up task on the config's executor. newFactory turns
 * a destination into a fragment carrying its supported encodings and a job description with
 * backend "cct".
 */
package app.transport;

import android.content.Context;

import app.clock.Clock;
import app.destination.Destination;
import event.Encoding;
import app.store.EventStore;
import app.tasks.DispatchingRunnable;
import app.upload.Config;
import app.upload.Uploader;

import java.util.Collections;
import java.util.Set;

public final class TransportFactory implements CloseCoroutine {
    public static volatile TransportComponent instance;
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final EventStore eventStore;
    public final Uploader uploader;

    public TransportFactory(
            Clock wallClock,
            Clock uptimeClock,
            EventStore eventStore,
            Uploader uploader,
            Config config
    ) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.uploader = uploader;
        // Hand the start-up task to the config's executor.
        DispatchingRunnable task = new DispatchingRunnable(config, 3);
        config.executor.execute(task);
    }

    public static TransportFactory getInstance() {
        // Read into a local once so the null check and the use see the same value of the volatile
        // field.
        TransportComponent localRef = instance;
        if (localRef == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return localRef.factoryProvider.get();
    }

    public static void initialize(Context applicationContext) {
        // Double-checked locking: the unsynchronized check skips the lock after start-up, and the
        // second check inside the lock stops two racing threads from both creating a component.
        if (instance == null) {
            synchronized (TransportFactory.class) {
                if (instance == null) {
                    // Null check on the context, reached only on the first successful call; later
                    // calls return before it.
                    applicationContext.getClass();
                    instance = new TransportComponent(applicationContext);
                }
            }
        }
    }

    public SwapTransactionFragment newFactory(Destination input) {
        // LegacyEvent destinations get a read-only view of the default set; all others support
        // only "proto".
        Set<Encoding> encodings = (input instanceof LegacyEvent) ?
                Collections.unmodifiableSet(Destination.DEFAULT_ENCODINGS) : Collections.singleton(new Encoding("proto"));
        LocationState.Collected jobBuilder = Labels.create();
        // A null input fails the instanceof test and takes the "proto" branch, then throws
        // NullPointerException here before the builder is used.
        input.getClass();
        jobBuilder.setBackend("cct");
        jobBuilder.payload = input.getPayload();
        LocationState collector = jobBuilder.build();
        return new SwapTransactionFragment(encodings, collector, this);
    }
}
