/*
 * Builds one CompeDetailInfo, including its list of CourseHiddenHole, from a leader-board detail
 * response. startDocument creates the info object and the list. startElement opens a new
 * CourseHiddenHole at each course element. endElement fills either the info or the open course
 * from the trimmed text, and the end of a course adds that course to the list. endDocument
 * attaches the list to the info. The current course id and name are kept separately as strings,
 * and the getters are meant to be read after parsing finishes.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo;
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Fetch compe detail( leader board content)
 */
public class CompeDetailHandler extends BaseDataHandler implements CompeDataInterface {
    /* Definition of tags */
    private String mStatusCode;
    /**
     * This field, mCurrentName and mStatusCode are not reset in startDocument, so a reused handler
     * keeps old values when a new document lacks these tags.
     */
    private String mCurrentId;
    private String mCurrentName;
    private String mValue = "";//value of tag.
    /* End Definition of tags */

    /* Objects */
    private CompeDetailInfo mCompeDetailInfo;//to hold compe detail.
    /**
     * The handler owns this list during parsing; endDocument hands the same reference to the info
     * object without copying it.
     */
    private ArrayList<CourseHiddenHole> mCourseHiddenHoleList;//to hold compe course hidden holes
    /**
     * The course currently open; the hidden_holes, course_id_no and inout_type branches write into
     * whichever course was created last.
     */
    private CourseHiddenHole mCourseHiddenHole;
    /* End objects */

    public CompeDetailHandler() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // All branches read the trimmed text, and a repeated tag overwrites its earlier value, so
        // the last occurrence wins.
        mValue = sb.toString().trim();

        if (API_ERROR_CODE.equalsIgnoreCase(localName)) {
            setApiErrorCode(mValue);
        }
        else if (API_ERROR_TEXT.equalsIgnoreCase(localName)) {
            setApiErrorText(mValue);
        }
        else if (STATUS.equalsIgnoreCase(localName)) {
            mStatusCode = mValue;
        }
        else if (COMPE_CODE.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.compe_code = mValue;
        }
        else if (COMPE_NAME.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.compe_name = mValue;
        }
        else if (PLAY_DATE.equalsIgnoreCase(localName)) {
            // Unlike the other text fields, play_date goes through a DateTimeUtils conversion
            // rather than being stored as received.
            mCompeDetailInfo.play_date = DateTimeUtils.epochMsYYYYMMDD2(mValue);
        }
        else if (COMPE_OWNER.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.compe_owner = mValue;
        }
        else if (GC_ID.equalsIgnoreCase(localName)) {
            // Numeric fields go through the shared tryParseInt helper instead of Integer.parseInt.
            mCompeDetailInfo.gc_id = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (IDX.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.idx = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (GC_NAME.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.gc_name = mValue;
        }
        else if (MEMBER_TOTAL.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.memberTotal = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (WEATHER.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.weather = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (WIND.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.wind = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (PEORIA_RULE.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.peoria_rule = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (NET_RANKING.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.net_ranking = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (DOUBLE_CUT.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.double_cut = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (HANDICAP_MAX_36.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.handicap_max36 = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (HANDICAP_LOCK.equalsIgnoreCase(localName)) {
            mCompeDetailInfo.handicap_lock = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (COURSE.equalsIgnoreCase(localName)) {
            // Child elements end before their parent does, so the course is already filled when it
            // is added by reference; a course that is never closed is not added.
            mCourseHiddenHoleList.add(mCourseHiddenHole);
        }
        else if (HIDDEN_HOLES.equalsIgnoreCase(localName)) {
            mCourseHiddenHole.hidden_holes = mValue;
        }
        else if (COURSE_ID_NO.equalsIgnoreCase(localName)) {
            mCourseHiddenHole.course_id_no = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (INOUT_TYPE.equalsIgnoreCase(localName)) {
            mCourseHiddenHole.inout_type = mValue;
        }
        else if (CURRENT_ID.equalsIgnoreCase(localName)) {
            // Kept as a string and not parsed, unlike gc_id and the other numeric fields.
            mCurrentId = mValue;
        }
        else if (CURRENT_NAME.equalsIgnoreCase(localName)) {
            mCurrentName = mValue;
        }
        // Clearing after each end lets an enclosing element start with an empty buffer.
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        sb = new StringBuilder();
        // Fresh objects for each document stop a reused handler from merging courses or fields
        // from an earlier parse.
        mCompeDetailInfo = new CompeDetailInfo();
        mCourseHiddenHoleList = new ArrayList<>();
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        // Attached only once parsing ends, so courses are reachable from the info object only
        // after the document completes.
        mCompeDetailInfo.mCourseHiddenHoles = mCourseHiddenHoleList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (COURSE.equalsIgnoreCase(localName)) {
            // Each course start replaces the open object, so two course elements produce two
            // separate list entries.
            mCourseHiddenHole = new CourseHiddenHole();
        }
    }

    //Getters
    public String getStatusCode() {
        return mStatusCode;
    }

    public CompeDetailInfo getmCompeDetailInfo() {
        return mCompeDetailInfo;
    }

    public String getCurrentId() {
        return mCurrentId;
    }

    public String getCurrentName() {
        return mCurrentName;
    }
    //End Getters
}
