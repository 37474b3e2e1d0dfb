/*
 * Carries a competition's details, from code and owner through course, weather and rule flags,
 * plus its list of course hidden holes, and lets them pass between Android components as a
 * Parcelable. Writing and reading walk the fields in one fixed order, so writeToParcel and
 * readFromParcel must always change together.
 */
package jp.co.fennevo.reserve.score.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompeDetailInfo implements Parcelable {

    public String compe_code;
    public String compe_name;
    public String compe_owner;
    public long play_date;
    public int gc_id;
    public int idx;
    public String gc_name;
    public int weather;
    public int wind;
    public int memberTotal;
    public int peoria_rule;
    public int net_ranking;
    public int double_cut;
    public int handicap_max36;
    public int handicap_lock;

    /**
     * Goes through the parcel via CourseHiddenHole.CREATOR, which restores only four fields of
     * each entry, so newPeoriaAvailable and isChecked come back false on the receiving side.
     */
    public List<CourseHiddenHole> mCourseHiddenHoles;

    public CompeDetailInfo() {
    }

    public int getHandicapLock() {
        return handicap_lock;
    }

    /**
     * Reached only through CREATOR, so a parceled instance is rebuilt by reading its fields back
     * in the order they were written.
     */
    private CompeDetailInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Each read must match writeToParcel's sequence and types exactly; reading an int where a long
     * was written, or swapping two strings, shifts every field after it.
     */
    private void readFromParcel(Parcel in) {
        compe_code = in.readString();
        compe_name = in.readString();
        compe_owner = in.readString();
        play_date = in.readLong();
        gc_id = in.readInt();
        idx = in.readInt();
        gc_name = in.readString();
        weather = in.readInt();
        wind = in.readInt();
        memberTotal = in.readInt();
        peoria_rule = in.readInt();
        net_ranking = in.readInt();
        double_cut = in.readInt();
        handicap_max36 = in.readInt();
        handicap_lock = in.readInt();
        mCourseHiddenHoles = in.createTypedArrayList(CourseHiddenHole.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and the typed list is written last, after handicap_lock, just
     * as readFromParcel expects it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(compe_code);
        parcel.writeString(compe_name);
        parcel.writeString(compe_owner);
        parcel.writeLong(play_date);
        parcel.writeInt(gc_id);
        parcel.writeInt(idx);
        parcel.writeString(gc_name);
        parcel.writeInt(weather);
        parcel.writeInt(wind);
        parcel.writeInt(memberTotal);
        parcel.writeInt(peoria_rule);
        parcel.writeInt(net_ranking);
        parcel.writeInt(double_cut);
        parcel.writeInt(handicap_max36);
        parcel.writeInt(handicap_lock);
        parcel.writeTypedList(mCourseHiddenHoles);
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CompeDetailInfo> CREATOR = new Parcelable.Creator<CompeDetailInfo>() {
        @Override
        public CompeDetailInfo createFromParcel(Parcel in) {
            return new CompeDetailInfo(in);
        }

        @Override
        public CompeDetailInfo[] newArray(int size) {
            return new CompeDetailInfo[size];
        }
    };
}
