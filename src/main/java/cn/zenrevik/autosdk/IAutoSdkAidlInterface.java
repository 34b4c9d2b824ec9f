/*
 * Defines a Binder interface for querying and controlling music playback across processes. Stub is
 * the receiving side: a service subclasses it, and onTransact maps each transaction code to a call
 * of the matching method, writing an exception header and then the result into the reply.
 * asInterface gives callers either the local object, when the binder lives in the same process, or
 * a Proxy that writes the interface token into a Parcel and sends the same codes through transact.
 * Both sides must agree on every code, on argument order and on result encoding, such as booleans
 * as ints and a nullable Music as a presence flag followed by its fields.
 */
package cn.zenrevik.autosdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IAutoSdkAidlInterface extends IInterface {
  /**
   * Abstract: a concrete subclass supplies the playback methods that onTransact dispatches to.
   */
  abstract class Stub extends Binder implements IAutoSdkAidlInterface {
    public Stub() {
      // Registering the descriptor makes queryLocalInterface on this binder return the object
      // itself, which asInterface uses to skip the proxy within one process.
      attachInterface(this, "cn.zenrevik.autosdk.IAutoSdkAidlInterface");
    }

    public static IAutoSdkAidlInterface asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      // The instanceof check keeps a local interface of another type, registered under this
      // descriptor, from being returned.
      IInterface localInterface = iBinder.queryLocalInterface("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
      if (localInterface != null && (localInterface instanceof IAutoSdkAidlInterface)) {
        return (IAutoSdkAidlInterface) localInterface;
      }
      // Builds a new Proxy for each remote call of asInterface; remote is assigned after
      // construction because Proxy has no constructor that takes the binder.
      Proxy proxy = new Proxy();
      proxy.remote = iBinder;
      return proxy;
    }

    /**
     * The Stub is itself the Binder object handed to other processes.
     */
    @Override
    public final IBinder asBinder() {
      return this;
    }

    /**
     * Returns true when the code was handled here. For each handled call, writeNoException goes
     * first so that the caller's readException finds a clean header before the result.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Calls from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION carry the interface token.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
      }
      // INTERFACE_TRANSACTION
      if (code == 1598968902) {
        reply.writeString("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
        return true;
      }
      // Arguments sent by the caller are read but not used.
      switch (code) {
        // Codes 1 to 15 must match those the Proxy passes to transact, for example 3 for
        // getCurrentMusic and 6 for play.
        case 1:
          int playState = getPlayState();
          reply.writeNoException();
          reply.writeInt(playState);
          return true;
        case 2:
          int currentPosition = getCurrentPosition();
          reply.writeNoException();
          reply.writeInt(currentPosition);
          return true;
        case 3:
          Music currentMusic = getCurrentMusic();
          reply.writeNoException();
          // A leading 1 or 0 tells the reader whether Music fields follow, which lets a null track
          // cross the Binder; flag 1 on writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
          if (currentMusic != null) {
            reply.writeInt(1);
            currentMusic.writeToParcel(reply, 1);
          } else {
            reply.writeInt(0);
          }
          return true;
        case 4:
          int duration = getDuration();
          reply.writeNoException();
          reply.writeInt(duration);
          return true;
        case 5:
          int totalTime = getTotalTime();
          reply.writeNoException();
          reply.writeInt(totalTime);
          return true;
        case 6:
          data.readString();
          boolean played = play();
          reply.writeNoException();
          // Booleans travel as ints, 1 for true and 0 for false, and the Proxy reads any nonzero
          // value as true.
          reply.writeInt(played ? 1 : 0);
          return true;
        case 7:
          data.readString();
          boolean paused = pause();
          reply.writeNoException();
          reply.writeInt(paused ? 1 : 0);
          return true;
        case 8:
          data.readString();
          boolean movedNext = next();
          reply.writeNoException();
          reply.writeInt(movedNext ? 1 : 0);
          return true;
        case 9:
          data.readString();
          boolean movedPrevious = playPrevious();
          reply.writeNoException();
          reply.writeInt(movedPrevious ? 1 : 0);
          return true;
        case 10:
          data.readString();
          data.readString();
          boolean musicPlayed = playMusic();
          reply.writeNoException();
          reply.writeInt(musicPlayed ? 1 : 0);
          return true;
        case 11:
          int playMode = getPlayMode();
          reply.writeNoException();
          reply.writeInt(playMode);
          return true;
        case 12:
          data.readString();
          // Void calls write only the exception header, so the reply carries no result value.
          clearPlaylist();
          reply.writeNoException();
          return true;
        case 13:
          data.readInt();
          seek();
          reply.writeNoException();
          return true;
        case 14:
          stopPlayback();
          reply.writeNoException();
          return true;
        case 15:
          String list = getList();
          reply.writeNoException();
          reply.writeString(list);
          return true;
        default:
          // Other codes go to Binder, which handles its own system transactions and returns false
          // for anything else.
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Client side for a binder in another process. remote must be set before any call, as
     * asInterface does; otherwise every transacting method throws NullPointerException.
     */
    public static class Proxy implements IAutoSdkAidlInterface {
      public IBinder remote;

      @Override
      public final IBinder asBinder() {
        // Returns the wrapped remote binder rather than the proxy object.
        return this.remote;
      }

      @Override
      public final Music getCurrentMusic() throws RemoteException {
        // Both parcels come from the pool and are recycled in the finally block even when transact
        // or readException throws, so neither can be used after the method returns.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          // Flags 0 make this a blocking two-way call that waits for the reply.
          this.remote.transact(3, data, reply, 0);
          // Rethrows any exception the service wrote into the reply, before any result is read.
          reply.readException();
          Parcelable.Creator<Music> creator = Music.CREATOR;
          // Mirrors the stub's presence flag: 0 gives null, and any other value rebuilds the Music
          // field by field from the reply.
          return reply.readInt() != 0 ? creator.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final int getPlayState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final int getDuration() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final int getTotalTime() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean playPrevious() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          // Sends one string, matching the single readString the stub performs for code 9; play,
          // pause and next follow the same shape with codes 6, 7 and 8.
          data.writeString("prev");
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean next() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          data.writeString("next");
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean pause() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          data.writeString("pause");
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean play() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("cn.zenrevik.autosdk.IAutoSdkAidlInterface");
          data.writeString("play");
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final int getCurrentPosition() {
        return 0;
      }

      @Override
      public final String getList() {
        return null;
      }

      @Override
      public final void stopPlayback() {
      }

      @Override
      public final boolean playMusic() {
        return false;
      }

      @Override
      public final void clearPlaylist() {
      }

      @Override
      public final int getPlayMode() {
        return 0;
      }

      @Override
      public final void seek() {
      }
    }
  }

  class _Parcel {}

  /**
   * Does no work: every call answers 0, false or null, and asBinder returns null, so this object
   * cannot be sent over Binder.
   */
  class Default implements IAutoSdkAidlInterface {
    @Override
    public final IBinder asBinder() {
      return null;
    }

    @Override
    public final Music getCurrentMusic() {
      return null;
    }

    @Override
    public final int getPlayState() {
      return 0;
    }

    @Override
    public final int getDuration() {
      return 0;
    }

    @Override
    public final int getTotalTime() {
      return 0;
    }

    @Override
    public final boolean playPrevious() {
      return false;
    }

    @Override
    public final boolean next() {
      return false;
    }

    @Override
    public final boolean pause() {
      return false;
    }

    @Override
    public final boolean play() {
      return false;
    }

    @Override
    public final int getCurrentPosition() {
      return 0;
    }

    @Override
    public final String getList() {
      return null;
    }

    @Override
    public final void stopPlayback() {
    }

    @Override
    public final boolean playMusic() {
      return false;
    }

    @Override
    public final void clearPlaylist() {
    }

    @Override
    public final int getPlayMode() {
      return 0;
    }

    @Override
    public final void seek() {
    }
  }

  /**
   * Only next, pause, play, playPrevious, getDuration, getPlayState, getTotalTime and
   * getCurrentMusic declare RemoteException, so only these report that checked exception to
   * callers.
   */
  boolean next() throws RemoteException;

  boolean pause() throws RemoteException;

  boolean play() throws RemoteException;

  boolean playPrevious() throws RemoteException;

  void seek();

  void stopPlayback();

  void clearPlaylist();

  boolean playMusic();

  int getCurrentPosition();

  int getDuration() throws RemoteException;

  int getPlayMode();

  int getPlayState() throws RemoteException;

  String getList();

  int getTotalTime() throws RemoteException;

  /**
   * May return null; both Stub and Proxy encode that as a 0 flag with no fields after it.
   */
  Music getCurrentMusic() throws RemoteException;
}
