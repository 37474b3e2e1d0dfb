/*
 * Stateless singleton that builds two full-screen-styled custom dialogs showing an amount, and
 * reports button presses back through SaienDialogListener. Both dialogs format the amount with
 * getMoneyString, which builds the text "N + content_1 + N*10 + jpy" and sizes and colours its
 * parts with spans. In the first dialog, the sync button reports -1 and the close button calls
 * onClose. In the finish dialog, the close button calls onClose, and its dismiss listener reports
 * SAIEN_DISMIS_DIALOG; the web-view button reports SAIEN_GO_TO_WEBVIEW_BUTTON and opens
 * GDOWebViewActivity. getScoreList separately loads the score input lists for a score card through
 * ScoreInputModel.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.localfile.ScoreInputEntity;
import jp.co.fennevo.reserve.score.model.ScoreInputModel;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;

public class SaienUtils {

    public static final String SCORE_JPY = "SCORE_JPY";
    public static final int SAIEN_DISMIS_DIALOG = 1;
    public static final int SAIEN_GO_TO_WEBVIEW_BUTTON = 2;
    /**
     * Passed unchanged as the "webViewUrl" extra when the finish dialog opens GDOWebViewActivity.
     */
    private static final String URL = "https://company.scoreapp.example/ir/policies/csr/?car=scoreapp";

    /**
     * callbackListener receives -1 from the first dialog's sync button, or one of the SAIEN_*
     * constants from the finish dialog.
     */
    public interface SaienDialogListener {
        void onClose();

        void callbackListener(int type);
    }

    /**
     * Eagerly created and never mutated, so every caller shares one instance with no per-call
     * state.
     */
    private static final SaienUtils INSTANCE = new SaienUtils();

    public static SaienUtils getInstance() {
        return INSTANCE;
    }

    private SaienUtils() {
    }

    public void showSaienFirstDialog(
            final Context context,
            final int totalMoney,
            final SaienDialogListener onFinishDialog) {
        final Dialog saienDialog = new Dialog(context, R.style.DialogCustomTheme);
        saienDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saienDialog.setContentView(R.layout.dialog_saien_sync);

        TextView tvResult = saienDialog.findViewById(R.id.tvResult);
        Button btnClose = saienDialog.findViewById(R.id.btnClose);
        LinearLayout btnSyn = saienDialog.findViewById(R.id.btnSyn);

        btnSyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saienDialog.dismiss();
                // The first dialog has no dismiss listener, so a dismissal other than these two
                // buttons reports nothing to the listener.
                onFinishDialog.callbackListener(-1);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saienDialog.dismiss();
                onFinishDialog.onClose();
            }
        });

        tvResult.setText(getMoneyString(context, totalMoney));
        saienDialog.show();
    }

    public void showSaienFinishDialog(
            final Context context,
            final int totalMoney,
            final SaienDialogListener onFinishDialog) {
        final Dialog saienFinishDialog = new Dialog(context, R.style.DialogCustomTheme);
        saienFinishDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saienFinishDialog.setContentView(R.layout.dialog_saien_sync_finish);

        SpannableString spannableString;
        TextView tvResult = saienFinishDialog.findViewById(R.id.tvResult);
        Button btnClose = saienFinishDialog.findViewById(R.id.btnClose);
        ConstraintLayout btnGotoWebview = saienFinishDialog.findViewById(R.id.btnGotoWebview);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saienFinishDialog.dismiss();
                // dismiss() also triggers the dismiss listener below, so one close tap produces
                // both onClose and callbackListener(SAIEN_DISMIS_DIALOG).
                onFinishDialog.onClose();
            }
        });

        // The dialog is not dismissed here, so it stays open under the started activity. Whenever
        // it is dismissed later, it still reports SAIEN_DISMIS_DIALOG.
        btnGotoWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishDialog.callbackListener(SAIEN_GO_TO_WEBVIEW_BUTTON);

                Intent intent = new Intent(context, GDOWebViewActivity.class);
                intent.putExtra("webViewType", GDOWebViewActivity.WebViewType.Present);
                intent.putExtra("webViewUrl", URL);
                context.startActivity(intent);
            }
        });

        saienFinishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onFinishDialog.callbackListener(SAIEN_DISMIS_DIALOG);
            }
        });

        spannableString = getMoneyString(context, totalMoney);
        if (spannableString != null) {
            tvResult.setText(spannableString);
        }

        saienFinishDialog.show();
    }

    /**
     * Builds a ScoreInputModel from the card's local_id, gc_id and tee_no, plus a course type
     * looked up by gc_id and idx, the literals 0 and 1, and the edit flag from
     * Input4SummaryActivity. It returns that model's input list, one inner list per group.
     */
    public List<List<ScoreInputEntity>> getScoreList(Context mContext, AbstractScoreBank scoreCard) {
        return new ScoreInputModel(mContext,
                scoreCard.local_id,
                scoreCard.gc_id,
                scoreCard.tee_no,
                GolfCourseModel.getGCType(mContext, scoreCard.gc_id, scoreCard.idx),
                0,
                1,
                Input4SummaryActivity.isEdit()
        ).getInputList();
    }

    /**
     * moneyLength is the digit count of the amount, and the span offsets are derived from it. With
     * mTotalMoney = 12, moneyLength is 2 and the text is "12", then content_1, then "120", then
     * the jpy text. The spans are 1.5x on [0,2), 0.75x on [2,5), 2x plus orange on [7,10), and
     * normal size on the final character. The coloured span is moneyLength+1 characters long,
     * which is the digit count of mTotalMoney*10 for a positive amount.
     */
    private SpannableString getMoneyString(Context mContext, final int mTotalMoney) {
        String content = "" + mTotalMoney + mContext.getString(R.string.dialog_saien_syn_frame_content_1) + mTotalMoney * 10 + mContext.getString(R.string.dialog_saien_syn_frame_content_jpy);
        int moneyLength = ("" + mTotalMoney).length();
        final SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, moneyLength, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.75f), moneyLength, 5, 0);
        spannableString.setSpan(new RelativeSizeSpan(2f), 5 + moneyLength, 6 + 2 * moneyLength, 0);
        spannableString.setSpan(new RelativeSizeSpan(1f), content.length() - 1, content.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_saien)),
                5 + moneyLength, 6 + 2 * moneyLength, 0); // set color
        return spannableString;
    }
}
