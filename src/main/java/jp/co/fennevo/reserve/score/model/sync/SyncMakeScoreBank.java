/*
 * Builds the XML request body that uploads one locally stored score bank, reading the round,
 * per-course details, member scores, fairway data and friend members from local models. makeBody
 * loads the record and picks insert or update mode. It then writes either a full front/back round
 * (with an optional extra course) or a single-course round whose data goes out under the extra
 * tags. Every tag passes through appendValue into one serializer held in a field, and the footer
 * reads the play mode that the chosen path set.
 */
package jp.co.fennevo.reserve.score.model.sync;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.GCCourseRate;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFriendMemberDataModel;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.Utilities;

import kotlin.Pair;

import org.xmlpull.v1.XmlSerializer;

public class SyncMakeScoreBank implements SyncPostScoreInterface {

    private static final String TAG = "SyncMakeScoreBank";
    /**
     * Written as the mode tag: MODE_UPDATE when the score bank's modify_datetime is above zero,
     * MODE_INSERT otherwise; MODE_UPDATE also adds the createdate tag.
     */
    private static final int MODE_INSERT = 1;
    private static final int MODE_UPDATE = 2;
    /**
     * Written as the playmode tag in the footer: 10R for a front/back round without an
     * extra-course record, 15R when one exists, 05R for a single-course round.
     */
    private static final int PLAY_MODE_10R = 1;
    private static final int PLAY_MODE_15R = 2;
    private static final int PLAY_MODE_05R = 3;
    /**
     * Matched in appendCourseRate's switch to pick a fallback rate when no course rate is found.
     */
    private static final int TEE_NUMBER_ONE = 1;
    private static final int TEE_NUMBER_TWO = 2;
    private static final int TEE_NUMBER_THREE = 3;
    /**
     * Select which tag prefix (front, back or extra) appendAbstractScoreBankDetail writes; chosen
     * separately from the RoundType used to load the data.
     */
    private static final int FRONT_COURSE_TYPE = 0;
    private static final int BACK_COURSE_TYPE = 1;
    private static final int EXTRA_COURSE_TYPE = 2;
    private static final String HDCP_SWITCH_ON = "1";
    private static final String HDCP_SWITCH_OFF = "0";

    /**
     * Created lazily by getInstance; every caller then shares this one object and therefore the
     * per-call fields below.
     */
    private static SyncMakeScoreBank sInstance;

    /**
     * Reset at the start of each makeBody call from the loaded record's modify_datetime.
     */
    private int mMode = MODE_INSERT;

    private String mUserId;

    /**
     * Replaced with a fresh serializer on every makeBody call; all append methods write into
     * whichever one is current.
     */
    private XmlSerializer mXmlSerializer;

    /**
     * Set by isOtherScoreBank or appendScoreBank and read by appendFooter, so it must be assigned
     * before the footer is written.
     */
    private int mPlayMode;

    /**
     * Application context, used here only for the course-rate lookup.
     */
    private Context mContext = ScoreApplication.getInstance();

    /**
     * Copied from the loaded record's idx and written as the idx tag on both round paths.
     */
    private int mIdx;

    /**
     * Fallback course rates written when neither lookup order yields a rate, keyed by tee number
     * 1, 2 or 3.
     */
    private static final String RATE_TEE_ONE = "67.8";
    private static final String RATE_TEE_TWO = "69.1";
    private static final String RATE_TEE_THREE = "70.9";

    /**
     * Rebuilt from scratch on every appendMemberName call, so nothing carries over between bodies.
     */
    private StringBuilder mCompeMembers;

    private ScoreFriendMemberDataModel friendMemberModel = new ScoreFriendMemberDataModel();

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SyncMakeScoreBank getInstance() {
        if (sInstance == null) {
            sInstance = new SyncMakeScoreBank();
        }
        return sInstance;
    }

