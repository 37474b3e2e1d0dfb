/*
 * Builds the request body for a leader board upload from per-course hole entries. makeBody resets
 * the shared fields, points a fresh XmlPullParser serializer at an in-memory stream, then hands
 * off to appendCompeDetail. appendCompeDetail walks the front and back hole lists, joins per-hole
 * values into comma lists and writes each list as a small element through appendValue.
 * appendMember runs once, on the last front hole, and leaves the three member ids and names in
 * fields that appendCompeDetail writes near the end. The result is the stream decoded as UTF-8, or
 * null when there is nothing to send or writing fails.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.ValidationUtils;

import org.xmlpull.v1.XmlSerializer;

/**
 * Singleton that keeps per-call state in fields (serializer, user id, member ids and names), so
 * calls must not overlap. mMemberIds and mMemberNames are cleared per call and filled only by
 * appendMember. Without a non-empty front list they stay empty.
 */
public class LeaderBoardMakeBody implements CompeDataInterface {

    /**
     * Created lazily by getInstance and then reused for every body.
     */
    private static LeaderBoardMakeBody sInstance;

    /**
     * Replaced by a new serializer on every makeBody call, so nothing written by an earlier call
     * carries into the next one.
     */
    private XmlSerializer mXmlSerializer;

    /**
     * Written out as gdousr_id; makeBody sets it before any tag is written.
     */
    private String mUserId;

    /**
     * Comma-joined triples such as "id1,-1,id3", with one slot per companion member; appendMember
     * builds them.
     */
    private String mMemberIds;
    private String mMemberNames;

    private static final String COMMA = ",";
    private static final String CHAR_SET = "UTF-8";

    public static LeaderBoardMakeBody getInstance(){
        if (sInstance == null){
            sInstance = new LeaderBoardMakeBody();
        }
        return sInstance;
    }

    /**
     * Returns null for a null or empty outer list, before any field is touched. The outer list is
     * indexed by round: the entry at FRONT's ordinal is the front course and the entry at BACK's
     * ordinal is the back course; entries at any other index are skipped.
     */
    public String makeBody(String compeCode, List<List<ScoreInputEntity>> courseScoreList, String userId){
        if (courseScoreList == null || courseScoreList.size() == 0) {
            return null;
        }

        try {
            mUserId = userId;
            // Reset so that a call whose front list is empty sends empty member_id and member_name
            // rather than the values left by the previous call.
            mMemberIds = "";
            mMemberNames = "";
            // startDocument is never called, so the output has no XML declaration and no root
            // element; it is a flat run of sibling tags starting with compe_code.
            mXmlSerializer = Xml.newSerializer();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mXmlSerializer.setOutput(out, CHAR_SET);
            appendCompeDetail(compeCode, courseScoreList);
            // The serializer may still hold buffered text, so it is flushed before the stream is
            // read; without this the string below could come out cut short.
            mXmlSerializer.flush();

            String xml = out.toString(CHAR_SET);

            out.flush();
            return xml;
        } catch (IOException e) {
            // A write failure gives null, the same value as an empty input, so callers see both
            // cases alike.
            return null;
        }
    }

    /**
     * Writes one element of the form <tag>text</tag>. The text is val + "", so a StringBuilder is
     * written as its contents and a null value as the letters null.
     */
    private void appendValue(String tag, Object val) throws IOException{
        mXmlSerializer.startTag("", tag);
        // If the serializer rejects the text with either runtime exception, empty text is written
        // instead, so the start tag still gets its matching end tag.
        try {
            mXmlSerializer.text(val + "");
        } catch (IllegalStateException fse){
            // Not set text
            mXmlSerializer.text("");
        } catch (IllegalArgumentException iae){
            // Not set text
            mXmlSerializer.text("");
        }
        mXmlSerializer.endTag("", tag);
    }

