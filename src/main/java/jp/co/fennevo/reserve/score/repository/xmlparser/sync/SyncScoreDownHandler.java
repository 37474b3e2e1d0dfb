/*
 * Turns a score download API response into a SyncScoreDownInfo record, three hole-score lists,
 * three course-info records, competition values and a friend-member list, acting as a SAX handler.
 * startDocument must run first because it creates most of the containers. startElement opens a new
 * score detail or friend member. endElement takes the trimmed element text, turns empty text into
 * null and routes it by element name, ignoring case. Names not handled there fall through a chain
 * of private setters, each trying its own names before handing on, and names nothing matches are
 * dropped. The getters are read after the parse, and the score getters sort first.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.api.FriendMember;
import jp.co.fennevo.reserve.score.entity.api.SyncCourseInfo;
import jp.co.fennevo.reserve.score.entity.api.SyncScoreDetail;
import jp.co.fennevo.reserve.score.entity.api.SyncScoreDownInfo;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The SAX DefaultHandler for API response data analysis
 */
public class SyncScoreDownHandler extends BaseDataHandler implements SyncGetScoreInterface {
    /**
     * Record for the top-level score fields; startDocument recreates it, and setScoreInfo and
     * setScoreInfoExtra fill it.
     */
    private SyncScoreDownInfo mSyncScoreDownInfo;
    /**
     * Details closed as FrontScore elements, appended in document order; getFrontScore sorts them
     * in place.
     */
    private ArrayList<SyncScoreDetail> mFrontScore;
    private ArrayList<SyncScoreDetail> mBackScore;
    /**
     * Unlike the front and back lists, this list and scoreFriendMembers are created with the
     * handler, and startDocument does not recreate them, so they keep their entries across parses
     * on one instance.
     */
    private ArrayList<SyncScoreDetail> mExtraScore = new ArrayList<>();

    private SyncCourseInfo mFrontCourseInfo;   //表コース情報
    private SyncCourseInfo mBackCourseInfo;    //裏コース情報
    private SyncCourseInfo mExtraCourseInfo;    //追加コース情報

    /**
     * Detail being filled: replaced at each FrontScore, BackScore or OtherScore start and appended
     * to the matching list at its end, while setScoreDetail writes the hole fields into it.
     */
    private SyncScoreDetail mSyncScoreDetail;
    //要素のテキスト値
    private String mValue;
    //最終的な検索結果のデータ件数
    private int mTotal;
    //最終的なべースのステータスコード
    private String mStatusCode;

    /**
     * Comma-joined course_id_no and inout_type values; a comma follows each value, and the getters
     * drop the last one.
     */
    private StringBuilder mCompeCourseIds;
    private StringBuilder mCompeInoutTypes;
    private String mCompeCode;
    private String mCompeOwner;
    private String mCompeMembers;
    private List<FriendMember> scoreFriendMembers = new ArrayList<>();
    private long mScoreId;

    /**
     * Member being filled between a friend_member start and end; the friend field branches of
     * setScoreInfoExtra write into it.
     */
    private FriendMember friendMember;

    //最終的なべース検索結果のデータ件数へアクセス対応
    public int getTotal() {
        // Holds 0 on a fresh handler until a Total element is parsed through tryParseInt.
        return mTotal;
    }

    //最終的なべースのステータスコードへアクセス対応
    public String getStatusCode() {
        return mStatusCode;
    }

    //最終的な検索結果へアクセス対応
    public SyncScoreDownInfo getSyncScoreDownInfo() {
        return mSyncScoreDownInfo;
    }

    //表スコア情報の取得（インデックス順）
    public ArrayList<SyncScoreDetail> getFrontScore() {
        // Sorts the stored list in place by scoreIndex before returning it, so the caller gets the
        // handler's own list and every call sorts it again.
        syncScoreDetailListSort(mFrontScore);
        return mFrontScore;
    }

    //裏スコア情報の取得（インデックス順）
    public ArrayList<SyncScoreDetail> getBackScore() {
        syncScoreDetailListSort(mBackScore);
        return mBackScore;
    }

    //エクストラスコア情報の取得（インデックス順）
    public ArrayList<SyncScoreDetail> getExtraScore() {
        syncScoreDetailListSort(mExtraScore);
        return mExtraScore;
    }

    //表コース情報の取得
    public SyncCourseInfo getFrontCourseInfo() {
        return mFrontCourseInfo;
    }

