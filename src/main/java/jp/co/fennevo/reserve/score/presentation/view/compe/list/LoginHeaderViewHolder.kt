/*
 * Binds the logged-in list header, which has a create button, a join-by-code field with its
 * button, and a more-info icon. The icon opens the competition detail only when the network is
 * available. onBind can run many times on one holder, so it reinstalls listeners, input filters
 * and the text watcher on each call, removing the previous watcher first. Each edit to the code
 * field runs setJoinButtonStatus, which enables join only when the trimmed text passes
 * ValidationUtils.standardizedMemberName.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import jp.co.fennevo.reserve.score.databinding.LayoutCompeListLoginHeaderBinding
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class LoginHeaderViewHolder(private val layoutCompeListLoginHeaderBinding: LayoutCompeListLoginHeaderBinding) :
    CompeListViewHolder(layoutCompeListLoginHeaderBinding.root) {

    /**
     * Watcher from the last bind, kept so a rebind can detach it before attaching a new one.
     */
    private var inputCodeWatcher: TextWatcher? = null

    fun onBind(
        compeCreateClick: () -> Unit,
        loginCompeJoinClick: (inputValue: String) -> Unit,
        showNetworkErrorDialogListener: () -> Unit
    ) {
        layoutCompeListLoginHeaderBinding.compeListCreateBtn.setOnClickListener {
            compeCreateClick.invoke()
        }
        layoutCompeListLoginHeaderBinding.compeListJoin.setOnClickListener {
            loginCompeJoinClick.invoke(layoutCompeListLoginHeaderBinding.compeListEtInputCode.text.toString())
        }
        layoutCompeListLoginHeaderBinding.compeListIvMoreInfor.setOnClickListener {
            if (Utilities.isNetworkAvailable()) {
                CompeUtils.getInstance().startCompeDetailInfo(itemView.context)
            } else {
                showNetworkErrorDialogListener.invoke()
            }
        }

        // Caps the code at 5 characters; the second filter drops the whole inserted chunk if any
        // character is not a lowercase letter or digit, e.g. pasting "ab1C" inserts nothing while
        // "ab12" is accepted; returning null keeps the input as typed.
        layoutCompeListLoginHeaderBinding.compeListEtInputCode.filters = arrayOf(
            InputFilter.LengthFilter(5), InputFilter { source, start, end, _, _, _ ->
                // Checking allowed characters here
                for (i in start until end) {
                    if (!Character.isLowerCase(source[i]) && !Character.isDigit(source[i])) {
                        return@InputFilter ""
                    }
                }
                null
            })
        layoutCompeListLoginHeaderBinding.compeListEtInputCode.isFocusable = true

        // Without this removal every rebind would stack one more watcher on the same field.
        inputCodeWatcher?.let { layoutCompeListLoginHeaderBinding.compeListEtInputCode.removeTextChangedListener(it) }
        val watcher = object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Join state is recomputed only on edits; onBind itself never calls this, so the
                // button's state before any typing is left unchanged.
                setJoinButtonStatus()
            }

            override fun afterTextChanged(s: Editable) {}
        }
        inputCodeWatcher = watcher
        layoutCompeListLoginHeaderBinding.compeListEtInputCode.addTextChangedListener(watcher)

        CSAnalytics.mask(layoutCompeListLoginHeaderBinding.compeListEtInputCode)
    }

    private fun setJoinButtonStatus() {
        val inputString: String =
            layoutCompeListLoginHeaderBinding.compeListEtInputCode.text.toString()
        val standardizedCompetitionCode =
            ValidationUtils.standardizedMemberName(inputString.trim { it <= ' ' })

        layoutCompeListLoginHeaderBinding.compeListJoin.isEnabled =
            standardizedCompetitionCode != null
    }
}
