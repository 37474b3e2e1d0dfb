/*
 * Parses a member search response into a list of CompeMember. A member element's start creates a
 * CompeMember, gdousr_id, gdousr_name and handicap fill it through its setters, and the member's
 * end appends it. All values are stored as trimmed strings, handicap included. Unlike the other
 * handlers here, it also trims localName before comparing.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember;
import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * To search compe member
 */
public class CompeMembersHandler extends BaseDataHandler implements CompeDataInterface {
    /* Definition of tags */
    private String mStatusCode;
    /* End Definition of tags */

    /* Objects */
    private ArrayList<CompeMember> mCompeMembers;//to hold compe member list.
    private CompeMember mCompeMember;//to hold compe member.
    /* End objects */

    public CompeMembersHandler() {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // The text is kept in a local variable rather than a field, so nothing carries over
        // between elements.
        String text = sb.toString().trim();

        // localName is trimmed before the case-insensitive comparison, so surrounding whitespace
        // in the name still matches.
        if (localName.trim().equalsIgnoreCase(API_ERROR_CODE)) {
            setApiErrorCode(text);
        }
        else if (localName.trim().equalsIgnoreCase(API_ERROR_TEXT)) {
            setApiErrorText(text);
        }
        else if (localName.trim().equalsIgnoreCase(STATUS)) {
            mStatusCode = text;
        }
        else if (localName.trim().equalsIgnoreCase(GDO_USER_ID)) {
            mCompeMember.setId(text);
        }
        else if (localName.trim().equalsIgnoreCase(GDO_USER_NAME)) {
            mCompeMember.setName(text);
        }
        else if (localName.trim().equalsIgnoreCase(HANDICAP)) {
            // The handicap is stored as text and is not parsed into a number.
            mCompeMember.setHandicap(text);
        }
        else if (localName.trim().equalsIgnoreCase(MEMBER)) {
            // The member is appended at its end tag, after its child elements have filled it.
            mCompeMembers.add(mCompeMember);
        }
        sb.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        sb = new StringBuilder();
        // A new list for each document stops a reused handler from appending to an earlier result.
        mCompeMembers = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (MEMBER.equalsIgnoreCase(localName)) {
            // Each member start creates a new object; the id, name and handicap branches write
            // into the last one created.
            mCompeMember = new CompeMember();
        }
    }

    //Getters
    public String getStatusCode() {
        return mStatusCode;
    }

    public ArrayList<CompeMember> getCompeMembers() {
        return mCompeMembers;
    }
    //End Getters
}
