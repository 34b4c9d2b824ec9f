/*
 * Defines a Binder callback contract for connection lifecycle and message events, with the usual
 * Stub and Proxy pair. A caller gets a listener from Stub.asInterface. Each Proxy method writes
 * the interface token and any string into a Parcel and sends a numbered transaction.
 * Stub.onTransact checks the token, reads the string and calls the matching method on the
 * receiving object. Both sides must agree on the numbers: 1 onOpen, 2 onMessage, 3 onClose, 4
 * onError, 5 onConnected, which is not the order the methods are declared in. Default gives
 * do-nothing callbacks and a null binder.
 */
package com.drarotia.launcher.themes.shadow.service.sse;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PluginSSEConnectListener extends IInterface {
	void onOpen();

	void onConnected() throws RemoteException;

	void onClose();

	void onMessage(String str);

	void onError(String str) throws RemoteException;

	abstract class Stub extends Binder implements PluginSSEConnectListener {
		public Stub() {
			// Registering this object under the descriptor makes queryLocalInterface on it return
			// the object itself, which is what lets asInterface skip the proxy in the same
			// process.
			attachInterface(this, "com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
		}

		public static PluginSSEConnectListener asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			// A non-null result means the binder lives in this process, so calls go straight to
			// the object without parceling; otherwise a Proxy forwards each call across Binder.
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
			if (queryLocalInterface != null && queryLocalInterface instanceof PluginSSEConnectListener) {
				return (PluginSSEConnectListener) queryLocalInterface;
			}
			Proxy proxy = new Proxy();
			proxy.binder = iBinder;
			return proxy;
		}

		@Override
		public final IBinder asBinder() {
			return this;
		}

		@Override
		public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
			// Only codes 1 through 16777215 are checked for the token written by
			// writeInterfaceToken; enforceInterface throws SecurityException when it does not
			// match the descriptor.
			if (i >= 1 && i <= 16777215) {
				parcel.enforceInterface("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
			}
			// For this code the reply is just the descriptor string and no listener method runs.
			if (i == 1598968902) {
				parcel2.writeString("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
				return true;
			}
			if (i != 1) {
				if (i != 2) {
					if (i != 3) {
						if (i != 4) {
							if (i != 5) {
								// Codes other than 1 to 5 and the descriptor query go to Binder's
								// default handling.
								return super.onTransact(i, parcel, parcel2, i2);
							}
							onConnected();
							// Writing no exception lets the caller's readException return
							// normally.
							parcel2.writeNoException();
							return true;
						}
						onError(parcel.readString());
						parcel2.writeNoException();
						return true;
					}
					onClose();
					parcel2.writeNoException();
					return true;
				}
				onMessage(parcel.readString());
				parcel2.writeNoException();
				return true;
			}
			onOpen();
			parcel2.writeNoException();
			return true;
		}

		public static class Proxy implements PluginSSEConnectListener {
			public IBinder binder;

			@Override
			public final IBinder asBinder() {
				return this.binder;
			}

			@Override
			public final void onOpen() {
				try {
					Parcel obtain = Parcel.obtain();
					Parcel obtain2 = Parcel.obtain();
					try {
						obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
						// Flag 0 makes a synchronous call, so this waits for the receiver's onOpen
						// to return; readException then rethrows any exception the receiver wrote
						// into the reply.
						this.binder.transact(1, obtain, obtain2, 0);
						obtain2.readException();
					} finally {
						// Both parcels go back to the pool even when transact or readException
						// throws.
						obtain2.recycle();
						obtain.recycle();
					}
				} catch (Throwable th) {
					// The rethrow lets a RemoteException from transact escape although onOpen
					// declares no checked exception; onClose and onMessage do the same.
					throw rethrow(th);
				}
			}

			@Override
			public final void onConnected() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
					// Unlike onOpen, this method declares RemoteException, so call failures reach
					// the caller as a checked exception.
					this.binder.transact(5, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public final void onClose() {
				try {
					Parcel obtain = Parcel.obtain();
					Parcel obtain2 = Parcel.obtain();
					try {
						obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
						this.binder.transact(3, obtain, obtain2, 0);
						obtain2.readException();
					} finally {
						obtain2.recycle();
						obtain.recycle();
					}
				} catch (Throwable th) {
					throw rethrow(th);
				}
			}

			@Override
			public final void onMessage(String str) {
				try {
					Parcel obtain = Parcel.obtain();
					Parcel obtain2 = Parcel.obtain();
					try {
						obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
						obtain.writeString(str);
						this.binder.transact(2, obtain, obtain2, 0);
						obtain2.readException();
					} finally {
						obtain2.recycle();
						obtain.recycle();
					}
				} catch (Throwable th) {
					throw rethrow(th);
				}
			}

			@Override
			public final void onError(String str) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener");
					obtain.writeString(str);
					this.binder.transact(4, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			// Rethrows any throwable without declaring it as checked.
			private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
				throw (T) th;
			}
		}
	}

	class Default implements PluginSSEConnectListener {
		@Override
		public final IBinder asBinder() {
			// With no binder behind it, these methods run only locally and do nothing.
			return null;
		}

		@Override
		public final void onConnected() {
		}

		@Override
		public final void onClose() {
		}

		@Override
		public final void onMessage(String str) {
		}

		@Override
		public final void onError(String str) {
		}

		@Override
		public final void onOpen() {
		}
	}
}
