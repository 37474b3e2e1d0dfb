/*
 * Holds a signed-in user's access and refresh tokens, their expiry times, and profile values such
 * as name, id, gender, dspref and birthday, behind getters and setters. It only stores values: it
 * does no expiry check, refresh or validation, so any test of whether a token has lapsed is up to
 * the caller.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class UserAuth {

	private String mAccessToken;
	private String mRefreshToken;
	/**
	 * Stored as a long exactly as given; nothing here compares it with the current time.
	 */
	private long mExpiredTime;
	private String mUserName;
	private String mUserId;
	private long mRefreshTokenExpiredTime;
	/**
	 * An int that is 0 when never set; the class gives particular values no meaning.
	 */
	private int mGender;
	private String mDspref;
	/**
	 * Kept as a raw string, with no date parsing or format check.
	 */
	private String mBirthday;

	public String getUserName() {
		return mUserName;
	}

	public void setUserName(String mUserName) {
		this.mUserName = mUserName;
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String mAccessToken) {
		this.mAccessToken = mAccessToken;
	}

	public String getRefreshToken() {
		return mRefreshToken;
	}

	public void setRefreshToken(String mRefreshToken) {
		this.mRefreshToken = mRefreshToken;
	}

	public long getExpiredTime() {
		return mExpiredTime;
	}

	public void setExpiredTime(long mExpiredTime) {
		this.mExpiredTime = mExpiredTime;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}

	/**
	 * @return the mGender
	 */
	public int getGender() {
		return mGender;
	}

	/**
	 * @param mGender
	 *            the mGender to set
	 */
	public void setGender(int mGender) {
		this.mGender = mGender;
	}

	/**
	 * @return the dspref
	 */
	public String getDspref() {
		return mDspref;
	}

	/**
	 * @param dspref
	 *            the dspref to set
	 */
	public void setDspref(String dspref) {
		this.mDspref = dspref;
	}

	/**
	 * @return the birthday
	 */
	public String getBirthday() {
		return mBirthday;
	}

	/**
	 * @param birthday
	 *            the birthday to set
	 */
	public void setBirthday(String birthday) {
		this.mBirthday = birthday;
	}
}
