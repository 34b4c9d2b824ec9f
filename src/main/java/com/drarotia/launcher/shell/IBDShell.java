/*
 * Defines a cross-process Binder interface whose calls fetch int, float, string and parcelable
 * readings and push a few int and boolean settings, and supplies both ends of the wire for it. A
 * client wraps a remote IBinder with Stub.asInterface, which hands back the local object when
 * client and service share a process and otherwise a Proxy. Each Proxy call writes the interface
 * token and its arguments into a Parcel, sends them under a fixed transaction code, and reads an
 * exception header and then the result. On the service side Stub.onTransact checks the token,
 * dispatches on the same code to the abstract method a subclass implements, and writes the reply
 * in the order the Proxy reads it. The _Parcel helpers frame the one parcelable result with a
 * presence flag, and Default is a do-nothing implementation returning zeros, false or null.
 */
package com.drarotia.launcher.shell;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Each method here maps to exactly one transaction code in Stub, from 1 to 34; a method added or
 * changed here needs a matching code, dispatch case and Proxy method, or the two sides will
 * disagree on what a code carries.
 */
public interface IBDShell extends IInterface {
    /**
     * Token that Proxy writes at the front of every request and Stub checks with enforceInterface;
     * it is also what attachInterface registers and queryLocalInterface matches, so both ends must
     * use the identical string.
     */
    String DESCRIPTOR = "com.drarotia.launcher.shell.IBDShell";

    /**
     * Helpers that frame a nullable Parcelable as an int presence flag followed by its fields, so
     * a null result crosses the wire as a single int.
     */
    class _Parcel {
        /**
         * Reads the flag written by writeTypedObject: 0 yields null without touching the creator,
         * and any other value makes the creator read the object's fields from the current
         * position. Reading must follow the writer's layout exactly, since a misaligned read
         * shifts every later value in the Parcel.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Example: a null value writes just 0; a non-null one writes 1 and then whatever its
         * writeToParcel emits, with flags passed through unchanged. Stub passes 1 here, which is
         * the platform's PARCELABLE_WRITE_RETURN_VALUE flag marking the object as a return value.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable == null) {
                parcel.writeInt(0);
                return;
            }
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
        }
    }

    /**
     * The callback is sent by Proxy as a strong binder and turned back into an interface by Stub
     * with IBDShellStatusCallback.Stub.asInterface; the boolean result crosses the wire as 1 or 0.
     */
    boolean connectServer(IBDShellStatusCallback callback) throws RemoteException;

    /**
     * The only call whose result is a Parcelable; it travels through _Parcel, so null is a legal
     * result that arrives as null on the client.
     */
    IBydAcState getAcState() throws RemoteException;

    int getAccelerateDeepness() throws RemoteException;

    int getAutoSystemState() throws RemoteException;

    float getBatteryPercent() throws RemoteException;

    /**
     * Calls that take an int index send it as their sole argument; Proxy and Stub pass it through
     * untouched, and any range rule is left to the implementation.
     */
    int getDoorLockStatus(int index) throws RemoteException;

    int getDoorState(int index) throws RemoteException;

    int getElecDrivingRangeValue() throws RemoteException;

    int getFuelDrivingRangeValue() throws RemoteException;

    float getFuelPercent() throws RemoteException;

    float getLastElecConPHMValue() throws RemoteException;

    float getLastFuelConPHMValue() throws RemoteException;

    int getMaintenanceInfo(int index) throws RemoteException;

    String getPM2p5CheckState() throws RemoteException;

    String getPM2p5Level() throws RemoteException;

    int getPM2p5OnlineState() throws RemoteException;

    String getPM2p5Value() throws RemoteException;

    int getPanoOutputSignal() throws RemoteException;

    int getPanoOutputState() throws RemoteException;

    int getPanoWorkState() throws RemoteException;

    int getPassengerStatus(int index) throws RemoteException;

    int getSafetyBeltStatus(int index) throws RemoteException;

    int getSpeed() throws RemoteException;

    int getTirePressure(int index) throws RemoteException;

    int getTireState(int index) throws RemoteException;

    int getTotalMileage() throws RemoteException;

    /**
     * Unlike every other call here this one declares no RemoteException, so Proxy.getVin has to
     * let Binder failures out as an undeclared throw.
     */
    String getVin();

    int getWindowOpenPercent(int index) throws RemoteException;

    int getWindowState(int index) throws RemoteException;

    boolean isConnected() throws RemoteException;

