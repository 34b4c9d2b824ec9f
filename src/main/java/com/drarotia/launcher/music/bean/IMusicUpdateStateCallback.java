/*
 * Defines a Binder callback that passes a QQMusicUpdateState, or null, across processes. Stub
 * receives the call in onTransact, rebuilds the state from the Parcel and invokes onStateChanged.
 * asInterface returns the local Stub or a Proxy, and the Proxy writes a presence marker and the
 * state before transacting. Sender and receiver must share DESCRIPTOR, the call code and the
 * marker-then-state layout.
 */
package com.drarotia.launcher.music.bean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 用于监听 QQ 音乐状态更改的回调接口
 */
public interface IMusicUpdateStateCallback extends IInterface {
    /**
     * 音乐状态发生变化时的回调
     *
     * @param state 音乐状态
     */
    void onStateChanged(QQMusicUpdateState state) throws RemoteException;

    public static abstract class Stub extends Binder implements IMusicUpdateStateCallback {
        private static final String DESCRIPTOR = "com.drarotia.launcher.music.bean.IMusicUpdateStateCallback";
        static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMusicUpdateStateCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // Returns the registered Stub when the binder lives in this process; otherwise a
                // Proxy forwards each call through transact.
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (localInterface != null && localInterface instanceof com.drarotia.launcher.music.bean.IMusicUpdateStateCallback) {
                    return (com.drarotia.launcher.music.bean.IMusicUpdateStateCallback) localInterface;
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
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION answers descriptor queries by writing DESCRIPTOR to the reply.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                switch (code) {
                    case TRANSACTION_onStateChanged:
                        QQMusicUpdateState state = null;
                        // A zero int means the sender passed null. Any other value means a
                        // parcelled state follows, which is read with QQMusicUpdateState.CREATOR.
                        if (data.readInt() != 0) {
                            state = QQMusicUpdateState.CREATOR.createFromParcel(data);
                        }
                        this.onStateChanged(state);
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IMusicUpdateStateCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Unlike the lyric Proxy, this method declares RemoteException, so transport failures
             * from transact reach the caller unchanged.
             */
            @Override
            public final void onStateChanged(QQMusicUpdateState state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (state != null) {
                        // Writes 1 followed by the state's fields, or 0 alone for null; onTransact
                        // reads these back in the same order.
                        data.writeInt(1);
                        state.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(Stub.TRANSACTION_onStateChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally so both pooled parcels are returned whether transact and
                    // readException succeed or throw.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Accepts every state and does nothing, and reports no binder.
     */
    class Default implements IMusicUpdateStateCallback {
        @Override
        public final void onStateChanged(QQMusicUpdateState state) {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }

    class _Parcel {
    }
}
