/*
 * Defines a Binder interface that carries table-invalidation notices across processes through one
 * method, onInvalidated, which takes an array of table names. The proxy runs on the calling side:
 * it writes the interface token and the array into a Parcel and sends transaction code 1 as a
 * one-way call. The stub runs on the receiving side: onTransact checks the token, reads the same
 * array back and passes it to the subclass's onInvalidated. Both sides must use the same
 * descriptor string and code 1 for a call to be matched.
 */
package app.tasks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class InvalidationCallbackStub extends Binder implements InvalidationCallback {
        public static final class InvalidationCallbackProxy implements InvalidationCallback {
            public final IBinder remote;

            public InvalidationCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // app.tasks.InvalidationCallback
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // one-way call, no reply parcel
                    remote.transact(1, data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }
        }
        public InvalidationCallbackStub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 16777215 make up Binder's user transaction range, and for these the token
            // the proxy wrote is checked before any data is read; a mismatch throws
            // SecurityException.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            if (code == 1598968902) {
                // interface descriptor request
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The proxy sends no reply parcel, so this branch writes nothing back and just
                // returns true.
                String[] tables = data.createStringArray();
                onInvalidated(tables);
                return true;
            }
        }
    }
}