    /**
     * Sent as 1 for true and 0 for false; the Stub treats any nonzero int as true.
     */
    void setAcState(boolean on) throws RemoteException;

    /**
     * Both ints go in parameter order, zone first, and the Stub reads them back in that same
     * order.
     */
    void setAcTemp(int zone, int temp) throws RemoteException;

    void setWindLevel(int level) throws RemoteException;

    /**
     * Carries no arguments and no result; only the exception header comes back.
     */
    void stopConnect() throws RemoteException;

    /**
     * Service-side base: a subclass implements the interface methods, and Binder calls onTransact
     * for each incoming transaction, which decodes the arguments, calls the matching method and
     * encodes the reply. Clients also obtain their typed handle through its asInterface.
     */
    public static abstract class Stub extends Binder implements IBDShell {
        /**
         * Transaction codes; the Proxy methods pass these same numbers as literals rather than
         * through the constants, so changing a code here means changing the matching transact call
         * too. The codes cover 1 to 34 with no gaps or duplicates, all inside the user range that
         * onTransact token-checks.
         */
        static final int TRANSACTION_connectServer = 2;
        static final int TRANSACTION_getAcState = 4;
        static final int TRANSACTION_getAccelerateDeepness = 34;
        static final int TRANSACTION_getAutoSystemState = 19;
        static final int TRANSACTION_getBatteryPercent = 16;
        static final int TRANSACTION_getDoorLockStatus = 26;
        static final int TRANSACTION_getDoorState = 20;
        static final int TRANSACTION_getElecDrivingRangeValue = 13;
        static final int TRANSACTION_getFuelDrivingRangeValue = 14;
        static final int TRANSACTION_getFuelPercent = 15;
        static final int TRANSACTION_getLastElecConPHMValue = 17;
        static final int TRANSACTION_getLastFuelConPHMValue = 18;
        static final int TRANSACTION_getMaintenanceInfo = 23;
        static final int TRANSACTION_getPM2p5CheckState = 28;
        static final int TRANSACTION_getPM2p5Level = 29;
        static final int TRANSACTION_getPM2p5OnlineState = 27;
        static final int TRANSACTION_getPM2p5Value = 30;
        static final int TRANSACTION_getPanoOutputSignal = 31;
        static final int TRANSACTION_getPanoOutputState = 33;
        static final int TRANSACTION_getPanoWorkState = 32;
        static final int TRANSACTION_getPassengerStatus = 25;
        static final int TRANSACTION_getSafetyBeltStatus = 24;
        static final int TRANSACTION_getSpeed = 11;
        static final int TRANSACTION_getTirePressure = 8;
        static final int TRANSACTION_getTireState = 9;
        static final int TRANSACTION_getTotalMileage = 12;
        static final int TRANSACTION_getVin = 10;
        static final int TRANSACTION_getWindowOpenPercent = 22;
        static final int TRANSACTION_getWindowState = 21;
        static final int TRANSACTION_isConnected = 1;
        static final int TRANSACTION_setAcState = 5;
        static final int TRANSACTION_setAcTemp = 6;
        static final int TRANSACTION_setWindLevel = 7;
        static final int TRANSACTION_stopConnect = 3;

