/*
 * Binds a list of MenuList entries to RecyclerView rows built from six layouts. getItemViewType
 * maps each entry to a MenuItemType ordinal, onCreateViewHolder turns that ordinal back into the
 * matching data-binding holder, and onBindViewHolder builds a view model for each row whose click
 * lambdas forward to the constructor callbacks. The friend-backup switch state lives in the
 * mutable fellowAutoRegisterSwitch field and is updated on each toggle before changeSwitchItem is
 * called. Account and banner rows read LoginSession each time they are bound, so a rebind reflects
 * the current session.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemAccountBinding
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemAppBinding
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemBannerBinding
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemNormalBinding
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemSectionBinding
import jp.co.fennevo.reserve.score.databinding.RecyclerMenuItemSwitchBinding
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.utils.GdoApps
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel

/**
 * メニューリストのAdapter
 *
 * @property menuList MenuListのlist
 * @property banner バナー情報
 * @property premiumPlanMenu 現在の会員情報から判断したメニューアイテム
 * @property fellowAutoRegisterSwitch フレンドバックアップの設定
 * @property clickBannerItem バナーのタップ時のイベントハンドラ
 * @property clickNormalItem 通常メニューのタップ時のイベントハンドラ
 * @property changeSwitchItem スイッチの値の変更時のイベントハンドラ
 * @property clickPremiumPlanItem 有料版メニューのタップ時のイベントハンドラ
 */
