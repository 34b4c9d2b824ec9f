package com.calvatix.market;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder interface of the file manager service (main.filemanager.service.FileManagerService): it declares no
 * calls; a client binds it to keep the service running (FileMangerEnterManager), in the form the AIDL tool writes.
 */
public interface ICalvatixFileManagerService extends IInterface {

    abstract class Stub extends Binder implements ICalvatixFileManagerService {
        private static final String DESCRIPTOR = "com.calvatix.market.ICalvatixFileManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICalvatixFileManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICalvatixFileManagerService) {
                return (ICalvatixFileManagerService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICalvatixFileManagerService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