        /**
         * The service object is itself the Binder, so it is its own transport.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it when a
         * client in the same process calls asInterface.
         */
        public Stub() {
            attachInterface(this, IBDShell.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and carries DESCRIPTOR, and otherwise a new Proxy that marshals every call. Each call
         * with a remote binder creates a fresh Proxy, which holds nothing but that binder.
         */
        public static IBDShell asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for the object that registered this
            // descriptor through attachInterface in the same process, so a remote binder falls
            // through to the Proxy.
            IInterface localInterface = binder.queryLocalInterface(IBDShell.DESCRIPTOR);
            // The instanceof check covers some other IInterface attached under the same
            // descriptor; on a mismatch the code falls back to a Proxy instead of failing on the
            // cast.
            if (localInterface != null && (localInterface instanceof IBDShell)) {
                return (IBDShell) localInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Decodes a request and encodes the reply, whose layout for every handled code is a
         * no-exception header followed by the result, if any. Returns true when a case below
         * handled the code, otherwise whatever Binder's own handler returns.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 are the span the platform reserves for user calls
            // (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION); for these the caller's token must
            // equal DESCRIPTOR or enforceInterface throws before any argument is read. It also
            // moves past the token, so the reads below start at the first argument. The
            // interface-query code lies above this span and is answered without a token check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IBDShell.DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // Answers the platform's interface-name query with DESCRIPTOR and returns at once,
                // skipping the switch.
                reply.writeString(IBDShell.DESCRIPTOR);
                return true;
            }
            // Each case reads its arguments in the same order the matching Proxy method wrote
            // them. writeNoException comes before the result because the Proxy calls readException
            // first; if the implementation throws, control leaves onTransact before anything is
            // written to the reply here.
            switch (code) {
                case 1:
                    boolean isConnected = isConnected();
                    reply.writeNoException();
                    // Booleans are encoded as 1 or 0, matching the Proxy's readInt() != 0.
                    reply.writeInt(isConnected ? 1 : 0);
                    break;
                case 2:
                    // The strong binder that Proxy.connectServer wrote with writeStrongInterface
                    // is read back and converted into a callback interface before the
                    // implementation sees it.
                    boolean connectServer = connectServer(IBDShellStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(connectServer ? 1 : 0);
                    break;
                case 3:
                    stopConnect();
                    reply.writeNoException();
                    break;
                case 4:
                    IBydAcState acState = getAcState();
                    reply.writeNoException();
                    // Written through _Parcel so the Proxy's readTypedObject can tell a null state
                    // from a present one.
                    _Parcel.writeTypedObject(reply, acState, 1);
                    break;
                case 5:
                    // Any nonzero int counts as true; the Proxy only ever sends 1 or 0.
                    setAcState(data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 6:
                    // Java evaluates arguments left to right, so the first readInt is zone and the
                    // second temp, matching the write order in Proxy.setAcTemp; swapping them on
                    // either side would silently swap the values.
                    setAcTemp(data.readInt(), data.readInt());
                    reply.writeNoException();
                    break;
                case 7:
                    setWindLevel(data.readInt());
                    reply.writeNoException();
                    break;
                case 8:
                    // Index-taking getters read one int and answer one int; the same shape repeats
                    // for code 9 and codes 20 through 26.
                    int tirePressure = getTirePressure(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(tirePressure);
                    break;
                case 9:
                    int tireState = getTireState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(tireState);
                    break;
                case 10:
                    // Written with writeString, so a null VIN from the implementation arrives as
                    // null on the Proxy side.
                    String vin = getVin();
                    reply.writeNoException();
                    reply.writeString(vin);
                    break;
                case 11:
                    int speed = getSpeed();
                    reply.writeNoException();
                    reply.writeInt(speed);
                    break;
                case 12:
                    int totalMileage = getTotalMileage();
                    reply.writeNoException();
                    reply.writeInt(totalMileage);
                    break;
                case 13:
                    int elecDrivingRangeValue = getElecDrivingRangeValue();
                    reply.writeNoException();
                    reply.writeInt(elecDrivingRangeValue);
                    break;
                case 14:
                    int fuelDrivingRangeValue = getFuelDrivingRangeValue();
                    reply.writeNoException();
                    reply.writeInt(fuelDrivingRangeValue);
                    break;
                case 15:
                    // Codes 15 through 18 answer with writeFloat, and the Proxy must read them
                    // with readFloat; reading an int instead would misinterpret the four bytes.
                    float fuelPercent = getFuelPercent();
                    reply.writeNoException();
                    reply.writeFloat(fuelPercent);
                    break;
                case 16:
                    float batteryPercent = getBatteryPercent();
                    reply.writeNoException();
                    reply.writeFloat(batteryPercent);
                    break;
                case 17:
                    float lastElecConPHMValue = getLastElecConPHMValue();
                    reply.writeNoException();
                    reply.writeFloat(lastElecConPHMValue);
                    break;
                case 18:
                    float lastFuelConPHMValue = getLastFuelConPHMValue();
                    reply.writeNoException();
                    reply.writeFloat(lastFuelConPHMValue);
                    break;
                case 19:
                    int autoSystemState = getAutoSystemState();
                    reply.writeNoException();
                    reply.writeInt(autoSystemState);
                    break;
                case 20:
                    int doorState = getDoorState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(doorState);
                    break;
                case 21:
                    int windowState = getWindowState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(windowState);
                    break;
                case 22:
                    int windowOpenPercent = getWindowOpenPercent(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(windowOpenPercent);
                    break;
                case 23:
                    int maintenanceInfo = getMaintenanceInfo(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(maintenanceInfo);
                    break;
                case 24:
                    int safetyBeltStatus = getSafetyBeltStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(safetyBeltStatus);
                    break;
                case 25:
                    int passengerStatus = getPassengerStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(passengerStatus);
                    break;
                case 26:
                    int doorLockStatus = getDoorLockStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(doorLockStatus);
                    break;
                case 27:
                    int pm2p5OnlineState = getPM2p5OnlineState();
                    reply.writeNoException();
                    reply.writeInt(pm2p5OnlineState);
                    break;
                case 28:
                    // Codes 28 through 30 return strings, and any of them may be null if the
                    // implementation returns null.
                    String pm2p5CheckState = getPM2p5CheckState();
                    reply.writeNoException();
                    reply.writeString(pm2p5CheckState);
                    break;
                case 29:
                    String pm2p5Level = getPM2p5Level();
                    reply.writeNoException();
                    reply.writeString(pm2p5Level);
                    break;
                case 30:
                    String pm2p5Value = getPM2p5Value();
                    reply.writeNoException();
                    reply.writeString(pm2p5Value);
                    break;
                case 31:
                    int panoOutputSignal = getPanoOutputSignal();
                    reply.writeNoException();
                    reply.writeInt(panoOutputSignal);
                    break;
                case 32:
                    int panoWorkState = getPanoWorkState();
                    reply.writeNoException();
                    reply.writeInt(panoWorkState);
                    break;
                case 33:
                    int panoOutputState = getPanoOutputState();
                    reply.writeNoException();
                    reply.writeInt(panoOutputState);
                    break;
                case 34:
                    int accelerateDeepness = getAccelerateDeepness();
                    reply.writeNoException();
                    reply.writeInt(accelerateDeepness);
                    break;
                default:
                    // Codes not handled above go to Binder's own handler, which serves the
                    // platform's built-in codes and returns false for the rest; the true below is
                    // reached only after one of the cases.
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }

        /**
         * Client-side handle for a remote service: every method does one synchronous transact
         * against mRemote and decodes the reply, keeping no other state. All methods share one
         * pattern, laid out on isConnected below.
         */
        public static class Proxy implements IBDShell {
            /**
             * The remote binder every call goes through; it is assigned in the constructor and
             * also returned by asBinder.
             */
            private IBinder mRemote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the token each request begins with.
             */
            public String getInterfaceDescriptor() {
                return IBDShell.DESCRIPTOR;
            }

            /**
             * Pattern for every Proxy call: obtain a request and a reply Parcel, write the token,
             * write the arguments, transact with flags 0 so the call blocks until the service
             * replies, let readException rethrow any exception the service reported, read the
             * result, and recycle both Parcels in finally so they go back to the pool even when
             * transact or readException throws.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public boolean isConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    // Code 1 must equal TRANSACTION_isConnected; nothing ties this literal to the
                    // constant, so a mismatch would compile and call the wrong method.
                    this.mRemote.transact(1, data, reply, 0);
                    // Reads the status header the Stub wrote with writeNoException; if the service
                    // reported an exception instead, it is rethrown here and the result is never
                    // read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // A recycled Parcel must not be touched again; the return expression is
                    // evaluated before this finally runs, so the result is already read.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public boolean connectServer(IBDShellStatusCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    // writeStrongInterface writes the callback's binder, or null for a null
                    // callback, giving the service a binder through which it can call back into
                    // this process.
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // The service's boolean comes back as an int, and any nonzero value reads as
                    // true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public void stopConnect() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The reply holds a presence flag and, if set, the state's fields; readTypedObject
             * returns null when the flag is 0.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public IBydAcState getAcState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return _Parcel.readTypedObject(reply, IBydAcState.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public void setAcState(boolean on) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(on ? 1 : 0);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public void setAcTemp(int zone, int temp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(zone);
                    data.writeInt(temp);
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public void setWindLevel(int level) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(level);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The index follows the token and a single int comes back; code 9 and codes 20 through
             * 26 repeat this shape.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public int getTirePressure(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getTireState(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The outer try wraps the whole pattern, so failures from obtain, transact or
             * readException all reach the catch, and the inner finally recycles both Parcels
             * before that happens.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public String getVin() {
                // getVin declares no RemoteException, so checked exceptions are rethrown unchecked
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                        this.mRemote.transact(10, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // sneakyThrow never returns normally; the throw keyword only satisfies the
                    // compiler that the method ends here. The caught exception object, checked or
                    // not, reaches the caller unchanged and unwrapped.
                    throw sneakyThrow(thrown);
                }
            }

            /**
             * Parameterless int getters (codes 11 to 14, 19, 27 and 31 to 34) write only the token
             * and read one int back.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public int getSpeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getTotalMileage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getElecDrivingRangeValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getFuelDrivingRangeValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public float getFuelPercent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(15, data, reply, 0);
                    reply.readException();
                    // Reads a float to match the writeFloat in Stub case 15; the same holds for
                    // codes 16 to 18 below.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public float getBatteryPercent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(16, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public float getLastElecConPHMValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(17, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public float getLastFuelConPHMValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(18, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getAutoSystemState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(19, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The index is the only argument Stub reads for code 20.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public int getDoorState(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(20, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getWindowState(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(21, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getWindowOpenPercent(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(22, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getMaintenanceInfo(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(23, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getSafetyBeltStatus(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(24, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getPassengerStatus(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(25, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getDoorLockStatus(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    data.writeInt(index);
                    this.mRemote.transact(26, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27 returns an int while the neighbouring codes 28 to 30 return strings, so each
             * reply must be read with its own code's type.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public int getPM2p5OnlineState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(27, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public String getPM2p5CheckState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(28, data, reply, 0);
                    reply.readException();
                    // readString returns null when the Stub wrote a null string, so callers must
                    // allow for a null result.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public String getPM2p5Level() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(29, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public String getPM2p5Value() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(30, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Codes 31 to 33 do not follow declaration order: 31 is the output signal, 32 the work
             * state and 33 the output state, so each method must be matched to its code by the
             * literal, not by position.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public int getPanoOutputSignal() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(31, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getPanoWorkState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(32, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.drarotia.launcher.shell.IBDShell
            public int getPanoOutputState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(33, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34 is the highest in use; any new call needs an unused code, its own Stub case
             * and a Proxy method that sends it.
             */
            @Override // com.drarotia.launcher.shell.IBDShell
            public int getAccelerateDeepness() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IBDShell.DESCRIPTOR);
                    this.mRemote.transact(34, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Relies on erasure: the cast to T is unchecked and vanishes at runtime, and at the
             * call site T is inferred as RuntimeException, so a checked RemoteException can leave
             * getVin though it is not declared. The RuntimeException return type exists only so
             * callers can write throw sneakyThrow(x).
             */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Do-nothing implementation: getters return 0, 0.0f, false or null, setters ignore their
     * arguments, and asBinder returns null, so no Binder stands behind it.
     */
    public static class Default implements IBDShell {
        @Override // com.drarotia.launcher.shell.IBDShell
        public boolean connectServer(IBDShellStatusCallback callback) {
            return false;
        }

        /**
         * Returns null, the same value a remote service's null state decodes to through _Parcel.
         */
        @Override // com.drarotia.launcher.shell.IBDShell
        public IBydAcState getAcState() {
            return null;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getAccelerateDeepness() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getAutoSystemState() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public float getBatteryPercent() {
            return 0.0f;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getDoorLockStatus(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getDoorState(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getElecDrivingRangeValue() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getFuelDrivingRangeValue() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public float getFuelPercent() {
            return 0.0f;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public float getLastElecConPHMValue() {
            return 0.0f;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public float getLastFuelConPHMValue() {
            return 0.0f;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getMaintenanceInfo(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public String getPM2p5CheckState() {
            return null;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public String getPM2p5Level() {
            return null;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getPM2p5OnlineState() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public String getPM2p5Value() {
            return null;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getPanoOutputSignal() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getPanoOutputState() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getPanoWorkState() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getPassengerStatus(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getSafetyBeltStatus(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getSpeed() {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getTirePressure(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getTireState(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getTotalMileage() {
            return 0;
        }

        /**
         * Declares no exception, matching the interface, and returns null like a null VIN sent
         * back by a service.
         */
        @Override // com.drarotia.launcher.shell.IBDShell
        public String getVin() {
            return null;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getWindowOpenPercent(int index) {
            return 0;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public int getWindowState(int index) {
            return 0;
        }

        /**
         * Reports not connected; connectServer here also returns false and stopConnect does
         * nothing, so these three stay consistent with each other.
         */
        @Override // com.drarotia.launcher.shell.IBDShell
        public boolean isConnected() {
            return false;
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public void setAcState(boolean on) {
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public void setAcTemp(int zone, int temp) {
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public void setWindLevel(int level) {
        }

        @Override // com.drarotia.launcher.shell.IBDShell
        public void stopConnect() {
        }

        /**
         * Returns a null binder, so code that needs a transport from this object has nothing to
         * send.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
