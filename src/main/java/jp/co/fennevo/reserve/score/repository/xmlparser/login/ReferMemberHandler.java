/*
 * Reads a flat member-lookup XML response into separate string fields, one for each recognised
 * element, plus an error code. endElement takes the text gathered in the inherited buffer sb,
 * trims it, and stores it in the field whose element name matches localName, ignoring case. The
 * buffer is cleared after every closing tag. startDocument must run before any endElement because
 * it creates sb. Getters return null for elements that never appeared.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.login;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ReferMemberHandler extends BaseDataHandler {

	/**
	 * Trimmed text of the element that closed most recently; an empty element gives "", not null.
	 */
	private String mData;

	private static final String GDO_USER_ID = "gdousr_id";
	private static final String DS_LOGIN_NAME = "dsloginname";
	private static final String DS_NAME = "dsname";
	private static final String DS_NAME2 = "dsname2";
	private static final String DS_SEIBETSU = "dsseibetsu";
	private static final String DS_PREF = "dspref";
	private static final String ERROR_CODE = "error_code";

	private String mGdoUserId;
	private String mDsloginname;
	private String mDsname;
	private String mDsname2;
	private String mDsseibetsu;
	private String mDspref;
	private String mErrorCode;


	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// A fresh buffer per document keeps text from an earlier parse out of this one.
		sb = new StringBuilder();

	}

	@Override
	public void startElement(String recentScoreUri, String localName, String qName, Attributes atts)
			throws SAXException {
		super.startElement(recentScoreUri, localName, qName, atts);
	}

	@Override
	public void endElement(String pscoreUri, String localName, String qName)
			throws SAXException {
		super.endElement(pscoreUri, localName, qName);

		mData = sb.toString().trim();

		if (GDO_USER_ID.equalsIgnoreCase(localName)) {
			mGdoUserId = mData;
		}
		else if (DS_LOGIN_NAME.equalsIgnoreCase(localName)) {
			mDsloginname = mData;
		}
		else if (DS_NAME.equalsIgnoreCase(localName)) {
			mDsname = mData;
		}
		else if (DS_NAME2.equalsIgnoreCase(localName)) {
			mDsname2 = mData;
		}
		else if (DS_SEIBETSU.equalsIgnoreCase(localName)) {
			mDsseibetsu = mData;
		}
		else if (DS_PREF.equalsIgnoreCase(localName)) {
			mDspref = mData;
		}
		else if (ERROR_CODE.equalsIgnoreCase(localName)) {
			mErrorCode = mData;
		}
		// Cleared after every element, matched or not, so a wrapper element's text holds only what
		// follows its last child.
		sb.setLength(0);
	}


	public String getGdoUserId() {
		return mGdoUserId;
	}

	public String getDsLoginName() {
		return mDsloginname;
	}

	public String getDsName() {
		return mDsname;
	}

	public String getDsName2() {
		return mDsname2;
	}

	public String getDsseibetsu() {
		return mDsseibetsu;
	}

	public String getDspref() {
		return mDspref;
	}


	/**
	 * Null unless an error_code element was present.
	 */
	public String getErrorCode() {
		return mErrorCode;
	}
}
