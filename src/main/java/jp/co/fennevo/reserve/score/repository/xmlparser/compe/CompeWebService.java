package jp.co.fennevo.reserve.score.repository.xmlparser.compe;

import android.util.Log;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeMember;
import jp.co.fennevo.reserve.score.repository.GDOWebService;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.utils.ConfigURL;

/**
 * Builds the XML request body for each competition endpoint and posts it through SyncWebService
 * without login. The raw response string is returned for a separate parser.
 */
public class CompeWebService extends GDOWebService {

    private static CompeWebService sInstance;

    /**
     * Created lazily on the first call and reused after that. The instance holds no per-request
     * state.
     */
    public static CompeWebService getInstance(){
        if (sInstance == null){
            sInstance = new CompeWebService();
        }
        return sInstance;
    }

    /**
     * Check if there was any compe alert
     * @param userId
     * @param currentDate
     * @return
     */
    public String getCompeAlertXmlResult(String userId, String currentDate){
        // A null user id returns null and sends no request, so callers must accept null. Other
        // methods here send an empty id instead.
        if (userId == null){
            return null;
        }
        String result = null;
        String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/getCompeAlert";
        // Every request body has the same shape: a <data> root, the response_type flag, and one
        // <api> element holding the parameters. String values go through escapeXml; int values are
        // appended as they are.
        String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                +  "<current_date>" + escapeXml(currentDate) + "</current_date>" // current date
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>"
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag
        // The request is posted on the no-login path, so gdousr_id in the body is the only user
        // identification.
        result = SyncWebService.getInstance().createPostNoLogin(url, body);
        return result;
    }

    /**
     * get competition request xml result
     *
     * @param compeType    タイプ
     * @param currentDate 現日付
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return result
     */
    public String getCompeListXmlResult(int compeType, String currentDate, String userId, int pageIndex, int pageSize) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/getCompeList";


        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_type>" + compeType + "</compe_type>" // Competition type
                + "<current_date>" + escapeXml(currentDate) + "</current_date>" // current date
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>"
                + "<page_index>" + pageIndex + "</page_index>"
                + "<page_size>" + pageSize + "</page_size>"
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * Competition detail request xml result
     *
     * @param userId
     * @param compeCode
     * @return result
     */
    public String getCompeDetailXmlResult(String userId, String compeCode) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/getCompeDetail";
        // Without this, escapeXml would turn a null id into the literal text "null" instead of an
        // empty element.
        if (userId == null){userId = "";}
        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>" // User id
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * get joining competition xml result
     *
     * @param userId
     * @param userName
     * @param compeCode
     * @return result
     */
    public String getJoinCompeXmlResult(String userId, String userName, String compeCode) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/joinCompe";
        if (userId == null){userId = "";}
        if (userName == null) {userName = "";}
        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>" // User id
                + "<gdousr_name>" + escapeXml(userName) + "</gdousr_name>" // User name
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * get competition members xml result
     *
     * @param compeCode
     * @param userId
     * @return result
     */
    public String getCompeMembersXmlResult(String compeCode, String userId) {
        // The user id is not null-checked here, so a null goes out as the text "null".
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/getCompeMembers";

        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>" // User id
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    @Deprecated
    public String deleteCompeMember(String compeCode, String userId, String memberIds, int mode){
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/leaveCompe";
        // All member ids travel as one string in a single <members_id> element. Null becomes an
        // empty element.
        if (memberIds == null){memberIds = "";}
        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>" // User id
                + "<members_id>" + escapeXml(memberIds) + "</members_id>" // Member's id
                + "<mode>" + mode + "</mode>" // remove mode
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * get leader board table xml result
     *
     * @param compeCode
     * @param userId
     * @param rankType
     * @return result
     */
    public String getLeaderBoardTableXmlResult(String compeCode, String userId, int rankType) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/getLeaderBoard";

        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>" // User id
                + "<type_rank>" + rankType + "</type_rank>" // Ranking type
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * get competition delete xml result
     *
     * @param userId
     * @param compeCode
     * @return result
     */
    public String getCompeDeleteXmlResult(String userId, String compeCode) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/deleteCompe";

        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_id>" + escapeXml(userId) + "</gdousr_id>" // User id
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * get sync account xml result
     *
     * @param gdoUserId
     * @param gdoName
     * @param guestId
     * @return result
     */
    public String getSyncAccountXmlResult(String gdoUserId, String gdoName, String guestId) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/synAccount";

        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<gdousr_id>" + escapeXml(gdoUserId) + "</gdousr_id>" // User id
                + "<gdousr_name>" + escapeXml(gdoName) + "</gdousr_name>"
                + "<guest_id>" + escapeXml(guestId) + "</guest_id>"
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    /**
     * All names travel in a single <gdousr_name> element. The caller's user id is sent as
     * <parent_id>, not as <gdousr_id>.
     */
    public String getJoinMultiXmlResult(String compeCode, String userId, String userNames) {
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/joinCompe_Multi";

        final String body = "<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>"
                + "<gdousr_name>" + escapeXml(userNames) + "</gdousr_name>"
                + "<parent_id>" + escapeXml(userId) + "</parent_id>"
                + "</api>" // End Loop Tag
                + "</data>"; // End Root Tag

        return SyncWebService.getInstance().createPostNoLogin(url, body);
    }

    public String getUpdateCompeMembersXmlResult(String compeCode, ArrayList<CompeMember> compeMembers){
        final String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/updateCompeMembers";

        final StringBuilder builder = new StringBuilder();
        builder.append("<data>" // Start Root Tag
                + "<response_type>xml</response_type>" // Response type
                + "<api>" // Start Loop Tag
                + "<compe_code>" + escapeXml(compeCode) + "</compe_code>");

        // Each member becomes its own <member> element inside <api>, after <compe_code>.
        // compeMembers must not be null. An empty list sends only the compe code.
        for (int i = 0; i < compeMembers.size(); i++){
            final CompeMember member = compeMembers.get(i);
            // A handicap of "-" is sent as "0". Any other value, including null, goes through
            // escapeXml unchanged in meaning (null becomes "null").
            builder.append("<member>")
                    .append("<gdousr_id>").append(escapeXml(member.getId())).append("</gdousr_id>")
                    .append("<handicap>").append(escapeXml("-".equals(member.getHandicap())?"0":member.getHandicap())).append("</handicap>")
                    .append("</member>");
        }
        builder.append("</api>" // End Loop Tag
                + "</data>"); // End Root Tag

        final String body = builder.toString();
        final String result = SyncWebService.getInstance().createPostNoLogin(url, body);

        Log.i("gdo", "getUpdateCompeMembersXmlResult [url]" + url);
        return result;
    }

    /**
     * Replaces the five XML special characters with entities, for example "A&B<1>" becomes
     * "A&amp;B&lt;1&gt;". Null becomes "null" through String.valueOf. All other characters,
     * including control characters, pass through unchanged.
     */
    private static String escapeXml(Object value) {
        final String text = String.valueOf(value);
        final StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c); break;
            }
        }
        return escaped.toString();
    }
}
