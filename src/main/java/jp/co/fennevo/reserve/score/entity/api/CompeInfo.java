/*
 * Public-field holder for a competition summary, including its friend_number count.
 */
package jp.co.fennevo.reserve.score.entity.api;

public class CompeInfo {

	public String compe_code;
	public String compe_name;
	public long play_date;
	public int gc_id;
	public String gc_name;
	public int weather;
	public int wind;
	public int friend_number;
	
}
