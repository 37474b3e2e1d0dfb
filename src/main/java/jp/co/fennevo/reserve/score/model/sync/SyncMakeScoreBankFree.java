/*
 * Serializes one locally stored free-format score record into a flat run of XML elements for a
 * server post. makeBody is the entry point: it loads the header through ScoreBankFreeModel and
 * picks insert or update mode. It then writes either the full front/back/extra layout or, when no
 * detail row exists at index 1, a single-course layout under the extra tags, and ends with the
 * footer. Every helper writes through the shared mXmlSerializer and reads mUserId, mMode and
 * mScoreType, which makeBody sets first. mPlayMode is set while the body is written and read by
 * the footer, so the footer must come last.
 */
package jp.co.fennevo.reserve.score.model.sync;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreFairWayFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import kotlin.Pair;

import org.xmlpull.v1.XmlSerializer;

public class SyncMakeScoreBankFree implements SyncPostScoreInterface {

    /**
     * Created lazily on the first getInstance call; the per-call fields below belong to this one
     * instance and are reassigned by each makeBody call.
     */
    private static SyncMakeScoreBankFree sInstance;

    private XmlSerializer mXmlSerializer;
    private String mUserId;

    /**
     * Starts as insert, but makeBody reassigns it from the header before any element is written.
     */
    private int mMode = MODE_INSERT;
    /**
     * Sent as the playmode footer value; isOtherScoreBank or appendScoreBank assigns it while the
     * body is written, and makeBody never assigns it directly.
     */
    private int mPlayMode;
    /**
     * Set to 4 by makeBody and passed to every ScoreBankFreeModel query, so all detail, member and
     * fairway rows are read for that score type.
     */
    private int mScoreType;

    private static final int MODE_INSERT = 1;
    private static final int MODE_UPDATE = 2;

    /**
     * The same values 0, 1 and 2 serve as detail and fairway row indexes in the model queries and
     * as the tag-prefix selector in appendScoreBankDetail.
     */
    private static final int FRONT_COURSE_TYPE = 0;
    private static final int BACK_COURSE_TYPE = 1;
    private static final int EXTRA_COURSE_TYPE = 2;

    /**
     * Sent as playmode: 1 when a row exists at index 1 but not at index 2, 2 when an index-2
     * detail row exists, 3 for the single-course layout.
     */
    private static final int PLAY_MODE_10R = 1;
    private static final int PLAY_MODE_15R = 2;
    private static final int PLAY_MODE_05R = 3;

    public static SyncMakeScoreBankFree getInstance() {
        if (sInstance == null) {
            sInstance = new SyncMakeScoreBankFree();
        }
        return sInstance;
    }

    /**
     * Returns null without writing anything when no header exists for scoreNo; otherwise returns
     * the body text and whether the record counts as new. Example: modify_datetime 0 gives mode 1
     * and isNew true, and any positive value gives mode 2 and isNew false. A negative value gives
     * mode 1 yet isNew false, because the two tests differ (greater than 0 versus not equal to 0).
     */
    public Pair<String, Boolean> makeBody(String scoreNo, String uesrid, ScoreBankExt ext) throws IOException {
        mScoreType = 4;
        mUserId = uesrid;
        AbstractScoreBankFree sb = ScoreBankFreeModel.getScoreBankFree(scoreNo, mScoreType);
        if (sb == null) {
            return null;
        }
        mMode = sb.modify_datetime > 0 ? MODE_UPDATE : MODE_INSERT;

        // 追加は新規とみなす
        boolean isNew = true;
        // A fresh serializer is made per call, so output from an earlier call cannot reach this
        // body; elements are written one after another with no enclosing element.
        mXmlSerializer = Xml.newSerializer();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        mXmlSerializer.setOutput(os, "UTF-8");

        // The branch chooses the layout; in the single-course case isOtherScoreBank has already
        // set mPlayMode to 3 before the footer reads it.
        if(isOtherScoreBank(sb)) {
            appendScoreBankOtherOnly(sb);
        } else {
            appendScoreBank(sb);
        }

        appendFooter(ext);

        // Flushed before the stream is read, so that text still buffered in the serializer's
        // writer ends up in body.
        mXmlSerializer.flush();
        String body = os.toString("UTF-8");
        os.flush();
        if (sb.modify_datetime != 0) {
            isNew = false;
        }
        return new Pair<>(body, isNew);
    }