    /**
     * Make body send to server.
     *
     * @param localId local id of the score bank
     * @return Body xml post to server, and whether the score bank is new.
     */
    public Pair<String, Boolean> makeBody(String localId, String userId, ScoreBankExt ext) throws IOException {
        mUserId = userId;
        // Level 0 loads the main record; a missing record ends the call with null rather than an
        // empty body.
        AbstractScoreBank scoreBank = AbstractScoreBankModel.getScoreBank(localId, 0);
        if (scoreBank == null) {
            return null;
        }
        if (scoreBank.modify_datetime > 0) {
            mMode = MODE_UPDATE;
        } else {
            mMode = MODE_INSERT;
        }
        // Level 2 loads the extra-course record; null here means no extra course, which later
        // selects play mode 10R.
        AbstractScoreBank scoreBankSub = AbstractScoreBankModel.getScoreBank(localId, 2);

        List<ScoreFriendMember> friendMember = friendMemberModel.getFriendMembersForJava(localId);


        // Stored in a field because both round paths write it without receiving the record's idx
        // as an argument.
        mIdx  = scoreBank.idx;
        // The serializer writes UTF-8 into an in-memory buffer; no startDocument or root tag is
        // written, so the body is a flat run of sibling elements.
        mXmlSerializer = Xml.newSerializer();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        mXmlSerializer.setOutput(outputStream, "UTF-8");
        // isOtherScoreBank also sets mPlayMode on the single-course path, so it has to run before
        // appendFooter.
        if (isOtherScoreBank(scoreBank)) {
            appendScoreBankOtherOnly(scoreBank,friendMember);
        } else {
            appendScoreBank(scoreBank, scoreBankSub, friendMember);
        }
        // Footer, competition code and id follow the round data on both paths; a null compe_code
        // is sent as an empty element.
        appendFooter(ext);
        appendValue("compe_code", (scoreBank.compe_code != null ? scoreBank.compe_code : ""));
        appendValue("id", scoreBank.score_id);
        // Flushing the serializer pushes any buffered output into the byte stream before it is
        // read back as a UTF-8 string.
        mXmlSerializer.flush();
        String result = outputStream.toString("UTF-8");
        outputStream.flush();
        // The Boolean is true only when modify_datetime is exactly 0.
        return new Pair<>(result, scoreBank.modify_datetime == 0);
    }

    /**
     * A round counts as single-course when back_inout_type is null or empty, and in that case play
     * mode 05R is set here as a side effect. Otherwise mPlayMode is left for appendScoreBank to
     * set.
     */
    private boolean isOtherScoreBank(AbstractScoreBank scoreBank) {
        if (scoreBank.back_inout_type == null || "".equals(scoreBank.back_inout_type)) {
            mPlayMode = PLAY_MODE_05R;
            return true;
        }else{
            return false;
        }
    }

    /**
     * Append tag and value using XmlSerializer.
     *
     * @param tag   Xml tag
     * @param value Xml tag content
     */
    private void appendValue(String tag, Object value) throws IOException {
        // value + "" turns any object into text, so a null value is written as the literal text
        // null, not as an empty element.
        mXmlSerializer.startTag("", tag);
        try {
            mXmlSerializer.text(value + "");
        } catch (IllegalStateException e) {
            mXmlSerializer.text("");
        } catch (IllegalArgumentException e) {
            mXmlSerializer.text("");
        }
        mXmlSerializer.endTag("", tag);
    }

