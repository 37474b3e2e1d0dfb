/*
 * Parses a golf course detail response into a ReservedGolfCourseDetail tree. Courses hold tees,
 * tees hold hole lists, and greens form a separate list. A tag stack kept with the inherited
 * pushTag, popTag and peekTag lets each closing element know its parent. startElement opens new
 * container objects, endElement fills scalar fields and attaches finished containers to their
 * parents, and endDocument hangs the course and green lists on the detail. Empty text becomes
 * null; numbers pass through tryParseInt.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.api.HoleList;
import jp.co.fennevo.reserve.score.entity.api.ReservedCourse;
import jp.co.fennevo.reserve.score.entity.api.ReservedGolfCourseDetail;
import jp.co.fennevo.reserve.score.entity.api.ReservedGreen;
import jp.co.fennevo.reserve.score.entity.api.ReservedTee;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GetCourseDetailHandler extends BaseDataHandler {

	private static final String GC_ID = "Gid";
	private static final String GC_IDX = "idx";
	private static final String GC_NAME = "GName";
	private static final String GC_NAME_KANA = "GNameKana";
	private static final String TEE = "Tee";
	private static final String TEE_ID = "TeeId";
	private static final String TEE_NAME = "TeeName";
	private static final String HOLE_LIST = "HoleList";
	private static final String NO = "hole_id_no";
	private static final String PAR = "par";
	private static final String YARD = "yard";
	private static final String HDCP = "hdcp_no";
	private static final String GREEN = "Green";
	private static final String GREEN_ID = "GreenId";
	private static final String GREEN_NAME = "GreenName";
	private static final String COURSE = "Course";
	private static final String COURSE_ID = "CouseId";
	private static final String COURSE_NAME = "CourseName";
	private static final String COURSE_INOUT_TYPE = "InoutType";
	private static final String TOTAL = "Total";
	private static final String STATUS = "Status";

	/**
	 * Trimmed text of the closing element, or null when empty; setDetail reads it too.
	 */
	private String mValue;

	/**
	 * Stays 0 when no Total element is present; mStatus behaves the same way.
	 */
	private int mTotal;
	private int mStatus;
	private ReservedGolfCourseDetail mReservedGolfCourseDetail;
	private ReservedTee mReservedTee;
	private ReservedGreen mReservedGreen;
	private ReservedCourse mReservedCourse;
	/**
	 * Holes of the current Tee, recreated each time a Tee opens.
	 */
	private ArrayList<HoleList> mHoleListArray;
	private HoleList mHoleList;
	private ArrayList<ReservedGreen> mReservedGreenList;
	/**
	 * Tees of the current Course, recreated each time a Course opens, so each Course gets its own
	 * tee list.
	 */
	private ArrayList<ReservedTee> mReservedTeeList;
	private ArrayList<ReservedCourse> mReservedCourseList;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Seeds the stack with an empty entry, so peekTag still has a parent to return when the
		// root element closes.
		pushTag("");
		sb = new StringBuilder();

		mReservedGolfCourseDetail = new ReservedGolfCourseDetail();
		mReservedGreenList = new ArrayList<ReservedGreen>();
		mReservedCourseList = new ArrayList<ReservedCourse>();
	}

	@Override
	public void startElement(String recentScoreUri, String localName,
			String qName, Attributes atts) throws SAXException {
		super.startElement(recentScoreUri, localName, qName, atts);
		// Pushes qName, not localName, because endElement checks the closing qName against the top
		// of the stack.
		pushTag(qName);

		if (COURSE.equalsIgnoreCase(localName)) {
			mReservedCourse = new ReservedCourse();
			mReservedTeeList = new ArrayList<ReservedTee>();
		} else if (HOLE_LIST.equalsIgnoreCase(localName)) {
			mHoleList = new HoleList();
		} else if (TEE.equalsIgnoreCase(localName)) {
			mReservedTee = new ReservedTee();
			mHoleListArray = new ArrayList<HoleList>();
		} else if (GREEN.equalsIgnoreCase(localName)) {
			mReservedGreen = new ReservedGreen();
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();

		// ============データセット
		mReservedGolfCourseDetail.reservedCourseList = mReservedCourseList;
		// The lists are attached only here, so the detail's list fields are set only after the
		// whole document has been parsed.
		mReservedGolfCourseDetail.reservedGreenList = mReservedGreenList;
	}

	@Override
	public void endElement(String recentScoreUri, String localName,
			String qName) throws SAXException {
		super.endElement(recentScoreUri, localName, qName);

		mValue = sb.toString().trim();
		if ("".equals(mValue)) {
			mValue = null;
		}

		// A closing tag that does not match the top of the stack throws InternalError, an Error
		// rather than a SAXException, which stops the parse.
		if (!qName.equals(this.peekTag())) {
			throw new InternalError();
		}
		popTag();
		// After the pop, the top holds the qName of the element enclosing the one that just
		// closed.
		String parent = this.peekTag();

		if ("error_code".equalsIgnoreCase(localName)) {
			this.setApiErrorCode(mValue);
		} else if ("error_text".equalsIgnoreCase(localName)) {
			this.setApiErrorText(mValue);
		} else if (GC_ID.equalsIgnoreCase(localName)) {
			mReservedGolfCourseDetail.gcId = Utilities.getInstance().tryParseInt(mValue);
		} else if (GC_IDX.equalsIgnoreCase(localName)) {
			mReservedGolfCourseDetail.idx = Utilities.getInstance().tryParseInt(mValue);
		} else if (GC_NAME.equalsIgnoreCase(localName)) {
			mReservedGolfCourseDetail.gcName = mValue;
		} else if (GC_NAME_KANA.equalsIgnoreCase(localName)) {
			mReservedGolfCourseDetail.gcNameKana = mValue;
		} else if (TEE_ID.equalsIgnoreCase(localName)) {
			mReservedTee.teeId = Utilities.getInstance().tryParseInt(mValue);
		} else if (TEE_NAME.equalsIgnoreCase(localName)) {
			mReservedTee.teeName = mValue;
		} else if (GREEN_ID.equalsIgnoreCase(localName)) {
			mReservedGreen.greenId = Utilities.getInstance().tryParseInt(mValue);
		} else if (GREEN_NAME.equalsIgnoreCase(localName)) {
			mReservedGreen.greenName = mValue;
		} else if (COURSE_ID.equalsIgnoreCase(localName)) {
			mReservedCourse.courseId = Utilities.getInstance().tryParseInt(mValue);
		} else if (COURSE_NAME.equalsIgnoreCase(localName)) {
			mReservedCourse.courseName = mValue;
		} else if (COURSE_INOUT_TYPE.equalsIgnoreCase(localName)) {
			mReservedCourse.courseInout = mValue;
		} else if (COURSE.equalsIgnoreCase(localName)) {
			mReservedCourse.reservedTeeList = mReservedTeeList;
			mReservedCourseList.add(mReservedCourse);
		} else if (TOTAL.equalsIgnoreCase(localName)) {
			mTotal = Utilities.getInstance().tryParseInt(mValue);
		} else if (STATUS.equalsIgnoreCase(localName)) {
			mStatus = Utilities.getInstance().tryParseInt(mValue);
		} else {
			// Hole fields and the closing of HoleList, Tee and Green are handled in setDetail,
			// which also needs the parent.
			setDetail(localName, parent);
		}
		sb.setLength(0);
	}

	/**
	 * Closing HoleList adds the current hole to the tee's array, and closing Green adds the green
	 * to the green list. Closing Tee attaches the tee only under the rule below.
	 */
	private void setDetail(String localName, String parent) {
		if (HOLE_LIST.equalsIgnoreCase(localName)) {
			mHoleListArray.add(mHoleList);
		} else if (NO.equalsIgnoreCase(localName)) {
			// An empty element leaves the hole's current value unchanged, instead of passing null
			// to tryParseInt.
			if(mValue != null)
			mHoleList.setHoleIdNo(Utilities.getInstance().tryParseInt(mValue));
		} else if (PAR.equalsIgnoreCase(localName)) {
			if(mValue != null)
			mHoleList.setParNo(Utilities.getInstance().tryParseInt(mValue));
		} else if (YARD.equalsIgnoreCase(localName)) {
			if(mValue != null)
			mHoleList.setYardNo(Utilities.getInstance().tryParseInt(mValue));
		} else if (HDCP.equalsIgnoreCase(localName)) {
			if(mValue != null)
			mHoleList.setHdcpNo(Utilities.getInstance().tryParseInt(mValue));
		} else if (TEE.equalsIgnoreCase(localName)) {
			// An exact, case-sensitive compare with the parent's qName, unlike the
			// case-insensitive localName checks. A Tee under any other parent is not attached.
			if (parent.equals(COURSE)) {
				// A Tee with no HoleList entries is dropped from the course.
				if (mHoleListArray.isEmpty())
					return;
				mReservedTee.holeList = mHoleListArray;
				mReservedTeeList.add(mReservedTee);
			}
		} else if (GREEN.equalsIgnoreCase(localName)) {
			mReservedGreenList.add(mReservedGreen);
		}
	}

	public int getTotal() {
		return mTotal;
	}

	public int getStatus() {
		return mStatus;
	}

	public ReservedGolfCourseDetail getReservedGolfCourseDetail() {
		return mReservedGolfCourseDetail;
	}

}
