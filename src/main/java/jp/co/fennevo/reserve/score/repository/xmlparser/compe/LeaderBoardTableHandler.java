/*
 * SAX handler that turns a leader board response into one LeaderBoard holding its members and
 * course entries. startDocument resets the text buffer and the two lists. startElement opens a new
 * LeaderBoard, LeaderBoardMember or CourseInfor on api, member and course. endElement copies each
 * closed element's trimmed text onto whichever of those objects is current, and on member, course
 * and api it files the finished object. Tag names match without regard to case, and error_code,
 * error_text and status are kept apart from the board.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.api.CourseInfor;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LeaderBoardTableHandler extends BaseDataHandler implements CompeDataInterface {


    /**
     * Status code
     */
    private String mStatusCode;

    /**
     * List members of leader board
     */
    private ArrayList<LeaderBoardMember> mLeaderBoardMembers;

    /**
     * Course entries collected across the document; they are attached to the board when api
     * closes.
     */
    private List<CourseInfor> mCourseInfors;

    /**
     * Leader board
     */
    private LeaderBoard mLeaderBoard;

    /**
     * Leader board member
     */
    private LeaderBoardMember mLeaderBoardMember;

    /**
     * Current course entry. hidden_holes, course_id_no, inout_type and course_name write to it, so
     * they need an open course element.
     */
    private CourseInfor mCourseInfor;

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        // sb holds only the text since the last element ended, because it is cleared at the end of
        // every element; a parent element's text therefore leaves out its children's text.
        final String text = sb.toString().trim();

        // Branches are tested in order and only the first match applies, so each tag name is
        // handled by exactly one branch.
        if (localName.trim().equalsIgnoreCase("error_code")) {
            setApiErrorCode(text);
        }

        else if (localName.trim().equalsIgnoreCase("error_text")) {
            setApiErrorText(text);
        }

        // leader board

        else if (localName.trim().equalsIgnoreCase("status")) {
            mStatusCode = text;
        }

        else if (localName.trim().equalsIgnoreCase("compe_code")) {
            // Board fields need an open api element, since mLeaderBoard is null before the first
            // one starts.
            mLeaderBoard.setCompeCode(text);
        }

        else if (localName.trim().equalsIgnoreCase("compe_name")) {
            mLeaderBoard.setCompeName(text);
        }

        else if (localName.trim().equalsIgnoreCase("play_date")) {
            // play_date text goes through DateTimeUtils, while the numeric board fields go through
            // tryParseInt.
            mLeaderBoard.setPlayDate(DateTimeUtils.epochMsYYYYMMDD2(text));
        }

        else if (localName.trim().equalsIgnoreCase("gc_id")) {
            mLeaderBoard.setGcId(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("idx")) {
            mLeaderBoard.setIdx(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("gc_name")) {
            mLeaderBoard.setGcName(text);
        }

        else if (localName.trim().equalsIgnoreCase("weather")) {
            mLeaderBoard.setWeather(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("wind")) {
            mLeaderBoard.setWind(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("member_total")) {
            mLeaderBoard.setTotalMember(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("peoria_rule")) {
            mLeaderBoard.setPeoriaRule(text);
        }

        else if (localName.trim().equalsIgnoreCase("net_ranking")) {
            mLeaderBoard.setNetRanking(text);
        }

        // leader board member
        else if (localName.trim().equalsIgnoreCase("ranks")) {
            // Member fields write to the member opened by the latest member start tag; gdousr_id
            // always lands on a member, never on the board.
            mLeaderBoardMember.setRanks(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("current_hole")) {
            mLeaderBoardMember.setCurrentHole(text);
        }

        else if (localName.trim().equalsIgnoreCase("gdousr_id")) {
            mLeaderBoardMember.setMemberId(text);
        }

        else if (localName.trim().equalsIgnoreCase("gdousr_name")) {
            mLeaderBoardMember.setMemberName(text);
        }

        else if (localName.trim().equalsIgnoreCase("gross")) {
            mLeaderBoardMember.setGross(text);
        }

        else if (localName.trim().equalsIgnoreCase("display_scores")) {
            mLeaderBoardMember.setScoreDisplay(Utilities.getInstance().tryParseInt(text));
        }

        else if (localName.trim().equalsIgnoreCase("hdcp")) {
            mLeaderBoardMember.setHdcp(text);
        }

        else if (localName.trim().equalsIgnoreCase("net")) {
            mLeaderBoardMember.setNet(text);
        }

        else if (localName.trim().equalsIgnoreCase("front_scores")) {
            mLeaderBoardMember.setFrontScores(text);
        }
        else if (localName.trim().equalsIgnoreCase("back_scores")) {
            mLeaderBoardMember.setBackScores(text);
        }

        else if (localName.trim().equalsIgnoreCase("front_course_name")) {
            mLeaderBoardMember.setFrontCourseName(text);
        }

        else if (localName.trim().equalsIgnoreCase("back_course_name")) {
            mLeaderBoardMember.setBackCourseName(text);
        }

        else if (localName.trim().equalsIgnoreCase("front_pars")) {
            mLeaderBoardMember.setFrontPars(text);
        }

        else if (localName.trim().equalsIgnoreCase("back_pars")) {
            mLeaderBoardMember.setBackPars(text);
        }

        else if (localName.trim().equalsIgnoreCase("front_hidden_holes")) {
            mLeaderBoardMember.setFrontHiddens(text);
        }
        else if (localName.trim().equalsIgnoreCase("back_hidden_holes")) {
            mLeaderBoardMember.setBackHiddens(text);
        }
        else if (localName.trim().equalsIgnoreCase("hidden_holes")) {
            mCourseInfor.setHiddenHole(text);
        }

        else if (localName.trim().equalsIgnoreCase("course_id_no")) {
            mCourseInfor.setCourseIdNo(text);
        }

        else if (localName.trim().equalsIgnoreCase("inout_type")) {
            mCourseInfor.setInOutType(text);
        }

        else if (localName.trim().equalsIgnoreCase("course_name")) {
            mCourseInfor.setCourseName(text);
        }

        else if (localName.trim().equalsIgnoreCase("course")) {
            // An object is added on its end tag, after its child tags have filled it; a member or
            // course that never gets an end tag is not added.
            mCourseInfors.add(mCourseInfor);
        }

        else if (localName.trim().equalsIgnoreCase("member")) {
            mLeaderBoardMembers.add(mLeaderBoardMember);
        }

        else if (localName.trim().equalsIgnoreCase("front_scores_duplicate")) {
            mLeaderBoardMember.setFrontScoresDuplicate(text);
        }

        else if (localName.trim().equalsIgnoreCase("back_scores_duplicate")) {
            mLeaderBoardMember.setBackScoresDuplicate(text);
        }

        else if (localName.trim().equalsIgnoreCase("api")) {
            // The lists are created once per document, not once per api element. If several api
            // elements appear, each board shares the same lists, and getLeaderBoard returns the
            // last board.
            mLeaderBoard.setLeaderBoardMembers(mLeaderBoardMembers);
            mLeaderBoard.setCourseInfors(mCourseInfors);
        }

        // Clearing here gives the next element a fresh text buffer.
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        sb = new StringBuilder();
        // The lists are rebuilt on each parse, so a reused handler does not carry members or
        // courses over from an earlier document.
        mLeaderBoardMembers = new ArrayList<>();
        mCourseInfors = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        // Only these three tags create objects; every other tag only sets fields, in endElement.
        if ("api".equalsIgnoreCase(localName)) {
            mLeaderBoard = new LeaderBoard();
        }

        else if ("member".equalsIgnoreCase(localName)) {
            mLeaderBoardMember = new LeaderBoardMember();
        }

        else if("course".equalsIgnoreCase(localName)){
            mCourseInfor = new CourseInfor();
        }
    }

    /**
     * Get status code
     */
    public String getStatusCode() {
        // Value of the last status element, or null if none was seen.
        return mStatusCode;
    }

    /**
     * Leader board getter
     */
    public LeaderBoard getLeaderBoard() {
        // Null when the document had no api element.
        return mLeaderBoard;
    }
}
