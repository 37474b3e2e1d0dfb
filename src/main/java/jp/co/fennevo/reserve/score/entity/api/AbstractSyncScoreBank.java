/*
 * Concrete public-field holder for one synced score record: score ids and numbers, round dates,
 * course, modify flag, timestamps, compe code and local id, with no behavior.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class AbstractSyncScoreBank {

	public long score_id;
	public int score_no;
	public int score_no_server;
	public String compeOwner;
	public long round_date;
	public long round_date_sync;
	public int gc_id;
	public int idx;
	public String gc_name;
	public int modify_flag;
	public long create_datetime;
	public long modify_datetime;
	public String compeCode;
	public String localId;

}