    /**
     * Only the detail row at index 1, the back course in the full layout, is checked; a record
     * with a front row but no back row, or with no rows at all, is treated as single-course.
     */
    private boolean isOtherScoreBank(AbstractScoreBankFree sb) {
        AbstractScoreBankFreeDetail f = ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(sb.score_no), 1, mScoreType);
        if (f == null) {
            mPlayMode = PLAY_MODE_05R;
            return true;
        }
        return false;
    }

    /**
     * Writes one element holding the value's string form; string concatenation turns a null value
     * into the text null, which is why callers pass an empty string for a null name or address. If
     * the serializer rejects the text with either exception, an empty text is written instead and
     * the end tag still closes the element.
     */
    private void appendValue(String tag, Object value) throws IOException {
        mXmlSerializer.startTag("", tag);
        try {
            mXmlSerializer.text("" + value);
        } catch (IllegalStateException e) {
            mXmlSerializer.text("");
        } catch (IllegalArgumentException e2) {
            mXmlSerializer.text("");
        }
        mXmlSerializer.endTag("", tag);
    }

    private void appendScoreBank(AbstractScoreBankFree sb) throws IOException {
        appendValue("mode", mMode);
        appendValue("uid", mUserId);
        appendValue("scoreid", sb.score_no_server);

        appendValue("course", sb.gc_name);

        if (sb.course_address != null) {
            appendValue("address", sb.course_address);
        } else {
            appendValue("address", "");
        }

        // A rate of 0 is sent as an empty element rather than the digit 0.
        if (sb.course_rate == 0) {
            appendValue("courserate", "");
        } else {
            appendValue("courserate", sb.course_rate);
        }

        appendValue("rounddate", DateTimeUtils.formatYYYYMMDD3(sb.round_date));
        appendValue("weather", sb.weather_type);
        appendValue("wind", sb.wind_type);
        appendValue("green", sb.green_name);
        appendValue("tee", sb.tee_name);
        appendValue("patflg", sb.pat_flag);
        appendValue("ballid", sb.ball_id);
        appendValue("ballmakerid", sb.ball_maker_id);
        appendValue("ballname", sb.ball_name);
        appendValue("ballmakername", sb.ball_maker_name);
        // Detail blocks for indexes 0 to 2 go right after the ball fields and before the comment;
        // a row that does not exist adds no elements.
        appendTotalScoreBankDetail(sb);

        appendValue("comment", sb.comment);

        appendMemberName(sb);

        appendValue("user_hdcp", sb.user_hdcp);
        appendValue("member1_hdcp", sb.member1_hdcp);
        appendValue("member2_hdcp", sb.member2_hdcp);
        appendValue("member3_hdcp", sb.member3_hdcp);

        // Only update mode sends createdate, so an insert body has no such element at all.
        if (mMode == MODE_UPDATE) {
            appendValue("createdate", DateTimeUtils.formatYYYYMMDDHHMMSSSSS(sb.create_datetime));
        }

        // Member scores come after the header fields, one course at a time: front from inout 0,
        // back from inout 1.
        appendMemberByInoutType(sb, 0, "frontmemberscore1", "frontmemberscore2", "frontmemberscore3");
        appendMemberByInoutType(sb, 1, "backmemberscore1", "backmemberscore2", "backmemberscore3");
        // The index-2 detail row alone decides between play mode 1 and 2, and extra member scores
        // are written only in the 2 case; the extra detail and fairway elements depend on their
        // own lookups.
        if (ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(sb.score_no), 2, mScoreType) == null) {
            mPlayMode = PLAY_MODE_10R;
        } else {
            mPlayMode = PLAY_MODE_15R;
            appendMemberByInoutType(sb, 2, "extramemberscore1", "extramemberscore2", "extramemberscore3");
        }
        appendScoreFairWay(sb);
    }

    /**
     * Writes the same header elements as appendScoreBank, but the course block is written after
     * createdate instead of after the ball fields, and no front or back tags appear.
     */
    private void appendScoreBankOtherOnly(AbstractScoreBankFree sb) throws IOException {
        appendValue("mode", mMode);
        appendValue("uid", mUserId);
        appendValue("scoreid", sb.score_no_server);

        appendValue("course", sb.gc_name);
        if (sb.course_address != null) {
            appendValue("address", sb.course_address);
        } else {
            appendValue("address", "");
        }

        if (sb.course_rate == 0) {
            appendValue("courserate", "");
        } else {
            appendValue("courserate", sb.course_rate);
        }

        appendValue("rounddate", DateTimeUtils.formatYYYYMMDD3(sb.round_date));

        appendValue("weather", sb.weather_type);
        appendValue("wind", sb.wind_type);
        // Appending an empty string yields the same text appendValue would produce anyway,
        // including null for a null name.
        appendValue("green", sb.green_name + "");
        appendValue("tee", sb.tee_name + "");
        appendValue("patflg", sb.pat_flag);
        appendValue("ballid", sb.ball_id);
        appendValue("ballmakerid", sb.ball_maker_id);
        appendValue("ballname", sb.ball_name);
        appendValue("ballmakername", sb.ball_maker_name);

        appendValue("comment", sb.comment);
        appendMemberName(sb);

        appendValue("user_hdcp", sb.user_hdcp);
        appendValue("member1_hdcp", sb.member1_hdcp);
        appendValue("member2_hdcp", sb.member2_hdcp);
        appendValue("member3_hdcp", sb.member3_hdcp);

        if (mMode == MODE_UPDATE) {
            appendValue("createdate", DateTimeUtils.formatYYYYMMDDHHMMSSSSS(sb.create_datetime));
        }
        appendScoreOtherOnlyDetail(sb);
    }

    /**
     * Each missing member name becomes an empty element, so the three member tags are always
     * present and never carry the text null.
     */
    private void appendMemberName(AbstractScoreBankFree sb) throws IOException {
        // 成形する。
        if (sb.member1 == null) {
            appendValue("member1", "");
        } else {
            appendValue("member1", sb.member1);
        }

        if (sb.member2 == null) {
            appendValue("member2", "");
        } else {
            appendValue("member2", sb.member2);
        }

        if (sb.member3 == null) {
            appendValue("member3", "");
        } else {
            appendValue("member3", sb.member3);
        }
    }

    /**
     * Reads the index-0 detail, fairway and member rows and writes all of them under the extra
     * tags, so a single-course round is reported only through extra elements.
     */
    private void appendScoreOtherOnlyDetail(AbstractScoreBankFree sb) throws IOException {
        appendScoreBankDetail(ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(sb.score_no), 0, mScoreType), EXTRA_COURSE_TYPE, sb.pat_flag);
        AbstractScoreFairWayFree s = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(sb.score_no), 0, mScoreType);
        // A missing fairway row just leaves out the five extra fairway elements.
        if (s != null) {
            appendScoreFairWayData(s, "extraclub", "extrafairwaydetail", "extraobdetail", "extrabunkerdetail", "extrapenaltydetail");
        }
        appendMemberByInoutType(sb, 0, "extramemberscore1", "extramemberscore2", "extramemberscore3");
    }

    /**
     * Missing rows are skipped inside appendScoreBankDetail, so a round with only front and back
     * rows produces no extra elements here.
     */
    private void appendTotalScoreBankDetail(AbstractScoreBankFree sb) throws IOException {
        appendScoreBankDetail(ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(sb.score_no), 0, mScoreType), FRONT_COURSE_TYPE, sb.pat_flag);
        appendScoreBankDetail(ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(sb.score_no), 1, mScoreType), BACK_COURSE_TYPE, sb.pat_flag);
        appendScoreBankDetail(ScoreBankFreeModel.getScoreBankFreeDetail(String.valueOf(sb.score_no), 2, mScoreType), EXTRA_COURSE_TYPE, sb.pat_flag);
    }

    /**
     * courseType selects the tag prefix; a value other than the three course constants writes
     * nothing.
     */
    private void appendScoreBankDetail(AbstractScoreBankFreeDetail sbd, int courseType, int patFlg) throws IOException {
        if (sbd == null) {
            return;
        }
        switch (courseType) {
            case FRONT_COURSE_TYPE:
                appendValue("frontinout", 0); // 表・裏 0:表 1:裏
                appendValue("frontcourse", sbd.course_name); // 表の名前
                appendValue("frontyard", sbd.getYardBuffer()); // 表の距離
                appendValue("frontpar", sbd.getParBuffer()); // 表のパー
                appendValue("frontscore", sbd.getScoreBuffer()); // 表のスコア
                if (patFlg == 1) { // パットフラグ１は「あり」
                    appendValue("frontpat", sbd.getPatBuffer()); // 表のパット
                } else {
                    // Without putts the element is still sent, filled with a fixed list of nine
                    // zeros instead of the stored putt values.
                    appendValue("frontpat", "0,0,0,0,0,0,0,0,0");
                }
                break;
            case BACK_COURSE_TYPE:
                appendValue("backinout", 1); // 表・裏 0:表 1:裏
                appendValue("backcourse", sbd.course_name); // 裏の名前
                appendValue("backyard", sbd.getYardBuffer()); // 裏の距離
                appendValue("backpar", sbd.getParBuffer()); // 裏のパー
                appendValue("backscore", sbd.getScoreBuffer()); // 裏のスコア
                if (patFlg == 1) { // パットフラグ１は「あり」
                    appendValue("backpat", sbd.getPatBuffer()); // 裏のパット
                } else {
                    appendValue("backpat", "0,0,0,0,0,0,0,0,0");
                }
                break;
            case EXTRA_COURSE_TYPE:
                appendValue("extrainout", 2);
                appendValue("extracourse", sbd.course_name);
                appendValue("extrayard", sbd.getYardBuffer());
                appendValue("extrapar", sbd.getParBuffer());
                appendValue("extrascore", sbd.getScoreBuffer());
                if (patFlg == 1) { // パットフラグ１は「あり」
                    appendValue("extrapat", sbd.getPatBuffer());
                } else {
                    appendValue("extrapat", "0,0,0,0,0,0,0,0,0");
                }
                break;
        }
    }

    /**
     * A member's score row is looked up only when that member's name is set on the header, and a
     * name with no row for this inout type writes no element. Example: with member1 named and
     * member2 null, at most tag1 and tag3 can appear, and tag3 only if member3 is set.
     */
    private void appendMemberByInoutType(AbstractScoreBankFree sb, int type, String tag1, String tag2, String tag3) throws IOException {
        if (sb.member1 != null) {
            appendScoreBankMember(ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(sb.score_no), 1, type, mScoreType), tag1);
        }

        if (sb.member2 != null) {
            appendScoreBankMember(ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(sb.score_no), 2, type, mScoreType), tag2);
        }

        if (sb.member3 != null) {
            appendScoreBankMember(ScoreBankFreeModel.getScoreBankFreeDetailMember(String.valueOf(sb.score_no), 3, type, mScoreType), tag3);
        }
    }

    private void appendScoreBankMember(AbstractScoreBankFreeDetailMember sbdm, String tag) throws IOException {
        if (sbdm == null) {
            return;
        }
        appendValue(tag, sbdm.getScoreBuffer());
    }

    /**
     * The front fairway elements are written whenever the front row exists, whatever the back and
     * extra rows hold.
     */
    private void appendScoreFairWay(AbstractScoreBankFree sb) throws IOException {

        AbstractScoreFairWayFree starts = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(sb.score_no), FRONT_COURSE_TYPE, mScoreType);
        if (starts != null) {
            appendScoreFairWayData(starts, "frontclub", "frontfairwaydetail", "frontobdetail", "frontbunkerdetail", "frontpenaltydetail");
        }

        starts = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(sb.score_no), BACK_COURSE_TYPE, mScoreType);
        if (starts != null) {
            appendScoreFairWayData(starts, "backclub", "backfairwaydetail", "backobdetail", "backbunkerdetail", "backpenaltydetail");

            // 追加コースは裏のデータがあるときだけ出力する
            starts = ScoreBankFreeModel.getScoreFairwayFree(String.valueOf(sb.score_no), EXTRA_COURSE_TYPE, mScoreType);
            if (starts != null) {
                appendScoreFairWayData(starts, "extraclub", "extrafairwaydetail", "extraobdetail", "extrabunkerdetail", "extrapenaltydetail");
            }
        }
    }

    /**
     * The caller supplies the five tag names in the order club, fairway, OB, bunker, penalty, so
     * one writer serves the front, back and extra prefixes.
     */
    private void appendScoreFairWayData(AbstractScoreFairWayFree starts, String key1, String key2, String key3, String key4, String key5) throws IOException {
        // フェアウェイ系クラブ
        appendValue(key1, starts.fairway_data);
        // フェアウェイ系データを吐き出す。
        appendValue(key2, starts.fairway_flag);
        // ＯＢ系データを吐き出す。
        appendValue(key3, starts.OB_flag);
        // バンカー系データを吐き出す。
        appendValue(key4, starts.bunker_flag);
        // ペナルティ系データを吐き出す。
        appendValue(key5, starts.penalty_flag);
    }

    /**
     * Must run after the body methods, since they set mPlayMode; ext is dereferenced, so a null
     * ext throws a NullPointerException after the body has already been written.
     */
    private void appendFooter(ScoreBankExt ext) throws IOException {
        appendValue("playmode", mPlayMode);
        appendValue("ipaddress", ext.getIpAddress());
        appendValue("useragent", Utilities.getUserAgent());
        appendValue("devicetype", ext.getDeviceType());
    }
}
