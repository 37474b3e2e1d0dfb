/*
 * Reads the response to a score post: the server score number, an id, a status, create and modify
 * times as epoch milliseconds, three member ids, and the API error code and text. Each closing
 * element's text is trimmed, turned into null when empty, logged at info level under the tag "gdo"
 * with the element name, and then matched ignoring case.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser.sync;

import android.util.Log;

import jp.co.fennevo.reserve.score.repository.xmlparser.BaseDataHandler;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PostScoreHandler extends BaseDataHandler {

	// parse用変数
	String ID = "id";
	/**
	 * These hold element names; they are package-private instance fields rather than static
	 * constants.
	 */
	String STATUS = "status";
	String SCORE_ID = "ScoreId";
	String MODIFY_DATE = "ModifyDate";
	String CREATE_DATE = "CreateDate";
	String MEMBER1_ID = "Member1Id";
	String MEMBER2_ID = "Member2Id";
	String MEMBER3_ID = "Member3Id";

	private String mStatusCode; // StatusID
	private long mCreateDateTime;// CreateDate
	private long mModifyDateTime;// modiされたdata
	/**
	 * Taken from the ScoreId element as an int; mScoreId comes from the id element as a long.
	 */
	private int mScoreNoServer;
	private long mScoreId;

	private String member1Id;
	private String member2Id;
	private String member3Id;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		sb = new StringBuilder();
	}

	@Override
	public void startElement(String postScoreUri, String localName,
			String qName, Attributes atts) throws SAXException {
		super.startElement(postScoreUri, localName, qName, atts);
	}

	@Override
	public void endElement(String postScoreUri, String localName, String qName)
			throws SAXException {

		super.endElement(postScoreUri, localName, qName);

		String parse_data = sb.toString().trim();

		if ("".equals(parse_data)) {
			parse_data = null;
		}

		// Logged for every closing element, including ones no branch uses.
		Log.i("gdo", "post parse_data: " + parse_data);
		Log.i("gdo", "post parse_localName: " + localName);

		if ("error_code".equalsIgnoreCase(localName)) {
			this.setApiErrorCode(parse_data);
		} else if ("error_text".equalsIgnoreCase(localName)) {
			this.setApiErrorText(parse_data);
		} else if (SCORE_ID.equalsIgnoreCase(localName)) {
			// Reads the raw buffer instead of parse_data, so an empty ScoreId reaches tryParseInt
			// as "" rather than null.
			mScoreNoServer = Utilities.getInstance().tryParseInt(sb.toString().trim());
		} else if (ID.equalsIgnoreCase(localName)) {
			// An empty or non-numeric id is read as 0, as if the element were absent.
			mScoreId = Utilities.getInstance().tryParseLong(parse_data);
		} else if (STATUS.equalsIgnoreCase(localName)) {
			// Also read from the raw buffer, so an empty status is stored as "", while the empty
			// member ids become null.
			mStatusCode = sb.toString().trim();
		} else if (MODIFY_DATE.equalsIgnoreCase(localName)) {
			mModifyDateTime = DateTimeUtils.epochMsModifyDateTime(parse_data);
		} else if (CREATE_DATE.equalsIgnoreCase(localName)) {
			// CreateDate goes through a different DateTimeUtils parser than ModifyDate, so each
			// element must arrive in the format its own parser expects.
			mCreateDateTime = DateTimeUtils.epochMsYYYYMMDDHHMMSSSSS(parse_data);
		} else if (MEMBER1_ID.equalsIgnoreCase(localName)) {
			member1Id = parse_data;
		} else if (MEMBER2_ID.equalsIgnoreCase(localName)) {
			member2Id = parse_data;
		} else if (MEMBER3_ID.equalsIgnoreCase(localName)) {
			member3Id = parse_data;
		}
		// Cleared after each element so the next element's text starts empty.
		sb.setLength(0);
	}

	/**
	 * ステータスコード
	 */
	public String getStatusCode() {
		return mStatusCode;
	}

	/**
	 * スコア番号(サーバーの自動設定値)
	 */
	public int getScoreNoServer() {
		return mScoreNoServer;
	}

	/**
	 * 作成日付
	 */
	public long getCreateDateTime() {
		return mCreateDateTime;
	}

	/**
	 * 更新日付
	 */
	public long getModifyDateTime() {
		return mModifyDateTime;
	}

	/**
	 * 0 when the response has no id element.
	 */
	public long getScoreId(){
		return mScoreId;
	}

	/**
	 * Null when Member1Id is absent or empty; the other two member getters work the same way.
	 */
	public String getMember1Id() {
		return member1Id;
	}

	public String getMember2Id() {
		return member2Id;
	}

	public String getMember3Id() {
		return member3Id;
	}
}