    /**
     * Append ScoreBank && ScoreBankDetail.
     *
     * @param scoreBank     instance of AbstractScoreBank
     * @param scoreBankSub  instance of AbstractScoreBank ( extra play mode )
     * @param scoreFriendMember list of  ScoreFriendMember
     */
    private void appendScoreBank(AbstractScoreBank scoreBank, AbstractScoreBank scoreBankSub, List<ScoreFriendMember> scoreFriendMember)
            throws IOException {
        // The call order below fixes the order of elements in the body.
        appendValue("mode", mMode);
        appendValue("uid", mUserId);
        appendValue("gid", scoreBank.gc_id);
        appendValue("idx", mIdx);
        appendValue("rounddate", DateTimeUtils.formatYYYYMMDD3(scoreBank.round_date));
        appendValue("weather", scoreBank.weather_type);
        appendValue("wind", scoreBank.wind_type);
        appendValue("green", scoreBank.green_no);
        appendValue("tee", scoreBank.tee_no);
        appendValue("frontcourse", scoreBank.front_course_id_no);
        appendValue("frontinout", scoreBank.front_inout_type);
        appendValue("backcourse", scoreBank.back_course_id_no);
        appendValue("backinout", scoreBank.back_inout_type);
        appendValue("patflg", scoreBank.pat_flag);
        appendValue("fairwayflg", scoreBank.fairway_flag);
        appendValue("obflg", scoreBank.OB_flag);
        appendValue("bunkerflg", scoreBank.bunker_flag);
        appendValue("penaltyflg", scoreBank.penalty_flag);
        // Ball and course-rate tags sit between the flag tags and the front and back score
        // details.
        appendBall(scoreBank);
        appendCourseRate(scoreBank);
        // Front and back details are loaded at level 0 from the main record; pat_flag decides
        // whether the real pat buffer or zeros are sent.
        appendScoreDetail(scoreBank.local_id, RoundType.FRONT, FRONT_COURSE_TYPE, 0, scoreBank.pat_flag);
        appendScoreDetail(scoreBank.local_id, RoundType.BACK, BACK_COURSE_TYPE, 0, scoreBank.pat_flag);
        appendValue("comment", scoreBank.comment);

        // Member names, ids, matching friend blocks and compe_members come before the handicap
        // tags.
        appendMemberName(scoreBank,scoreFriendMember);

        appendValue("user_hdcp", scoreBank.user_hdcp);
        appendValue("member1_hdcp", scoreBank.member1_hdcp);
        appendValue("member2_hdcp", scoreBank.member2_hdcp);
        appendValue("member3_hdcp", scoreBank.member3_hdcp);
        // createdate is sent only for records that already carry a modify_datetime.
        if (mMode == MODE_UPDATE) {
            appendValue("createdate", DateTimeUtils.formatYYYYMMDDHHMMSSSSS(scoreBank.create_datetime));
        }
        // An extra-course record switches play mode to 15R and adds its course, in/out type and
        // score detail; the detail is loaded with the main record's local id at level 2.
        if (scoreBankSub != null) {
            mPlayMode = PLAY_MODE_15R;
            appendValue("extracourse", scoreBankSub.course_id_no);
            appendValue("extrainout", scoreBankSub.inout_type);
            appendScoreDetail(scoreBank.local_id, RoundType.EXTRA, EXTRA_COURSE_TYPE, 2, scoreBank.pat_flag);
        } else {
            mPlayMode = PLAY_MODE_10R;
        }
        // Front and back member totals use level 0 from the main record; the extra totals are
        // skipped inside appendTotalMemberExtra when scoreBankSub is null.
        appendTotalMemberFront(scoreBank, "frontmemberscore1", "frontmemberscore2", "frontmemberscore3", 0);
        appendTotalMemberBack(scoreBank,0);
        appendTotalMemberExtra(scoreBankSub,2);
        appendScoreFairWay(scoreBank, scoreBankSub);
    }

    private void appendBall(AbstractScoreBank scoreBank) throws IOException{
        appendValue("ballid", scoreBank.ball_id);
        appendValue("ballmakerid", scoreBank.ball_maker_id);
        appendValue("ballname", scoreBank.ball_name);
        appendValue("ballmakername", scoreBank.ball_maker_name);
    }

