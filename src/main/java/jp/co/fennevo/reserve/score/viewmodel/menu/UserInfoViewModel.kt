package jp.co.fennevo.reserve.score.viewmodel.menu

import androidx.lifecycle.AndroidViewModel

import jp.co.fennevo.reserve.score.ScoreApplication

/**
 * マイスコアメニュー画面 ユーザ情報のViewModel.
 */
class UserInfoViewModel(

    /**
     * 戻るボタンの処理.
     */
    val clickBackWard: () -> Unit,
    /**
     * ユーザ情報変更ボタンの処理.
     */
    val clickModifyUserInfo: () -> Unit,
    /**
     * アカウント連携ボタンの処理.
     */
    val clickLinkAccount: () -> Unit,
    /**
     * メールアドレス変更ボタンの処理.
     */
    val clickUpdateMailAddress: () -> Unit,
    /**
     * 退会ボタンの処理.
     */
    val clickWithdrawal: () -> Unit

) : AndroidViewModel(ScoreApplication.getInstance())
