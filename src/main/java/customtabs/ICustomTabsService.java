/*
 * Client side of a Binder interface: Proxy wraps a remote IBinder and turns each method into a
 * blocking transaction. Each call writes the interface token and its argument into pooled Parcels
 * and transacts with a fixed code. It then rethrows any exception the remote side reported and
 * reads one int as the boolean result.
 */
package customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import s.a_2;

public interface ICustomTabsService extends IInterface {
    boolean c(a_2 callback) throws RemoteException;

    boolean h() throws RemoteException;

    public static abstract class CustomTabsServiceStub extends Binder implements ICustomTabsService {
        public static final int noFlags = 0;

        public static final class Proxy implements ICustomTabsService {
            public final IBinder binder;

            public Proxy(IBinder remote) {
                this.binder = remote;
            }

            @Override
            public final boolean c(a_2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must match the descriptor the remote stub enforces before it dispatches the
                    // call.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongInterface(callback);
                    // Flags 0 make this a two-way call, so reply is filled by the time transact
                    // returns.
                    this.binder.transact(3, data, reply, 0);
                    // Rethrows an exception the remote side wrote, before the result int is read.
                    reply.readException();
                    // Any nonzero int counts as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean h() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The same exchange as c, but the payload after the token is a long 0 and the
                    // code is 2.
                    data.writeLong(0L);
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
