package jp.co.fennevo.reserve.score.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinner;
import jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView;
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.CompePatternViewPager;
import jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout.MaterialRefreshLayout;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.assertTrue;

/**
 * Every layout that is not a data-binding layout (31) inflates in AppTheme and holds the views its code looks up,
 * each of the type the code casts it to.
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
}
