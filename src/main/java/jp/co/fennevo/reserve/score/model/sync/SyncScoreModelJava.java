package jp.co.fennevo.reserve.score.model.sync;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.api.SyncCourseInfo;
import jp.co.fennevo.reserve.score.entity.api.SyncScoreDetail;
import jp.co.fennevo.reserve.score.entity.api.SyncScoreDownInfo;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailMemberParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetailParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayParent;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySub;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel;
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.repository.xmlparser.login.ReferMemberHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.notification.NotificationHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.DeleteRoundHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.FriendListGetHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.GetAppNoticeHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.GetCourseDetailHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.GetSyncScoreDateTimeHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.PostScoreHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.SyncScoreDownHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class contain method to sync score.
 */
public class SyncScoreModelJava {

    private static final String SEPARATOR = ",";
    private static final String FLAG_ON = "1";
    private static final String FLAG_OFF = "0";
    private static final String NO_COMPE_MEMBER = "-1,-1,-1";
    private static final String TAG = "SyncScoreModel";

    private static SyncScoreModelJava sInstance;
    /**
     * These buffers are instance state shared by every detail build.
     * setAbstractScoreBankDetailParent refills them and setScoreFairWayInfo with type 0 reads them
     * and sets the detail buffers to null. Two builds must not interleave on the same instance.
     */
    private StringBuilder mFaiwayFlag;
    private StringBuilder mOBFlag;
    private StringBuilder mBunkerFlag;
    private StringBuilder mPenaltyFlag;
    private StringBuilder mClubItems;
    private StringBuilder mFaiwayDetailFlag;
    private StringBuilder mOBDetailFlag;
    private StringBuilder mBunkerDetailFlag;
    private StringBuilder mPenaltyDetailFlag;

    /**
     * Get Instance.
     * @return SyncScoreModel Instance.
     */
    public static SyncScoreModelJava getInstance() {
        // The instance is created on first use and then reused. It is lazy and not synchronized.
        if (sInstance == null) {
            sInstance = new SyncScoreModelJava();
        }
        return sInstance;
    }

