package jp.co.fennevo.reserve.score.repository.xmlparser.yupiteru;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * <p>
 * コースリストクラス
 * </p>
 */
@XStreamAlias("courses")
public class Courses {

    /** コースリストクラス */
    @XStreamImplicit(itemFieldName = "course")
    private List<Course> courseList;

    /**
     * getterメソッド
     *
     * @return courseList
     */
    public List<Course> getCourseList() {
        // Bare, repeated course children in document order; null when none are present.
        return courseList;
    }

    /**
     * setterメソッド
     *
     * @param courseList
     */
    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

}
