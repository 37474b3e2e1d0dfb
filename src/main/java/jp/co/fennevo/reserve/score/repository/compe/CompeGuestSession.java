/*
 * Stores, reads and clears the competition guest's id and name. The singleton keeps no values of
 * its own: each method builds a fresh AppSharedPreferences and uses its guest id and name
 * accessors, so the values live in that store rather than in this object.
 */
package jp.co.fennevo.reserve.score.repository.compe;

import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;

public class CompeGuestSession
{
    private static CompeGuestSession sCompeGuestSession = null;

    public static CompeGuestSession getInstance(){
        if(sCompeGuestSession == null){
            sCompeGuestSession = new CompeGuestSession();
        }
        return sCompeGuestSession;
    }

    public void storeGuestId(String guestId)
    {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        appSharedPreferences.setCOMPE_GUEST_ID(guestId);
    }

    public void storeGuestName(String guestName)
    {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        appSharedPreferences.setCOMPE_GUEST_NAME(guestName);
    }

    /**
     * Writes null to both values; CompePostScore treats a non-null guest id, combined with a
     * missing access token, as a case where there is nothing to sync.
     */
    public void resetGuestInfo()
    {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        appSharedPreferences.setCOMPE_GUEST_ID(null);
        appSharedPreferences.setCOMPE_GUEST_NAME(null);
    }

    public String getGuestId(){
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        return appSharedPreferences.getCOMPE_GUEST_ID();
    }

    public String getGuestName()
    {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        return appSharedPreferences.getCOMPE_GUEST_NAME();
    }

}
