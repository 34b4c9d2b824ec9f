/*
 * Defines a one-method Binder interface that tells another side whether the shell status is on or
 * off, laid out like an AIDL-generated interface. Stub is the receiving side: asInterface returns
 * the local object when the binder is in this process and a Proxy otherwise, and onTransact
 * decodes transaction 1 into onStatusChange. Proxy is the sending side: it writes the interface
 * token and the boolean as an int, then makes a blocking transact call. Default returns no binder
 * and ignores every status change.
 */
package com.drarotia.launcher.shell;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBDShellStatusCallback extends IInterface {

    String DESCRIPTOR = "com.drarotia.launcher.shell.IBDShellStatusCallback";

    void onStatusChange(boolean status);

    abstract class Stub extends Binder implements IBDShellStatusCallback {

        static final int TRANSACTION_onStatusChange = 1;

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface finds it for same-process callers, and calls then skip parceling.
            attachInterface(this, "com.drarotia.launcher.shell.IBDShellStatusCallback");
        }

        public static IBDShellStatusCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.drarotia.launcher.shell.IBDShellStatusCallback");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IBDShellStatusCallback)) {
                return new Proxy(iBinder);
            }
            return (IBDShellStatusCallback) iInterfaceQueryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            // Codes from 1 to 16777215, the user transaction range, must start with the interface
            // token; enforceInterface throws a SecurityException when the token does not match.
            if (code >= 1 && code <= 16777215) {
                parcel.enforceInterface("com.drarotia.launcher.shell.IBDShellStatusCallback");
            }
            // This code is the framework's descriptor query, answered with the descriptor string
            // and no interface token check.
            if (code == 1598968902) {
                reply.writeString("com.drarotia.launcher.shell.IBDShellStatusCallback");
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, parcel, reply, flags);
            }
            // Reads the boolean back from the int, where any non-zero value means true, matching
            // Proxy's 1/0 encoding; writeNoException lets the caller's readException return
            // normally.
            onStatusChange(parcel.readInt() != 0);
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IBDShellStatusCallback {

            private IBinder mRemote;

            public Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.drarotia.launcher.shell.IBDShellStatusCallback";
            }

            @Override
            public void onStatusChange(boolean status) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.drarotia.launcher.shell.IBDShellStatusCallback");
                        data.writeInt(status ? 1 : 0);
                        // Flags 0 make this a synchronous call that waits for the reply, so
                        // readException can rethrow an error raised on the receiving side.
                        this.mRemote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        // Both parcels are recycled in finally, even when transact or
                        // readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    class Default implements IBDShellStatusCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }
        @Override
        public void onStatusChange(boolean status) {
        }
    }
}
