/*
 * Closing any instance closes the persistent event store from its provider; the instance must be a
 * TransportComponent, or close throws ClassCastException.
 */
package app.transport;

import app.storage.PersistentEventStore;

import java.io.Closeable;
import java.io.IOException;

public abstract class ManagedComponent implements Closeable {
    @Override
    public final void close() throws IOException {
        ((PersistentEventStore) ((TransportComponent) this).closeableProvider.get()).close();
    }
}