    /**
     * Chooses one course rate for the round's course, green, tee and front/back pair, falling back
     * to a fixed value per tee when no stored rate applies.
     */
    private void appendCourseRate(AbstractScoreBank scoreBank) throws  IOException{
        String rate = null;
        // The first lookup passes front then back course; if it finds nothing, the retry swaps
        // them, so a rate stored in either order is found.
        GCCourseRate courseRate = GolfCourseModel.getCourseRate(mContext, scoreBank.gc_id, scoreBank.green_no,
                scoreBank.tee_no, scoreBank.front_course_id_no, scoreBank.front_inout_type, scoreBank.back_course_id_no, scoreBank.back_inout_type);
        if (courseRate == null) {
            // retry with front and back courses swapped
            GCCourseRate courseRate2 = GolfCourseModel.getCourseRate(mContext, scoreBank.gc_id, scoreBank.green_no,
                    scoreBank.tee_no, scoreBank.back_course_id_no, scoreBank.back_inout_type, scoreBank.front_course_id_no, scoreBank.front_inout_type);
            if (courseRate2 != null) {
                //data exist
                if("0".equals(courseRate2.getRateStatus())) {
                    rate = courseRate2.getRateGDO();
                } else {
                    rate = courseRate2.getRateJGA();
                }
            }
        }else{
            //data exist
            if("0".equals(courseRate.getRateStatus())) {
                rate = courseRate.getRateGDO();
            } else {
                rate = courseRate.getRateJGA();
            }
        }

        // Reached when no record was found in either order or the chosen rate was null; for
        // example tee_no 2 gives RATE_TEE_TWO, "69.1". A tee number outside 1 to 3 leaves rate
        // null, which appendValue writes as the text null.
        if(rate == null) {
            switch (scoreBank.tee_no) {
                case TEE_NUMBER_ONE:
                    rate = RATE_TEE_ONE;
                    break;
                case TEE_NUMBER_TWO:
                    rate = RATE_TEE_TWO;
                    break;
                case TEE_NUMBER_THREE:
                    rate = RATE_TEE_THREE;
                    break;
            }
        }
        appendValue("courserate", rate);
    }


    /**
     * Append other ScoreBank && ScoreBankDetail.
     *
     * @param scoreBank instance of AbstractScoreBank
     * @param scoreFriendMember list of  ScoreFriendMember
     */
    private void appendScoreBankOtherOnly(AbstractScoreBank scoreBank, List<ScoreFriendMember> scoreFriendMember) throws IOException {
        // Same leading tags as appendScoreBank, but with no frontcourse or backcourse tags and no
        // course-rate lookup.
        appendValue("mode", mMode);
        appendValue("uid", mUserId);
        appendValue("gid", scoreBank.gc_id);
        appendValue("idx", mIdx);
        appendValue("rounddate", DateTimeUtils.formatYYYYMMDD3(scoreBank.round_date));
        appendValue("weather", scoreBank.weather_type);
        appendValue("wind", scoreBank.wind_type);
        appendValue("green", scoreBank.green_no);
        appendValue("tee", scoreBank.tee_no);
        appendValue("patflg", scoreBank.pat_flag);
        appendValue("fairwayflg", scoreBank.fairway_flag);
        appendValue("obflg", scoreBank.OB_flag);
        appendValue("bunkerflg", scoreBank.bunker_flag);
        appendValue("penaltyflg", scoreBank.penalty_flag);
        appendBall(scoreBank);
        // The course rate is always sent as 0 on this path.
        appendValue("courserate", 0);
        appendValue("comment", scoreBank.comment);
        appendMemberName(scoreBank,scoreFriendMember);
        appendValue("user_hdcp", scoreBank.user_hdcp);
        appendValue("member1_hdcp", scoreBank.member1_hdcp);
        appendValue("member2_hdcp", scoreBank.member2_hdcp);
        appendValue("member3_hdcp", scoreBank.member3_hdcp);
        // The single course is held in the front fields but reported under the extra tags,
        // matching appendScoreOtherOnlyDetail.
        appendValue("extracourse", scoreBank.front_course_id_no);
        appendValue("extrainout", scoreBank.front_inout_type);
        if (mMode == MODE_UPDATE) {
            appendValue("createdate", DateTimeUtils.formatYYYYMMDDHHMMSSSSS(scoreBank.create_datetime));
        }
        appendScoreOtherOnlyDetail(scoreBank);
    }

