/*
 * Supplies TransportFactory instances from five providers: two clock singletons and three modules
 * given to the constructor.
 */
package app.transport;

import app.clock.Clock;
import app.clock.UptimeClockModule;
import app.clock.WallClockModule;
import app.factory.SourceFactory;
import app.inject.Provider;
import app.store.EventStore;
import app.store.EventStoreModule;
import app.upload.Config;
import app.upload.ConfigModule;
import app.upload.Uploader;
import app.upload.UploaderModule;

public final class TransportFactoryProvider implements SourceFactory {
    public final Provider<Clock> wallClockProvider;
    public final Provider<Clock> uptimeClockProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<Uploader> uploaderProvider;
    public final Provider<Config> configProvider;

    public TransportFactoryProvider(EventStoreModule eventStoreModule, UploaderModule uploaderModule, ConfigModule configModule) {
        this.wallClockProvider = WallClockModule.Holder.INSTANCE;
        this.uptimeClockProvider = UptimeClockModule.Holder.INSTANCE;
        // The cast passes through the raw Provider type and is unchecked, so a module yielding the
        // wrong type fails only where get() hands its result on as an EventStore.
        this.eventStoreProvider = (Provider<EventStore>) (Provider) eventStoreModule;
        this.uploaderProvider = uploaderModule;
        this.configProvider = configModule;
    }

    @Override
    public final Object get() {
        // Each call builds a new factory, and each factory queues its own start-up task, so
        // repeated calls repeat that work. Dependencies are fetched in argument order.
        return new TransportFactory(this.wallClockProvider.get(), this.uptimeClockProvider.get(), this.eventStoreProvider.get(), this.uploaderProvider.get(), this.configProvider.get());
    }
}
