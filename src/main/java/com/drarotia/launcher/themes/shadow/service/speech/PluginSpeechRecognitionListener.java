/*
 * Defines the Binder contract for speech input during an AI conversation, along with its local
 * Stub and remote Proxy. A speaker holds this listener and reports partial text, a final result,
 * the end of input, or a request for permission. Each Proxy method writes the interface token, and
 * a string when the method takes one, then sends its fixed code. Stub.onTransact checks the token,
 * reads the same arguments and calls the matching local method, replying with no exception.
 * Because all four calls are two-way, each speaker call waits for the listener to return.
 */
package com.drarotia.launcher.themes.shadow.service.speech;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for speech input while talking to the AI; codes are onResult 1, onPartialResult 2, onEnd 3, requestPermission 4.
 */
public interface PluginSpeechRecognitionListener extends IInterface {
	void onResult(String content) throws RemoteException;

	void onPartialResult(String content) throws RemoteException;

	void onEnd() throws RemoteException;

	void requestPermission() throws RemoteException;

	abstract class Stub extends Binder implements PluginSpeechRecognitionListener {
		public Stub() {
			// The descriptor registered here is the same string that asInterface queries and that
			// every Proxy writes as its token; if these strings differ, calls fail the token
			// check.
			attachInterface(this, "com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
		}

		/**
		 * Null gives null; a same-process binder returns the local object itself, and any other
		 * binder gets wrapped in a Proxy.
		 */
		public static PluginSpeechRecognitionListener asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
			if (queryLocalInterface instanceof PluginSpeechRecognitionListener) {
				return (PluginSpeechRecognitionListener) queryLocalInterface;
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
			// Calls in the user range must begin with this interface's token; onEnd and
			// requestPermission carry nothing else.
			if (i >= 1 && i <= 16777215) {
				parcel.enforceInterface("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
			}
			// The value of IBinder.INTERFACE_TRANSACTION: it answers with the descriptor instead
			// of dispatching to a method.
			if (i == 1598968902) {
				parcel2.writeString("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
				return true;
			}
			switch (i) {
				case 1:
					// readString may return null, since Proxy writes whatever content it was
					// given, including null.
					onResult(parcel.readString());
					parcel2.writeNoException();
					return true;
				case 2:
					onPartialResult(parcel.readString());
					parcel2.writeNoException();
					return true;
				// Codes 3 and 4 read no arguments, which matches Proxy sending only the token for
				// these calls.
				case 3:
					onEnd();
					parcel2.writeNoException();
					return true;
				case 4:
					requestPermission();
					parcel2.writeNoException();
					return true;
				default:
					// Any code outside 1 to 4 falls to Binder's default, which handles the system
					// codes and returns false for the rest.
					return super.onTransact(i, parcel, parcel2, i2);
			}
		}

		/**
		 * Each call blocks until the remote side replies, and readException rethrows any remote
		 * failure here.
		 */
		public static class Proxy implements PluginSpeechRecognitionListener {
			public IBinder remote;

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final void onResult(String content) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
					obtain.writeString(content);
					// The codes must stay paired with the cases in onTransact: 1 for onResult, 2
					// for onPartialResult, 3 for onEnd and 4 for requestPermission. Sending a
					// wrong code would call a different method on the remote side.
					this.remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public final void onPartialResult(String content) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
					obtain.writeString(content);
					// Same layout as onResult, with only the code differing, so the receiver tells
					// partial text from final text by the code alone.
					this.remote.transact(2, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public final void onEnd() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
					// Only the token is written, because onEnd takes no arguments.
					this.remote.transact(3, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public final void requestPermission() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener");
					// Like onEnd, this sends no arguments; the reply still has to be read so that
					// a remote exception reaches the caller.
					this.remote.transact(4, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					// The finally block recycles both parcels whether the transaction succeeds or
					// throws.
					obtain2.recycle();
					obtain.recycle();
				}
			}
		}
	}
}