    //裏コース情報の取得
    public SyncCourseInfo getBackCourseInfo() {
        return mBackCourseInfo;
    }

    //エクストラコース情報の取得
    public SyncCourseInfo getExtraCourseInfo() {
        return mExtraCourseInfo;
    }

    /**
     * Members are appended in the order their friend_member elements close; nothing here sorts
     * them by orderNo.
     */
    public List<FriendMember> getScoreFriendMembers() {
        return scoreFriendMembers;
    }

    public String getCompeCourseIds() {
        // Null only before startDocument has run; afterwards the buffer exists even when no
        // course_id_no element appeared, which gives an empty string.
        if (mCompeCourseIds == null) {
            return null;
        }

        String compeCourseIds;
        // Drops one trailing comma: values 10 and 20 build "10,20," and return "10,20". The length
        // check keeps a lone "," unchanged, so a single empty course_id_no returns "," rather than
        // an empty string.
        if (mCompeCourseIds.length() > 1 && mCompeCourseIds.charAt(mCompeCourseIds.length() - 1) == ',') {
            compeCourseIds = mCompeCourseIds.toString().substring(0, mCompeCourseIds.length() - 1);
        }else{
            compeCourseIds = mCompeCourseIds.toString();
        }
        return compeCourseIds;
    }

    public String getCompeInoutTypes() {
        if (mCompeInoutTypes == null) {
            return null;
        }
        String compeInoutTypes;

        // Trimmed the same way as getCompeCourseIds, so both strings keep matching positions:
        // inout types 1, empty and 2 give "1,,2".
        if (mCompeInoutTypes.length() > 1 && mCompeInoutTypes.charAt(mCompeInoutTypes.length() - 1) == ',') {
            compeInoutTypes = mCompeInoutTypes.toString().substring(0, mCompeInoutTypes.length() - 1);
        }else{
            compeInoutTypes = mCompeInoutTypes.toString();
        }
        return compeInoutTypes;
    }

    public String getCompeCode() {
        return mCompeCode;
    }
    public String getCompeOwner() {
        return mCompeOwner;
    }
    public String getCompeMembers() {
        return mCompeMembers;
    }
    public long getScoreId() {
        return mScoreId;
    }
    /**
     * Lets the caller preset the code; a compe_code element parsed later overwrites it with its
     * text, or with null when that text is empty.
     */
    public void setCompeCode(String compeCode) {
        mCompeCode = compeCode;
    }

    /**
     * ドキュメントのスタートポジションの処理
     */
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // Fresh text buffer for this parse; endElement reads it and clears it at every element
        // end.
        sb = new StringBuilder();

        // Starts the result record, the front and back lists and the three course records empty.
        // Total, status, score id, compe code, owner and members, the extra list and the friend
        // members are not reset here.
        mSyncScoreDownInfo = new SyncScoreDownInfo();
        mFrontScore = new ArrayList<SyncScoreDetail>();
        mBackScore = new ArrayList<SyncScoreDetail>();

        mFrontCourseInfo = new SyncCourseInfo();   //コース情報の初期化
        mBackCourseInfo = new SyncCourseInfo();   //コース情報の初期化
        mExtraCourseInfo = new SyncCourseInfo();   //エクトラ情報の初期化

