package jp.co.fennevo.reserve.score.entity.urlscheme;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * URL Scheme から受け取ったコンペ情報を保持するクラス
 */
public class CompeSchemeInfo implements Parcelable {
    public String compeCode;
    public String compeName;
    public String date;
    public String gcName;

    /**
     * Android rebuilds instances through CREATOR, and it goes through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CompeSchemeInfo> CREATOR = new Parcelable.Creator<CompeSchemeInfo>() {
        @Override
        public CompeSchemeInfo createFromParcel(Parcel source) {
            return new CompeSchemeInfo(source);
        }

        @Override
        public CompeSchemeInfo[] newArray(int size) {
            return new CompeSchemeInfo[size];
        }
    };

    public CompeSchemeInfo() {
        super();
    }

    /**
     * Parcel to initialize from
     *
     * @param source parcel to read from
     */
    private CompeSchemeInfo(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        // There are no file descriptors among the fields, so no content flags are reported.
        return 0;
    }

    /**
     * Save to a new parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel is positional, so this write order must match readFromParcel exactly. Swapping
        // one side silently swaps field values. Null strings are written and read back as null.
        dest.writeString(compeCode);
        dest.writeString(compeName);
        dest.writeString(date);
        dest.writeString(gcName);
    }

    /**
     * Read this object from a parcel. This method is not public because it is
     * only meant to be used by the Parcelable constructor.
     *
     * @param in parcel to read from
     */
    private void readFromParcel(Parcel in) {
        compeCode = in.readString();
        compeName = in.readString();
        date = in.readString();
        gcName = in.readString();
    }
}
