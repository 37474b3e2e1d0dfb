/*
 * Turns raw response XML strings from the competition web calls into populated handler objects.
 * Each getter builds a new handler of its own type, hands it with the XML to the parser method
 * inherited from SyncScoreModelJava, and returns that same handler so callers read parsed fields
 * such as error and status codes from it. The model keeps no per-call state, so one shared
 * instance serves every caller; CompeRemoveTask, for example, reads the outcome of a delete
 * request through getCompeRemoveHandler.
 */
package jp.co.fennevo.reserve.score.model.compe;

import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeAlertHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeCreateHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeDetailHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeJoinMultiHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeListHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeMembersHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeRemoveHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeSyncAccountHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.DeleteCompeMembersHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.LeaderBoardTableHandler;

public class CompeHandlerModel extends SyncScoreModelJava {
    /**
     * Created on the first getInstance call and then handed out on every later call.
     */
    private static CompeHandlerModel sInstance;

    /**
     * Lazily creates the shared instance; every later call returns that same object.
     */
    public static CompeHandlerModel getInstance() {
        if (sInstance == null) {
            sInstance = new CompeHandlerModel();
        }
        return sInstance;
    }

    /**
     * Every getter follows this pattern: a fresh handler per call, so the fields parsed from one
     * response never mix with another's, and the handler itself is returned rather than null, so
     * callers decide success by checking its fields.
     */
    public CompeAlertHandler getCompeAlertHandler(String responseXml) {
        CompeAlertHandler handler = new CompeAlertHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeListHandler getCompeListHandler(String responseXml) {
        CompeListHandler handler = new CompeListHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeDetailHandler getCompeDetailHandler(String responseXml) {
        CompeDetailHandler handler = new CompeDetailHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeCreateHandler getCompeCreatelHandler(String responseXml) {
        CompeCreateHandler handler = new CompeCreateHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeMembersHandler getCompeMembersHandler(String responseXml) {
        CompeMembersHandler handler = new CompeMembersHandler();
        parser(responseXml, handler);
        return handler;
    }

    public DeleteCompeMembersHandler getDeleteCompeMembersHandler(String responseXml) {
        DeleteCompeMembersHandler handler = new DeleteCompeMembersHandler();
        parser(responseXml, handler);
        return handler;
    }

    public LeaderBoardTableHandler getLeaderBoardTableHandler(String responseXml) {
        LeaderBoardTableHandler handler = new LeaderBoardTableHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeRemoveHandler getCompeRemoveHandler(String responseXml) {
        CompeRemoveHandler handler = new CompeRemoveHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeSyncAccountHandler getCompeSyncAccountHandler(String responseXml) {
        CompeSyncAccountHandler handler = new CompeSyncAccountHandler();
        parser(responseXml, handler);
        return handler;
    }

    public CompeJoinMultiHandler getCompeJoinMultiHandler(String responseXml) {
        CompeJoinMultiHandler handler = new CompeJoinMultiHandler();
        parser(responseXml, handler);
        return handler;
    }
}
