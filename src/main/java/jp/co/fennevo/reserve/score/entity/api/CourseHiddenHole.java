/*
 * Describes one course's hidden holes by id, in/out type, name and hidden-hole text, and passes
 * between components as a Parcelable. Only those four fields are parceled, read back in the order
 * they are written. The two booleans are local state: parceling resets them, while clone keeps
 * them. Getters and setters give bean-style access to the same public fields.
 */
package jp.co.fennevo.reserve.score.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseHiddenHole implements Parcelable, Cloneable {

    public int course_id_no;
    public String inout_type;
    public String course_name;
    public String hidden_holes;

    /**
     * Neither flag is written to the parcel, so both revert to false after a parcel round trip.
     */
    public boolean newPeoriaAvailable;
    public boolean isChecked;

    public CourseHiddenHole() {
    }

    private CourseHiddenHole(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Order and types must mirror writeToParcel: one int, then three strings.
     */
    private void readFromParcel(Parcel in) {
        course_id_no = in.readInt();
        inout_type = in.readString();
        course_name = in.readString();
        hidden_holes = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(course_id_no);
        parcel.writeString(inout_type);
        parcel.writeString(course_name);
        parcel.writeString(hidden_holes);
    }

    /**
     * Object.clone makes a shallow copy of every field, both booleans included. Because the class
     * implements Cloneable the exception does not arise here; if it did, the method would return
     * null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<CourseHiddenHole> CREATOR = new Parcelable.Creator<CourseHiddenHole>() {
        @Override
        public CourseHiddenHole createFromParcel(Parcel in) {
            return new CourseHiddenHole(in);
        }

        @Override
        public CourseHiddenHole[] newArray(int size) {
            return new CourseHiddenHole[size];
        }
    };

    public int getCourse_id_no() {
        return course_id_no;
    }

    public void setCourse_id_no(int course_id_no) {
        this.course_id_no = course_id_no;
    }

    public String getInout_type() {
        return inout_type;
    }

    public void setInout_type(String inout_type) {
        this.inout_type = inout_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getHidden_holes() {
        return hidden_holes;
    }

    public void setHidden_holes(String hidden_holes) {
        this.hidden_holes = hidden_holes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the same field that isChecked() reads.
     */
    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
}