    /**
     * Tag order is fixed: compe_code and gdousr_id, then the four front_ tags, then the four back_
     * tags, then pars, members and member scores. The per-course tags appear only when that course
     * list has at least one hole.
     */
    private void appendCompeDetail(String compeCode, List<List<ScoreInputEntity>> courseScoreList) throws IOException{
        appendValue("compe_code", compeCode);
        appendValue("gdousr_id", mUserId);
        final StringBuilder frontScoreBuilder = new StringBuilder();
        final StringBuilder frontPutBuilder = new StringBuilder();
        final StringBuilder backScoreBuilder = new StringBuilder();
        final StringBuilder backPutBuilder = new StringBuilder();
        final StringBuilder frontParBuilder = new StringBuilder();
        final StringBuilder backParBuilder = new StringBuilder();

        final StringBuilder frontMember1ScoreBuilder = new StringBuilder();
        final StringBuilder backMember1ScoreBuilder = new StringBuilder();
        final StringBuilder frontMember2ScoreBuilder = new StringBuilder();
        final StringBuilder backMember2ScoreBuilder = new StringBuilder();
        final StringBuilder frontMember3ScoreBuilder = new StringBuilder();
        final StringBuilder backMember3ScoreBuilder = new StringBuilder();
        ScoreInputEntity item;
        int score, put, par, memberScore;
        boolean hasNextItem;
        for (int i = 0; i < courseScoreList.size(); i++){
            final List<ScoreInputEntity> scoreInputEntities = courseScoreList.get(i);
            // List position is tied to the RoundType order through the ordinal comparison, so
            // reordering that enum would swap front and back.
            if (i == RoundType.FRONT.ordinal()){
                // Front

                for (int j = 0; j < scoreInputEntities.size(); j++){
                    // True for every hole but the last, so commas go only between values: three
                    // holes give "4,5,3" and never a trailing comma.
                    hasNextItem = j < scoreInputEntities.size() - 1;

                    item = scoreInputEntities.get(j);

                    // A score of zero or below counts as not entered and is sent as -1; for
                    // example, scores 4, 0 and 5 become "4,-1,5".
                    score = item.userScore > 0 ? item.userScore: -1;
                    frontScoreBuilder.append(score);
                    if (hasNextItem) {frontScoreBuilder.append(COMMA);}

                    // Putts keep zero as a real count; only negative values map to -1.
                    put = item.userPat >= 0 ? item.userPat: -1;
                    frontPutBuilder.append(put);
                    if (hasNextItem) {frontPutBuilder.append(COMMA);}

                    // Par is sent as it is, with no -1 substitution.
                    par = item.par;
                    frontParBuilder.append(par);
                    if (hasNextItem){frontParBuilder.append(COMMA);}

                    // Member score 1
                    memberScore = item.memberScore[1] > 0 ? item.memberScore[1] : -1;
                    // Slots 1 to 3 of memberScore feed members 1 to 3, and slot 0 is not read
                    // here. As with the user's score, a value of zero or less becomes -1.
                    frontMember1ScoreBuilder.append(memberScore);
                    if (hasNextItem){frontMember1ScoreBuilder.append(COMMA);}

                    // Member score 2
                    memberScore = item.memberScore[2] > 0 ? item.memberScore[2] : -1;
                    frontMember2ScoreBuilder.append(memberScore);
                    if (hasNextItem){frontMember2ScoreBuilder.append(COMMA);}

                    // Member score 3
                    memberScore = item.memberScore[3] > 0 ? item.memberScore[3] : -1;
                    frontMember3ScoreBuilder.append(memberScore);
                    if (hasNextItem){frontMember3ScoreBuilder.append(COMMA);}

                    // Course tags are written only once the last hole is reached, so the lists
                    // cover the whole course. The course id and in/out type come from that last
                    // hole's entity.
                    if (!hasNextItem) {
                        appendValue("front_course_id_no", item.courseIdNo);
                        appendValue("front_inout_type", item.inoutType);
                        appendValue("front_scores", frontScoreBuilder.toString());
                        appendValue("front_puts", frontPutBuilder.toString());
                        // Member ids and names come from the last front hole only; the back course
                        // never calls appendMember.
                        appendMember(item);
                    }
                }

            } else if (i == RoundType.BACK.ordinal()){
                // Back
                for (int j = 0; j < scoreInputEntities.size(); j++){
                    hasNextItem = j < scoreInputEntities.size() - 1;

                    item = scoreInputEntities.get(j);

                    // Same encoding as the front course: a score above zero or -1, putts of zero
                    // or more or -1, and par as it is.
                    score = item.userScore > 0 ? item.userScore: -1;
                    backScoreBuilder.append(score);
                    if (hasNextItem){backScoreBuilder.append(COMMA);}
                    put = item.userPat >= 0 ? item.userPat: -1;
                    backPutBuilder.append(put);
                    if (hasNextItem){backPutBuilder.append(COMMA);}

                    par = item.par;
                    backParBuilder.append(par);
                    if (hasNextItem){backParBuilder.append(COMMA);}

                    memberScore = item.memberScore[1] > 0 ? item.memberScore[1] : -1;
                    backMember1ScoreBuilder.append(memberScore);
                    if (hasNextItem){backMember1ScoreBuilder.append(COMMA);}

                    memberScore = item.memberScore[2] > 0 ? item.memberScore[2] : -1;
                    backMember2ScoreBuilder.append(memberScore);
                    if (hasNextItem){backMember2ScoreBuilder.append(COMMA);}

                    memberScore = item.memberScore[3] > 0 ? item.memberScore[3] : -1;
                    backMember3ScoreBuilder.append(memberScore);
                    if (hasNextItem){backMember3ScoreBuilder.append(COMMA);}

                    if (!hasNextItem) {
                        appendValue("back_course_id_no", item.courseIdNo);
                        appendValue("back_inout_type", item.inoutType);
                        appendValue("back_scores", backScoreBuilder.toString());
                        appendValue("back_puts", backPutBuilder.toString());
                    }
                }
            }
        }

        // Pars and member score lists are written after both courses have been handled, so they
        // appear even when a course list was empty, and then as empty elements.
        appendValue("front_pars", frontParBuilder);
        appendValue("back_pars", backParBuilder);

        // These are empty strings when no front hole was processed.
        appendValue("member_id", mMemberIds);
        appendValue("member_name", mMemberNames);

        // member 1
        appendValue("front_scores_member1", frontMember1ScoreBuilder);
        appendValue("back_scores_member1", backMember1ScoreBuilder);

        // member 2
        appendValue("front_scores_member2", frontMember2ScoreBuilder);
        appendValue("back_scores_member2", backMember2ScoreBuilder);

        // member 3
        appendValue("front_scores_member3", frontMember3ScoreBuilder);
        appendValue("back_scores_member3", backMember3ScoreBuilder);
    }

