package jp.co.fennevo.reserve.score.viewmodel.menu

import android.graphics.drawable.Drawable

/**
 * Sealed, so a when over these item types must cover every subclass. The click lambdas take part
 * in data-class equals, and lambdas compare by identity, so two items with equal labels but
 * separately created lambdas are never equal.
 */
sealed class MenuListItemViewModel {
    /**
     * メニューセクションビューモデル
     *
     * @property label ラベル
     */
    data class SectionItemViewModel(
        val label: String?
    ) : MenuListItemViewModel()

    /**
     * メニューアイテム
     *
     * @property label ラベル
     * @property isFullDivider フルディバイダーか
     * @property itemClick アイテムクリック
     */
    data class MenuItemViewModel(
        val label: String?,
        val isFullDivider: Boolean,
        val itemClick: () -> Unit,
    ) : MenuListItemViewModel()

    /**
     * バナーアイテムビューモデル
     *
     * @property bannerImgUrl バナー画像Url
     * @property shouldShowBottomMargin ボトムマージンを表示するか
     * @property itemClick アイテムクリック
     */
    data class BannerItemViewModel(
        val bannerImgUrl: String?,
        val shouldShowBottomMargin: Boolean,
        val itemClick: () -> Unit,
    ) : MenuListItemViewModel()

    /**
     * スイッチアイテムビューモデル
     *
     * @property label ラベル
     * @property isChecked チェック済みか
     * @property itemClick アイテムクリック
     */
    data class SwitchItemViewModel(
        val label: String?,
        val isChecked: Boolean,
        val itemClick: (Boolean) -> Unit
    ) : MenuListItemViewModel()

    /**
     * アプリアイテムビューモデル
     *
     * @property label ラベル
     * @property icon アイコン
     * @property isFullDivider フルディバイダーか
     * @property isDownLoaded ダウンロード済みか
     * @property itemClick アイテムクリック
     */
    data class AppItemViewModel(
        val label: String?,
        val icon: Drawable?,
        val isFullDivider: Boolean,
        val isDownLoaded: Boolean,
        val itemClick: () -> Unit,
    ) : MenuListItemViewModel()

    /**
     * アカウントセクションアイテムビューモデル
     *
     * @property label ラベル
     * @property subLabel サブラベル
     */
    data class AccountSectionItemViewModel(
        val label: String?,
        val subLabel: String?
    ) : MenuListItemViewModel()
}