    /**
     * Update ScoreBank from server.
     * @param convertView is context
     * @param syncScoreDownHandler handler parser xml.
     * @param idx is player's idx.
     * @return boolean.
     */
    public boolean updateScoreBank(Context convertView, SyncScoreDownHandler syncScoreDownHandler, int idx, int scoreType,
                                   String score_id) {

        // A total of 0 means the download had no round, so nothing is deleted or written and false
        // is returned.
        if (syncScoreDownHandler.getTotal() != 0) {
            // Writes go through the shared instance, so they use its buffers.
            SyncScoreModelJava.getInstance().createScoreBank(convertView, syncScoreDownHandler, idx, scoreType, score_id);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Convert to input source.
     * @param response is response callback from server.
     * @throws IOException when closing the stream fails.
     */
    private InputSource getInputStream(String response) throws IOException {

        InputStream is = null;
        InputSource inputSource = null;

        try {
            is = new ByteArrayInputStream(response.getBytes("UTF-8"));
            inputSource = new InputSource(is);
            // Closing a ByteArrayInputStream has no effect, so the returned InputSource can still
            // be read.
            is.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return inputSource;

    }

    /**
     * Get XML reader
     * @return XMLReader.
     * @throws ParserConfigurationException when parser fail.
     */
    private XMLReader getXMLReader() throws ParserConfigurationException, SAXException {
        SAXParserFactory saxPF = SAXParserFactory.newInstance();
        SAXParser saxParser = saxPF.newSAXParser();
        XMLReader xmlReader = saxParser.getXMLReader();
        // Do not resolve external entities in server responses
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        return xmlReader;
    }

    /**
     * Parser and set content handler.
     * @param response is response callback from server.
     * @param defaultHandler is handler parser xml.
     */
    protected void parser(String response, DefaultHandler defaultHandler) {
        // Parse, configuration and I/O errors end parsing without an exception to the caller. The
        // handler keeps whatever it had read, so callers judge success from the handler's own
        // fields, such as total and status.
        try {
            XMLReader xmlReader = getXMLReader();
            InputSource inputSource = getInputStream(response);

            xmlReader.setContentHandler(defaultHandler);
            xmlReader.parse(inputSource);

        } catch (ParserConfigurationException | SAXException | IOException e) {

        }
    }

    /**
     * Get SyncScoreDownHandler parser xml.
     * @param response is response callback from server.
     * @return handler parser xml.
     */
    public SyncScoreDownHandler getScoreBankDownHandler(String response) {
        SyncScoreDownHandler syncScoreDownHandler = new SyncScoreDownHandler();
        parser(response, syncScoreDownHandler);

        return syncScoreDownHandler;
    }

    /**
     * Get GetSyncScoreDateTimeHandler parser xml.
     * @param response is response callback from server.
     * @return parser xml.
     */
    public GetSyncScoreDateTimeHandler getSyncScoreDateTimeHandler(String response) {
        GetSyncScoreDateTimeHandler getSyncScoreDateTimeHandler = new GetSyncScoreDateTimeHandler();
        parser(response, getSyncScoreDateTimeHandler);
        return getSyncScoreDateTimeHandler;
    }

    /**
     * Create score bank member.
     * @param context is context.
     * @param syncScoreDownHandler is handler parser xml.
     * @param idx is player's idx.
     * @param scoreType 0 is member, otherwise free score.
     * @param score_id is local id.
     */
    private void createScoreBank(Context context, SyncScoreDownHandler syncScoreDownHandler, int idx, int scoreType, String score_id) {

        SyncScoreDownInfo syncScoreDownInfo = syncScoreDownHandler.getSyncScoreDownInfo();

        if (scoreType == 0) {
            // delete old row in ScoreBank
            AbstractScoreBank scoreBankOld = AbstractScoreBankModel.getScoreBank(syncScoreDownInfo.gcId,
                    syncScoreDownInfo.roundDate,
                    scoreType);
            if (scoreBankOld != null) {
                ScoreBankTempModel.deleteScoreBankByType(scoreBankOld.local_id, scoreType);


                // delete row cache in analysis data.
                ScoreBankAnalysis scoreBankAnalysis = ScoreAnalysisCompute.getScoreBankAnalysis(scoreBankOld.local_id);
                if (scoreBankAnalysis != null) {
                    DatabaseManager.delete(context, scoreBankAnalysis);
                }
            }

            // insert row in ScoreBank
            ScoreBank scoreBank = new ScoreBank();
            // The ScoreBank fields are filled before the detail rows are written. The ScoreBank
            // row itself is inserted only after its details and fairway rows.
            setScoreBank(scoreBank, syncScoreDownHandler, syncScoreDownInfo);

            createScoreBankDetail(context, syncScoreDownHandler, syncScoreDownInfo, score_id);
            // local_id is set here, after setScoreBank, and ties this row to the detail, fairway
            // and member rows created with the same score_id.
            scoreBank.local_id = score_id;
            scoreBank.idx = idx;
            scoreBank.compe_code = syncScoreDownHandler.getCompeCode();
            scoreBank.compe_owner = syncScoreDownHandler.getCompeOwner();
            scoreBank.compe_course_ids = syncScoreDownHandler.getCompeCourseIds();
            scoreBank.compe_inout_types = syncScoreDownHandler.getCompeInoutTypes();
            // compe_members is kept only when it splits into exactly three comma-separated items.
            // Anything else, including null, becomes "-1,-1,-1". String.split drops trailing empty
            // items, so "4,5," counts as two items and falls back.
            if (syncScoreDownHandler.getCompeMembers() == null) {
                scoreBank.compe_members = NO_COMPE_MEMBER;
            } else {
                String[] compeMemberItems = syncScoreDownHandler.getCompeMembers().split(SEPARATOR);
                if (compeMemberItems.length == 3) {
                    scoreBank.compe_members = syncScoreDownHandler.getCompeMembers();
                } else {
                    scoreBank.compe_members = NO_COMPE_MEMBER;
                }
            }
            // Every row written from a download is marked with modify flag 3.
            scoreBank.modify_flag = 3;
            DatabaseManager.insert(context, scoreBank);

            // In the "other" case setScoreBank assigns no back inout type. Analysis is then only
            // computed for rounds that set one from the back course.
            if (scoreBank.back_inout_type != null) {
                new ScoreAnalysisCompute(context, scoreBank.gc_id, idx, scoreBank.round_date, score_id).compute();
            }
        } else {
            createScoreBankFree(context, syncScoreDownHandler, syncScoreDownInfo);
        }
    }

    /**
     * Create score bank friend.
     * @param context is context.
     * @param syncScoreDownHandler is handler parser xml.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void createScoreBankFree(Context context, SyncScoreDownHandler syncScoreDownHandler, SyncScoreDownInfo syncScoreDownInfo) {
        AppSharedPreferences preferences = new AppSharedPreferences();

        int score_no;
        // A friend round already stored under the same server score number is deleted and its
        // local score number is reused. Otherwise a new number is taken from the preferences
        // counter.
        AbstractScoreBankFree scoreBankFreeOld = ScoreBankFreeModel.getScoreBankFreeByScoreNoServer(context, syncScoreDownInfo.scoreNo);

        if (scoreBankFreeOld != null) {
            // delete old data
            score_no = scoreBankFreeOld.score_no;
            ScoreBankFreeModel.deleteScoreBankFree(String.valueOf(scoreBankFreeOld.score_no), 4);
        } else {
            score_no = preferences.getSCORE_BANK_FREE_SCORE_NO();
        }

        ScoreBankFree scoreBankFree = new ScoreBankFree();
        setScoreBankFree(scoreBankFree, syncScoreDownInfo);

        // set score no
        scoreBankFree.score_no = score_no;
        scoreBankFree.modify_flag = 3;

        // The detail rows are written before the ScoreBankFree row, using the same score number.
        createScoreBankDetailFree(context, syncScoreDownHandler, syncScoreDownInfo, score_no);

        DatabaseManager.insert(context, scoreBankFree);

        // plus score no
        if (scoreBankFreeOld == null) {
            score_no++;
            preferences.setSCORE_BANK_FREE_SCORE_NO(score_no);
        }
    }

    /**
     * Create all score detail round.
     * @param context is context.
     * @param syncScoreDownHandler is handler parser xml.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param score_id is local id.
     */
    private void createScoreBankDetail(Context context, SyncScoreDownHandler syncScoreDownHandler, SyncScoreDownInfo syncScoreDownInfo, String score_id) {

        // A member round whose front course has no inout type is stored from the extra course's
        // data as a single FRONT round with no back or extra round.
        if (isScoreBankOther(syncScoreDownHandler)) {
            // score other
            setRoundScoreInfo(context, syncScoreDownInfo, syncScoreDownHandler.getExtraScore(), syncScoreDownHandler.getExtraCourseInfo(),
                    RoundType.FRONT, 0, score_id);
        } else {
            // score front
            setRoundScoreInfo(context, syncScoreDownInfo, syncScoreDownHandler.getFrontScore(), syncScoreDownHandler.getFrontCourseInfo(),
                    RoundType.FRONT, 0, score_id);

            // score back
            if (syncScoreDownHandler.getBackCourseInfo().inoutType != null) {
                setRoundScoreInfo(context, syncScoreDownInfo, syncScoreDownHandler.getBackScore(), syncScoreDownHandler.getBackCourseInfo(),
                        RoundType.BACK, 0, score_id);

                // score extra
                if (syncScoreDownHandler.getExtraCourseInfo().inoutType != null) {

                    // create score bank sub
                    createScoreBankSub(context, syncScoreDownHandler, syncScoreDownInfo, score_id);

                    setRoundScoreInfo(context, syncScoreDownInfo, syncScoreDownHandler.getExtraScore(), syncScoreDownHandler.getExtraCourseInfo(),
                            RoundType.EXTRA, 2, score_id);
                }
            }
        }
    }

    /**
     * set Round Score info
     * @param context is context.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param scoreDetails is score detail.
     * @param syncCourseInfo is SyncCourseInfo in handler parser xml.
     * @param round is round we want to create score detail.
     * @param scoreType 2 creates sub rows.
     * @param score_id is score id.
     */
    private void setRoundScoreInfo(Context context, SyncScoreDownInfo syncScoreDownInfo, ArrayList<SyncScoreDetail> scoreDetails,
                                   SyncCourseInfo syncCourseInfo, RoundType round, int scoreType, String score_id) {
        AbstractScoreBankDetail scoreBankDetail;
        AbstractScoreFairWay scoreFairWay;

        scoreBankDetail = new ScoreBankDetail();
        scoreFairWay = new ScoreFairWay();

        // Score type 2 swaps in the Sub row types, so extra-round rows go to separate entities
        // from the front and back rows.
        if (scoreType == 2) {
            scoreBankDetail = new ScoreBankDetailSub();
            scoreFairWay = new ScoreFairWaySub();
        }

        scoreFairWay.local_id = score_id;
        scoreFairWay.gc_id = syncScoreDownInfo.gcId;
        scoreFairWay.round_date = syncScoreDownInfo.roundDate;
        scoreFairWay.course_id_no = syncCourseInfo.courseIdNo;
        scoreFairWay.inout_type = syncCourseInfo.inoutType;
        // round_type stores the enum ordinal, so reordering RoundType changes what existing rows
        // mean.
        scoreFairWay.round_type = round.ordinal();

        scoreBankDetail.local_id = score_id;
        scoreBankDetail.round_type = round.ordinal();
        // A null or empty course name is stored as an empty string, never null.
        if (syncCourseInfo.courseName != null && !syncCourseInfo.courseName.isEmpty()) {
            scoreBankDetail.course_name = syncCourseInfo.courseName;
        } else {
            scoreBankDetail.course_name = "";
        }
        setAbstractScoreBankDetail(scoreBankDetail, syncCourseInfo.courseIdNo, syncCourseInfo.inoutType, syncScoreDownInfo, scoreDetails, syncCourseInfo);

        setScoreFairWayInfo(scoreFairWay, syncCourseInfo, 0);

        DatabaseManager.insert(context, scoreBankDetail);
        DatabaseManager.insert(context, scoreFairWay);

        createScoreBankDetailMember(context, syncCourseInfo.courseIdNo, syncCourseInfo.inoutType, syncScoreDownInfo,
                syncCourseInfo.scoreMember1, syncCourseInfo.scoreMember2, syncCourseInfo.scoreMember3, scoreType, round, score_id);
    }


    /**
     * Create all score detail friend.
     * @param context is context.
     * @param syncScoreDownHandler is handler parser xml.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param score_no is score no.
     */
    private void createScoreBankDetailFree(Context context, SyncScoreDownHandler syncScoreDownHandler, SyncScoreDownInfo syncScoreDownInfo, int score_no) {

        // The free path decides by course name, not inout type. A front course with no name means
        // only the extra course is stored, as inout type 0.
        if (isScoreBankFreeOther(syncScoreDownHandler)) {
            // score other
            setRoundScoreFreeInfo(context, syncScoreDownInfo, syncScoreDownHandler.getExtraScore(), syncScoreDownHandler.getExtraCourseInfo(),
                    0, score_no);
        } else {
            // score front
            setRoundScoreFreeInfo(context, syncScoreDownInfo, syncScoreDownHandler.getFrontScore(), syncScoreDownHandler.getFrontCourseInfo(),
                    0, score_no);

            // score back
            if (syncScoreDownHandler.getBackCourseInfo().courseName != null) {
                setRoundScoreFreeInfo(context, syncScoreDownInfo, syncScoreDownHandler.getBackScore(), syncScoreDownHandler.getBackCourseInfo(),
                        1, score_no);

                // score extra
                if (syncScoreDownHandler.getExtraCourseInfo().courseName != null) {
                    setRoundScoreFreeInfo(context, syncScoreDownInfo, syncScoreDownHandler.getExtraScore(), syncScoreDownHandler.getExtraCourseInfo(),
                            2, score_no);
                }
            }
        }
    }


    /**
     * set Round Score info
     * @param context is context.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param scoreDetails is score detail.
     * @param syncCourseInfo is SyncCourseInfo in handler parser xml.
     * @param round is round we want to create score detail.
     * @param score_no is score no.
     */
    private void setRoundScoreFreeInfo(Context context, SyncScoreDownInfo syncScoreDownInfo, ArrayList<SyncScoreDetail> scoreDetails,
                                       SyncCourseInfo syncCourseInfo, int round, int score_no) {

        ScoreBankFreeDetail abstractScoreBankDetail = new ScoreBankFreeDetail();
        ScoreFairWayFree scoreFairWay = new ScoreFairWayFree();

        scoreFairWay.score_no_server = syncScoreDownInfo.scoreNo;
        scoreFairWay.score_no = score_no;
        scoreFairWay.inout_type = round;
        setAbstractScoreBankDetailFree(abstractScoreBankDetail, round, syncCourseInfo.courseName, syncScoreDownInfo, scoreDetails,
                syncCourseInfo, score_no);

        // Type 4 takes the fairway strings straight from the course data, with nine-entry
        // defaults, instead of the per-hole buffers.
        setScoreFairWayInfo(scoreFairWay, syncCourseInfo, 4);

        DatabaseManager.insert(context, abstractScoreBankDetail);
        DatabaseManager.insert(context, scoreFairWay);

        createScoreBankDetailMemberFree(context, round, syncScoreDownInfo, syncCourseInfo.scoreMember1,
                syncCourseInfo.scoreMember2, syncCourseInfo.scoreMember3, score_no);
    }

    /**
     * Create score bank sub.
     * @param context is context.
     * @param syncScoreDownHandler is handler parser xml.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void createScoreBankSub(Context context, SyncScoreDownHandler syncScoreDownHandler, SyncScoreDownInfo syncScoreDownInfo, String score_id) {

        ScoreBankSub scoreBankSub = new ScoreBankSub();
        scoreBankSub.local_id = score_id;
        setScoreBankSub(scoreBankSub, syncScoreDownHandler, syncScoreDownInfo);
        DatabaseManager.insert(context, scoreBankSub);
    }

    /**
     * set info link table ScoreBankDetail.
     * @param scoreBankDetail is info store in database.
     * @param course_id_no is course ID.
     * @param inout_type is course type.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param syncScoreDetailList array list SyncScoreDetail.
     * @param syncCourseInfo is SyncCourseInfo in handler parser xml.
     */
    private void setAbstractScoreBankDetail(AbstractScoreBankDetail scoreBankDetail, int course_id_no, String inout_type,
                                            SyncScoreDownInfo syncScoreDownInfo, ArrayList<SyncScoreDetail> syncScoreDetailList, SyncCourseInfo syncCourseInfo) {
        scoreBankDetail.gc_id = syncScoreDownInfo.gcId;
        scoreBankDetail.round_date = syncScoreDownInfo.roundDate;
        scoreBankDetail.course_id_no = course_id_no;
        scoreBankDetail.inout_type = inout_type;

        setAbstractScoreBankDetailParent(scoreBankDetail, syncScoreDetailList, syncCourseInfo, 0);
    }

    /**
     * set info link table ScoreBankFreeDetail.
     * @param scoreBankFreeDetail is info store in database.
     * @param inout_type is course type.
     * @param course_name is course name.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param syncScoreDetailList array list SyncScoreDetail.
     * @param syncCourseInfo is SyncCourseInfo in handler parser xml.
     * @param score_no is score no.
     */
    private void setAbstractScoreBankDetailFree(ScoreBankFreeDetail scoreBankFreeDetail, int inout_type, String course_name,
                                                SyncScoreDownInfo syncScoreDownInfo, ArrayList<SyncScoreDetail> syncScoreDetailList,
                                                SyncCourseInfo syncCourseInfo, int score_no) {

        scoreBankFreeDetail.score_no_server = syncScoreDownInfo.scoreNo;
        scoreBankFreeDetail.score_no = score_no;
        scoreBankFreeDetail.course_name = course_name;
        scoreBankFreeDetail.inout_type = inout_type;

        setAbstractScoreBankDetailParent(scoreBankFreeDetail, syncScoreDetailList, syncCourseInfo, 4);
    }


    /**
     * Create data table ScoreBankDetailMember.
     * @param context is context.
     * @param course_id_no is course ID.
     * @param inout_type is course type.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param member1_idx is member 1 score list.
     * @param member2_idx is member 2 score list.
     * @param member3_idx is member 3 score list.
     * @param score_type 2 creates sub rows.
     * @param round is round we want to create score detail.
     */
    private void createScoreBankDetailMember(Context context, int course_id_no, String inout_type,
                                             SyncScoreDownInfo syncScoreDownInfo, String member1_idx, String member2_idx, String member3_idx,
                                             int score_type, RoundType round, String score_id) {

        // member 1
        if (syncScoreDownInfo.member1 != null) {
            setScoreBankDetailMember(context, course_id_no, inout_type, syncScoreDownInfo, member1_idx, 1, score_type, round, score_id);
        }

        // member 2
        if (syncScoreDownInfo.member2 != null) {
            setScoreBankDetailMember(context, course_id_no, inout_type, syncScoreDownInfo, member2_idx, 2, score_type, round, score_id);
        }

        // member 3
        if (syncScoreDownInfo.member3 != null) {
            setScoreBankDetailMember(context, course_id_no, inout_type, syncScoreDownInfo, member3_idx, 3, score_type, round, score_id);
        }
    }

    /**
     * Create data table ScoreBankFreeDetailMember.
     * @param context is context.
     * @param inout_type is course type.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param member1_idx is member 1 score list.
     * @param member2_idx is member 2 score list.
     * @param member3_idx is member 3 score list.
     * @param score_no is score no.
     */
    private void createScoreBankDetailMemberFree(Context context, int inout_type,
                                                 SyncScoreDownInfo syncScoreDownInfo, String member1_idx,
                                                 String member2_idx, String member3_idx, int score_no) {

        // member 1
        if (syncScoreDownInfo.member1 != null) {
            setScoreBankDetailMemberFree(context, inout_type, syncScoreDownInfo, member1_idx, 1, score_no);
        }

        // member 2
        if (syncScoreDownInfo.member2 != null) {
            setScoreBankDetailMemberFree(context, inout_type, syncScoreDownInfo, member2_idx, 2, score_no);
        }

        // member 3
        if (syncScoreDownInfo.member3 != null) {
            setScoreBankDetailMemberFree(context, inout_type, syncScoreDownInfo, member3_idx, 3, score_no);
        }

    }

    /**
     * set info link table ScoreBankDetailMember.
     * @param context is context.
     * @param course_id_no is course ID.
     * @param inout_type is course type.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param scores is all score per member.
     * @param member_id is ID member.
     * @param score_type 2 creates sub rows.
     * @param round is round we want to create score detail.
     */
    private void setScoreBankDetailMember(Context context, int course_id_no, String inout_type, SyncScoreDownInfo syncScoreDownInfo, String scores,
                                          int member_id, int score_type, RoundType round, String score_id) {

        AbstractScoreBankDetailMember scoreBankDetailMember;

        scoreBankDetailMember = new ScoreBankDetailMember();

        // Score type 2 writes the member row to the Sub entity, matching the extra round's detail
        // row.
        if (score_type == 2) scoreBankDetailMember = new ScoreBankDetailMemberSub();

        scoreBankDetailMember.local_id = score_id;
        scoreBankDetailMember.gc_id = syncScoreDownInfo.gcId;
        scoreBankDetailMember.course_id_no = course_id_no;
        scoreBankDetailMember.inout_type = inout_type;
        scoreBankDetailMember.round_type = round.ordinal();

        setAbstractScoreMember(scoreBankDetailMember, syncScoreDownInfo, scores, member_id);

        DatabaseManager.insert(context, scoreBankDetailMember);
    }

    /**
     * set info link table ScoreBankFreeDetailMember.
     * @param context is context.
     * @param inout_type is course type.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param scores is all score per member.
     * @param member_id is ID member.
     * @param score_no is score no.
     */
    private void setScoreBankDetailMemberFree(Context context, int inout_type, SyncScoreDownInfo syncScoreDownInfo, String scores, int member_id, int score_no) {
        ScoreBankFreeDetailMember scoreBankFreeDetailMember = new ScoreBankFreeDetailMember();

        scoreBankFreeDetailMember.score_no_server = syncScoreDownInfo.scoreNo;
        scoreBankFreeDetailMember.score_no = score_no;
        scoreBankFreeDetailMember.inout_type = inout_type;

        setAbstractScoreMember(scoreBankFreeDetailMember, syncScoreDownInfo, scores, member_id);

        DatabaseManager.insert(context, scoreBankFreeDetailMember);
    }

    /**
     * set info link table ScoreBank.
     * @param scoreBank is info store in database.
     * @param syncScoreDownHandler is handler parser xml.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void setScoreBank(ScoreBank scoreBank, SyncScoreDownHandler syncScoreDownHandler, SyncScoreDownInfo syncScoreDownInfo) {

        if (isScoreBankOther(syncScoreDownHandler)) {
            // In the "other" case the extra course's id and inout type are stored as the front
            // course, and no back course is set.
            scoreBank.front_course_id_no = syncScoreDownHandler.getExtraCourseInfo().courseIdNo;
            scoreBank.front_inout_type = syncScoreDownHandler.getExtraCourseInfo().inoutType;
        } else {
            scoreBank.front_course_id_no = syncScoreDownHandler.getFrontCourseInfo().courseIdNo;
            scoreBank.front_inout_type = syncScoreDownHandler.getFrontCourseInfo().inoutType;
            scoreBank.back_course_id_no = syncScoreDownHandler.getBackCourseInfo().courseIdNo;
            scoreBank.back_inout_type = syncScoreDownHandler.getBackCourseInfo().inoutType;
        }
        scoreBank.score_id = syncScoreDownHandler.getScoreId();
        setAbstractScoreBank(scoreBank, syncScoreDownInfo);
    }

    /**
     * Check whether the front course has no inout type.
     * @param syncScoreDownHandler is handler parser xml.
     * @return true if the front course inout type is null or empty, false otherwise.
     */
    private boolean isScoreBankOther(SyncScoreDownHandler syncScoreDownHandler) {
        // Null and empty inout types are treated alike. Either one switches the round to the
        // "other" layout.
        if (syncScoreDownHandler.getFrontCourseInfo().inoutType == null || "".equals(syncScoreDownHandler.getFrontCourseInfo().inoutType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * check front course name exists or not
     * @param syncScoreDownHandler is handler parser xml.
     * @return true if the front course name is null or empty.
     */
    private boolean isScoreBankFreeOther(SyncScoreDownHandler syncScoreDownHandler) {
        // Null and empty course names are treated alike for friend rounds.
        if (syncScoreDownHandler.getFrontCourseInfo().courseName == null || "".equals(syncScoreDownHandler.getFrontCourseInfo().courseName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * set info link table ScoreBankSub.
     * @param scoreBankSub is info store in database.
     * @param syncScoreDownHandler is handler parser xml.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void setScoreBankSub(ScoreBankSub scoreBankSub, SyncScoreDownHandler syncScoreDownHandler, SyncScoreDownInfo syncScoreDownInfo) {
        scoreBankSub.course_id_no = syncScoreDownHandler.getExtraCourseInfo().courseIdNo;
        scoreBankSub.inout_type = syncScoreDownHandler.getExtraCourseInfo().inoutType;

        setAbstractScoreBank(scoreBankSub, syncScoreDownInfo);
    }

    /**
     * Set info link table ScoreBankFree.
     * @param scoreBankFree is info store in database.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void setScoreBankFree(AbstractScoreBankFree scoreBankFree, SyncScoreDownInfo syncScoreDownInfo) {

        scoreBankFree.score_no_server = syncScoreDownInfo.scoreNo;
        scoreBankFree.gc_name = syncScoreDownInfo.gcName;
        scoreBankFree.green_name = syncScoreDownInfo.greenName;
        scoreBankFree.tee_name = syncScoreDownInfo.teeName;
        scoreBankFree.course_rate = syncScoreDownInfo.courseRate;
        scoreBankFree.course_address = syncScoreDownInfo.courseAddress;
        scoreBankFree.user_hdcp = syncScoreDownInfo.user_hdcp;

        setScoreBankParent(scoreBankFree, syncScoreDownInfo);
    }

    /**
     * Set info link table AbstractScoreBank.
     * @param scoreBank is info store in database.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void setAbstractScoreBank(AbstractScoreBank scoreBank, SyncScoreDownInfo syncScoreDownInfo) {

        scoreBank.gc_id = syncScoreDownInfo.gcId;
        scoreBank.gc_name = syncScoreDownInfo.gcName;
        scoreBank.green_no = syncScoreDownInfo.greenNo;
        scoreBank.tee_no = syncScoreDownInfo.teeNo;
        scoreBank.fairway_flag = syncScoreDownInfo.fairwayFlag;
        scoreBank.bunker_flag = syncScoreDownInfo.bunkerFlag;
        scoreBank.OB_flag = syncScoreDownInfo.obFlag;
        scoreBank.penalty_flag = syncScoreDownInfo.penaltyFlag;
        // The server course rate is stored as the input course rate.
        scoreBank.input_course_rate = syncScoreDownInfo.courseRate;
        scoreBank.user_hdcp = syncScoreDownInfo.user_hdcp;

        setScoreBankParent(scoreBank, syncScoreDownInfo);
    }

    /**
     * Set common score bank info.
     * @param scoreBank is info store in database.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     */
    private void setScoreBankParent(AbstractScoreBankParent scoreBank, SyncScoreDownInfo syncScoreDownInfo) {

        scoreBank.user_id = syncScoreDownInfo.userId;
        scoreBank.idx = syncScoreDownInfo.idx;
        scoreBank.round_date = syncScoreDownInfo.roundDate;
        // The sync round date starts out equal to the round date from the server.
        scoreBank.round_date_sync = syncScoreDownInfo.roundDate;
        scoreBank.weather_type = syncScoreDownInfo.weather;
        scoreBank.wind_type = syncScoreDownInfo.wind;
        scoreBank.pat_flag = syncScoreDownInfo.patFlag;
        scoreBank.ball_id = syncScoreDownInfo.ballId;
        scoreBank.ball_maker_id = syncScoreDownInfo.ballMakerId;
        scoreBank.ball_name = syncScoreDownInfo.ballName;
        scoreBank.ball_maker_name = syncScoreDownInfo.ballMakerName;
        scoreBank.comment = syncScoreDownInfo.comment;
        scoreBank.member1 = syncScoreDownInfo.member1;
        scoreBank.member2 = syncScoreDownInfo.member2;
        scoreBank.member3 = syncScoreDownInfo.member3;
        scoreBank.member1_id = syncScoreDownInfo.member1Id;
        scoreBank.member2_id = syncScoreDownInfo.member2Id;
        scoreBank.member3_id = syncScoreDownInfo.member3Id;
        scoreBank.member1_hdcp = syncScoreDownInfo.member1_hdcp;
        scoreBank.member2_hdcp = syncScoreDownInfo.member2_hdcp;
        scoreBank.member3_hdcp = syncScoreDownInfo.member3_hdcp;
        scoreBank.modify_datetime = syncScoreDownInfo.modifyDateTime;
        scoreBank.create_datetime = syncScoreDownInfo.createDateTime;
        // The client modify time is the time of this download in epoch milliseconds, not the
        // server's modify time, which is kept separately above.
        scoreBank.modify_datetime_client = DateTimeUtils.epochMsNow();
    }

    /**
     * All nine buffers are recreated empty, including the club and detail buffers that
     * setScoreFairWayInfo set to null.
     */
    private void initBufferData() {
        mFaiwayFlag = new StringBuilder();
        mOBFlag = new StringBuilder();
        mBunkerFlag = new StringBuilder();
        mPenaltyFlag = new StringBuilder();

        mClubItems = new StringBuilder();
        mFaiwayDetailFlag = new StringBuilder();
        mOBDetailFlag = new StringBuilder();
        mBunkerDetailFlag = new StringBuilder();
        mPenaltyDetailFlag = new StringBuilder();
    }

    /**
     * set info link table scoreBankDetail.
     * @param scoreBankDetail is info store in database.
     * @param syncScoreDetailList array list SyncScoreDetail.
     * @param syncCourseInfo is SyncCourseInfo in handler parser xml.
     * @param scoreType score detail type 0 is member
     */
    private void setAbstractScoreBankDetailParent(AbstractScoreBankDetailParent scoreBankDetail, ArrayList<SyncScoreDetail> syncScoreDetailList,
                                                  SyncCourseInfo syncCourseInfo, int scoreType) {
        // The buffers are reset for every round, so each detail row gets only its own holes. The
        // free path passes type 4, so nothing is appended, but the buffers are still recreated.
        initBufferData();

        for (int i = 0; i < syncScoreDetailList.size(); i++) {
            SyncScoreDetail synScoreDetail = syncScoreDetailList.get(i);

            PlayScoreUtils.asignUserScoreWithIndex(scoreBankDetail, i + 1, synScoreDetail.score);
            PlayScoreUtils.asignUserPatWithIndex(scoreBankDetail, i + 1, synScoreDetail.pat);
            PlayScoreUtils.asignParWithIndex(scoreBankDetail, i + 1, synScoreDetail.par);
            PlayScoreUtils.asignYardWithIndex(scoreBankDetail, i + 1, synScoreDetail.yard);

            if (scoreType == 0) {
                // Hole numbers and hdcp exist only on AbstractScoreBankDetail rows. The free
                // detail row is a different type and is never cast here.
                if (scoreBankDetail instanceof AbstractScoreBankDetail) {
                    final AbstractScoreBankDetail detail = (AbstractScoreBankDetail) scoreBankDetail;
                    detail.setHoleNo(i + 1, synScoreDetail.holeIdNo);
                    // The handicap number is stored as a string. For example, 7 becomes "7".
                    detail.setHdcpNo(i + 1, synScoreDetail.handicapNo + "");
                }
                appendClubAndFairway(syncCourseInfo, synScoreDetail, i);

                // ob
                if (synScoreDetail.ob == null) {
                    mOBFlag.append(FLAG_OFF);
                    mOBDetailFlag.append("-1");
                } else {
                    mOBFlag.append(synScoreDetail.ob);
                    appendFairWayData(mOBDetailFlag, syncCourseInfo.obData, synScoreDetail.ob, i);
                }

                // bunker
                if (synScoreDetail.bunker == null) {
                    mBunkerFlag.append(FLAG_OFF);
                    mBunkerDetailFlag.append("-1");
                } else {
                    mBunkerFlag.append(synScoreDetail.bunker);
                    appendFairWayData(mBunkerDetailFlag, syncCourseInfo.bunkerData, synScoreDetail.bunker, i);
                }

                // penalty
                if (synScoreDetail.penalty == null) {
                    mPenaltyFlag.append(FLAG_OFF);
                    mPenaltyDetailFlag.append("-1");
                } else {
                    mPenaltyFlag.append(synScoreDetail.penalty);
                    appendFairWayData(mPenaltyDetailFlag, syncCourseInfo.penaltyData, synScoreDetail.penalty, i);
                }

                // Separators go only after holes 1 to 8 (i from 0 to 7). Nine holes therefore give
                // nine comma-separated entries, for example "3,0,-1,-1,2,3,0,-1,-1". The per-hole
                // flag strings such as mOBFlag get no separator: one value per hole, for example
                // "100000010".
                if (i < 8) {
                    mClubItems.append(SEPARATOR);
                    mFaiwayDetailFlag.append(SEPARATOR);
                    mOBDetailFlag.append(SEPARATOR);
                    mBunkerDetailFlag.append(SEPARATOR);
                    mPenaltyDetailFlag.append(SEPARATOR);
                }
            }

        }
        // Fill the remaining holes up to 9 with empty values
        if (scoreType == 0 && syncScoreDetailList.size() < 9) {
            for (int i = syncScoreDetailList.size(); i < 9; i++) {

                PlayScoreUtils.asignUserScoreWithIndex(scoreBankDetail, i + 1, 0);
                PlayScoreUtils.asignUserPatWithIndex(scoreBankDetail, i + 1, 0);
                PlayScoreUtils.asignParWithIndex(scoreBankDetail, i + 1, 0);
                PlayScoreUtils.asignYardWithIndex(scoreBankDetail, i + 1, 0);
                if (scoreBankDetail instanceof AbstractScoreBankDetail) {
                    final AbstractScoreBankDetail detail = (AbstractScoreBankDetail) scoreBankDetail;
                    detail.setHoleNo(i + 1, 0);
                    detail.setHdcpNo(i + 1, "");
                }
                // Padded holes count as no fairway, OB, bunker or penalty, with no club.
                mFaiwayFlag.append(FLAG_OFF);
                mFaiwayDetailFlag.append("-1");
                mClubItems.append("-1");

                // ob
                mOBFlag.append(FLAG_OFF);
                mOBDetailFlag.append("-1");

                // bunker
                mBunkerFlag.append(FLAG_OFF);
                mBunkerDetailFlag.append("-1");

                // penalty
                mPenaltyFlag.append(FLAG_OFF);
                mPenaltyDetailFlag.append("-1");

                // Same separator rule as above, so the padded entries continue the list with the
                // same nine-entry layout.
                if (i < 8) {
                    mClubItems.append(SEPARATOR);
                    mFaiwayDetailFlag.append(SEPARATOR);
                    mOBDetailFlag.append(SEPARATOR);
                    mBunkerDetailFlag.append(SEPARATOR);
                    mPenaltyDetailFlag.append(SEPARATOR);
                }
            }
        }
        scoreBankDetail.fairway_flag = mFaiwayFlag.toString();
        scoreBankDetail.OB_flag = mOBFlag.toString();
        scoreBankDetail.bunker_flag = mBunkerFlag.toString();
        scoreBankDetail.penalty_flag = mPenaltyFlag.toString();
    }

    /**
     * Append club and fairway data
     *
     * @param syncCourseInfo       holds data: hole - club, detail fairway, detail fairway, ...
     * @param synScoreDetail       score detail
     * @param currentHoleNumberIndex current hole number
     */
    private void appendClubAndFairway(SyncCourseInfo syncCourseInfo, SyncScoreDetail synScoreDetail, int currentHoleNumberIndex) {
        String _club;
        // With no club list the hole's club entry is "-1", whatever the fairway result.
        if (syncCourseInfo.clubData == null) {
            _club = "-1";
        } else {
            _club = Utilities.getInstance().getStringAtIndex(syncCourseInfo.clubData, currentHoleNumberIndex);
        }

        // With no fairway list the course entry is "-1". With a fairway value other than "1" or
        // "2", the club entry is then also "-1".
        String _fairway;
        if (syncCourseInfo.fairwayData == null) {
            _fairway = "-1";
        } else {
            _fairway = Utilities.getInstance().getStringAtIndex(syncCourseInfo.fairwayData, currentHoleNumberIndex);
        }

        // A non-null fairway value builds the detail and club entry from the course data as
        // follows. "1" gives detail "3" with the club. "2" copies the course fairway entry with
        // the club. Any other value maps a course entry "3" to "0" with no club ("-1"), and
        // otherwise copies the entry, keeping the club only when the entry is not "0" or "-1".
        if (synScoreDetail.fairway != null) {
            mFaiwayFlag.append(synScoreDetail.fairway);

            if (Utilities.getInstance().tryParseInt(synScoreDetail.fairway) == 1) {
                mFaiwayDetailFlag.append("3");
                mClubItems.append(_club);
            } else if (Utilities.getInstance().tryParseInt(synScoreDetail.fairway) == 2) {
                // fairway data
                mFaiwayDetailFlag.append(_fairway);
                mClubItems.append(_club);
            } else {

                if ("3".equals(_fairway)) {
                    mFaiwayDetailFlag.append(FLAG_OFF);
                    mClubItems.append("-1");
                } else {
                    mFaiwayDetailFlag.append(_fairway);
                    if (FLAG_OFF.equals(_fairway) || "-1".equals(_fairway)) {
                        mClubItems.append("-1");
                    } else {
                        mClubItems.append(_club);
                    }
                }
            }
        } else {
            // With no fairway value for the hole, all three strings get their "nothing recorded"
            // values. The three strings stay aligned hole by hole.
            mFaiwayFlag.append(FLAG_OFF);
            mFaiwayDetailFlag.append("-1");
            mClubItems.append("-1");
        }
    }

    /**
     * Append fair data
     *
     * @param fairWayBuilder  fair data
     * @param fairWayStringNoDb hole - club, detail fairway, detail fairway, ...
     * @param fairWayFlag  fair flage
     * @param currentHoleNumberIndex    i
     */
    private void appendFairWayData(StringBuilder fairWayBuilder, String fairWayStringNoDb, String fairWayFlag, int currentHoleNumberIndex) {
        String str = Utilities.getInstance().getStringAtIndex(fairWayStringNoDb, currentHoleNumberIndex);

        // Only a flag of exactly "0" or "1" copies the course's detail entry for this hole. Any
        // other flag value, or a missing course entry, gives "-1".
        if (FLAG_OFF.equals(fairWayFlag) || FLAG_ON.equals(fairWayFlag)) {
            if (str == null) {
                fairWayBuilder.append("-1");
            } else {
                fairWayBuilder.append(str);
            }
        } else {
            fairWayBuilder.append("-1");
        }
    }

    /**
     * set info link table AbstractScoreFairWay.
     * @param frontScoreFairWay is info store in database.
     * @param syncCourseInfo is SyncCourseInfo in handler parser xml.
     * @param type 0 uses the buffered detail data, otherwise the course data
     */
    private void setScoreFairWayInfo(AbstractScoreFairWayParent frontScoreFairWay, SyncCourseInfo syncCourseInfo, int type) {

        if (type == 0) {
            // Type 0 reads what setAbstractScoreBankDetailParent just appended, then sets each
            // buffer to null. A second type-0 call without a refill in between throws
            // NullPointerException, so setAbstractScoreBankDetail must always run first.
            // setRoundScoreInfo keeps that order.
            frontScoreFairWay.fairway_data = mClubItems.toString();
            mClubItems = null;
            frontScoreFairWay.fairway_flag = mFaiwayDetailFlag.toString();
            mFaiwayDetailFlag = null;
            frontScoreFairWay.OB_flag = mOBDetailFlag.toString();
            mOBDetailFlag = null;
            frontScoreFairWay.bunker_flag = mBunkerDetailFlag.toString();
            mBunkerDetailFlag = null;
            frontScoreFairWay.penalty_flag = mPenaltyDetailFlag.toString();
            mPenaltyDetailFlag = null;
        } else {

            // Defaults keep the nine-entry layout. There are nine "0" club entries, and nine "-1"
            // entries for each detail flag.
            if (syncCourseInfo.clubData == null) {
                frontScoreFairWay.fairway_data = "0,0,0,0,0,0,0,0,0";
            } else {
                frontScoreFairWay.fairway_data = syncCourseInfo.clubData;
            }

            if (syncCourseInfo.fairwayData == null) {
                frontScoreFairWay.fairway_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
            } else {
                frontScoreFairWay.fairway_flag = syncCourseInfo.fairwayData;
            }

            if (syncCourseInfo.obData == null) {
                frontScoreFairWay.OB_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
            } else {
                frontScoreFairWay.OB_flag = syncCourseInfo.obData;
            }

            if (syncCourseInfo.bunkerData == null) {
                frontScoreFairWay.bunker_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
            } else {
                frontScoreFairWay.bunker_flag = syncCourseInfo.bunkerData;
            }

            if (syncCourseInfo.penaltyData == null) {
                frontScoreFairWay.penalty_flag = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
            } else {
                frontScoreFairWay.penalty_flag = syncCourseInfo.penaltyData;
            }
        }
    }

    /**
     * set info link table ScoreBankDetailMember.
     * @param scoreMember is member detail info store in database.
     * @param syncScoreDownInfo is ScoreInfo in handler parser xml.
     * @param scores is all score of member.
     * @param member_id is ID member.
     */
    private void setAbstractScoreMember(AbstractScoreBankDetailMemberParent scoreMember, SyncScoreDownInfo syncScoreDownInfo,
                                        String scores, int member_id) {
        scoreMember.round_date = syncScoreDownInfo.roundDate;
        scoreMember.member_id = member_id;

        // Null scores leave only round date and member id set on the row, and it is still
        // inserted.
        if (scores == null) return;
        // Scores are comma-separated and assigned from hole 1. For example, "5,4,6" sets holes 1,
        // 2 and 3.
        String[] scoreArr = scores.split(SEPARATOR);
        for (int i = 0; i < scoreArr.length; i++) {
            PlayScoreUtils.asignMemberScoreWithIndex(scoreMember, i + 1, Utilities.getInstance().tryParseInt(scoreArr[i]));
        }
    }

    /**
     * Each result carries a fixed numeric code: Success 20000, Failure 20001, NetworkOff 20002.
     */
    public enum GetCourseDetailResult {
        Success(20000),
        Failure(20001),
        NetworkOff(20002);

        private final int code;

        GetCourseDetailResult(final int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Look up golf course data locally, otherwise request it from the server and insert it into the local database.
     *
     * @param gcId (Integer)
     **/
    public GetCourseDetailResult getDetailGolfCourse(final int gcId, final int idx) {

        ScoreApplication scoreApp = ScoreApplication.getInstance();

        // The reserved-course table is checked first, then the local course table. The network is
        // used only when both miss.
        if (GolfCourseModel.getGCGeneralByIdx(scoreApp, gcId, idx) != null) {
            return GetCourseDetailResult.Success;
        }

        if (GolfCourseModel.getGCGeneralLocalByIdx(scoreApp, gcId, idx) != null) {
            return GetCourseDetailResult.Success;
        }

        // NetworkOff is returned only when the course is in neither local table.
        if (Utilities.isNetworkAvailable()) {
            String response = SyncWebService.getInstance().getGolfCourseDetail(gcId, idx);
            if (response == null) {
                return GetCourseDetailResult.Failure;
            }
            // Parsing goes through the shared instance.
            GetCourseDetailHandler getCourseDetailHandler = SyncScoreModelJava.getInstance().getCourseDetailParser(response);
            // A status or total below 1 counts as failure, and nothing is inserted.
            if (getCourseDetailHandler.getStatus() < 1 || getCourseDetailHandler.getTotal() < 1) {
                return GetCourseDetailResult.Failure;
            }
            // Success is reported only when the fetched course was inserted locally.
            if (GolfCourseModel.insertReserveGolfCourse(scoreApp, getCourseDetailHandler.getReservedGolfCourseDetail())) {
                return GetCourseDetailResult.Success;
            } else {
                return GetCourseDetailResult.Failure;
            }
        } else {
            return GetCourseDetailResult.NetworkOff;
        }
    }

    /**
     * Parser content xml to DeleteRoundHandler.
     * @param response is response callback from server.
     * @return DeleteRoundHandler.
     */
    public DeleteRoundHandler getDeleteParser(String response) {
        DeleteRoundHandler deleteRoundHandler = new DeleteRoundHandler();
        parser(response, deleteRoundHandler);
        return deleteRoundHandler;
    }

    /**
     * Convert to GetCourseDetail data by given response.
     * @param response a String.
     * @return HandlerResponse that contain data converted.
     **/
    private GetCourseDetailHandler getCourseDetailParser(String response) {
        GetCourseDetailHandler getCourseDetailHandler = new GetCourseDetailHandler();
        parser(response, getCourseDetailHandler);
        return getCourseDetailHandler;
    }

    /**
     * Get PostScoreHandler parser xml.
     * @param response is response callback from server.
     * @return PostScoreHandler.
     */
    public PostScoreHandler getPostScoreHandler(String response) {
        // A null response returns null instead of a handler, so callers must check for null.
        if (response != null) {
            PostScoreHandler postScoreHandler = new PostScoreHandler();
            parser(response, postScoreHandler);
            return postScoreHandler;
        }
        return null;
    }

    /**
     * Convert response to GetAppNoticeHandler.
     * @param response is response callback from server.
     * @return GetAppNoticeHandler.
     */
    public GetAppNoticeHandler getGetAppNoticeHandler(String response) {
        GetAppNoticeHandler getHandler = new GetAppNoticeHandler();
        parser(response, getHandler);
        return getHandler;
    }

    /**
     * NewsHandler parse xml.
     * @param response is response callback from server.
     * @return NewsHandler.
     */
    public NotificationHandler getNewsHandler(String response) {
        NotificationHandler newsHandler = new NotificationHandler();
        parser(response, newsHandler);
        return newsHandler;
    }

    /**
     * Get ReferMemberHandler parser xml.
     * @param response is response callback from server.
     * @return ReferMemberHandler.
     */
    public ReferMemberHandler getReferMemberHandler(String response) {
        ReferMemberHandler referMemberHandler = new ReferMemberHandler();
        parser(response, referMemberHandler);
        return referMemberHandler;
    }

    /**
     * Get FriendListGetHandler parser xml.
     * @param response is response callback from server.
     * @return FriendListGetHandler.
     */
    public FriendListGetHandler getFriendListHandler(String response) {
        FriendListGetHandler friendListGetHandler = new FriendListGetHandler();
        parser(response, friendListGetHandler);
        return friendListGetHandler;
    }
}
