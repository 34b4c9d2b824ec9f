/*
 * Defines a binder callback that carries an array of PluginWallpaper objects across processes. A
 * holder of an IBinder calls Stub.asInterface: in the same process it gets the local object,
 * otherwise a Proxy. The Proxy writes the interface token and the typed array and sends
 * transaction 1. On the receiving side, Stub.onTransact checks the token, rebuilds the array
 * through PluginWallpaper.CREATOR and calls onDataCallback.
 */
package com.drarotia.launcher.shadow.bean;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback through which the host hands plugin wallpapers to a plugin theme (binder interface in
 * the same form as IRequestDataCallback).
 */
public interface IWallpapersCallback extends IInterface {
	void onDataCallback(PluginWallpaper[] wallpapers) throws RemoteException;

	abstract class Stub extends Binder implements IWallpapersCallback {
		private static final String DESCRIPTOR = "com.drarotia.launcher.shadow.bean.IWallpapersCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IWallpapersCallback asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			// A local binder registered under this descriptor is returned as is, which skips
			// parceling.
			IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
			if (queryLocalInterface instanceof IWallpapersCallback) {
				return (IWallpapersCallback) queryLocalInterface;
			}
			Proxy proxy = new Proxy();
			proxy.remote = iBinder;
			return proxy;
		}

		@Override
		public final IBinder asBinder() {
			return this;
		}

		@Override
		public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
			// Codes 1 to 16777215 are the user range, IBinder.FIRST_CALL_TRANSACTION to
			// LAST_CALL_TRANSACTION, so only those calls must carry the interface token.
			if (i >= 1 && i <= 16777215) {
				parcel.enforceInterface(DESCRIPTOR);
			}
			// IBinder.INTERFACE_TRANSACTION asks which interface this binder implements; the reply
			// is the descriptor.
			if (i == 1598968902) {
				parcel2.writeString(DESCRIPTOR);
				return true;
			}
			switch (i) {
				case 1:
					onDataCallback(parcel.createTypedArray(PluginWallpaper.CREATOR));
					parcel2.writeNoException();
					return true;
				default:
					return super.onTransact(i, parcel, parcel2, i2);
			}
		}

		public static class Proxy implements IWallpapersCallback {
			public IBinder remote;

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onDataCallback(PluginWallpaper[] wallpapers) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 write the array for an ordinary call rather than as a return value.
					obtain.writeTypedArray(wallpapers, 0);
					this.remote.transact(1, obtain, obtain2, 0);
					// Rethrows on this side any exception that the remote wrote into the reply.
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
