/*
 * Competition helpers shared across screens. They check whether each 9-hole course can take
 * new-Peoria hidden holes, and derive course names and ID lists from CompeDetailInfo. Companions
 * are joined or removed and guest competitions moved to an account through CompeWebService, with
 * replies parsed by the compe XML handlers; status "1" means success, "115" means the competition
 * is already deleted, and error "6" clears the login tokens. Leader-board posts that fail are kept
 * in preferences until resent. A local CompeDeleteHistory table holds competitions that still need
 * removing on the server.
 */
package jp.co.fennevo.reserve.score.utils.compe;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo;
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.CompeDeleteHistory;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.entity.urlscheme.CompeSchemeInfo;
import jp.co.fennevo.reserve.score.infrastructure.response.PostCompeScoreResponse;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;
import jp.co.fennevo.reserve.score.model.ScoreInputModel;
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel;
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.PeoriaRuleView;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeWebActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeJoinMultiHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeSyncAccountHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.DeleteCompeMembersHandler;
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.LeaderBoardMakeBody;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Constant;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

/**
 * コンペ機能の共通処理（ルール、リーダーボード、コンペ削除履歴、共有テキストなど）
 */
public class CompeUtils {
    /**
     * Status that every server check here treats as success.
     */
    private static final String STATUS_SUCCESS = "1";
    /**
     * Status for an already deleted competition. parseResult maps it to 0, and removeCompeMember
     * counts it as done.
     */
    private static final String STATUS_COMPE_DELETED = "115";
    /**
     * Marks an empty companion slot in the member-ID string, for example "101,-1,-1".
     */
    private static final String NO_MEMBER_ID = "-1";

    /** コンペの説明ページ */
    private static final String COMPE_DETAIL_INFO_URL = "https://www.score-service.example/compe/about/";
    /** コンペルール（新ペリア）の説明ページ */
    private static final String COMPE_RULE_URL = "https://www.score-service.example/compe/rule/";

    private static CompeUtils sInstance;

