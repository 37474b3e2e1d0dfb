package jp.co.fennevo.reserve.score.resources;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.CompePatternViewPager;
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshLayout;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.testing.Finger;

import static org.junit.Assert.assertTrue;

/**
 * Every layout that is not a data-binding layout (31) inflates in AppTheme and holds the views its code looks up,
 * each of the type the code casts it to; and each of those views that takes taps is in a finger's reach on the phone.
 */
public class LayoutsTest extends AppTest {

    private static final int ROOT = -1;

    /**
     * Per layout: the ids that the classes inflating it look up (findViewById), each after the type it is cast to
     * (a Class applies to the ids after it; ROOT is the inflated view itself). Read from the inflating classes;
     * LeaderBoardCourseView reads the landscape table's header ids too.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_leader_board_table_landscape, HeaderView.class, R.id.headerView, LinearLayout.class,
                    R.id.ll_leaderboard_list, R.id.ll_leaderboard_score, R.id.ll_leaderboard_hole,
                    R.id.ll_leaderboard_randomhole, R.id.ll_leaderboard_score_detail, R.id.lb_common_item_layout,
                    R.id.lb_common_item_footer, R.id.leader_board_common_ll_note_hidden, TextView.class,
                    R.id.lb_common_item_compe_name, R.id.lb_common_item_course_name, R.id.lb_common_item_play_date,
                    R.id.lb_common_item_wind, R.id.lb_common_item_member_count, ImageView.class,
                    R.id.lb_common_item_weather, R.id.lb_common_item_hdcp_or_peoria, ConstraintLayout.class,
                    R.id.common_item_rl_alert_view, ImageButton.class, R.id.common_item_bt_close},
            {R.layout.activity_leader_board_table_portrait, HeaderView.class, R.id.headerView,
                    ExpandableListView.class, R.id.lvExp, MaterialRefreshLayout.class, R.id.leader_boad_refresh,
                    View.class, R.id.table_portrait_ll_show_hidden_hole},
            {R.layout.leader_board_table_footer_layout, LinearLayout.class, R.id.table_portrait_ll_compe_member,
                    R.id.table_portrait_ll_show_hidden_hole, R.id.table_portrait_ll_share_score,
                    R.id.table_portrait_ll_compe_detail, TextView.class, R.id.leaderboard_footer_tv_operia,
                    R.id.footer_tv_hidden},
            {R.layout.leader_board_table_missing_dialog, TextView.class, R.id.leader_board_dialog_hole, View.class,
                    R.id.scroll_dupplicate, R.id.tbl_dupplicate_match, R.id.btn_lb_dialog_close,
                    R.id.btn_lb_dialog_modify, TableRow.class, R.id.tblrowname, R.id.tblrowscore,
                    R.id.tblrowname_match, R.id.tblrowscore_match},
            {R.layout.leaderboard_item_child, LinearLayout.class, R.id.item_ll_row},
            {R.layout.activity_main_tab, ViewGroup.class, R.id.realtabcontent},
            {R.layout.alert_invite_view_hidden},
            {R.layout.alert_view},
            {R.layout.alert_view_duplicate},
            {R.layout.alert_view_hidden},
            {R.layout.alert_view_leaderboard_detail},
            {R.layout.compe_invitation_gif_layout, RelativeLayout.class, R.id.show_invite_rl_invite, ImageView.class,
                    R.id.show_invite_giv_animation, TextView.class, R.id.compe_login_invitation_compe_code,
                    R.id.compe_login_invitation_date, R.id.compe_login_invitation_course_name},
            {R.layout.compe_login_view_pager_layout, ImageButton.class, R.id.compe_login_buttonNext,
                    R.id.compe_login_buttonPrevious, ImageView.class, R.id.galleryController1,
                    R.id.galleryController2, R.id.galleryController3, R.id.galleryController4,
                    CompePatternViewPager.class, R.id.compe_login_viewPager, View.class,
                    R.id.galleryAnalysisController},
            {R.layout.course_list_item, ConstraintLayout.class, R.id.courseListItem, ImageView.class, R.id.checkIcon,
                    TextView.class, R.id.courseName, R.id.attention},
            {R.layout.dialog_checkbox, TextView.class, R.id.message1, R.id.subMessage, CheckBox.class,
                    R.id.checkBox1},
            {R.layout.dialog_compe_oncreate, View.class, R.id.setting_close_button},
            {R.layout.dialog_compe_onjoin, View.class, R.id.setting_close_button},
            {R.layout.dialog_login_view, HeaderView.class, R.id.headerView, RelativeLayout.class,
                    R.id.relativeLayoutProgressBar, ProgressBar.class, R.id.progressBar, ImageButton.class,
                    R.id.buttonBack, WebView.class, R.id.webViewGDOLogin, ImageView.class, R.id.btnWebBack,
                    R.id.btnWebForward, R.id.btnWebReload, R.id.btnWebStop},
            {R.layout.dialog_saien_sync, TextView.class, R.id.tvResult, Button.class, R.id.btnClose,
                    LinearLayout.class, R.id.btnSyn},
            {R.layout.dialog_saien_sync_finish, TextView.class, R.id.tvResult, Button.class, R.id.btnClose,
                    ConstraintLayout.class, R.id.btnGotoWebview},
            {R.layout.dialog_user_note_new, LinearLayout.class, R.id.ll_button_sync, Button.class, R.id.btnClose},
            {R.layout.item_compe_member, TextView.class, R.id.player_tv_name, ImageView.class, R.id.player_iv_check,
                    RelativeLayout.class, R.id.player_rootview},
            {R.layout.item_select_compe_member, TextView.class, R.id.player_tv_name, ImageView.class,
                    R.id.player_iv_check, RelativeLayout.class, R.id.player_rootview},
            {R.layout.item_select_handicap_compe_member, TextView.class, R.id.player_tv_name,
                    R.id.player_tv_handicap, ImageView.class, R.id.player_iv_check, RelativeLayout.class,
                    R.id.player_rootview, CheckBox.class, R.id.delete_checkbox, CustomSpinner.class,
                    R.id.handicap_input},
            {R.layout.item_hidden_hole, TextView.class, R.id.item_hidden_hole_tv_hole_par,
                    R.id.item_hidden_hole_tv_header_title, ImageView.class, R.id.item_hidden_hole_iv_check,
                    RelativeLayout.class, R.id.hidden_hole_item, R.id.hidden_hole_header},
            {R.layout.item_scorelist, TextView.class, R.id.textViewTimeScore, R.id.textViewGolfCourseName,
                    R.id.textViewScoreValue, R.id.textViewPutValue, CheckBox.class, R.id.checkboxScoreListDel,
                    ImageView.class, R.id.scorelist_sync_image, R.id.imageViewScoreType, R.id.score_list_icon_compe,
                    R.id.img_map_unsupported, R.id.imageViewDetailScore, RelativeLayout.class,
                    R.id.relaviteLayoutRow},
            {R.layout.item_select_from_hdcp_spin, TextView.class, ROOT},
            {R.layout.item_select_from_spin, TextView.class, android.R.id.text1},
            {R.layout.item_select_one, TextView.class, R.id.textViewContent, CheckBox.class, R.id.checkBoxSelected,
                    View.class, R.id.item_select_one_v_section_view},
            {R.layout.item_spinner_hdcp, TextView.class, R.id.tv_hdcp, ImageView.class, R.id.imv_selected_hdcp},
            {R.layout.layout_score_photo_image, LinearLayout.class, ROOT, ImageView.class, R.id.thumbnail1,
                    R.id.thumbnail2, R.id.thumbnail3, R.id.thumbnail4, R.id.thumbnailCheck1, R.id.thumbnailCheck2,
                    R.id.thumbnailCheck3, R.id.thumbnailCheck4},
    };

    @Test
    public void eachLayoutHoldsTheViewsItsCodeLooksUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        StringBuilder faults = new StringBuilder();
        for (Object[] layout : LAYOUTS) {
            int id = (Integer) layout[0];
            String name = activity.getResources().getResourceEntryName(id);
            View root;
            try {
                root = inflater.inflate(id, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                faults.append('\n').append(name).append(": ").append(e);
                continue;
            }
            Class<?> type = View.class;
            for (int i = 1; i < layout.length; i++) {
                if (layout[i] instanceof Class) {
                    type = (Class<?>) layout[i];
                    continue;
                }
                int viewId = (Integer) layout[i];
                View view = viewId == ROOT ? root : root.findViewById(viewId);
                if (!type.isInstance(view)) {
                    faults.append('\n').append(name).append(": ")
                            .append(viewId == ROOT ? "root" : activity.getResources().getResourceEntryName(viewId))
                            .append(" is ").append(view == null ? "missing" : view.getClass().getName())
                            .append(", code casts it to ").append(type.getSimpleName());
                }
            }
        }
        assertTrue(faults.toString(), faults.length() == 0);
    }

    /** Each clickable view of the table is in a finger's reach on the phone (see {@link #checkReach}). */
    @Test
    public void eachClickableViewItsCodeLooksUpIsInAFingersReach() throws IOException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        Map<String, Boolean> clicked = clickedInCode();
        StringBuilder faults = new StringBuilder();
        for (Object[] layout : LAYOUTS) {
            int id = (Integer) layout[0];
            FrameLayout screen = new FrameLayout(activity);
            View root;
            try {
                root = inflater.inflate(id, screen, false);
            } catch (RuntimeException e) {
                continue; // the test above tells
            }
            screen.addView(root);
            if (id == R.layout.leader_board_table_missing_dialog) { // IndexTableView fills the rows before it shows them
                for (int row : new int[] {R.id.tblrowname, R.id.tblrowscore, R.id.tblrowname_match, R.id.tblrowscore_match}) {
                    ((TableRow) root.findViewById(row)).addView(new TextView(activity));
                }
            }
            Map<View, String> views = new LinkedHashMap<>();
            for (int i = 1; i < layout.length; i++) {
                if (!(layout[i] instanceof Integer)) continue;
                int viewId = (Integer) layout[i];
                View view = viewId == ROOT ? root : root.findViewById(viewId);
                if (view != null) views.put(view, viewId == ROOT ? "root" : activity.getResources().getResourceEntryName(viewId));
            }
            checkReach(activity.getResources().getResourceEntryName(id), screen, views, clicked, faults);
        }
        assertTrue(faults.toString(), faults.length() == 0);
    }

    /**
     * Lays the screen (a FrameLayout holding an inflated layout, as a window or a list of the phone's width holds it)
     * out at the phone's 411x914 dp, and puts a finger ({@link Finger}) on each of the views that takes taps: clickable
     * after inflation (Buttons, CheckBoxes, android:clickable, android:onClick) or known to the code (the views map
     * each to the name the code knows it by) by a name it sets a click listener on ({@link #clickedInCode}; made
     * clickable as setOnClickListener does: for the whole check, or only while it is tapped when known only by a
     * variable's look-up, which may be another layout's). The screen is a window of its own. A view the XML hides,
     * itself or by a parent, is checked as the code would show it: made visible with its hidden parents, one view at
     * a time. A view in a scroll view or list is scrolled into sight first. Each view the finger doesn't reach adds
     * "layout: view-id why" to the faults.
     */
    public static void checkReach(String layout, FrameLayout screen, Map<View, String> views, Map<String, Boolean> clicked,
            StringBuilder faults) {
        Map<View, String> clickable = new LinkedHashMap<>(); // each by its id, else the name the code knows it by
        for (Map.Entry<View, String> view : views.entrySet()) {
            View v = view.getKey();
            String id = v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
            Boolean byName = clicked.get(view.getValue()), byId = id == null ? null : clicked.get(id);
            if (v.isClickable() || byName != null || byId != null) clickable.put(v, id != null ? id : view.getValue());
            if (Boolean.TRUE.equals(byName) || Boolean.TRUE.equals(byId)) v.setClickable(true);
        }
        // a window of its own, as the phone shows it (a list takes touches only on a window): attached on its first
        // traversal, then laid out at the phone's size
        WindowManager windows = screen.getContext().getSystemService(WindowManager.class);
        windows.addView(screen, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION));
        try {
            try {
                idle();
            } catch (RuntimeException e) {
                // a custom view that needs its code's data on the first layout: see layOut
            }
            layOut(screen);
            for (View v : clickable.keySet()) {
                Map<View, Integer> hidden = new LinkedHashMap<>();
                for (View p = v; p != screen; p = (View) p.getParent()) {
                    if (p.getVisibility() != View.VISIBLE) hidden.put(p, p.getVisibility());
                }
                for (View p : hidden.keySet()) p.setVisibility(View.VISIBLE);
                if (!hidden.isEmpty()) layOut(screen);
                Rect sight = new Rect();
                if (!v.getGlobalVisibleRect(sight) || sight.width() < v.getWidth() || sight.height() < v.getHeight()) {
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                }
                boolean wasClickable = v.isClickable();
                v.setClickable(true); // known by a variable's look-up only (maybe another layout's): clickable while tapped
                String why = Finger.tap(v, false);
                v.setClickable(wasClickable);
                if (why != null) faults.append('\n').append(layout).append(": ").append(clickable.get(v)).append(' ').append(why);
                for (Map.Entry<View, Integer> p : hidden.entrySet()) p.getKey().setVisibility(p.getValue());
                if (!hidden.isEmpty()) layOut(screen);
            }
        } catch (RuntimeException e) {
            faults.append('\n').append(layout).append(": lays out with ").append(e).append(" at ").append(e.getStackTrace()[0]);
        } finally {
            windows.removeViewImmediate(screen);
        }
    }

    /**
     * Measures and lays out the screen at the phone's size. A custom view that reads on its first layout what its
     * code sets (the home graphs' view model) throws once and then no more: the screen is laid out again.
     */
    private static void layOut(View screen) {
        DisplayMetrics phone = screen.getResources().getDisplayMetrics();
        for (int pass = 0; ; pass++) {
            try {
                screen.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, phone.widthPixels, phone.heightPixels);
                return;
            } catch (RuntimeException e) {
                if (pass > 0) throw e;
            }
        }
    }

    /**
     * The names the app's code (src/main/java) sets click listeners on: true for the view named before
     * ".setOnClickListener" (a binding's field, the id of a findViewById, a variable), false for the ids that the
     * variables so named were looked up by.
     */
    public static Map<String, Boolean> clickedInCode() throws IOException {
        Pattern listener = Pattern.compile("(\\w+)\\)?\\??\\.setOn(?:Long)?ClickListener\\b");
        Pattern lookUp = Pattern.compile("(\\w+)(?:\\s*:\\s*[\\w.<>?]+)?\\s*=\\s*(?:\\([\\w.]+\\)\\s*)?[\\w.]*?"
                + "findViewById(?:<[\\w.]+>)?\\(\\s*R\\.id\\.(\\w+)");
        Map<String, Boolean> names = new HashMap<>();
        Map<String, Set<String>> lookedUp = new HashMap<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().matches(".*\\.(java|kt)"))::iterator) {
                String code = Files.readString(file);
                for (Matcher m = listener.matcher(code); m.find(); ) names.put(m.group(1), true);
                for (Matcher m = lookUp.matcher(code); m.find(); ) {
                    lookedUp.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
                }
            }
        }
        for (String name : new ArrayList<>(names.keySet())) {
            for (String id : lookedUp.getOrDefault(name, Set.of())) names.putIfAbsent(id, false);
        }
        return names;
    }
}
