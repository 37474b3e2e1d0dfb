/*
 * Parses an XML reply with SAX into a list of ReservedGolfCourse records, one per "api" element.
 * Opening an "api" element starts a fresh record and member list. Each closing leaf element takes
 * the trimmed text held in sb and sets one field. Closing "api" attaches the collected names and
 * appends the record. startDocument must run first because it creates the buffer and the result
 * list.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.api.ReservedGolfCourse;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GetReservedGolfCourseHandler extends BaseDataHandler {

    private static final String API = "api";
    private static final String GC_ID = "gc_id";
    private static final String PLAY_DATE = "PlayDate";
    private static final String GOLF_COURSE = "GolfCourse";
    private static final String IDX = "idx";
    private static final String COURSE_ID_NO = "Course_Id_No";
    private static final String INOUT_TYPE = "Inout_Type";
    private static final String NAME = "name";

    /**
     * Trimmed text of the element just closed, or null when that text is empty.
     */
    private String mValue;
    private ReservedGolfCourse mReservedGolfCourse;
    private ArrayList<String> mMemberList;
    private ArrayList<ReservedGolfCourse> mReservedGolfCourseList;
    /**
     * Raw text of the most recent gc_id element, so with several records it reflects the last one.
     */
    private String mStatus;

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        sb = new StringBuilder();
        mReservedGolfCourseList = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {

        super.startElement(uri, localName, qName, attributes);

        // A new record per "api" block keeps one block's fields and names from leaking into the
        // next.
        if (API.equalsIgnoreCase(localName)) {
            mReservedGolfCourse = new ReservedGolfCourse();
            mMemberList = new ArrayList<>();
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        mValue = sb.toString().trim();
        // Whitespace-only text, such as "  ", trims to "" and becomes null, so empty name elements
        // are skipped below.
        if ("".equals(mValue)) {
            mValue = null;
        }

        if ("error_code".equalsIgnoreCase(localName)) {
            setApiErrorCode(mValue);
        } else if ("error_text".equalsIgnoreCase(localName)) {
            setApiErrorText(mValue);
        } else if (GC_ID.equalsIgnoreCase(localName)) {
            // The unparsed text is kept here even when tryParseInt cannot read it as a number.
            mStatus = mValue;
            mReservedGolfCourse.setGcId(Utilities.getInstance().tryParseInt(mValue));
        } else if (PLAY_DATE.equalsIgnoreCase(localName)) {
            long date = DateTimeUtils.epochMsYYYYMMDD2(mValue);
            mReservedGolfCourse.setRoundDate(date);
        } else if (GOLF_COURSE.equalsIgnoreCase(localName)) {
            mReservedGolfCourse.setGolfCourse(mValue);
        } else if (IDX.equalsIgnoreCase(localName)) {
            mReservedGolfCourse.setIdx(Utilities.getInstance().tryParseInt(mValue));
        } else if (COURSE_ID_NO.equalsIgnoreCase(localName)) {
            mReservedGolfCourse.setCourseIdNo(Utilities.getInstance().tryParseInt(mValue));
        } else if (INOUT_TYPE.equalsIgnoreCase(localName)) {
            mReservedGolfCourse.setInoutType(Utilities.getInstance().tryParseInt(mValue));
        } else if (NAME.equalsIgnoreCase(localName)) {
            if (mValue != null) {
                mMemberList.add(mValue);
            }
        } else if (API.equalsIgnoreCase(localName)) {
            // The same list instance is handed to the record; the next "api" start replaces the
            // field rather than clearing it.
            mReservedGolfCourse.setMemberList(mMemberList);
            mReservedGolfCourseList.add(mReservedGolfCourse);
        }
        // Clearing after every end tag makes the next element's text start empty; otherwise a
        // parent's text would include its children's.
        sb.setLength(0);
    }

    /**
     * Empty when the reply contained no "api" elements.
     */
    public ArrayList<ReservedGolfCourse> getReservedGolfCourseList() {
        return mReservedGolfCourseList;
    }

    public String getStatus() {
        return mStatus;
    }

}