    /**
     * Created lazily on first call. The class has no instance fields, so the shared instance
     * carries no state between calls.
     */
    public static CompeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CompeUtils();
        }
        return sInstance;
    }

    // region upcoming compe check

    /**
     * 近日開催コンペのチェックを roundDate の日まで毎回行うようにする
     */
    public static void setCheckUpcomingCompeOn(long roundDate) {
        new AppSharedPreferences().setCHECK_UPCOMING_COMPE_ROUND_DATE(roundDate);
    }

    /**
     * チェック済み: 翌日まで近日開催コンペのチェックを行わない
     */
    public static void setCheckUpcomingCompeOff() {
        AppSharedPreferences pref = new AppSharedPreferences();
        // A round date of 0 switches the per-round check off. The last-touch time is moved one day
        // ahead (24×60×60×1000 = 86,400,000 ms after epochMsToday).
        pref.setCHECK_UPCOMING_COMPE_ROUND_DATE(0L);
        pref.setCHECK_UPCOMING_COMPE_LAST_TOUCH_DATE_TIME(DateTimeUtils.INSTANCE.epochMsToday() + 24L * 60 * 60 * 1000);
    }

    // endregion

    // region peoria rule

    /**
     * 9ホールのコースで新ペリアの隠しホール（パー3・パー5を1つずつ、残りのパー4のうち4つ）が選べるか
     */
    public static boolean newPeoriaAvailable(List<GCHole> holes) {
        // A null list counts as unavailable.
        if (holes == null) {
            return false;
        }
        // Only pars 3, 4 and 5 are counted; other par values are ignored. For pars
        // 3,4,4,4,4,5,4,3,5 the counts are 2, 5 and 2, so the method returns true. The hole count
        // itself is not checked here; checkPeoriaRuleValidate requires 9.
        int par3 = 0, par4 = 0, par5 = 0;
        for (GCHole hole : holes) {
            switch (hole.par_no) {
                case 3: par3++; break;
                case 4: par4++; break;
                case 5: par5++; break;
                default: break;
            }
        }
        return par3 >= 1 && par5 >= 1 && par4 >= 4;
    }

    /**
     * コンペの全コースが9ホールで新ペリアに対応しているか
     */
    public boolean checkPeoriaRuleValidate(Context context, int gcType, CompeDetailInfo compeDetailInfo) {
        // At least two courses are required. A missing detail or course list returns false.
        if (compeDetailInfo == null || compeDetailInfo.mCourseHiddenHoles == null || compeDetailInfo.mCourseHiddenHoles.size() < 2) {
            return false;
        }
        for (CourseHiddenHole course : compeDetailInfo.mCourseHiddenHoles) {
            // Hole data is looked up locally per course, by course number and in/out type.
            List<GCHole> holes = GolfCourseModel.getGCHoleList(context, compeDetailInfo.gc_id, course.course_id_no, course.inout_type, gcType);
            // Any course without exactly 9 holes, or without the par mix, stops the check with
            // false.
            if (holes == null || holes.size() != 9 || !newPeoriaAvailable(holes)) {
                return false;
            }
        }
        return true;
    }

    /**
     * コンペのコース名（コース順）
     */
    public ArrayList<String> getCompeCourseName(Context context, List<GolfCourseInout> golfCourseInoutList, CompeDetailInfo compeDetailInfo) {
        ArrayList<String> names = new ArrayList<>();
        // Returns an empty list, never null.
        if (compeDetailInfo == null || compeDetailInfo.mCourseHiddenHoles == null) {
            return names;
        }
        for (CourseHiddenHole course : compeDetailInfo.mCourseHiddenHoles) {
            String name = course.course_name;
            if (golfCourseInoutList != null) {
                for (GolfCourseInout inout : golfCourseInoutList) {
                    // The first inout entry whose course number and in/out type both match
                    // supplies the display name. Otherwise the course_name from the competition is
                    // kept.
                    if (inout.course_id_no == course.course_id_no && inout.inout_type != null && inout.inout_type.equals(course.inout_type)) {
                        name = GolfCourseInout.getHoleName(inout, context);
                        break;
                    }
                }
            }
            // Null names become "", so the list has one entry per course, in course order.
            names.add(name == null ? "" : name);
        }
        return names;
    }

    /**
     * [0] コースIDのカンマ区切り、[1] inout種別のカンマ区切り。コースがなければ null
     */
    public String[] getCompeCourseInfo(CompeDetailInfo compeDetailInfo) {
        // Null rather than empty strings when there are no courses.
        if (compeDetailInfo == null || compeDetailInfo.mCourseHiddenHoles == null || compeDetailInfo.mCourseHiddenHoles.isEmpty()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder inouts = new StringBuilder();
        for (CourseHiddenHole course : compeDetailInfo.mCourseHiddenHoles) {
            // A separator is added to both builders in the same step, so positions line up.
            // Courses (10, X) and (11, Y) give {"10,11", "X,Y"}.
            if (ids.length() > 0) {
                ids.append(",");
                inouts.append(",");
            }
            ids.append(course.course_id_no);
            inouts.append(course.inout_type);
        }
        return new String[]{ids.toString(), inouts.toString()};
    }

    /**
     * 隠しホールが未設定のコースがあるか
     */
    public boolean isHiddenHoleBlank(CompeDetailInfo compeDetailInfo) {
        // A missing or empty course list counts as blank.
        if (compeDetailInfo == null || compeDetailInfo.mCourseHiddenHoles == null || compeDetailInfo.mCourseHiddenHoles.isEmpty()) {
            return true;
        }
        for (CourseHiddenHole course : compeDetailInfo.mCourseHiddenHoles) {
            // A hidden-hole value of only whitespace also counts as unset.
            if (course.hidden_holes == null || course.hidden_holes.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ルール設定画面の値をコンペ情報に反映する
     */
    public void setPeoriaRule(CompeDetailInfo compeDetailInfo, PeoriaRuleView peoriaRuleView) {
        // Both arguments must be non-null. The four rule values are copied straight from the view.
        compeDetailInfo.peoria_rule = peoriaRuleView.getPeoria();
        compeDetailInfo.net_ranking = peoriaRuleView.getNetRanking();
        compeDetailInfo.double_cut = peoriaRuleView.getDoubleCut();
        compeDetailInfo.handicap_max36 = peoriaRuleView.getHdcpMax36();
    }

    public void displayPeoriaError(FragmentActivity activity) {
        ErrorDialogFragment.newInstance(
                activity.getString(R.string.leader_board_peoria_mode_on_error),
                activity.getString(R.string.leader_board_peoria_mode_on_error_txt)
        ).showNow(activity.getSupportFragmentManager(), ErrorDialogFragment.Companion.getTag() + "PEORIA_ERROR");
    }

    public void startCompeRule(Context context) {
        Intent intent = new Intent(context, CompeWebActivity.class);
        intent.putExtra(CompeWebActivity.IS_COMPE_RULE_TYPE, true);
        // Both web-page launchers open the same activity. The boolean extra tells it whether the
        // rule page or the detail page is being shown.
        intent.putExtra(CompeWebActivity.COMPE_WEB_URL, Utilities.wrapUrl(COMPE_RULE_URL));
        context.startActivity(intent);
    }

    public void startCompeDetailInfo(Context context) {
        Intent intent = new Intent(context, CompeWebActivity.class);
        intent.putExtra(CompeWebActivity.IS_COMPE_RULE_TYPE, false);
        intent.putExtra(CompeWebActivity.COMPE_WEB_URL, Utilities.wrapUrl(COMPE_DETAIL_INFO_URL));
        context.startActivity(intent);
    }

    // endregion

    // region compe mode / user

    /**
     * ログイン中はユーザーID、ゲストはゲストID
     */
    public String getCompeUserId() {
        // Login is judged only by whether an access token exists. Without one, the guest ID is
        // used and may be null.
        if (LoginSession.getInstance().getAccessToken() == null) {
            return CompeGuestSession.getInstance().getGuestId();
        }
        return LoginSession.getInstance().getUserId();
    }

    /**
     * 主催者なら MODE_MASTER_VIEW、参加者なら MODE_MEMBER_VIEW
     */
    public int getCompeMode(String compeCode, String compeOwner) {
        String userId = getCompeUserId();
        // The owner comparison ignores case. A null competition code always gives member view,
        // even when the user owns it.
        if (compeCode != null && userId != null && userId.equalsIgnoreCase(compeOwner)) {
            return PeoriaRuleView.MODE_MASTER_VIEW;
        }
        return PeoriaRuleView.MODE_MEMBER_VIEW;
    }

    /**
     * ログインしたアカウントにゲストとして参加したコンペを引き継ぐ
     */
    public boolean syncAccountCompe(String userId, String userName) {
        // The guest ID is read before the request so it can be sent along. The guest session is
        // reset only after a status of "1", and only if a guest ID existed.
        String guestId = CompeGuestSession.getInstance().getGuestId();
        String xml = CompeWebService.getInstance().getSyncAccountXmlResult(userId, userName, guestId);
        if (xml == null) {
            return false;
        }
        CompeSyncAccountHandler handler = CompeHandlerModel.getInstance().getCompeSyncAccountHandler(xml);
        // Any status other than "1", including a missing one, counts as failure.
        if (!STATUS_SUCCESS.equals(handler.getStatusCode())) {
            return false;
        }
        if (guestId != null) {
            CompeGuestSession.getInstance().resetGuestInfo();
        }
        return true;
    }

    /**
     * 同伴者をコンペに参加させ、member1〜3のIDを "id1,id2,id3"（未参加は -1）で返す。失敗時は null
     */
    public String getJoinMultiMemberId(String compeCode, String member1, String member2, String member3) {
        String[] members = {member1, member2, member3};
        StringBuilder names = new StringBuilder();
        // Non-empty names are sent in slot order. For member1 "A", member2 "" and member3 "C", the
        // request carries "A,C".
        for (String member : members) {
            if (member != null && !member.isEmpty()) {
                if (names.length() > 0) names.append(",");
                names.append(member);
            }
        }
        // Slots start as "-1". With no companions, no request is made and the result is
        // "-1,-1,-1".
        String[] ids = {NO_MEMBER_ID, NO_MEMBER_ID, NO_MEMBER_ID};
        if (names.length() > 0) {
            String xml = CompeWebService.getInstance().getJoinMultiXmlResult(compeCode, getCompeUserId(), names.toString());
            if (xml == null) {
                return null;
            }
            CompeJoinMultiHandler handler = CompeHandlerModel.getInstance().getCompeJoinMultiHandler(xml);
            // A token error also clears the stored tokens as a side effect before null is
            // returned.
            if (isTokenError(handler.getApiErrorCode()) || !STATUS_SUCCESS.equals(handler.getStatusCode())
                    || handler.getMemberIds() == null) {
                return null;
            }
            String[] joined = handler.getMemberIds().split(",");
            int index = 0;
            // Returned IDs are assigned in order to the non-empty slots only. With "101,102" from
            // the server, the example above gives "101,-1,102". Too few IDs return null; extra IDs
            // are ignored.
            for (int i = 0; i < members.length; i++) {
                if (members[i] != null && !members[i].isEmpty()) {
                    if (index >= joined.length) {
                        return null;
                    }
                    ids[i] = joined[index++].trim();
                }
            }
        }
        return ids[0] + "," + ids[1] + "," + ids[2];
    }

    /**
     * 同伴者（compe_members の -1 以外）をコンペから外す
     */
    public boolean removeCompeMember(String compeCode, String compeMembers) {
        // Nothing to remove counts as success.
        if (compeCode == null || compeMembers == null) {
            return true;
        }
        StringBuilder ids = new StringBuilder();
        // Blank entries and "-1" slots are dropped. "101,-1,102" becomes "101,102".
        for (String id : compeMembers.split(",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty() && !NO_MEMBER_ID.equals(trimmed)) {
                if (ids.length() > 0) ids.append(",");
                ids.append(trimmed);
            }
        }
        // If only empty slots remain, it succeeds without any server call.
        if (ids.length() == 0) {
            return true;
        }
        String xml = CompeWebService.getInstance().deleteCompeMember(compeCode, getCompeUserId(), ids.toString(), 3);
        if (xml == null) {
            return false;
        }
        DeleteCompeMembersHandler handler = CompeHandlerModel.getInstance().getDeleteCompeMembersHandler(xml);
        // A token error clears the tokens and reports failure.
        if (isTokenError(handler.getApiErrorCode())) {
            return false;
        }
        // An already deleted competition counts as success as well as status "1".
        return STATUS_SUCCESS.equals(handler.getStatusCode()) || STATUS_COMPE_DELETED.equals(handler.getStatusCode());
    }

    /**
     * 削除されたコンペのコンペコードをローカルのスコアから外す
     */
    public void resetCompeCode(Context context, String compeCode) {
        // A null code makes no change.
        if (compeCode == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.putNull("compe_code");
        values.putNull("compe_owner");
        // Both the saved and the in-progress score tables are cleared of the code and owner on
        // every row with that code.
        SQLiteDatabase db = DatabaseHelper.getWritableDatabase(context);
        db.update(ScoreBank.TABLE_NAME, values, "compe_code=?", new String[]{compeCode});
        db.update(ScoreBankTemp.TABLE_NAME, values, "compe_code=?", new String[]{compeCode});
    }

    // endregion

    // region leader board

    /**
     * postCompeScore の応答: 0 コンペ削除済み、1 成功、-1 その他
     */
    public int parseResult(Object response) {
        // The result is -1 whenever the response is null, fails to parse as JSON or has no api
        // part.
        if (response == null) {
            return -1;
        }
        try {
            PostCompeScoreResponse result = new Gson().fromJson(response.toString(), PostCompeScoreResponse.class);
            if (result == null || result.getApi() == null) {
                return -1;
            }
            // The deleted status is checked first, so it gives 0 and never -1.
            if (STATUS_COMPE_DELETED.equals(result.getApi().getStatus())) {
                return 0;
            }
            return STATUS_SUCCESS.equals(result.getApi().getStatus()) ? 1 : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * 未送信のリーダーボード投稿（null で削除）。通信復帰時に再送される
     */
    public void saveLeaderBoardXml(String body) {
        // Only one pending body is kept: a new one replaces the old, and null removes it.
        new AppSharedPreferences().setLEADER_BOARD_BODY(body);
    }

    /**
     * スコア編集の取り消し後、保存済みスコアをリーダーボードに投稿し直す
     */
    public void onRollBackLeaderBoard(Context context, String compeCode) {
        if (compeCode == null) {
            return;
        }
        // Returns quietly if no score is tied to the code or no input rows can be built.
        AbstractScoreBank scoreBank = AbstractScoreBankModel.getScoreBankByCompeCode(compeCode);
        if (scoreBank == null) {
            return;
        }
        List<List<ScoreInputEntity>> inputList = new ScoreInputModel(context, scoreBank.local_id, scoreBank.gc_id, scoreBank.tee_no,
                GolfCourseModel.getGCType(context, scoreBank.gc_id, scoreBank.idx), 0, 1, true).getScoreBankInputList(scoreBank);
        if (inputList == null) {
            return;
        }
        String userId = getCompeUserId();
        String body = LeaderBoardMakeBody.getInstance().makeBody(compeCode, inputList, userId == null ? "" : userId);
        // 送信できなければ未送信として残し、通信復帰時に再送させる
        saveLeaderBoardXml(body);
        if (!Utilities.isNetworkAvailable(context)) {
            return;
        }
        String response = SyncWebService.getInstance().createPostNoLogin(ConfigURL.getInstance().getRootApiHttps() + ConfigURL.POST_COMPE_SCORE,
                "<data><response_type>json</response_type><api>" + body + "</api></data>");
        // Result 0 also removes the code from local scores. Results 0 and 1 drop the pending body;
        // -1 keeps it for a retry.
        int result = parseResult(response);
        if (result == 0) {
            resetCompeCode(context, compeCode);
        }
        if (result != -1) {
            saveLeaderBoardXml(null);
        }
    }

    /**
     * リーダーボードの合計（パーとの差）。スコア未入力（負数）のホールは含めない
     */
    public String getTotal(String[] scores, String[] pars) {
        int total = 0;
        if (scores != null) {
            for (int i = 0; i < scores.length; i++) {
                int score = Utilities.getInstance().tryParseInt(scores[i]);
                // Holes with a negative score are skipped. Scores 4, 5, -1 against pars 4, 3, 4
                // give 0 + 2 = "2".
                if (score >= 0) {
                    // A hole with no matching par counts its full score against par 0.
                    int par = (pars != null && i < pars.length) ? Utilities.getInstance().tryParseInt(pars[i]) : 0;
                    total += score - par;
                }
            }
        }
        return String.valueOf(total);
    }

    /**
     * 前半・後半を通したパーとの差
     */
    public String getTotalScore(LeaderBoardMember member) {
        // Front and back totals are added. Missing score strings give null arrays and a total of
        // 0. Front "2" and back "-1" give "1". member must be non-null.
        int front = Utilities.getInstance().tryParseInt(getTotal(split(member.getFrontScores()), split(member.getFrontPars())));
        int back = Utilities.getInstance().tryParseInt(getTotal(split(member.getBackScores()), split(member.getBackPars())));
        return String.valueOf(front + back);
    }

    /**
     * アクセストークン切れ（"6"）ならトークンを破棄する
     */
    private static boolean isTokenError(String apiErrorCode) {
        // Besides reporting the error, this clears both the login access token and the
        // course-detail token.
        if ("6".equals(apiErrorCode)) {
            LoginSession.getInstance().resetAccessToken(false);
            GolfCourseDetailUtils.resetToken();
            return true;
        }
        return false;
    }

    private static String[] split(String value) {
        // String.split drops trailing empty entries, so "4,5," gives two entries.
        return value == null ? null : value.split(",");
    }

    /**
     * プラスハンディ（負の値）は "+" を付けて表示する
     */
    public String invertNegativeHandicap(String handicap) {
        // "-2" becomes "+2". Zero and positive values are returned unchanged.
        if (handicap != null && handicap.startsWith("-")) {
            return "+" + handicap.substring(1);
        }
        return handicap;
    }

    /**
     * ネットスコアを小数第1位に丸める
     */
    public String getRoundValue(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            // HALF_UP to one place: "72.25" gives "72.3" and "70" gives "70.0". toPlainString
            // avoids exponent notation. Text that is not a number is returned as given.
            return new BigDecimal(value.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public void setCompeWeather(ImageView imageView, int weather) {
        imageView.setImageResource(Utilities.getWeatherResourceId(weather));
    }

    /**
     * ゴルフ場画像のURL（画面サイズ指定）。ゴルフ場がなければ ""
     */
    public String getImageUrl(int gcId, int width, int height) {
        // A non-positive ID returns "". ID 123 at 300×200 gives the base URL plus
        // "appData/scoreapp/gcimage/123.jpg?w=300&h=200".
        if (gcId <= 0) {
            return "";
        }
        return ConfigURL.getInstance().getBaseUrl() + "appData/scoreapp/gcimage/" + gcId + ".jpg?w=" + width + "&h=" + height;
    }

    /**
     * ツールチップのポップアップ。タップで閉じる
     */
    public PopupWindow popupToolTip(Context context, LayoutInflater inflater, int layoutId, boolean outsideTouchable, boolean focusable) {
        // The view is inflated with no parent, so the popup sizes it by wrapping its content.
        View view = inflater.inflate(layoutId, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setFocusable(focusable);
        // Tapping the content closes the popup. The caller must still show it.
        view.setOnClickListener(v -> popupWindow.dismiss());
        return popupWindow;
    }

    /**
     * リーダーボード詳細ボタンのツールチップを再表示させる
     */
    public void resetDetailToolTip() {
        new AppSharedPreferences().setIS_SHOW_TOOLTIP_LEADERBOARD_DETAIL(0);
    }

    // endregion

    // region compe delete history

    /**
     * スコア削除で抜けるコンペを記録する（通信できる時に削除される）
     */
    public void insertCompeHistory(Context context, String compeCode, String compeOwner) {
        // At most one history row is kept per competition code; a duplicate insert is skipped.
        List<?> exists = DatabaseManager.getSelectionList(context, CompeDeleteHistory.class, "compe_code=?", new String[]{compeCode}, null);
        if (exists != null && !exists.isEmpty()) {
            return;
        }
        CompeDeleteHistory history = new CompeDeleteHistory();
        history.compe_code = compeCode;
        history.compe_owner = compeOwner;
        DatabaseManager.insert(context, history);
    }

    /**
     * 記録したコンペをサーバーから削除（主催者）または退出し、成功したものを履歴から消す
     */
    public void deleteAllCompeHistory(Context context) {
        List<?> histories = DatabaseManager.getSelectionList(context, CompeDeleteHistory.class, null, null, null);
        if (histories == null) {
            return;
        }
        // Only successful removals are deleted from history. Failed ones stay and are tried again
        // on the next call.
        for (Object item : histories) {
            CompeDeleteHistory history = (CompeDeleteHistory) item;
            if (CompeRemoveTask.removeCompe(context, history.compe_code, history.compe_owner, Long.MAX_VALUE)) {
                removeCompeHistory(context, history.compe_code);
            }
        }
    }

    public void removeCompeHistory(Context context, String compeCode) {
        // Deletes every history row with the code.
        DatabaseHelper.getWritableDatabase(context).delete(CompeDeleteHistory.TABLE_NAME, "compe_code=?", new String[]{compeCode});
    }

    public void resetAllCompeHistory(Context context) {
        // Empties the history table entirely.
        DatabaseHelper.getWritableDatabase(context).delete(CompeDeleteHistory.TABLE_NAME, null, null);
    }

    /**
     * DB v7: ScoreBank / ScoreBankTemp にコンペ参加者IDの列を追加
     */
    public void addMemberIdColumn(SQLiteDatabase db) {
        // Run once during the schema upgrade: SQLite rejects adding a column that already exists.
        // Existing rows get NULL in the three new columns.
        for (String table : new String[]{ScoreBank.TABLE_NAME, ScoreBankTemp.TABLE_NAME}) {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN member1_id TEXT");
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN member2_id TEXT");
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN member3_id TEXT");
        }
    }

    // endregion

    // region navigation / share

    /**
     * 入力途中のスコア（通常 or フリー）のスコア入力画面に戻る
     */
    public void moveToInput3(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, Input3Activity.class);
        // If the input screen is already in the task, the activities above it are closed and that
        // screen is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An in-progress normal score is preferred. The free-score temp is used only when no
        // normal one exists, and if neither exists nothing is started.
        AbstractScoreBank temp = (AbstractScoreBank) AbstractScoreBankModel.getExistedTemp(activity, Constant.TYPE_SCORE_BANK_TEMP);
        if (temp != null) {
            // The input mode is 1 when a saved score shares the temp's local ID (editing history),
            // and 0 for a new round.
            boolean isHistory = AbstractScoreBankModel.getScoreBank(temp.local_id, Constant.TYPE_SCORE_BANK) != null;
            intent.putExtra("SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_TEMP);
            intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", isHistory ? 1 : 0);
            intent.putExtra("SCORE_BANK_HISTORY", isHistory);
            intent.putExtra("SCORE_BANK_COMPE_CODE", temp.compe_code);
            intent.putExtra("SCORE_BANK_COMPE_OWNER", temp.compe_owner);
            intent.putExtra("SCORE_BANK_GC_ID_EXTRA", temp.gc_id);
            intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", temp.idx);
            intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", temp.round_date);
            intent.putExtra(Input3Activity.LOCAL_ID_OR_SCORE_NO, temp.local_id);
        } else {
            AbstractScoreBankFree freeTemp = (AbstractScoreBankFree) AbstractScoreBankModel.getExistedTemp(activity, Constant.TYPE_SCORE_BANK_FREE_TEMP);
            if (freeTemp == null) {
                return;
            }
            String scoreNo = String.valueOf(freeTemp.score_no);
            boolean isHistory = ScoreBankFreeModel.getScoreBankFree(scoreNo, Constant.TYPE_SCORE_BANK_FREE) != null;
            intent.putExtra("SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_FREE_TEMP);
            intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", isHistory ? 1 : 0);
            intent.putExtra("SCORE_BANK_HISTORY", isHistory);
            // In the free-score case, this extra carries score_no rather than a course ID.
            intent.putExtra("SCORE_BANK_GC_ID_EXTRA", freeTemp.score_no);
            intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", freeTemp.round_date);
            intent.putExtra(Input3Activity.LOCAL_ID_OR_SCORE_NO, scoreNo);
        }
        // Both branches pass -1 as the hole ID.
        intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", -1);
        activity.startActivity(intent);
    }

    /**
     * コンペ招待の共有テキスト
     */
    public String getTextShare(String compeName, String date, String golfCourseName, String compeCode, String inviteUrl, String appUrl) {
        // A fixed Japanese template. Null arguments appear as the text "null".
        return "コンペに招待します。\n"
                + "コンペ名：" + compeName + "\n"
                + "開催日：" + date + "\n"
                + "ゴルフ場：" + golfCourseName + "\n"
                + "コンペID：" + compeCode + "\n"
                + "\n参加はこちらから\n" + inviteUrl + "\n"
                + "\nアプリのダウンロードはこちら\n" + appUrl;
    }

    /**
     * 招待URL（compecode, compename, date, gcname）からコンペ情報を取り出す。compecode がなければ null
     */
    public CompeSchemeInfo parseCompeSchemeInfo(String url) {
        if (url == null) {
            return null;
        }
        // Query values come back decoded. A missing or empty compecode gives null, while the other
        // fields may be null.
        Uri uri = Uri.parse(url);
        String compeCode = uri.getQueryParameter("compecode");
        if (compeCode == null || compeCode.isEmpty()) {
            return null;
        }
        CompeSchemeInfo info = new CompeSchemeInfo();
        info.compeCode = compeCode;
        info.compeName = uri.getQueryParameter("compename");
        info.date = uri.getQueryParameter("date");
        info.gcName = uri.getQueryParameter("gcname");
        return info;
    }

    // endregion
}