        // Recreated for each parse, so from here on getCompeCourseIds and getCompeInoutTypes
        // return strings rather than null.
        mCompeCourseIds = new StringBuilder();
        mCompeInoutTypes = new StringBuilder();

    }

    /**
     * 要素のスタートポジションの処理。
     * uri の利用可能性を示す。名前空間が非有効状態である場合、空文字列 "" になる
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        //打つスコアリストのデータ設定
        if ("FrontScore".equalsIgnoreCase(localName)) {
            mSyncScoreDetail = new SyncScoreDetail();
            mSyncScoreDetail.scoreIndex = Integer.valueOf(attributes.getValue("FrontScore_index"));
        } else if ("BackScore".equalsIgnoreCase(localName)) {
            mSyncScoreDetail = new SyncScoreDetail();
            mSyncScoreDetail.scoreIndex = Integer.valueOf(attributes.getValue("BackScore_index"));
        } else if ("OtherScore".equalsIgnoreCase(localName)) {
            mSyncScoreDetail = new SyncScoreDetail();
            mSyncScoreDetail.scoreIndex = Integer.valueOf(attributes.getValue("OtherScore_index"));
        }
        else if ("friend_member".equalsIgnoreCase(localName)) {
            // Starts the member that the friend field branches fill until friend_member ends.
            friendMember = new FriendMember();
        }
    }


    /**
     * 要素のエンド処理。
     * uri の利用可能性を示す。名前空間が非有効状態である場合、空文字列 "" になる
     */
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);

        //要素のテキストを格納
        mValue = sb.toString().trim();

        // Empty or whitespace-only text becomes null, so string fields store null and the numeric
        // parsers receive null for empty elements.
        if ("".equals(mValue)) {
            mValue = null;
        }

        //エラーコード
        if ("error_code".equalsIgnoreCase(localName)) {
            setApiErrorCode(mValue);
        }
        //エラーテキスト
        else if ("error_text".equalsIgnoreCase(localName)) {
            this.setApiErrorText(mValue);
        }
        //合計記録数
        else if ("Total".equalsIgnoreCase(localName)) {
            mTotal = Utilities.getInstance().tryParseInt(mValue);
        }
        //ステータスコード
        else if ("Status".equalsIgnoreCase(localName)) {
            mStatusCode = mValue;
        } else if ("id".equalsIgnoreCase(localName)) {
            // An empty or non-numeric id is read as 0. Every element named id is read here, and
            // the last one wins.
            mScoreId = Utilities.getInstance().tryParseLong(mValue);
        }
        //打つスコアリストのデータ設定
        else if ("FrontScore".equalsIgnoreCase(localName)) {
            // Moves the current detail into its list; the next score start creates a new object
            // rather than reusing this one.
            mFrontScore.add(mSyncScoreDetail);
        } else if ("BackScore".equalsIgnoreCase(localName)) {
            mBackScore.add(mSyncScoreDetail);
        } else if ("OtherScore".equalsIgnoreCase(localName)) {
            mExtraScore.add(mSyncScoreDetail);
        }
        else if ("course_id_no".equalsIgnoreCase(localName)) {
            // The comma is appended even for an empty value, so each course_id_no keeps its
            // position and lines up by index with the inout_type entries: values 10, empty and 30
            // give "10,,30".
            if (mValue != null)
                mCompeCourseIds.append(mValue.trim());
            mCompeCourseIds.append(",");
        } else if ("inout_type".equalsIgnoreCase(localName)) {
            if (mValue != null)
                mCompeInoutTypes.append(mValue.trim());
            mCompeInoutTypes.append(",");
        } else if ("compe_code".equalsIgnoreCase(localName)) {
            mCompeCode = mValue;
        } else if ("compe_owner".equalsIgnoreCase(localName)) {
            mCompeOwner = mValue;
        } else if ("compe_members".equalsIgnoreCase(localName)) {
            mCompeMembers = mValue;
        } else if ("friend_member".equalsIgnoreCase(localName)) {
            scoreFriendMembers.add(friendMember);
        }
        else {
            // Every other name goes down the chain setScoreInfo, setScoreInfoExtra,
            // setScoreDetail, setScoreMemberInfo, setScoreFairWay.
            setScoreInfo(localName);
        }
        // Clearing the buffer at every end, including unmatched names, keeps one element's text
        // from running into the next element's value.
        sb.setLength(0);

    }

    /**
     * First link of the chain: top-level record fields, with numbers going through the tryParse
     * helpers and dates through DateTimeUtils.
     */
    private void setScoreInfo(String localName) {
        if ("UserId".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.userId = mValue;
        } else if ("RoundDate".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.roundDate = DateTimeUtils.epochMsYYYYMMDD3(mValue);
        } else if ("Gid".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.gcId = Utilities.getInstance().tryParseInt(mValue);
        } else if ("ScoreId".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.scoreNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("GName".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.gcName = mValue;
        } else if ("Weather".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.weather = Utilities.getInstance().tryParseInt(mValue);
        } else if ("Wind".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.wind = Utilities.getInstance().tryParseInt(mValue);
        } else if ("GreenCd".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.greenNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("GreenName".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.greenName = mValue;
        } else if ("TeeCd".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.teeNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("TeeName".equalsIgnoreCase(localName)) {
            // Reads the buffer directly instead of mValue, so an empty TeeName is stored as an
            // empty string while other empty fields become null.
            mSyncScoreDownInfo.teeName = sb.toString().trim();
        } else if ("CourseRate".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.courseRate = Utilities.getInstance().tryParseDouble(mValue);
        } else if ("Address".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.courseAddress = mValue;
        } else {
            setScoreInfoExtra(localName);
        }
    }

    /**
     * Second link: course fields for the front, back and other course, then flags, ball, member,
     * handicap, date and friend member fields.
     */
    private void setScoreInfoExtra(String localName) {
        if ("FrontCourseCd".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.courseIdNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("FrontInoutType".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.inoutType = mValue;
        } else if ("FrontCourseName".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.courseName = mValue;
        } else if ("BackCourseCd".equalsIgnoreCase(localName)) {
            mBackCourseInfo.courseIdNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("BackInoutType".equalsIgnoreCase(localName)) {
            mBackCourseInfo.inoutType = mValue;
        } else if ("BackCourseName".equalsIgnoreCase(localName)) {
            mBackCourseInfo.courseName = mValue;
        } else if ("OtherCourseCd".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.courseIdNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("OtherInoutType".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.inoutType = mValue;
        } else if ("OtherCourseName".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.courseName = mValue;
        } else if ("PatFlg".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.patFlag = Utilities.getInstance().tryParseInt(mValue);
        } else if ("FairwayFlg".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.fairwayFlag = Utilities.getInstance().tryParseInt(mValue);
        } else if ("OBFlg".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.obFlag = Utilities.getInstance().tryParseInt(mValue);
        } else if ("BunkerFlg".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.bunkerFlag = Utilities.getInstance().tryParseInt(mValue);
        } else if ("BallId".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.ballId = Utilities.getInstance().tryParseInt(mValue);
        } else if ("BallMakerId".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.ballMakerId = Utilities.getInstance().tryParseInt(mValue);
        } else if ("BallName".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.ballName = mValue;
        } else if ("BallMakerName".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.ballMakerName = mValue;
        } else if ("PenaltyFlg".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.penaltyFlag = Utilities.getInstance().tryParseInt(mValue);
        } else if ("Comment".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.comment = mValue;
        } else if ("Member1".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member1 = mValue;
        } else if ("Member1Id".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member1Id = mValue;
        } else if ("Member2".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member2 = mValue;
        } else if ("Member2Id".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member2Id = mValue;
        } else if ("Member3".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member3 = mValue;
        } else if ("Member3Id".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member3Id = mValue;
        } else if ("user_hdcp".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.user_hdcp = Utilities.getInstance().tryParseIntHandicap(mValue);
        } else if ("member1_hdcp".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member1_hdcp = Utilities.getInstance().tryParseIntHandicap(mValue);
        } else if ("member2_hdcp".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member2_hdcp = Utilities.getInstance().tryParseIntHandicap(mValue);
        } else if ("member3_hdcp".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.member3_hdcp = Utilities.getInstance().tryParseIntHandicap(mValue);
        }
        else if ("ModifyDate".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.modifyDateTime = DateTimeUtils.epochMsModifyDateTime(mValue);
        } else if ("CreateDate".equalsIgnoreCase(localName)) {
            mSyncScoreDownInfo.createDateTime = DateTimeUtils.epochMsCreateDateTime(mValue);
        }
        else if ("orderNo".equalsIgnoreCase(localName)) {
            // Friend fields write into friendMember, so these elements belong inside a
            // friend_member element; outside one they change the member last started, which may
            // already be in the list.
            friendMember.setOrderNo(Utilities.getInstance().tryParseInt(mValue));
        } else if ("friend_id".equalsIgnoreCase(localName)) {
            friendMember.setFriendId(mValue);
        } else if ("friend_name".equalsIgnoreCase(localName)) {
            friendMember.setFriendName(mValue);
        } else if ("hdcp_switch".equalsIgnoreCase(localName)) {
            friendMember.setHdcpSwitch(mValue);
        } else if ("round_hdcp".equalsIgnoreCase(localName)) {
            friendMember.setRoundHdcp(Utilities.getInstance().tryParseFloat(mValue));
        } else if ("user_id".equalsIgnoreCase(localName)) {
            friendMember.setUserId(mValue);
        } else {
            setScoreDetail(localName);
        }
    }

    /**
     * Third link: hole fields written into the detail from the latest score start. ScoreId was
     * already taken by setScoreInfo, so only the exact name Score lands here.
     */
    private void setScoreDetail(String localName) {
        if ("Yard".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.yard = Utilities.getInstance().tryParseInt(mValue);
        } else if ("Par".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.par = Utilities.getInstance().tryParseInt(mValue);
        } else if ("Score".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.score = Utilities.getInstance().tryParseInt(mValue);
        } else if ("Pat".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.pat = Utilities.getInstance().tryParseInt(mValue);
        } else if ("Fairway".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.fairway = mValue;
        } else if ("OB".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.ob = mValue;
        } else if ("Bunker".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.bunker = mValue;
        } else if ("Penalty".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.penalty = mValue;
        } else if ("HoleIdNo".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.holeIdNo = Utilities.getInstance().tryParseInt(mValue);
        } else if ("HandicapNo".equalsIgnoreCase(localName)) {
            mSyncScoreDetail.handicapNo = Utilities.getInstance().tryParseInt(mValue);
        } else {
            setScoreMemberInfo(localName);
        }
    }

    /**
     * Fourth link: per-course member score strings, stored as raw text on the matching course
     * record.
     */
    private void setScoreMemberInfo(String localName) {
        if ("frontmemberscore1".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.scoreMember1 = mValue;
        } else if ("backmemberscore1".equalsIgnoreCase(localName)) {
            mBackCourseInfo.scoreMember1 = mValue;
        } else if ("extramemberscore1".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.scoreMember1 = mValue;
        } else if ("frontmemberscore2".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.scoreMember2 = mValue;
        } else if ("backmemberscore2".equalsIgnoreCase(localName)) {
            mBackCourseInfo.scoreMember2 = mValue;
        } else if ("extramemberscore2".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.scoreMember2 = mValue;
        } else if ("frontmemberscore3".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.scoreMember3 = mValue;
        } else if ("backmemberscore3".equalsIgnoreCase(localName)) {
            mBackCourseInfo.scoreMember3 = mValue;
        } else if ("extramemberscore3".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.scoreMember3 = mValue;
        } else {
            setScoreFairWay(localName);
        }
    }

    /**
     * Last link: per-course club and detail strings. A name that matches nothing here is dropped
     * without error, and its text is discarded when endElement clears the buffer.
     */
    private void setScoreFairWay(String localName) {
        if ("frontclub".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.clubData = mValue;
        } else if ("backclub".equalsIgnoreCase(localName)) {
            mBackCourseInfo.clubData = mValue;
        } else if ("extraclub".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.clubData = mValue;
        } else if ("frontobdetail".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.obData = mValue;
        } else if ("backobdetail".equalsIgnoreCase(localName)) {
            mBackCourseInfo.obData = mValue;
        } else if ("extraobdetail".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.obData = mValue;
        } else if ("frontfairwaydetail".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.fairwayData = mValue;
        } else if ("backfairwaydetail".equalsIgnoreCase(localName)) {
            mBackCourseInfo.fairwayData = mValue;
        } else if ("extrafairwaydetail".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.fairwayData = mValue;
        } else if ("frontbunkerdetail".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.bunkerData = mValue;
        } else if ("backbunkerdetail".equalsIgnoreCase(localName)) {
            mBackCourseInfo.bunkerData = mValue;
        } else if ("extrabunkerdetail".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.bunkerData = mValue;
        } else if ("frontpenaltydetail".equalsIgnoreCase(localName)) {
            mFrontCourseInfo.penaltyData = mValue;
        } else if ("backpenaltydetail".equalsIgnoreCase(localName)) {
            mBackCourseInfo.penaltyData = mValue;
        } else if ("extrapenaltydetail".equalsIgnoreCase(localName)) {
            mExtraCourseInfo.penaltyData = mValue;
        }
    }

    /**
     * syncScoreDetailListSort
     */
    private void syncScoreDetailListSort(ArrayList<SyncScoreDetail> lstSyncScoreDetail) {
        // Orders the list by ascending scoreIndex: indexes 3, 1 and 2 become 1, 2 and 3.
        // Collections.sort is stable, so details with equal indexes keep the order in which their
        // elements closed.
        Collections.sort(lstSyncScoreDetail, new Comparator<SyncScoreDetail>() {
            @Override
            public int compare(SyncScoreDetail lhs, SyncScoreDetail rhs) {
                if (lhs.scoreIndex < rhs.scoreIndex) {
                    return -1;
                } else if (lhs.scoreIndex == rhs.scoreIndex) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }
}