    private void appendMemberName(AbstractScoreBank scoreBank, List<ScoreFriendMember> scoreFriendMember) throws IOException {
        // A null member name writes empty name and id elements, so all three member slots always
        // appear; a present name with a null id gets an empty id.
        if(scoreBank.member1 == null){
            appendValue("member1", "");
            appendValue("member1Id", "");
        }else{
            appendValue("member1", scoreBank.member1);
            appendValue("member1Id", scoreBank.member1_id != null ? scoreBank.member1_id : "");
        }

        if(scoreBank.member2 == null){
            appendValue("member2", "");
            appendValue("member2Id", "");
        }else{
            appendValue("member2", scoreBank.member2);
            appendValue("member2Id", scoreBank.member2_id != null ? scoreBank.member2_id : "");
        }

        if(scoreBank.member3 == null){
            appendValue("member3", "");
            appendValue("member3Id", "");
        }else{
            appendValue("member3", scoreBank.member3);
            appendValue("member3Id", scoreBank.member3_id != null ? scoreBank.member3_id : "");
        }
        // A friend is written only when its friend_id, turned into a string, equals one of the
        // three member ids; for example friend_id 42 matches a member2_id of "42". Each matching
        // list entry gets its own block, so a friend listed twice is written twice.
        for(ScoreFriendMember item : scoreFriendMember){
            String friendId = String.valueOf(item.friend_id);
            if(friendId.equals(scoreBank.member1_id) || friendId.equals(scoreBank.member2_id) || friendId.equals(scoreBank.member3_id) ){
                appendScoreFriendMember(item);
            }
        }
        mCompeMembers = new StringBuilder();

        // With no stored compe_members the default "-1,-1,-1" is sent.
        if(scoreBank.compe_members == null){
            mCompeMembers.append("-1,-1,-1");
        }else{
            mCompeMembers.append(scoreBank.compe_members);
        }

        appendValue("compe_members", mCompeMembers.toString());
    }

    private void appendScoreFriendMember(ScoreFriendMember item) throws IOException {
        // Child elements nest inside a friend_member element; hdcp_switch and round_hdcp are left
        // out entirely when null rather than sent empty.
        mXmlSerializer.startTag("", "friend_member");
        appendValue("orderNo", item.order_no);
        appendValue("friend_id", item.friend_id);
        appendValue("friend_name", item.friend_name);
        appendValue("user_id", item.user_id);
        if(item.hdcp_switch != null){
            appendValue("hdcp_switch", item.hdcp_switch);
        }
        if(item.round_hdcp != null){
            appendValue("round_hdcp", String.valueOf(item.round_hdcp));
        }
        mXmlSerializer.endTag("", "friend_member");
    }