class MenuListAdapter(
    private val menuList: List<MenuList>,
    private val banner: BannerInfo.Item?,
    private val premiumPlanMenu: PremiumPlanMenu,
    private var fellowAutoRegisterSwitch: Boolean,
    private val clickBannerItem: (String) -> Unit,
    private val clickNormalItem: (MenuList) -> Unit,
    private val changeSwitchItem: (Boolean) -> Unit,
    private val clickPremiumPlanItem: (PremiumPlanMenu) -> Unit
): RecyclerView.Adapter<MenuListAdapter.MenuViewHolder>() {

    /**
     * Row layout kinds. getItemViewType returns the ordinal and onCreateViewHolder indexes
     * values() with it, so both ends follow the declaration order. Each constant also needs a
     * branch in onCreateViewHolder's when.
     */
    enum class MenuItemType {
        // 通常メニュー
        Normal,
        // バナー
        Banner,
        // セクション
        Section,
        // スイッチ
        Switch,
        // アカウント
        Account,
        // アプリ
        App
    }

    /**
     * Chooses both the label and the callback argument for the PREMIUM_SUBSCRIBE row. It cannot
     * change for this adapter's lifetime because the property is a val.
     */
    enum class PremiumPlanMenu {
        // 購入
        Purchase,
        // 利用継続
        Continue,
        // 解約
        Cancel,
    }

    /**
     * [RecyclerView.ViewHolder]を継承したメニューのビュクラス
     */
    sealed class MenuViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 「アカウント」項目のViewHolder
         */
        class AccountSectionViewHolder(private val recyclerMenuItemAccountBinding: RecyclerMenuItemAccountBinding) : MenuViewHolder(recyclerMenuItemAccountBinding.root) {
            /**
             * [MenuListItemViewModel.AccountSectionItemViewModel]の設定
             */
            fun setViewModel(viewModel: MenuListItemViewModel.AccountSectionItemViewModel) {
                // Assigns the view model and flushes the bindings at once, so a recycled row shows
                // the new item immediately instead of after the next frame; every holder below
                // follows the same pattern.
                recyclerMenuItemAccountBinding.vm = viewModel
                recyclerMenuItemAccountBinding.executePendingBindings()
            }

        }
        /**
         * 通常メニューのViewHolder
         */
        class NormalViewHolder(private val recyclerMenuItemNormalBinding: RecyclerMenuItemNormalBinding): MenuViewHolder(recyclerMenuItemNormalBinding.root) {

            /**
             * [MenuListItemViewModel.MenuItemViewModel]の設定
             */
            fun setViewModel(viewModel: MenuListItemViewModel.MenuItemViewModel) {
                recyclerMenuItemNormalBinding.vm = viewModel
                recyclerMenuItemNormalBinding.executePendingBindings()
            }
        }

        /**
         * バナーのViewHolder
         */
        class BannerViewHolder(private val recyclerMenuItemBannerBinding: RecyclerMenuItemBannerBinding) : MenuViewHolder(recyclerMenuItemBannerBinding.root) {
            /**
             * [MenuListItemViewModel.BannerItemViewModel]の設定
             */
            fun setViewModel(viewModel: MenuListItemViewModel.BannerItemViewModel) {
                recyclerMenuItemBannerBinding.vm = viewModel
                recyclerMenuItemBannerBinding.executePendingBindings()
            }
        }

        /**
         * セクションのViewHolder
         */
        class SectionViewHolder(private val recyclerMenuItemSectionBinding: RecyclerMenuItemSectionBinding): MenuViewHolder(recyclerMenuItemSectionBinding.root) {
            /**
             * [MenuListItemViewModel.SectionItemViewModel]の設定
             */
            fun setViewModel(viewModel: MenuListItemViewModel.SectionItemViewModel) {
                recyclerMenuItemSectionBinding.vm = viewModel
                recyclerMenuItemSectionBinding.executePendingBindings()
            }
        }

        /**
         * スイッチのViewHolder
         */
        class SwitchViewHolder(private val recyclerMenuItemSwitchBinding: RecyclerMenuItemSwitchBinding) : MenuViewHolder(recyclerMenuItemSwitchBinding.root) {
            /**
             * [MenuListItemViewModel.SwitchItemViewModel]の設定
             */
            fun setViewModel(viewModel: MenuListItemViewModel.SwitchItemViewModel) {
                recyclerMenuItemSwitchBinding.vm = viewModel
                recyclerMenuItemSwitchBinding.executePendingBindings()
            }
        }

        /**
         * アプリのViewHolder
         */
        class AppViewHolder(private val recyclerMenuItemAppBinding: RecyclerMenuItemAppBinding) : MenuViewHolder(recyclerMenuItemAppBinding.root) {
            /**
             * [MenuListItemViewModel.AppItemViewModel]の設定
             */
            fun setViewModel(viewModel: MenuListItemViewModel.AppItemViewModel) {
                recyclerMenuItemAppBinding.vm = viewModel
                recyclerMenuItemAppBinding.executePendingBindings()
            }
        }
    }

    /**
     * 対象項目の表示タイプを取得
     */
    override fun getItemViewType(position: Int): Int {
        // Example: FRIEND_BACKUP yields Switch.ordinal (3), while LOGIN falls to else and yields
        // Normal.ordinal (0). PREMIUM_SUBSCRIBE, like every unlisted entry, becomes a Normal row.
        return when(menuList[position]) {
            MenuList.ACCOUNT -> {
                MenuItemType.Account.ordinal
            }
            MenuList.SECTION_PREMIUM,
            MenuList.SECTION_SETTING,
            MenuList.SECTION_OTHER,
            MenuList.SECTION_OPTION,
            MenuList.SECTION_GDO_APP,
            MenuList.SECTION_RELATION_APP -> {
                MenuItemType.Section.ordinal
            }
            MenuList.BANNER -> {
                MenuItemType.Banner.ordinal
            }
            // FRIEND_BACKUP is the only switch row, so the adapter keeps one
            // fellowAutoRegisterSwitch value for it.
            MenuList.FRIEND_BACKUP -> {
                MenuItemType.Switch.ordinal
            }
            // These four must match the entries getAppIcon accepts, otherwise binding an App row
            // throws.
            MenuList.APP_RESERVE,
            MenuList.APP_GOLF_NEWS,
            MenuList.APP_GOLF_SHOP,
            MenuList.APP_SMART_GOLF_NAVI-> {
                MenuItemType.App.ordinal
            }
            else -> {
                MenuItemType.Normal.ordinal
            }
        }
    }

    /*
     *  ViewHolderの生成
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {

        // viewType is an ordinal produced by getItemViewType, so indexing values() stays in range.
        return when(MenuItemType.values()[viewType]) {
            MenuItemType.Normal -> {
                MenuViewHolder
                    .NormalViewHolder(RecyclerMenuItemNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            MenuItemType.Account -> {
                val binding = RecyclerMenuItemAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The user-name TextView is passed to CSAnalytics.mask once for each created
                // holder, so recycled account holders reuse it without repeating the call.
                CSAnalytics.mask(binding.textUserName)
                MenuViewHolder
                    .AccountSectionViewHolder(binding)
            }
            MenuItemType.Section -> {
                MenuViewHolder
                    .SectionViewHolder(RecyclerMenuItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            MenuItemType.Banner -> {
                MenuViewHolder
                    .BannerViewHolder(RecyclerMenuItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            MenuItemType.Switch -> {
                MenuViewHolder
                    .SwitchViewHolder(RecyclerMenuItemSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            MenuItemType.App -> {
                MenuViewHolder
                    .AppViewHolder(RecyclerMenuItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /*
     *  表示できるセルの総数
     */
    override fun getItemCount(): Int {
        return menuList.size
    }

    /*
     *  実際に表示するセルの中身
     */
    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int
    ) {
        // The holder subclass, not the menu entry, selects the branch. The two agree because the
        // holder was created from this entry's view type.
        val menu = menuList[position]
        when (holder) {
            is MenuViewHolder.NormalViewHolder -> {

                // Resolves a string resource id first and then looks it up. Example:
                // PREMIUM_SUBSCRIBE with Continue resolves to
                // menu_label_premium_subscribe_continue, while Purchase keeps the entry's own
                // labelId.
                val label = when(menu) {
                    // 有料版のメニュー
                    MenuList.PREMIUM_SUBSCRIBE -> {
                        when(premiumPlanMenu) {
                            PremiumPlanMenu.Purchase -> {
                                /**  有料版購入 */
                                menu.labelId
                            }
                            PremiumPlanMenu.Continue -> {
                                /**  有料版利用継続 */
                                R.string.menu_label_premium_subscribe_continue
                            }
                            PremiumPlanMenu.Cancel -> {
                                /**  有料版停止 */
                                R.string.menu_label_premium_subscribe_cancel
                            }
                        }
                    }
                    //その他は labelIdを設定適用
                    else -> {
                        menu.labelId
                    }
                }?.let { labelId ->
                    holder.itemView.context.getString(labelId)
                }

                // Only these four entries get a full-width divider, and every other normal row
                // gets false.
                val isFixedLabel: Boolean = when (menu) {
                    // 有料版利用の解説画面
                    MenuList.PREMIUM_INFO,
                    // コンペルール
                    MenuList.COMPETITION,
                    // アプリバージョン情報
                    MenuList.APPLICATION_INFO,
                    // ログアウト
                    MenuList.LOGOUT -> true
                    else -> false
                }

                holder.setViewModel(MenuListItemViewModel.MenuItemViewModel(
                    label = label,
                    isFullDivider = isFixedLabel
                ) {
                    // Decided at click time from the captured entry. PREMIUM_SUBSCRIBE reports the
                    // current premiumPlanMenu instead of itself, and every other entry reports its
                    // own MenuList.
                    when (menu) {
                        // 有料版のメニュー
                        MenuList.PREMIUM_SUBSCRIBE -> {
                            clickPremiumPlanItem(premiumPlanMenu)
                        }

                        else -> {
                            clickNormalItem(menu)
                        }
                    }
                })
            }
            is MenuViewHolder.AccountSectionViewHolder -> {
                holder.setViewModel(MenuListItemViewModel.AccountSectionItemViewModel(
                    label = menu.labelId?.let {
                        holder.itemView.context.getString(it)
                    } ,
                    subLabel = LoginSession.getInstance().getUserName()
                ))
            }
            is MenuViewHolder.SectionViewHolder -> {
                // SECTION_OPTION has a null labelId, so its section row is bound with a null label
                // rather than failing.
                val label = menu.labelId?.let {
                    holder.itemView.context.getString(it)
                }
                holder.setViewModel(MenuListItemViewModel.SectionItemViewModel(
                    label = label
                ))
            }
            is MenuViewHolder.BannerViewHolder -> {
                // banner may be null. The image URL is then null and the click lambda does
                // nothing.
                holder.setViewModel(MenuListItemViewModel.BannerItemViewModel(
                    bannerImgUrl = banner?.img,
                    // トークンがなければバナーを表示する
                    shouldShowBottomMargin = LoginSession.getInstance().getAccessToken() == null
                ) {
                    banner?.let {
                        clickBannerItem(it.url)
                    }
                })
            }
            is MenuViewHolder.SwitchViewHolder -> {
                val label = menu.labelId?.let {
                    holder.itemView.context.getString(it)
                }
                holder.setViewModel(MenuListItemViewModel.SwitchItemViewModel(
                    label = label,
                    isChecked = fellowAutoRegisterSwitch
                ) {
                    // Stores the new value first, so a later rebind of this row shows what the
                    // user chose. No notify call is made here.
                    fellowAutoRegisterSwitch = it
                    changeSwitchItem(fellowAutoRegisterSwitch)
                })
            }
            is MenuViewHolder.AppViewHolder -> {
                // Example: APP_SMART_GOLF_NAVI gets a full divider and isDownLoaded false without
                // querying GdoApps, because the && short-circuits. APP_RESERVE gets no full
                // divider, and its isDownLoaded comes from GdoApps checked against
                // ScoreApplication's instance.
                holder.setViewModel(MenuListItemViewModel.AppItemViewModel(
                    label = menu.labelId?.let {
                        holder.itemView.context.getString(it)
                    },
                    icon = getAppIcon(res = holder.itemView.resources, menu),
                    isFullDivider = when(menu) {
                        MenuList.APP_GOLF_SHOP,
                        MenuList.APP_SMART_GOLF_NAVI-> {true}
                        // その他のアプリは矢印を表示しない
                        else -> {false}
                    },
                    isDownLoaded = menu != MenuList.APP_SMART_GOLF_NAVI && GdoApps.getGdoAppFromMenuList(menu).isInstalledApp(ScoreApplication.getInstance()),
                    itemClick = {
                        clickNormalItem(menu)
                    }
                ))
            }
        }
    }

    /**
     * Maps the four app entries to drawable ids, and any other entry throws RuntimeException.
     * onBindViewHolder never triggers that, because it only calls this for App rows.
     */
    private fun getAppIcon(res: Resources, menu: MenuList): Drawable? {
        val iconId = when(menu) {
            MenuList.APP_RESERVE -> R.drawable.ic_yoyaku_app
            MenuList.APP_GOLF_NEWS -> R.drawable.ic_news_app
            MenuList.APP_GOLF_SHOP -> R.drawable.ic_shop_app
            MenuList.APP_SMART_GOLF_NAVI -> R.drawable.ic_sg_app
            else -> throw RuntimeException ("想定外のメニュー項目")
        }
        // A null theme is passed, so the drawable is resolved without theme attributes. The result
        // is nullable and is handed to the view model as is.
        return ResourcesCompat.getDrawable(res,iconId,null)
    }
}
