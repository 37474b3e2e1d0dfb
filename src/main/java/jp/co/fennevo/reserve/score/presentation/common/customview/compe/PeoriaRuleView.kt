/*
 * Binds four competition rule switches and a hidden-hole button from the host activity's layout
 * and keeps their enabled and checked states consistent. In edit mode the switches start from
 * AppSharedPreferences defaults, and the peoria switch and hidden-hole button send clicks to the
 * activity when it is a View.OnClickListener. In the view modes, states are copied from a
 * CompeDetailInfo and every switch is disabled. setPeoriaChangeStatus holds the dependency rule:
 * only a checked peoria switch lets double-cut and HDCP be set. The read-only properties report
 * each switch as 1 or 0.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.compe

import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

/**
 * The init block runs initView before any secondary constructor body, so the activity must already
 * have its layout set, because the views are looked up there.
 */
class PeoriaRuleView(private val activity: BaseActivity, private var mode: Int) {
    private lateinit var peoriaButton: SwitchCompat
    private lateinit var netRankingButton: SwitchCompat
    private lateinit var doubleCutButton: SwitchCompat
    private lateinit var hdcpButton: SwitchCompat
    /**
     * Read only by setPeoriaChangeStatus, so setPeoriaLock has no visible effect until that method
     * runs again.
     */
    private var mPeoriaLock = false
    var isSelectedPlayCourses = false
        // ステータスが変わってたら変更する
        set(isSelected) {
            // A refresh happens only when the value actually changes, so assigning the same value
            // twice re-runs nothing.
            val changed = field != isSelected
            field = isSelected
            if (changed) {
                this.setPeoriaChangeStatus()
            }
        }

    private lateinit var hiddenHoleButton: Button
    private lateinit var compeDetailInfo: CompeDetailInfo

    init {
        initView()
    }

    constructor(activity: BaseActivity, mode: Int, compeDetailInfo: CompeDetailInfo) : this(
        activity,
        mode
    ) {
        // Stored before setModeView, which reads it; changeEditMode(false) also needs it to be set
        // first.
        this.compeDetailInfo = compeDetailInfo
        // The value changes from false to true, so setPeoriaChangeStatus runs once in every mode;
        // in the view modes, setModeView then overwrites those states.
        isSelectedPlayCourses = true
        if (mode != MODE_EDIT) {
            setModeView()
        }
    }

    /**
     * Each of these is 1 when its switch is checked and 0 otherwise, for example 0 for double-cut
     * whenever peoria is off.
     */
    val peoria: Int
        get() = if (peoriaButton.isChecked) 1 else 0
    val netRanking: Int
        get() = if (netRankingButton.isChecked) 1 else 0
    val doubleCut: Int
        get() = if (doubleCutButton.isChecked) 1 else 0
    val hdcpMax36: Int
        get() = if (hdcpButton.isChecked) 1 else 0

    /**
     * Does not call setPeoriaChangeStatus, so the dependent switches keep their current state
     * until it is called.
     */
    fun setNewPeoriaButtonCheck(flag: Boolean) {
        peoriaButton.isChecked = flag
    }

    /**
     * ピュリアルールが押せるかどうかのボタンロック
     */
    fun setPeoriaLock(flag: Boolean) {
        mPeoriaLock = flag
    }

    fun setHiddenHoleButtonEbable(flag: Boolean) {
        hiddenHoleButton.isEnabled = flag
    }

    fun setPeoriaChangeStatus() {
        // ピュリアルールをONにしたら設定を有効化
        // ピュリアモードだと調整はダブルカット、HDCPのみ
        if (peoriaButton.isChecked) {
            // ピュリアモードON
            // コースを一つ以上選択していたら有効化
            hiddenHoleButton.isEnabled = isSelectedPlayCourses
            doubleCutButton.isEnabled = true
            doubleCutButton.isClickable = true
            hdcpButton.isEnabled = true
            hdcpButton.isClickable = true
            // Replaces any double-cut or HDCP choice the user made with the stored defaults each
            // time this branch runs, for example when isSelectedPlayCourses changes.
            refreshDefaultSetting()
        } else {
            hiddenHoleButton.isEnabled = false
            doubleCutButton.isEnabled = false
            doubleCutButton.isClickable = false
            // Unchecking as well as disabling makes doubleCut and hdcpMax36 report 0 while peoria
            // is off.
            doubleCutButton.isChecked = false
            hdcpButton.isEnabled = false
            hdcpButton.isClickable = false
            hdcpButton.isChecked = false
        }

        // ネットランキングは常に設定可能
        netRankingButton.isEnabled = true
        netRankingButton.isClickable = true
        // ロック中はピュリアルールを無効に
        if (mPeoriaLock) {
            peoriaButton.isClickable = false
            peoriaButton.isEnabled = false
        } else {
            peoriaButton.isClickable = true
            peoriaButton.isEnabled = true
        }
        Log.i("gdo", "mPeoriaLock=" + if (mPeoriaLock) "1" else "0")
    }

