/*
 * Collects golf score input from an XML document through SAX callbacks: characters buffers element
 * text, and endElement dispatches it by the element's local name. Single-value elements such as
 * the user name, members, flags and modify time are kept in fields. Comma-separated per-hole
 * elements are split and written into one ScoreInputEntity per value, kept in separate front, back
 * and sub lists. Each entity copies the single values at the moment its list is first created, so
 * those elements must come before the first hole element of each section. getScoreList gathers
 * whichever of the three lists exist once parsing has finished.
 */
package jp.co.fennevo.reserve.score.repository.localfile;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GetDataInput3Handler extends DefaultHandler {

	/**
	 * Outer list returned by getScoreList; it is created in startDocument and refilled on each
	 * getScoreList call.
	 */
	private List<List<ScoreInputEntity>> scoreList;
	/**
	 * Created lazily by the first front hole element, and then shared by every later front
	 * element, which fill in other fields of the same entities by position.
	 */
	private List<ScoreInputEntity> mListFront = null;
	private List<ScoreInputEntity> mListBack = null;
	private List<ScoreInputEntity> mListSub = null;

	/**
	 * Text collected by characters for the element being closed; endElement empties it after every
	 * closing tag.
	 */
	private StringBuilder mSb;
	/**
	 * Trimmed text of the last closed element, or null when it was empty or only whitespace.
	 */
	private String mData;

	/**
	 * データの種類
	 */
	private static final String PAT_FLAG = "patFlag";
	private static final String SCOREBANK_TYPE = "scoreBankType";
	private static final String MODIFY_DATETIME = "modifyDateTime";
	private static final String FRONT_INOUT_TYPE = "frontinoutType";
	private static final String BACK_INOUT_TYPE = "backinoutType";
	private static final String SUB_INOUT_TYPE = "subinoutType";
	private static final String USERNAME = "username";
	private static final String BACK_COURSE_ID_NO = "backcourseIdNo";
	private static final String BACK_HOLE_ID_NO_SHOW = "backHoleIdNoShow";
	private static final String BACK_HOLE_ID_NO = "backHoleIdNo";
	private static final String BACK_PAR = "backpar";
	private static final String BACK_YARD = "backyard";
	private static final String BACK_HDCP = "backhdcpNo";
	private static final String BACK_USERSCORE = "backuserScore";
	private static final String BACK_USERPAT = "backuserPat";

	private static final String MEMBER1 = "member1";
	private static final String MEMBER2 = "member2";
	private static final String MEMBER3 = "member3";

	private static final String MEMBER1_ID = "member1Id";
	private static final String MEMBER2_ID = "member2Id";
	private static final String MEMBER3_ID = "member3Id";

	private static final String MEMBER1_EMAIL = "member1Email";
	private static final String MEMBER2_EMAIL = "member2Email";
	private static final String MEMBER3_EMAIL = "member3Email";
	private static final String COMPE_MEMBERS = "compe_members";

	private static final String FRONT_COURSE_ID_NO = "frontcourseIdNo";
	private static final String FRONT_HOLE_ID_NO_SHOW = "frontHoleIdNoShow";
	private static final String FRONT_HOLE_ID_NO = "frontHoleIdNo";
	private static final String FRONT_PAR = "frontpar";
	private static final String FRONT_YARD = "frontyard";
	private static final String FRONT_HDCP = "fronthdcpNo";
	private static final String FRONT_USERSCORE = "frontuserScore";
	private static final String FRONT_USERPAT = "frontuserPat";

	private static final String SUB_COURSE_ID_NO = "subcourseIdNo";
	private static final String SUB_HOLE_ID_NO_SHOW = "subHoleIdNoShow";
	private static final String SUB_HOLE_ID_NO = "subHoleIdNo";
	private static final String SUB_PAR = "subpar";
	private static final String SUB_YARD = "subyard";
	private static final String SUB_HDCP = "subhdcpNo";
	private static final String SUB_USERSCORE = "subuserScore";
	private static final String SUB_USERPAT = "subuserPat";
	
	/**
	 * Member score elements write into memberScore slots 1 to 3 of each entity; slot 0 is never
	 * written by this handler.
	 */
	private static final String FRONT_MEMBERSCORE1 = "frontmemberscore1";
	private static final String FRONT_MEMBERSCORE2 = "frontmemberscore2";
	private static final String FRONT_MEMBER_SCORE3 = "frontmemberscore3";
	
	private static final String BACK_MEMBERSCORE1 = "backmemberscore1";
	private static final String BACK_MEMBERSCORE2 = "backmemberscore2";
	private static final String BACK_MEMBER_SCORE3 = "backmemberscore3";

	private static final String SUB_MEMBERSCORE1 = "submemberscore1";
	private static final String SUB_MEMBERSCORE2 = "submemberscore2";
	private static final String SUB_MEMBER_SCORE3 = "submemberscore3";

	/**
	 * Section values are read again on every createHole call, while the member, user and flag
	 * values are copied only when a section list is created.
	 */
	private String mFrontinoutType;
	private String mBackinoutType;
	private String mSubinoutType;
	private String mUserName;
	private String mMember1;
	private String mMember2;
	private String mMember3;
	private String mMember1Id;
	private String mMember2Id;
	private String mMember3Id;
	private String mMember1Email;
	private String mMember2Email;
	private String mMember3Email;
	private String compeMembers;
	private int mPatFlag;
	private long mModifyDateTime;
	private int mScoreBankType;

	/**
	 * Matching uses localName, which SAX fills only when the parser does namespace processing;
	 * with an empty localName no branch matches and the text is dropped.
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// The buffer is not cleared in startElement, so whitespace between tags builds up with the
		// text; trim removes it, but other text just before a child element would become part of
		// that child's value.
		mData = mSb.toString().trim();
		mData = ("".equals(mData)) ? null : mData;

		if (PAT_FLAG.equalsIgnoreCase(localName)) {
			// Numeric single values go through Utilities.tryParseInt or tryParseLong, so bad text
			// yields whatever those helpers return and does not throw from this method.
			mPatFlag = Utilities.getInstance().tryParseInt(mData);
		} else if (SCOREBANK_TYPE.equalsIgnoreCase(localName)) {
			mScoreBankType = Utilities.getInstance().tryParseInt(mData);
		} else if (MODIFY_DATETIME.equalsIgnoreCase(localName)) {
			mModifyDateTime = Utilities.getInstance().tryParseLong(mData);
		} else if (FRONT_INOUT_TYPE.equalsIgnoreCase(localName)) {
			mFrontinoutType = mData;
		} else if (BACK_INOUT_TYPE.equalsIgnoreCase(localName)) {
			mBackinoutType = mData;
		} else if (SUB_INOUT_TYPE.equalsIgnoreCase(localName)) {
			mSubinoutType = mData;
		} else if (USERNAME.equalsIgnoreCase(localName)) {
			mUserName = mData;
		} else if (MEMBER1.equalsIgnoreCase(localName)) {
			mMember1 = mData;
		} else if (MEMBER2.equalsIgnoreCase(localName)) {
			mMember2 = mData;
		} else if (MEMBER3.equalsIgnoreCase(localName)) {
			mMember3 = mData;
		} else if (MEMBER1_ID.equalsIgnoreCase(localName)) {
			mMember1Id = mData;
		} else if (MEMBER2_ID.equalsIgnoreCase(localName)) {
			mMember2Id = mData;
		} else if (MEMBER3_ID.equalsIgnoreCase(localName)) {
			mMember3Id = mData;
		} else if (MEMBER1_EMAIL.equalsIgnoreCase(localName)) {
			mMember1Email = mData;
		} else if (MEMBER2_EMAIL.equalsIgnoreCase(localName)) {
			mMember2Email = mData;
		} else if (MEMBER3_EMAIL.equalsIgnoreCase(localName)) {
			mMember3Email = mData;
		} else if (COMPE_MEMBERS.equalsIgnoreCase(localName)) {
			compeMembers = mData;

		} else if (FRONT_COURSE_ID_NO.equalsIgnoreCase(localName)
				|| FRONT_HOLE_ID_NO_SHOW.equalsIgnoreCase(localName)
				|| FRONT_HOLE_ID_NO.equalsIgnoreCase(localName)
				|| FRONT_PAR.equalsIgnoreCase(localName)
				|| FRONT_YARD.equalsIgnoreCase(localName)
				|| FRONT_HDCP.equalsIgnoreCase(localName)
				|| FRONT_USERSCORE.equalsIgnoreCase(localName)
				|| FRONT_USERPAT.equalsIgnoreCase(localName)
				|| FRONT_MEMBERSCORE1.equalsIgnoreCase(localName)
				|| FRONT_MEMBERSCORE2.equalsIgnoreCase(localName)
				|| FRONT_MEMBER_SCORE3.equalsIgnoreCase(localName)) {
			
			// Empty hole elements are skipped, so they neither create the section list nor change
			// any entity.
			if (mData != null) {
				createHoleFront(mData, localName);
			}
		} else if (BACK_COURSE_ID_NO.equalsIgnoreCase(localName)
				|| BACK_HOLE_ID_NO_SHOW.equalsIgnoreCase(localName)
				|| BACK_HOLE_ID_NO.equalsIgnoreCase(localName)
				|| BACK_PAR.equalsIgnoreCase(localName)
				|| BACK_YARD.equalsIgnoreCase(localName)
				|| BACK_HDCP.equalsIgnoreCase(localName)
				|| BACK_USERSCORE.equalsIgnoreCase(localName)
				|| BACK_USERPAT.equalsIgnoreCase(localName)
				|| BACK_MEMBERSCORE1.equalsIgnoreCase(localName)
				|| BACK_MEMBERSCORE2.equalsIgnoreCase(localName)
				|| BACK_MEMBER_SCORE3.equalsIgnoreCase(localName)) {
			if (mData != null) {
				createHoleBack(mData, localName);
			}
		} else if (SUB_COURSE_ID_NO.equalsIgnoreCase(localName)
				|| SUB_HOLE_ID_NO_SHOW.equalsIgnoreCase(localName)
				|| SUB_HOLE_ID_NO.equalsIgnoreCase(localName)
				|| SUB_PAR.equalsIgnoreCase(localName)
				|| SUB_YARD.equalsIgnoreCase(localName)
				|| SUB_HDCP.equalsIgnoreCase(localName)
				|| SUB_USERSCORE.equalsIgnoreCase(localName)
				|| SUB_USERPAT.equalsIgnoreCase(localName)
				|| SUB_MEMBERSCORE1.equalsIgnoreCase(localName)
				|| SUB_MEMBERSCORE2.equalsIgnoreCase(localName)
				|| SUB_MEMBER_SCORE3.equalsIgnoreCase(localName)) {
			if (mData != null) {
				createHoleSub(mData, localName);
			}
		}
		// Resetting here keeps one element's text from reaching the next; nested parent elements
		// end with an empty buffer and fall through as null.
		mSb.setLength(0);
	}

	/**
	 * startDocument must run before any characters callback, because mSb is created here. The
	 * section lists and single-value fields are not reset here, so a new handler is needed for
	 * each document.
	 */
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		scoreList = new ArrayList<List<ScoreInputEntity>>();
		mSb = new StringBuilder();
	}

	/**
	 * Builds length fresh entities stamped with the current user, member, compe, flag, bank type
	 * and modify-time values; e.g. length 9 gives nine entities with identical copies of those
	 * fields.
	 */
	private ArrayList<ScoreInputEntity> createData(int length) {
		ArrayList<ScoreInputEntity> list = new ArrayList<ScoreInputEntity>();
		for (int i = 0; i < length; i++) {
			ScoreInputEntity scoreInput = new ScoreInputEntity();
			scoreInput.patFlag = mPatFlag;
			scoreInput.scoreBankType = mScoreBankType;
			scoreInput.userName = mUserName;
			scoreInput.member1 = mMember1;
			scoreInput.member2 = mMember2;
			scoreInput.member3 = mMember3;
			scoreInput.member1Email=mMember1Email;
			scoreInput.member2Email=mMember2Email;
			scoreInput.member3Email=mMember3Email;
			scoreInput.modifyDateTime = mModifyDateTime;
			scoreInput.member1Id = mMember1Id;
			scoreInput.member2Id = mMember2Id;
			scoreInput.member3Id = mMember3Id;
			scoreInput.compeMembers = compeMembers;
			list.add(scoreInput);
		}
		return list;
	}

	/**
	 * Writes one front field into every front entity, matching comma position to list index.
	 * Example: frontpar "4,5,3" with no list yet creates three entities and sets par to 4, 5 and
	 * 3, with roundType set to the FRONT ordinal.
	 */
	private void createHoleFront(String data, String key) {
		int res = 0;
		String[] strArray;

		// String.split drops trailing empty fields, so "4,5," gives two values, while "4,,5" keeps
		// an empty middle value that goes to tryParseInt.
		strArray = data.split(",");
		// The first front element fixes the list size; each later front element must have no more
		// values than that, or get(i) throws IndexOutOfBoundsException.
		if (mListFront == null) {
			mListFront = createData(strArray.length);
		}
		int i = 0;
		for (String str : strArray) {
			ScoreInputEntity scoreInput = mListFront.get(i);
			// -1 is the fallback when the token is null; otherwise the value comes from
			// tryParseInt.
			res = -1;
			if (str != null) {
				res = Utilities.getInstance().tryParseInt(str);
			}
			// inoutType and roundType are rewritten on each call, so each entity keeps the
			// frontinoutType read before the last front hole element.
			scoreInput.inoutType = mFrontinoutType;
			scoreInput.roundType = RoundType.FRONT.ordinal();
			if (FRONT_COURSE_ID_NO.equalsIgnoreCase(key)) {
				scoreInput.courseIdNo = res;
			} else if (FRONT_HOLE_ID_NO_SHOW.equalsIgnoreCase(key)) {
				scoreInput.holeIdNoShow = res;
			} else if (FRONT_HOLE_ID_NO.equalsIgnoreCase(key)) {
				scoreInput.holeIdNo = res;
			} else if (FRONT_PAR.equalsIgnoreCase(key)) {
				scoreInput.par = res;
			} else if (FRONT_YARD.equalsIgnoreCase(key)) {
				scoreInput.yard = res;
			} else if (FRONT_HDCP.equalsIgnoreCase(key)) {
				scoreInput.hdcpNo = res;
			} else if (FRONT_USERSCORE.equalsIgnoreCase(key)) {
				scoreInput.userScore = res;
			} else if (FRONT_USERPAT.equalsIgnoreCase(key)) {
				scoreInput.userPat = res;
			} else if (FRONT_MEMBERSCORE1.equalsIgnoreCase(key)) {
				scoreInput.memberScore[1] = res;
			} else if (FRONT_MEMBERSCORE2.equalsIgnoreCase(key)) {
				scoreInput.memberScore[2] = res;
			} else if (FRONT_MEMBER_SCORE3.equalsIgnoreCase(key)) {
				scoreInput.memberScore[3] = res;
			}
			i++;
		}
	}

	/**
	 * Same steps as createHoleFront but for back elements: mListBack is sized by the first back
	 * element, and each entity gets mBackinoutType and the BACK ordinal.
	 */
	private void createHoleBack(String data,String key) {
		int res = 0;
		String[] strArray;

		strArray = data.split(",");
		if (mListBack == null) {
			mListBack =  createData(strArray.length);
		}
		int i = 0;
		for (String str : strArray) {
			ScoreInputEntity scoreInput =  mListBack.get(i);
			res = -1;
			if (str != null) {
				res = Utilities.getInstance().tryParseInt(str);
			}
			scoreInput.inoutType =mBackinoutType;
			scoreInput.roundType = RoundType.BACK.ordinal();
			if (BACK_COURSE_ID_NO.equalsIgnoreCase(key)) {
				scoreInput.courseIdNo = res;
			} else if (BACK_HOLE_ID_NO_SHOW.equalsIgnoreCase(key)) {
				scoreInput.holeIdNoShow = res;
			} else if (BACK_HOLE_ID_NO.equalsIgnoreCase(key)) {
				scoreInput.holeIdNo = res;
			} else if (BACK_PAR.equalsIgnoreCase(key)) {
				scoreInput.par = res;
			} else if (BACK_YARD.equalsIgnoreCase(key)) {
				scoreInput.yard = res;
			} else if (BACK_HDCP.equalsIgnoreCase(key)) {
				scoreInput.hdcpNo = res;
			} else if (BACK_USERSCORE.equalsIgnoreCase(key)) {
				scoreInput.userScore = res;
			} else if (BACK_USERPAT.equalsIgnoreCase(key)) {
				scoreInput.userPat = res;
			} else if (BACK_MEMBERSCORE1.equalsIgnoreCase(key)) {
				scoreInput.memberScore[1] = res;
			} else if (BACK_MEMBERSCORE2.equalsIgnoreCase(key)) {
				scoreInput.memberScore[2] = res;
			} else if (BACK_MEMBER_SCORE3.equalsIgnoreCase(key)) {
				scoreInput.memberScore[3] = res;
			}
			i++;
		}
	}

	/**
	 * Same steps for sub elements, filling mListSub with mSubinoutType and the EXTRA ordinal as
	 * roundType.
	 */
	private void createHoleSub(String data,String key) {
		int res = 0;
		String[] strArray;

		strArray = data.split(",");
		if (mListSub == null) {
			mListSub = createData(strArray.length);
		}
		int i = 0;
		for (String str : strArray) {
			ScoreInputEntity scoreInput =  mListSub.get(i);
			res = -1;
			if (str != null) {
				res = Utilities.getInstance().tryParseInt(str);
			}
			scoreInput.inoutType =mSubinoutType;
			scoreInput.roundType = RoundType.EXTRA.ordinal();
			if (SUB_COURSE_ID_NO.equalsIgnoreCase(key)) {
				scoreInput.courseIdNo = res;
			} else if (SUB_HOLE_ID_NO_SHOW.equalsIgnoreCase(key)) {
				scoreInput.holeIdNoShow = res;
			} else if (SUB_HOLE_ID_NO.equalsIgnoreCase(key)) {
				scoreInput.holeIdNo = res;
			} else if (SUB_PAR.equalsIgnoreCase(key)) {
				scoreInput.par = res;
			} else if (SUB_YARD.equalsIgnoreCase(key)) {
				scoreInput.yard = res;
			} else if (SUB_HDCP.equalsIgnoreCase(key)) {
				scoreInput.hdcpNo = res;
			} else if (SUB_USERSCORE.equalsIgnoreCase(key)) {
				scoreInput.userScore = res;
			} else if (SUB_USERPAT.equalsIgnoreCase(key)) {
				scoreInput.userPat = res;
			} else if (SUB_MEMBERSCORE1.equalsIgnoreCase(key)) {
				scoreInput.memberScore[1] = res;
			} else if (SUB_MEMBERSCORE2.equalsIgnoreCase(key)) {
				scoreInput.memberScore[2] = res;
			} else if (SUB_MEMBER_SCORE3.equalsIgnoreCase(key)) {
				scoreInput.memberScore[3] = res;
			} 
			i++;
		}
	}

	/**
	 * SAX may deliver one element's text in several chunks, so the text is appended here and read
	 * only in endElement.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		if (ch != null) {
			mSb.append(ch, start, length);
		}
	}

	/**
	 * Nothing is done on an opening tag; all work happens when the element closes.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
	}

	/**
	 * Returns null if no document has started. Otherwise it clears and refills the same outer list
	 * in front, back, sub order, leaving out sections that never appeared; e.g. with no front
	 * elements, index 0 holds the back list, so callers should use each entity's roundType rather
	 * than the outer index.
	 */
	public List<List<ScoreInputEntity>> getScoreList() {
		List<List<ScoreInputEntity>> scoreList = this.scoreList;
		if (scoreList == null) {
			return null;
		}
		// Clearing first stops repeated calls from adding the same section lists twice.
		scoreList.clear();
		if (this.mListFront != null) {
			scoreList.add(mListFront);
		}
		if (this.mListBack != null) {
			scoreList.add(mListBack);
		}
		if (this.mListSub != null) {
			scoreList.add(mListSub);
		}
		return scoreList;
	}
}
