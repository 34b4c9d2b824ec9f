/*
 * Defines the Binder contract through which a plugin receives the answer to a network request,
 * along with its local Stub and remote Proxy. onResponse is code 1. The Proxy sends the interface
 * token, the request id string, then a null flag followed by the parcelled response when there is
 * one. Stub.onTransact reads these back in the same order and calls the local implementation, so
 * the receiver can match a response to its request through the id.
 */
package com.drarotia.launcher.themes.shadow.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.drarotia.launcher.themes.shadow.service.network.PluginNetworkResponse;

/**
 * Binder callback for a plugin's network request; onResponse is code 1 and carries the request id and the response.
 */
public interface IRequestDataCallbackV2 extends IInterface {
	void onResponse(String requestId, PluginNetworkResponse response) throws RemoteException;

	abstract class Stub extends Binder implements IRequestDataCallbackV2 {
		public Stub() {
			// Attaching the descriptor lets asInterface hand same-process callers this object
			// directly rather than going through a Proxy.
			attachInterface(this, "com.drarotia.launcher.themes.shadow.service.IRequestDataCallbackV2");
		}

		/**
		 * Null gives null; a same-process binder returns the local object itself, and any other
		 * binder gets wrapped in a Proxy.
		 */
		public static IRequestDataCallbackV2 asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.drarotia.launcher.themes.shadow.service.IRequestDataCallbackV2");
			if (queryLocalInterface instanceof IRequestDataCallbackV2) {
				return (IRequestDataCallbackV2) queryLocalInterface;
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
			// Every call code in the user range from 1 to 16777215 must carry this interface's
			// token, otherwise enforceInterface throws before arguments are read.
			if (i >= 1 && i <= 16777215) {
				parcel.enforceInterface("com.drarotia.launcher.themes.shadow.service.IRequestDataCallbackV2");
			}
			// The value of IBinder.INTERFACE_TRANSACTION: replies with the descriptor and does not
			// dispatch to onResponse.
			if (i == 1598968902) {
				parcel2.writeString("com.drarotia.launcher.themes.shadow.service.IRequestDataCallbackV2");
				return true;
			}
			switch (i) {
				case 1:
					// Java evaluates arguments left to right, so the request id is read before the
					// null flag and the response, which matches the order in which Proxy writes
					// them. Reordering either side would misread the parcel.
					onResponse(parcel.readString(), parcel.readInt() != 0 ? PluginNetworkResponse.CREATOR.createFromParcel(parcel) : null);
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
		public static class Proxy implements IRequestDataCallbackV2 {
			public IBinder remote;

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onResponse(String requestId, PluginNetworkResponse response) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.IRequestDataCallbackV2");
					// A null requestId is written as a null string and read back as null; no flag
					// is needed for strings.
					obtain.writeString(requestId);
					// A null response is sent as a single 0 flag, and onTransact then passes null
					// through to the receiver.
					if (response != null) {
						obtain.writeInt(1);
						response.writeToParcel(obtain, 0);
					} else {
						obtain.writeInt(0);
					}
					this.remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					// Recycling in finally returns both parcels to the pool even if the remote
					// call fails.
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
