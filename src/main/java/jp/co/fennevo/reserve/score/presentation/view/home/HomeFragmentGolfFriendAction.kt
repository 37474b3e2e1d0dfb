/*
 * Zero-argument callback that forwards a golf friend tap to the fragment's clickGolfFriend.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

/**
 *  ゴルフフレンド押下時の処理
 */
class HomeFragmentGolfFriendAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.clickGolfFriend()
    }
}