    /**
     * A slot gets -1 in both lists when either its name or its id is null, which keeps ids and
     * names aligned by position. For example, a missing member 2 gives ids "a,-1,c" and names
     * "A,-1,C".
     */
    private void appendMember(ScoreInputEntity scoreInputEntity) {
        // Member names and ids
        final String memberName1 = ValidationUtils.standardizedMemberName(scoreInputEntity.member1);
        final String memberName2 = ValidationUtils.standardizedMemberName(scoreInputEntity.member2);
        final String memberName3 = ValidationUtils.standardizedMemberName(scoreInputEntity.member3);
        final String memberId1 = scoreInputEntity.getCompeMember1Id();
        final String memberId2 = scoreInputEntity.getCompeMember2Id();
        final String memberId3 = scoreInputEntity.getCompeMember3Id();
        final StringBuilder memberNameBuilder = new StringBuilder();
        // Member ids
        final StringBuilder memberIdBuilder = new StringBuilder();
        if (memberName1 == null || memberId1 == null) {
            memberIdBuilder.append("-1");
            memberNameBuilder.append("-1");
        } else {
            memberIdBuilder.append(memberId1);
            memberNameBuilder.append(memberName1);
        }
        // member 2
        memberIdBuilder.append(COMMA);
        memberNameBuilder.append(COMMA);

        if (memberName2 == null || memberId2 == null) {
            memberIdBuilder.append("-1");
            memberNameBuilder.append("-1");
        } else {
            memberIdBuilder.append(memberId2);
            memberNameBuilder.append(memberName2);
        }

        // member 3
        memberIdBuilder.append(COMMA);
        memberNameBuilder.append(COMMA);

        if (memberName3 == null || memberId3 == null) {
            memberIdBuilder.append("-1");
            memberNameBuilder.append("-1");
        } else {
            memberIdBuilder.append(memberId3);
            memberNameBuilder.append(memberName3);
        }
        mMemberIds = memberIdBuilder.toString();
        mMemberNames = memberNameBuilder.toString();
    }
}