    /**
     * Append ScoreBank && ScoreBankDetail.
     *
     * @param scoreBank instance of AbstractScoreBank
     */
    private void appendScoreOtherOnlyDetail(AbstractScoreBank scoreBank) throws IOException {
        // The single course is loaded as RoundType.FRONT at level 0 but written with
        // EXTRA_COURSE_TYPE, so it goes out as extrascore, extrapat and the other extra tags.
        appendScoreDetail(scoreBank.local_id, RoundType.FRONT, EXTRA_COURSE_TYPE, 0, scoreBank.pat_flag);
        // Member scores likewise come from the front round at level 0 but use the extramemberscore
        // tags.
        appendTotalMemberFront(scoreBank, "extramemberscore1", "extramemberscore2", "extramemberscore3", 0);
        // Fairway data follows the same pattern and is written only when a front record exists.
        AbstractScoreFairWay scoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBank.local_id, RoundType.FRONT, 0);
        if (scoreFairWay != null) {
            appendScoreFairWayData(scoreFairWay, "extraclub",
                    "extrafairwaydetail", "extraobdetail", "extrabunkerdetail", "extrapenaltydetail");
        }
    }

    /**
     * Append AbstractScoreBankDetail.
     *
     * @param scoreBankId local id of AbstractScoreBank
     * @param roundType instance of {@link RoundType}
     * @param courseType RoundType.FRONT -> 0, RoundType.BACK -> 1, RoundType.EXTRA -> 2
     */
    private void appendScoreDetail(String scoreBankId, RoundType roundType, int courseType, int ctype, int patFlag) throws IOException {
        // roundType and ctype choose which stored detail to load, while courseType only chooses
        // the tag prefix; a missing detail writes nothing.
        AbstractScoreBankDetail scoreDetail = AbstractScoreBankModel.getScoreBankDetail(scoreBankId, roundType, ctype);
        appendAbstractScoreBankDetail(scoreDetail, courseType, patFlag);
    }

    /**
     * Append AbstractScoreBankDetail.
     *
     * @param scoreDetail AbstractScoreBankDetail
     * @param courseType RoundType.FRONT -> 0, RoundType.BACK -> 1, RoundType.EXTRA -> 2
     */
    private void appendAbstractScoreBankDetail(AbstractScoreBankDetail scoreDetail, int courseType, int patFlag) throws IOException {
        if (scoreDetail == null) {
            return;
        }
        switch (courseType) {
            case FRONT_COURSE_TYPE:
                appendValue("frontscore", scoreDetail.getScoreBuffer());
                // With pat tracking off (any patFlag other than 1) a fixed string of nine zeros is
                // sent instead of the stored pat buffer.
                if (patFlag == 1) {
                    appendValue("frontpat", scoreDetail.getPatBuffer());
                } else {
                    appendValue("frontpat", "0,0,0,0,0,0,0,0,0");
                }
                appendValue("frontfairway", scoreDetail.fairway_flag);
                appendValue("frontob", scoreDetail.OB_flag);
                appendValue("frontbunker", scoreDetail.bunker_flag);
                appendValue("frontpenalty", scoreDetail.penalty_flag);
                break;
            case BACK_COURSE_TYPE:
                appendValue("backscore", scoreDetail.getScoreBuffer());
                if (patFlag == 1) {
                    appendValue("backpat", scoreDetail.getPatBuffer());
                } else {
                    appendValue("backpat", "0,0,0,0,0,0,0,0,0");
                }
                appendValue("backfairway", scoreDetail.fairway_flag);
                appendValue("backob", scoreDetail.OB_flag);
                appendValue("backbunker", scoreDetail.bunker_flag);
                appendValue("backpenalty", scoreDetail.penalty_flag);
                break;
            case EXTRA_COURSE_TYPE:
                appendValue("extrascore", scoreDetail.getScoreBuffer());
                if (patFlag == 1) {
                    appendValue("extrapat", scoreDetail.getPatBuffer());
                } else {
                    appendValue("extrapat", "0,0,0,0,0,0,0,0,0");
                }
                appendValue("extrafairway", scoreDetail.fairway_flag);
                appendValue("extraob", scoreDetail.OB_flag);
                appendValue("extrabunker", scoreDetail.bunker_flag);
                appendValue("extrapenalty", scoreDetail.penalty_flag);
                break;
            // Any other courseType writes nothing.
            default:
                break;
        }
    }

    /**
     * Append ScoreBankDetailMember.
     *
     * @param scoreBank instance of {@link AbstractScoreBank}
     */
    private void appendTotalMemberFront(AbstractScoreBank scoreBank, String tagMember1, String tagMember2, String tagMember3, int ctype) throws IOException {
        // Members are fetched by position 1 to 3, and only when that member's name is set; a
        // missing detail row is skipped in appendScoreBankMember, so its tag is then absent.
        if (scoreBank.member1 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id,
                    1, RoundType.FRONT, ctype);
            appendScoreBankMember(detailMember, tagMember1);
        }
        if (scoreBank.member2 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id,
                    2, RoundType.FRONT, ctype);
            appendScoreBankMember(detailMember, tagMember2);
        }
        if (scoreBank.member3 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id,
                    3, RoundType.FRONT, ctype);
            appendScoreBankMember(detailMember, tagMember3);
        }
    }

    private void appendTotalMemberBack(AbstractScoreBank scoreBank, int type) throws IOException{
        // Same pattern as appendTotalMemberFront, but for the back round with fixed
        // backmemberscore tags.
        if (scoreBank.member1 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id,
                    1, RoundType.BACK, type);
            appendScoreBankMember(detailMember, "backmemberscore1");
        }
        if (scoreBank.member2 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id,
                    2, RoundType.BACK, type);
            appendScoreBankMember(detailMember, "backmemberscore2");
        }
        if (scoreBank.member3 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBank.local_id,
                    3, RoundType.BACK, type);
            appendScoreBankMember(detailMember, "backmemberscore3");
        }
    }

    private void appendTotalMemberExtra(AbstractScoreBank scoreBankSub, int type) throws IOException{
        // Without an extra-course record no extra member tags are written; member presence is
        // checked on the extra record, not on the main one.
        if(scoreBankSub == null){
            return;
        }
        if (scoreBankSub.member1 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBankSub.local_id,
                    1, RoundType.EXTRA, type);
            appendScoreBankMember(detailMember, "extramemberscore1");
        }
        if (scoreBankSub.member2 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBankSub.local_id,
                    2, RoundType.EXTRA, type);
            appendScoreBankMember(detailMember, "extramemberscore2");
        }
        if (scoreBankSub.member3 != null) {
            AbstractScoreBankDetailMember detailMember = AbstractScoreBankModel.getScoreBankDetailMember(scoreBankSub.local_id,
                    3, RoundType.EXTRA, type);
            appendScoreBankMember(detailMember, "extramemberscore3");
        }
    }

    /**
     * Append ScoreBankDetailMember.
     *
     * @param scoreDetailMember instance of {@link AbstractScoreBankDetailMember}
     * @param courseType course type "frontmemberscore1, frontmemberscore2,..."
     */
    private void appendScoreBankMember(AbstractScoreBankDetailMember scoreDetailMember, String courseType) throws IOException {
        // courseType carries the full tag name, such as frontmemberscore1; a null member detail
        // writes no element.
        if (scoreDetailMember == null) {
            return;
        }
        appendValue(courseType, scoreDetailMember.getScoreBuffer());
    }

    /**
     * Append ScoreFairWay.
     *
     * @param scoreBank instance of AbstractScoreBank
     */
    private void appendScoreFairWay(AbstractScoreBank scoreBank, AbstractScoreBank scoreBankSub) throws IOException {
        // Front and back fairway data come from the main record at level 0, and each is written
        // only when found.
        AbstractScoreFairWay frontScoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBank.local_id, RoundType.FRONT, 0);
        if (frontScoreFairWay != null) {
            appendScoreFairWayData(frontScoreFairWay, "frontclub", "frontfairwaydetail",
                    "frontobdetail", "frontbunkerdetail", "frontpenaltydetail");
        }

        AbstractScoreFairWay backScoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBank.local_id, RoundType.BACK, 0);
        if (backScoreFairWay != null) {
            appendScoreFairWayData(backScoreFairWay, "backclub", "backfairwaydetail",
                    "backobdetail", "backbunkerdetail", "backpenaltydetail");
        }

        // Extra fairway data is looked up at level 2 from the extra record, and only when that
        // record exists.
        if(scoreBankSub == null){
            return;
        }
        AbstractScoreFairWay extraScoreFairWay = AbstractScoreBankModel.getScoreFairWay(scoreBankSub.local_id, RoundType.EXTRA, 2);
        if (extraScoreFairWay != null) {
            appendScoreFairWayData(extraScoreFairWay, "extraclub", "extrafairwaydetail",
                    "extraobdetail", "extrabunkerdetail", "extrapenaltydetail");
        }
    }

    /**
     * Append ScoreFairWay data.
     *
     * @param frontScoreFairWay instance of AbstractScoreFairWay
     * @param tagFairWayData tag of fairWayData
     * @param tagFairwayDetail tag of fairwayDetail
     * @param tagOBDetail tag of obDetail
     * @param tagBunkerDetail tag of bunkerDetail
     * @param tagPenaltyDetail tag of penaltyDetail
     */
    private void appendScoreFairWayData(AbstractScoreFairWay frontScoreFairWay, String tagFairWayData, String tagFairwayDetail, String tagOBDetail,String tagBunkerDetail , String tagPenaltyDetail) throws IOException {
        // Writes five tags in a fixed order; the same method serves front, back and extra data
        // despite its parameter name.
        appendValue(tagFairWayData, frontScoreFairWay.fairway_data);
        appendValue(tagFairwayDetail , frontScoreFairWay.fairway_flag);
        appendValue(tagOBDetail , frontScoreFairWay.OB_flag);
        appendValue(tagBunkerDetail , frontScoreFairWay.bunker_flag);
        appendValue(tagPenaltyDetail , frontScoreFairWay.penalty_flag);
    }

    /**
     * Append play mode, ip address, user agent and device type tags.
     */
    private void appendFooter(ScoreBankExt ext) throws IOException {
        // mPlayMode must already be set by the round path; ext is dereferenced directly, so a null
        // ext throws NullPointerException.
        appendValue("playmode", mPlayMode);
        appendValue("ipaddress", ext.getIpAddress());
        appendValue("useragent", Utilities.getUserAgent());
        appendValue("devicetype", ext.getDeviceType());

    }
}
