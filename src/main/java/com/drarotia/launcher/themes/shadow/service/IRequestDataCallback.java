/*
 * Binder plumbing for one host-to-plugin callback that carries a type code and a byte array. A
 * caller turns an IBinder into an IRequestDataCallback through asInterface, gets either the local
 * Stub or a Proxy, and calls onDataReceived. The Proxy writes the interface token, the int and the
 * array into a parcel, and the Stub's onTransact reads them back in that order. The token string
 * must match on both sides.
 */
package com.drarotia.launcher.themes.shadow.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback through which the host hands a plugin the data it asked for; onDataReceived is code 1.
 */
public interface IRequestDataCallback extends IInterface {
	void onDataReceived(int type, byte[] data) throws RemoteException;

	abstract class Stub extends Binder implements IRequestDataCallback {
		public Stub() {
			attachInterface(this, "com.drarotia.launcher.themes.shadow.service.IRequestDataCallback");
		}

		public static IRequestDataCallback asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.drarotia.launcher.themes.shadow.service.IRequestDataCallback");
			// When the binder lives in this process, the Stub object itself is returned, so the
			// call skips parceling.
			if (queryLocalInterface instanceof IRequestDataCallback) {
				return (IRequestDataCallback) queryLocalInterface;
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
			// For codes in the user call range, the caller's interface token is checked first; a
			// mismatch makes enforceInterface throw.
			if (i >= 1 && i <= 16777215) {
				parcel.enforceInterface("com.drarotia.launcher.themes.shadow.service.IRequestDataCallback");
			}
			// This is IBinder.INTERFACE_TRANSACTION, which answers a query for the descriptor.
			if (i == 1598968902) {
				parcel2.writeString("com.drarotia.launcher.themes.shadow.service.IRequestDataCallback");
				return true;
			}
			switch (i) {
				case 1:
					onDataReceived(parcel.readInt(), parcel.createByteArray());
					parcel2.writeNoException();
					return true;
				default:
					return super.onTransact(i, parcel, parcel2, i2);
			}
		}

		/**
		 * Each call blocks until the remote side replies, and readException rethrows any remote
		 * failure here.
		 */
		public static class Proxy implements IRequestDataCallback {
			public IBinder remote;

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onDataReceived(int type, byte[] data) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.IRequestDataCallback");
					obtain.writeInt(type);
					obtain.writeByteArray(data);
					// Flag 0 makes this a two-way call rather than a oneway one.
					this.remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					// Both parcels are recycled even when transact or readException throws.
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
