/*
 * Defines a one-method Binder callback that carries a lyric string across processes. A receiver
 * subclasses Stub, whose onTransact unpacks incoming calls and invokes onLyricChanged. A sender
 * wraps the received IBinder with asInterface, getting either the local object or a Proxy that
 * writes the string into a Parcel and transacts. Both sides must agree on DESCRIPTOR, on the call
 * code, and on the order the Proxy writes and the Stub reads.
 */
package com.drarotia.launcher.music.bean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 用于监听歌词更改的回调接口
 */
public interface ILyricChangedCallback extends IInterface {
    /**
     * 歌词发生变化时的回调
     *
     * @param lyric 歌词内容
     */
    void onLyricChanged(String lyric);

    public static abstract class Stub extends Binder implements ILyricChangedCallback {
        private static final String DESCRIPTOR = "com.drarotia.launcher.music.bean.ILyricChangedCallback";
        /**
         * The single call code of this interface. It must match on both ends, because onTransact
         * dispatches on it and any other code goes to Binder's default handling.
         */
        static final int TRANSACTION_onLyricChanged = IBinder.FIRST_CALL_TRANSACTION + 0;


        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ILyricChangedCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // An in-process binder returns the Stub itself, and calls skip parceling. A null
                // or differently typed result means a remote binder, which gets wrapped in a
                // Proxy.
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (localInterface != null && localInterface instanceof com.drarotia.launcher.music.bean.ILyricChangedCallback) {
                    return (com.drarotia.launcher.music.bean.ILyricChangedCallback) localInterface;
                } else {
                    Proxy proxy = new Proxy();
                    proxy.remote = binder;
                    return proxy;
                }
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // Rejects call parcels whose leading token is not DESCRIPTOR; enforceInterface
                // throws SecurityException on a mismatch.
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                // Answers descriptor queries by writing DESCRIPTOR to the reply instead of
                // dispatching a call.
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                String desc;
                switch (code) {
                    case TRANSACTION_onLyricChanged:
                        // The string is read in the order the Proxy wrote it, right after the
                        // token; a null lyric round-trips as null.
                        desc = data.readString();
                        this.onLyricChanged(desc);
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ILyricChangedCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onLyricChanged(String lyric) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();

                    try {
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeString(lyric);
                        this.remote.transact(Stub.TRANSACTION_onLyricChanged, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        // Both parcels go back to the pool in finally, even when transact fails.
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // onLyricChanged declares no checked exception, so a RemoteException from
                    // transact is rethrown unchecked through sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable (including checked RemoteException) without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    class Default implements ILyricChangedCallback {
        @Override
        public final void onLyricChanged(String lyric) {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