    fun changeEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            setModeEdit()
        } else {
            setModeView()
        }
    }

    private fun initView() {
        // The rule screen opens only when the network is available; otherwise an error dialog is
        // shown.
        activity.findViewById<View>(R.id.lb_peoria_info_btn).setOnClickListener {
            if (Utilities.isNetworkAvailable()) {
                CompeUtils.getInstance().startCompeRule(activity)
            } else {
                showNetworkErrorDialog()
            }
        }
        // Each cast throws if the id is missing from the layout or names a view of another type.
        hiddenHoleButton = activity.findViewById<View>(R.id.lb_setting_hole_btn) as Button
        peoriaButton = activity.findViewById<View>(R.id.lb_peoria_rule_btn) as SwitchCompat
        netRankingButton = activity.findViewById<View>(R.id.lb_net_rule_btn) as SwitchCompat
        doubleCutButton = activity.findViewById<View>(R.id.lb_double_cut_btn) as SwitchCompat
        hdcpButton = activity.findViewById<View>(R.id.lb_hdcp_max36_btn) as SwitchCompat
        // The view modes are set up later, by the secondary constructor or changeEditMode, because
        // they need compeDetailInfo.
        if (mode == MODE_EDIT) {
            setModeEdit()
        }
    }

    /**
     * アプリ個別のデフォルトの設定で更新する
     */
    private fun refreshDefaultSetting() {
        val preferences = AppSharedPreferences()
        doubleCutButton.isChecked = preferences.COMPE_DOUBLE_CUT
        hdcpButton.isChecked = preferences.COMPE_HDCP_MAX36
    }

    private fun setModeEdit() {
        // Switch availability is refreshed before the net-ranking default is applied.
        this.setPeoriaChangeStatus()
        val preferences = AppSharedPreferences()
        netRankingButton.isChecked = preferences.COMPE_NET_RANKING
        if (activity is View.OnClickListener) {
            peoriaButton.setOnClickListener(activity as View.OnClickListener)
            hiddenHoleButton.setOnClickListener(activity as View.OnClickListener)
        }
    }

    private fun setModeView() {
        // Only member view hides the hidden-hole button; master view leaves it in its current
        // state.
        if (mode == MODE_MEMBER_VIEW) {
            hiddenHoleButton.visibility = View.GONE
        }
        peoriaButton.isEnabled = false
        peoriaButton.isClickable = false
        // Only a stored value of exactly 1 checks the switch; any other value leaves it unchecked.
        peoriaButton.isChecked = compeDetailInfo.peoria_rule == 1
        netRankingButton.isEnabled = false
        netRankingButton.isClickable = false
        netRankingButton.isChecked = compeDetailInfo.net_ranking == 1
        doubleCutButton.isEnabled = false
        doubleCutButton.isClickable = false
        doubleCutButton.isChecked = compeDetailInfo.double_cut == 1
        hdcpButton.isEnabled = false
        hdcpButton.isClickable = false
        hdcpButton.isChecked = compeDetailInfo.handicap_max36 == 1
    }

    private fun showNetworkErrorDialog() {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
        )
        // The tag identifies this dialog in the activity's fragment manager.
        dialog.show(activity.supportFragmentManager, "network_error_dialog")
    }

    companion object {
        /**
         * Passed as the mode constructor argument; any value other than MODE_EDIT is treated as a
         * view mode.
         */
        const val MODE_EDIT = 0
        const val MODE_MASTER_VIEW = 1
        const val MODE_MEMBER_VIEW = 2
    }
}
