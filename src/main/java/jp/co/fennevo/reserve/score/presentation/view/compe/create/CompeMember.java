/*
 * Holds one competition member's name, index, id, handicap and selection state, and lets it be
 * passed between Android components as a Parcelable. Only the name and member index are written to
 * and read from a Parcel, in that order. A member rebuilt through CREATOR therefore has a null id
 * and handicap, false flags and a zero selectedIndex.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create;

import android.os.Parcel;
import android.os.Parcelable;

public class CompeMember implements Parcelable {

    public boolean isChecked = false;

    public int selectedIndex = 0;

    private String mId;
    private String mName;
    private String mHandicap;

    private boolean mIsSelected;
    private int mMemberIndex;

    public int getMemberIndex() {
        return mMemberIndex;
    }

    /**
     * @return Member id, or null if the id was set to "-1"
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        // The sentinel "-1" is stored as null, so setId("-1") makes getId() return null while
        // setId("12") keeps "12"; a null argument also leaves the id null.
        if (id != null && "-1".equalsIgnoreCase(id))
            mId = null;
        else
            this.mId = id;
    }


    public void setHandicap(String handicap) {
        this.mHandicap = handicap;
    }

    public String getHandicap() {
        return mHandicap;
    }

    public String getName() {
        return this.mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean selected) {
        mIsSelected = selected;
    }

    /**
     * Creates a member with the given name and index.
     *
     * @param name        Name of member
     * @param memberIndex index of the member
     */
    public CompeMember(String name, int memberIndex) {
        this.mName = name;
        this.mMemberIndex = memberIndex;
    }

    public CompeMember() {
    }

    /**
     * Called only from CREATOR, to rebuild a member from a Parcel.
     */
    private CompeMember(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    public static final Creator<CompeMember> CREATOR = new Creator<CompeMember>() {

        @Override
        public CompeMember createFromParcel(Parcel source) {
            return new CompeMember(source);
        }

        @Override
        public CompeMember[] newArray(int size) {
            return new CompeMember[size];
        }

    };

    /**
     * The reads must mirror writeToParcel exactly, string first and then int; changing the order
     * on either side misreads the stream.
     */
    private void readFromParcel(Parcel parcel) {
        this.mName = parcel.readString();
        this.mMemberIndex = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeInt(this.mMemberIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
