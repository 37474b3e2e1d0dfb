package jp.co.fennevo.reserve.score.presentation.common.customview.compe;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.LeaderBoard;
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity;

/**
 * Header of the portrait leaderboard list. Child 0 is the competition summary card
 * (LeaderBoardCourseView), child 1 the table holding the column header row (LeadBoardHeaderView).
 */
public class LeaderBoardPortraitHeaderView {

    private final LinearLayout mView;

    private final LeaderBoardCourseView mLeaderBoardCourseView;

    public LeaderBoardPortraitHeaderView(LeaderBoardTableActivity activity, LeaderBoard leaderBoard, int width,
                                         int itemHeight, int footerHeight, boolean isClickableConflict) {
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);

        View courseItem = LayoutInflater.from(activity).inflate(R.layout.leader_boad_common_item, mView, false);
        mView.addView(courseItem);
        mLeaderBoardCourseView = new LeaderBoardCourseView(activity, courseItem, leaderBoard, width, itemHeight, footerHeight);

        LinearLayout headerTable = new LinearLayout(activity);
        headerTable.setId(R.id.table_portrait_header_table);
        mView.addView(headerTable);
        new LeadBoardHeaderView(activity, mView, width, leaderBoard, isClickableConflict);
    }

    public LinearLayout getView() {
        return mView;
    }

    /**
     * @param isHidden true hides the duplicate-player alert for good, false shows it again when a
     *                 member is a duplicate
     */
    public void hiddenDuplicateView(boolean isHidden) {
        if (isHidden) {
            mLeaderBoardCourseView.hiddenDuplicateView();
        } else {
            mLeaderBoardCourseView.landscapeShowDuplicateView();
        }
    }
}
