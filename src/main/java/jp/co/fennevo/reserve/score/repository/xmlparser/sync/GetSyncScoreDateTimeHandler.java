/*
 * Reads a sync response for a total count, a status string, a modify time converted to epoch
 * milliseconds, and the API error code and text, which are passed to the base class setters. Each
 * closing element's trimmed text becomes null when empty, and names are matched ignoring case.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GetSyncScoreDateTimeHandler extends BaseDataHandler implements SyncGetScoreInterface {

	private int mTotal;
	private String mStatus;
	private String mValueStr;
	/**
	 * Epoch milliseconds, or 0 when no ModifyDate element appears.
	 */
	private long mModifyDateTime;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		sb = new StringBuilder();
	}

	@Override
	public void startElement(String pscoreUri, String localName, String qName,
			Attributes atts) throws SAXException {
		super.startElement(pscoreUri, localName, qName, atts);
	}

	@Override
	public void endElement(String pscoreUri, String localName, String qName)
			throws SAXException {
		super.endElement(pscoreUri, localName, qName);

		mValueStr = sb.toString().trim();
		// Empty text becomes null, so setApiErrorCode and the parsers receive null rather than "".
		if ("".equals(mValueStr)) {
			mValueStr = null;
		}

		if ("error_code".equalsIgnoreCase(localName)) {
			this.setApiErrorCode(mValueStr);
		} else if ("error_text".equalsIgnoreCase(localName)) {
			this.setApiErrorText(mValueStr);
		} else if ("Total".equalsIgnoreCase(localName)) {
			mTotal = Utilities.getInstance().tryParseInt(mValueStr);
		} else if ("ModifyDate".equalsIgnoreCase(localName)) {
			mModifyDateTime = DateTimeUtils.epochMsModifyDateTime(mValueStr);
		} else if ("Status".equalsIgnoreCase(localName)) {
			mStatus = mValueStr;
		}
		// The buffer is cleared after every element so values do not run together.
		sb.setLength(0);
	}

	public int getTotal() {
		return mTotal;
	}

	public String getStatus() {
		return mStatus;
	}

	public long getModifyDateTime() {
		return mModifyDateTime;
	}

}
