package com.drarotia.launcher.shell;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The BYD air conditioner's state as the shell service returns it from
 * {@link IBDShell#getAcState()}: {@code state} 1 means on; the main zone's temperature and
 * the wind level follow.
 */
public class IBydAcState implements Parcelable {
    public int state;
    public int temperatureMain;
    public int windLevel;

    public IBydAcState() {
    }

    protected IBydAcState(Parcel in) {
        state = in.readInt();
        temperatureMain = in.readInt();
        windLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(temperatureMain);
        dest.writeInt(windLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IBydAcState> CREATOR = new Creator<IBydAcState>() {
        @Override
        public IBydAcState createFromParcel(Parcel in) {
            return new IBydAcState(in);
        }

        @Override
        public IBydAcState[] newArray(int size) {
            return new IBydAcState[size];
        }
    };
}
