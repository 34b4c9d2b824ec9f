/*
 * Defines a Binder interface with one call, onWidgetDto, which carries a Live2dWidgetDto that may
 * be null. Stub decodes incoming calls and passes the value to onWidgetDto, Proxy encodes calls
 * into a remote binder, and asInterface picks between the local object and a Proxy. Default is a
 * no-op implementation.
 */
package com.drarotia.launcher.shadow.live2d;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ILive2WidgetDtoCallback extends IInterface {

    abstract class Stub extends Binder implements ILive2WidgetDtoCallback {

        public Stub() {
            attachInterface(this, "com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        /**
         * Returns null for a null binder; a same-process implementation is returned directly, and
         * any other binder is wrapped in a new Proxy.
         */
        public static ILive2WidgetDtoCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof ILive2WidgetDtoCallback)) {
                return (ILive2WidgetDtoCallback) queryLocalInterface;
            }
            Proxy proxy = new Proxy();
            proxy.remote = iBinder;
            return proxy;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user-defined call range, 1 through 16777215, must carry the
            // interface token; enforceInterface throws if it does not match.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback");
            }
            // The platform's interface query code; it is answered with the descriptor string and
            // nothing is read from data.
            if (code == 1598968902) {
                reply.writeString("com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                Parcelable.Creator creator = Live2dWidgetDto.CREATOR;
                // A leading int flags presence: 0 means null, any other value means the object
                // follows and is read through its CREATOR, matching the 1 or 0 that Proxy writes.
                Live2dWidgetDto live2dWidgetDto = data.readInt() != 0 ? (Live2dWidgetDto) creator.createFromParcel(data) : null;
                onWidgetDto(live2dWidgetDto);
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy implements ILive2WidgetDtoCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onWidgetDto(Live2dWidgetDto live2dWidgetDto) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.drarotia.launcher.shadow.live2d.ILive2WidgetDtoCallback");
                        // Writes 1 followed by the object, or 0 alone for null, the layout
                        // Stub.onTransact reads back.
                        if (live2dWidgetDto != null) {
                            data.writeInt(1);
                            live2dWidgetDto.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        // Flags 0 makes the call wait for the reply; readException rethrows any
                        // exception the remote side reported.
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                    } finally {
                        // Both parcels are recycled even when transact or readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    // onWidgetDto declares no checked exceptions, so any failure, including a
                    // RemoteException, leaves unchecked through sneakyRethrow.
                    throw sneakyRethrow(throwable);
                }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * asBinder returns null and onWidgetDto does nothing, so calls on this object have no effect.
     */
    class Default implements ILive2WidgetDtoCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onWidgetDto(Live2dWidgetDto live2dWidgetDto) {
        }
    }

    class _Parcel {
    }

    void onWidgetDto(Live2dWidgetDto dto);
}
