/*
 * Defines a one-method binder interface that carries an int code and an optional Bundle. Stub is
 * the receiving side: a Binder that decodes the handleReplay transaction and calls the
 * implementer's handleReplay. Proxy is the sending side: it writes the same fields into a Parcel
 * and transacts on the remote binder. asInterface picks between them, returning the local object
 * when the binder lives in this process and a Proxy otherwise.
 */
package com.dravator.basic.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The reply channel of ALogicService (the AIDL interface, in the form the AIDL compiler writes):
 * a presenter registers one and gets each result as (code, bundle).
 */
public interface OnReplayAidlInterface extends IInterface {

    void handleReplay(int code, Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements OnReplayAidlInterface {
        /**
         * The token that Proxy writes and the one onTransact enforces are both this string, so it
         * must be the same on both ends.
         */
        private static final String DESCRIPTOR = "com.dravator.basic.common.OnReplayAidlInterface";
        static final int TRANSACTION_handleReplay = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives a null interface rather than a Proxy around nothing.
         */
        public static OnReplayAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OnReplayAidlInterface) {
                return (OnReplayAidlInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_handleReplay) {
                data.enforceInterface(DESCRIPTOR);
                int arg0 = data.readInt();
                // A leading 0 stands for a null Bundle and 1 means a Bundle follows, matching the
                // flag that Proxy writes.
                Bundle arg1 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                handleReplay(arg0, arg1);
                reply.writeNoException();
                return true;
            }
            // Any other code goes to Binder's default handling, which answers the system
            // transactions.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements OnReplayAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleReplay(int code, Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes the call synchronous: it blocks until the other side's
                    // handleReplay has returned.
                    remote.transact(TRANSACTION_handleReplay, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally, so both parcels go back to the pool even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
