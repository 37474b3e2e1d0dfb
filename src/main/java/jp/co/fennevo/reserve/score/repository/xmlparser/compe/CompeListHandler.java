/*
 * Parses one page of a compe list response into CompeInfo objects, together with the total count,
 * the page count and the status. A compe element's start creates a CompeInfo, its child elements
 * fill it as they end, and its own end adds it to the list. Values come from the trimmed text
 * buffer the base class fills, which is cleared after every end. startDocument recreates the
 * buffer and the list, but the totals and status carry over from an earlier parse when their tags
 * are absent.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.api.CompeInfo;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses compe list responses
 */
public class CompeListHandler extends BaseDataHandler implements CompeDataInterface {
    /* Definition of tags */
    private String mStatusCode;
    /* End Definition of tags */

    /* Variables */
    private String mValue = "";//value of tag.
    /**
     * Taken from the total_all tag rather than counted, so it can differ from the number of items
     * on this page.
     */
    private int mTotalCompe;
    /**
     * Set from total_page; stays 0 if the tag never appears.
     */
    private int totalPages;
    /* End of Variables */

    /* Objects */
    private ArrayList<CompeInfo> mCompeInfoList;//to hold compe list.
    /**
     * The compe currently open; child tags must arrive inside a compe element, because it is only
     * created at a compe start.
     */
    private CompeInfo mCompeInfo;//to hold compe info.
    /* End objects */

    public CompeListHandler() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Trimming removes indentation, so "\n  3\n" parses as 3.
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
        else if (TOTAL_ALL.equalsIgnoreCase(localName)) {
            mTotalCompe = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (COMPE_CODE.equalsIgnoreCase(localName)) {
            mCompeInfo.compe_code = mValue;
        }
        else if (COMPE_NAME.equalsIgnoreCase(localName)) {
            mCompeInfo.compe_name = mValue;
        }
        else if (PLAY_DATE.equalsIgnoreCase(localName)) {
            // play_date goes through DateTimeUtils rather than being stored as received text.
            mCompeInfo.play_date = DateTimeUtils.epochMsYYYYMMDD2(mValue);
        }
        else if (GC_ID.equalsIgnoreCase(localName)) {
            mCompeInfo.gc_id = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (GC_NAME.equalsIgnoreCase(localName)) {
            mCompeInfo.gc_name = mValue;
        }
        else if (WEATHER.equalsIgnoreCase(localName)) {
            mCompeInfo.weather = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (WIND.equalsIgnoreCase(localName)) {
            mCompeInfo.wind = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (MEMBER_TOTAL.equalsIgnoreCase(localName)) {
            // The member_total tag is stored in friend_number.
            mCompeInfo.friend_number = Utilities.getInstance().tryParseInt(mValue);
        }
        else if (COMPE.equalsIgnoreCase(localName)) {
            // Items are added in document order; for example, two compe elements give a list of
            // size 2, first element first.
            mCompeInfoList.add(mCompeInfo);
        } else if (TOTAL_PAGE.equalsIgnoreCase(localName)){
            totalPages = Utilities.getInstance().tryParseInt(mValue);
        }
        // Clearing after each end lets the enclosing element start with an empty buffer.
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        sb = new StringBuilder();
        // A new list for each document stops a reused handler from appending to results of an
        // earlier parse.
        mCompeInfoList = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (COMPE.equalsIgnoreCase(localName)) {
            // A new object for each compe element, so list entries never share one instance.
            mCompeInfo = new CompeInfo();
        }
    }

    //Getters
    public String getStatusCode() {
        return mStatusCode;
    }

    public int getTotalCompe() {
        return mTotalCompe;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public ArrayList<CompeInfo> getCompeInfoList() {
        // Returns the handler's own list rather than a copy, so changes by the caller show in the
        // handler.
        return mCompeInfoList;
    }
    //End Getters
}
