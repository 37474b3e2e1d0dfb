/*
 * Lets the user fill the empty member slots of a round from two lists, golf friends and fellows,
 * and sends the chosen members back to the calling screen. Both lists share one RecyclerView.
 * changeTab swaps between two MemberListAdapter instances and their item decorations, and saves
 * and restores each list's scroll position. onCreate copies the incoming members into
 * selectedMembers, registers the LiveData observers, then builds the views; initView finally
 * starts onGetData. onGetData fetches through the view model, and each observer then rebuilds its
 * adapter rows and sticky decoration. memberClickEvent fills or clears slots in selectedMembers,
 * and the OK button returns them under RESULT_SELECT_MEMBERS.
 */
package jp.co.fennevo.reserve.score.presentation.view.selectmember

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySelectMemberBinding
import jp.co.fennevo.reserve.score.databinding.LayoutSelectMemberNavigateBinding
import jp.co.fennevo.reserve.score.entity.api.FriendListInfo
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.GolfFriend
import jp.co.fennevo.reserve.score.entity.dto.RoundMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMembers
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.GroupData
import jp.co.fennevo.reserve.score.model.MemberListData
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem.IdButton
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions
import jp.co.fennevo.reserve.score.presentation.view.contactlist.ContactListActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.selectmember.SelectMemberViewModel
import jp.co.fennevo.reserve.score.viewmodel.selectmember.TabType
import jp.co.fennevo.reserve.score.viewmodel.selectmember.ViewHolderType

/**
 * Implements the callbacks of every dialog this screen shows: yes/no (permission settings),
 * vertical-button (errors, notices), loading cancel, and the group filter's selection.
 */
class SelectMemberActivity :
    BaseActivity(),
    YesNoDialogFragment.YesNoDialogClickListener,
    VerticalButtonDialogClickListener,
    LoadingDialogFragment.CancelListener,
    GroupFilterDialogFragment.GroupFilterDialogClickListener {

    /**
     * Sticky copy of the tab/filter navigation row, laid over mainContents. It stays null until
     * the first sticky event inflates it, then is reused for every later sticky event.
     */
    var layoutSelectMemberNavigateBinding: LayoutSelectMemberNavigateBinding? = null
    /**
     * Inflated on first access, which is the lifecycleOwner assignment in onCreate, before
     * setContentView uses its root.
     */
    val binding: ActivitySelectMemberBinding by lazy { ActivitySelectMemberBinding.inflate(layoutInflater) }
    /**
     * Obtained through ViewModelProvider for this activity, so list data and tab flags come from
     * the same instance every time it is read.
     */
    val viewModel: SelectMemberViewModel by lazy { ViewModelProvider(this)[SelectMemberViewModel::class.java] }
    /**
     * Assigned in initView. The LiveData observers registered earlier read it, which works because
     * observers only deliver once the activity is started, after onCreate finishes.
     */
    private lateinit var fellowListAdapter: MemberListAdapter
    /**
     * Saved by changeTab when the golf-friend tab replaces the fellow adapter, and restored when
     * switching back.
     */
    private var fellowListState: Parcelable? = null // フェロー一覧のスクロール位置の変数
    private lateinit var golfFriendListAdapter: MemberListAdapter
    private var golfFriendListState: Parcelable? = null // ゴルフ仲間一覧のスクロール位置の変数
    /**
     * A single dialog instance shown with showNow and dismissed on every exit path of the fetch
     * methods. The back button looks it up by LoadingDialogFragment.tag to block leaving while
     * loading.
     */
    private val mLoading by lazy { LoadingDialogFragment.newInstance(true) } // 通信中表示
    /**
     * Set to false; screen names are sent from changeTab and after each vertical-button dialog
     * closes, through sendCsScreenName.
     */
    override val isSendScreenOnResume = false

    /**
     * Kept so that switching to the fellow tab can dismiss a filter dialog that is still open.
     */
    private var filterDialog: GroupFilterDialogFragment? = null

    /**
     * The decoration currently built for each list is remembered so it can be removed before a
     * replacement is added. RecyclerView keeps every decoration added to it, so without removal
     * they would stack.
     */
    private var golfFriendListDecoration: MemberRecyclerViewDecoration? = null
    private var fellowListDecoration: MemberRecyclerViewDecoration? = null

    /**
     * 0 : 通常, 1 : フリースコア
     */
    val scoreType: Int by Extra(SCORE_TYPE_NORMAL)

    /**
     * 親画面から受け取ったメンバーデータ
     */
    val initialRoundMembers: RoundMembers by Extra(RoundMembers(listOf(null, null, null)))

    /**
     * One entry per round slot; null marks an empty slot. A slot's index plus one is the order
     * number stored in members added here, e.g. [A, null, null] gives the next pick order 2.
     */
    private var selectedMembers: MutableList<RoundMember?> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // toMutableList makes a new list, so slot edits never change the list held by the extra.
        selectedMembers = initialRoundMembers.members.toMutableList()
        // Observers are registered before initView, because initView starts the first fetch.
        setUpObserve()
        initView()
    }

    /**
     * コンタクト一覧画面から戻ってきた時の処理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 102 is the one used when launching ContactListActivity from the contact
        // button.
        super.onActivityResult(requestCode, resultCode, data)
        when {
            data != null && requestCode == 102 -> {
                when (resultCode) {
                    // フェロー一覧に値がセットされた場合
                    Activity.RESULT_OK -> {
                        // Only a successful return with a non-null Intent adds contacts; a cancel
                        // leaves the fellow list as it was.
                        setFellowList(data)
                    }
                }
            }
        }
    }

    // キャンセルボタン
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        // The "no" button only closes the dialog; the contacts permission stays denied.
        dismiss()
    }

    /**
     * The only yes/no dialog built here is the contacts-permission one, whose change button opens
     * this app's details page in system settings so the permission can be granted there.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" scheme with this app's package name points the settings screen at this
        // app.
        intent.data = Uri.fromParts("package", applicationContext.packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Called for every vertical-button dialog here, whatever its resultCode (errors, limit,
     * describe notice), and re-sends the current tab's screen name once it closes.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()
    }

    override fun sendCsScreenName() {
        // A null tab flag counts as the fellow tab.
        if (viewModel.isActiveGolfFriendTab.value == true) {
            CSAnalytics.Screen.AndroidScreenMemberGolfmember.send()
        } else {
            CSAnalytics.Screen.AndroidScreenMemberCompetitorlist.send()
        }
    }

    /**
     * Rebuilds the golf-friend rows for the group selected in the view model (a null id when no
     * group is current) and replaces the sticky decoration with one built from its own call to
     * golfFriendListRecyclerViewData.
     */
    private fun updateGolfFriendList() {
        val groupId = viewModel.currentGroup()?.id
        val memberData: List<MemberListData.GolfFriendData> = viewModel.groupMember(groupId)
        golfFriendListAdapter.dataList = viewModel.golfFriendListRecyclerViewData(memberData)
        // Both the old golf decoration and the fellow decoration are removed, so only the new golf
        // decoration remains attached.
        golfFriendListDecoration?.let { binding.friendListListView.removeItemDecoration(it) }
        golfFriendListDecoration =
            MemberRecyclerViewDecoration(
                ::stickyEvent,
                viewModel.golfFriendListRecyclerViewData(memberData),
            )
        fellowListDecoration?.let { binding.friendListListView.removeItemDecoration(it) }
        golfFriendListDecoration?.let { binding.friendListListView.addItemDecoration(it) }
        // The whole dataList was replaced, so a full refresh is needed rather than item-level
        // notifications.
        golfFriendListAdapter.notifyDataSetChanged()
    }

    /**
     * オブザーバー
     * LiveDataがセットされた際に発火する
     */
    private fun setUpObserve() {
        // When groups change, the navigate row inside the golf adapter (position
        // ViewHolderType.Navigate.ordinal) and the sticky copy's group label are refreshed, then
        // the filtered rows are rebuilt.
        viewModel.groupList.observe(this) { list: List<GroupData>? ->
            golfFriendListAdapter.notifyItemChanged(ViewHolderType.Navigate.ordinal)
            layoutSelectMemberNavigateBinding?.selectedGroupName?.let { selectedGroupName ->
                val groupName = viewModel.currentGroup()?.name
                selectedGroupName.text = groupName
            }
            updateGolfFriendList()
        }

        // ゴルフ仲間一覧の監視（一覧が変更された場合に呼ばれる）
        viewModel.golfFriendList.observe(this) { golfFriends: List<MemberListData.GolfFriendData>? ->
            layoutGolfFriendListTab()
            // A new golf-friend list, or null after a failed fetch, updates OK-button visibility
            // and rebuilds the rows for the current group.
            updateGolfFriendList()
        }

        // フェロー一覧の監視（一覧が変更された場合に呼ばれる）
        viewModel.fellowList.observe(this) { fellowList: List<MemberListData.FellowData>? ->
            layoutFellowListTab()
            // A null list (failed or offline fetch) is shown as the rows built from an empty list.
            val datas = fellowList ?: emptyList()
            // scoreType is passed along so the view model can build different fellow rows for
            // normal and free-score rounds.
            fellowListAdapter.dataList = viewModel.fellowListRecyclerViewData(datas, scoreType)
            fellowListDecoration?.let { binding.friendListListView.removeItemDecoration(it) }
            fellowListDecoration =
                MemberRecyclerViewDecoration(
                    ::stickyEvent,
                    viewModel.fellowListRecyclerViewData(datas, scoreType),
                )
            // Mirrors updateGolfFriendList: both old decorations are removed so only the new
            // fellow decoration stays attached.
            golfFriendListDecoration?.let { binding.friendListListView.removeItemDecoration(it) }
            fellowListDecoration?.let { binding.friendListListView.addItemDecoration(it) }
            fellowListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * タブのタイプによって　クリック時の処理を切り替える
     *
     * @param tabType 選択タブ
     * @param isLoadData trueの場合はデータを取得し直す
     */
    internal fun changeTab(
        tabType: TabType,
        isLoadData: Boolean,
    ) {
        // 選択済タブを選択されたら無効
        if (viewModel.isActiveGolfFriendTab.value == true && tabType == TabType.GolfFriend ||
            viewModel.isActiveGolfFriendTab.value == false && tabType == TabType.FellowList
        ) {
            // When the tab flag is still null, neither check matches, so the first changeTab call
            // always goes on to set up a tab.
            return
        }

        (viewModel.isActiveGolfFriendTab as MutableLiveData<Boolean>).value = tabType == TabType.GolfFriend
        (viewModel.isShowGroupFilter as MutableLiveData<Boolean>).value =
            viewModel.isActiveGolfFriendTab.value == true && !viewModel.groupList.value.isNullOrEmpty()
        // Sent after the flag update so the name matches the newly active tab.
        sendCsScreenName()

        // The group filter is shown only on the golf-friend tab and only when at least one group
        // exists.
        when (tabType) {
            TabType.GolfFriend -> {
                // フェローリストを非表示にする場合はスクロール位置を保持する
                fellowListState = binding.friendListListView.layoutManager?.onSaveInstanceState()

                // The scroll state must be saved from the layout manager before the adapter is
                // swapped, then the other list's saved state is restored. A null state on the
                // first visit leaves the position at the top.
                binding.friendListListView.adapter = golfFriendListAdapter
                // ゴルフ仲間一覧のスクロール位置を設定
                binding.friendListListView.layoutManager?.onRestoreInstanceState(golfFriendListState)
                // コンタクト取得ボタン非表示
                binding.friendListContactButton.visibility = View.INVISIBLE
                // OKボタン表示
                layoutGolfFriendListTab()
                // With isLoadData the fetch result reaches the golfFriendList observer, which also
                // swaps decorations. Otherwise the decorations are swapped here.
                if (isLoadData) {
                    fetchGolfFriendList()
                } else {
                    fellowListDecoration?.let { binding.friendListListView.removeItemDecoration(it) }
                    golfFriendListDecoration?.let { binding.friendListListView.addItemDecoration(it) }
                }
                Tracking.AndroidScreenMemberGolfmember.send()
            }
            TabType.FellowList -> {
                // ゴルフ仲間リストを非表示にする場合はスクロール位置を保持する
                golfFriendListState = binding.friendListListView.layoutManager?.onSaveInstanceState()

                binding.friendListListView.adapter = fellowListAdapter
                // フェロー一覧のスクロール位置を設定
                binding.friendListListView.layoutManager?.onRestoreInstanceState(fellowListState)
                // コンタクト取得ボタン表示
                binding.friendListContactButton.visibility = View.VISIBLE
                // OKボタン表示
                layoutFellowListTab()
                if (isLoadData) {
                    // Same as the golf-friend branch: a reload lets the fellowList observer swap
                    // decorations, otherwise they are swapped here.
                    fetchFellowList()
                } else {
                    golfFriendListDecoration?.let { binding.friendListListView.removeItemDecoration(it) }
                    fellowListDecoration?.let { binding.friendListListView.addItemDecoration(it) }
                }
                Tracking.AndroidScreenMemberCompetitorlist.send()
                // The group filter applies only to golf friends, so an open filter dialog is
                // closed on leaving that tab.
                filterDialog?.dismiss()
            }
        }
    }

    /**
     * フィルタ表示
     */
    internal fun showGroupFilterDialog() {
        // A new dialog is made on each call from the current group snapshot, or an empty list when
        // groups were never loaded.
        filterDialog =
            GroupFilterDialogFragment.newInstance(groupList = viewModel.groupList.value ?: emptyList())
        filterDialog?.show(
            supportFragmentManager,
            GroupFilterDialogFragment.TAG,
        )
    }

    /**
     * ゴルフ仲間一覧タブを選択時のレイアウト
     */
    private fun layoutGolfFriendListTab() {
        // OKボタン表示
        binding.friendListOkButton.visibility =
            if (!viewModel.golfFriendList.value.isNullOrEmpty()) {
                // OK is hidden while the golf-friend list is null or empty.
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * フェロー一覧タブを選択時のレイアウト
     */
    private fun layoutFellowListTab() {
        // OKボタン表示
        binding.friendListOkButton.visibility =
            if (!viewModel.fellowList.value.isNullOrEmpty()) {
                // Same rule for the fellow list: OK shows only when it has at least one entry.
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * 初期化
     */
    private fun initView() {
        // フリースコアならフェロー一覧タイトルに変更する
        binding.title.text =
            if (scoreType == SCORE_TYPE_NORMAL) {
                // SCORE_TYPE_NORMAL gets the friend-list title; any other score type gets the
                // fellow-list title.
                getString(R.string.friend_list_title)
            } else {
                getString(R.string.common_fellow_list)
            }

        // 戻るボタン
        binding.backButton.setOnClickListener {
            // ローディング中は非活性
            supportFragmentManager.findFragmentByTag(LoadingDialogFragment.tag) ?: finish()
        }

        // レイアウトマネージャーの設定
        binding.friendListListView.layoutManager = LinearLayoutManager(this)

        // OKボタン
        binding.friendListOkButton.setOnClickListener {
            // 選択したメンバーの情報をスコア画面に送って終了
            val intent = Intent()
            // All slots, empty ones included as null, go back in their original order.
            intent.putExtra(RESULT_SELECT_MEMBERS, RoundMembers(selectedMembers))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // コンタクト取得ボタン
        binding.friendListContactButton.setOnClickListener {
            // A plain notice with a single close button, handed to the permission listener along
            // with the yes/no dialog below.
            val contactItem =
                VerticalButtonDialogFragment.newInstance(
                    R.string.permission_error_title_friend_list,
                    R.string.permission_error_msg_friend_list,
                    arrayOf(IdButton(R.string.common_close, 0)),
                )

            // Result code 0 with "no" and "change" buttons; the change button lands in
            // onClickPositiveButton, which opens the app's settings.
            val contactYesNoItem =
                YesNoDialogFragment.newInstance(
                    0,
                    R.string.permission_error_title_friend_list,
                    R.string.permission_error_strong_msg_friend_list,
                    R.string.common_no_jp,
                    R.string.common_change,
                )

            checkPermission(
                permission = Permissions.READ_CONTACTS,
                listener =
                    object : FragmentActivityListener<SelectMemberActivity>(
                        this,
                        contactItem,
                        contactYesNoItem,
                    ) {
                        // Runs once READ_CONTACTS is granted. The result comes back through
                        // onActivityResult with request code 102.
                        override fun allow() {
                            // コンタクトの起動
                            startActivityForResult(
                                Intent(this@SelectMemberActivity, ContactListActivity::class.java),
                                102,
                            )
                        }
                    },
            )
        }

        // adapteを設定
        golfFriendListAdapter =
            MemberListAdapter(
                this,
                viewModel,
                viewModel.golfFriendListRecyclerViewData(emptyList()),
                ::changeTab,
                ::showGroupFilterDialog,
                ::memberClickEvent,
            )
        // The fellow adapter gets a no-op for the filter callback, since group filtering applies
        // only to golf friends.
        fellowListAdapter =
            MemberListAdapter(
                this,
                viewModel,
                viewModel.fellowListRecyclerViewData(emptyList(), scoreType),
                ::changeTab,
                {}, // 空の関数を渡す
                ::memberClickEvent,
            )

        // Started last, because the fetch callbacks call changeTab, which uses both adapters.
        onGetData()
        CSAnalytics.mask(binding.friendListListView)
    }

    /**
     * ナビゲーションバーのスティッキー挙動
     *
     * @param isSticky スティッキーイベントか
     */
    internal fun stickyEvent(isSticky: Boolean) {
        // Passed to each MemberRecyclerViewDecoration. true puts the navigation row over the list;
        // false takes it off. The error handler passed to launch is empty.
        launch(
            {
                if (isSticky) {
                    // インフレート
                    if (layoutSelectMemberNavigateBinding == null) {
                        layoutSelectMemberNavigateBinding =
                            LayoutSelectMemberNavigateBinding.inflate(layoutInflater).also {
                                it.viewModel = viewModel
                                it.lifecycleOwner = this

                                it.tabGolfFriendMember?.setOnClickListener {
                                    // A tab reached from the sticky row reloads only when its list
                                    // is still null, meaning it was never loaded or its last fetch
                                    // failed.
                                    changeTab(TabType.GolfFriend, viewModel.golfFriendList.value == null)
                                }
                                it.tabFellowList?.setOnClickListener {
                                    changeTab(TabType.FellowList, viewModel.fellowList.value == null)
                                }
                                it.groupFilter?.setOnClickListener {
                                    showGroupFilterDialog()
                                }
                            }
                    }

                    layoutSelectMemberNavigateBinding?.let { binding ->
                        // ヘッダーの説明文をセット
                        binding.navigateDescribe.text = viewModel.headerDescribeText(initialRoundMembers.members)
                        // Shows the first group flagged isSelected, or nothing when there are no
                        // groups.
                        binding.selectedGroupName.text =
                            viewModel.groupList.value
                                ?.firstOrNull { it.isSelected }
                                ?.name
                        // ナビゲーションレイアウトを追加
                        if (!containsChild(
                                this.binding.mainContents,
                                binding.root,
                            )
                        ) {
                            // Adding the root only when it is absent avoids adding a view that
                            // already has a parent, which Android rejects.
                            this.binding.mainContents.addView(binding.root)
                        }
                    }
                } else {
                    layoutSelectMemberNavigateBinding?.let { binding ->
                        // ナビゲーションレイアウトを削除
                        if (containsChild(this.binding.mainContents, binding.root)) {
                            // The binding is kept after removal, so the next sticky event re-adds
                            // the same view without inflating it again.
                            this.binding.mainContents.removeView(binding.root)
                        }
                    }
                }
            },
            {
            },
        )
    }

    /**
     * 子viewがすでに付加されているかのチェック
     *
     * @param viewGroup 親レイアウト
     * @param view 子view
     */
    internal fun containsChild(
        viewGroup: ViewGroup,
        view: View?,
    ) = (view != null && (0 until viewGroup.childCount).any { viewGroup.getChildAt(it) == view })

    /**
     * 初期データを取得
     */
    private fun onGetData() {
        // Loads both lists once at startup, chooses the first tab, and shows any error or describe
        // dialog. Every path ends by dismissing the loading dialog, or by finishing the activity.
        launch(
            {
                // ローディング表示
                mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

                // Offline, no fetch is tried. The default tab is opened without loading, so both
                // lists stay unloaded and a later tab tap through the sticky row reloads them.
                if (!Utilities.isNetworkAvailable(this)) {
                    // 通常スコア以外の場合はセレクトフェローのタブにする
                    changeTab(
                        if (scoreType == SCORE_TYPE_NORMAL) {
                            TabType.GolfFriend
                        } else {
                            TabType.FellowList
                        },
                        isLoadData = false,
                    )
                    showNetworkErrorDialog()
                    // ローディング終了
                    mLoading.dismiss()
                    return@launch
                }

                // 通常スコア以外の場合はゴルフ仲間一覧を取得しない
                if (scoreType == SCORE_TYPE_NORMAL) {
                    // 通信
                    when (viewModel.fetchGolfFriendList(initialRoundMembers.members.filterNotNull())) {
                        SelectMemberViewModel.FetchGolfFriendListResult.Failure -> {
                            changeTab(TabType.GolfFriend, isLoadData = false)
                            showServerErrorDialog()
                            // ローディング終了
                            mLoading.dismiss()
                            return@launch
                        }
                        SelectMemberViewModel.FetchGolfFriendListResult.InvalidToken -> {
                            viewModel.logout()
                            finish()
                            return@launch
                        }
                        else -> Unit
                    }
                }

                // Fellows are fetched for every score type once golf friends succeeded or were
                // skipped.
                viewModel.fetchFellowList(initialRoundMembers.members.filterNotNull())
                val tabType =
                    if (scoreType == SCORE_TYPE_NORMAL) {
                        // Example: an empty golf-friend list with 3 fellows opens the fellow tab;
                        // with both lists empty the golf-friend tab opens.
                        when {
                            // ゴルフ仲間がいればゴルフ仲間一覧、いなければフェローがいる場合はフェローリストを表示
                            !viewModel.golfFriendList.value.isNullOrEmpty() -> TabType.GolfFriend
                            !viewModel.fellowList.value.isNullOrEmpty() -> TabType.FellowList
                            else -> TabType.GolfFriend // どちらも空の場合はGolfFriendListを表示
                        }
                    } else {
                        TabType.FellowList
                    }

                changeTab(tabType, isLoadData = false)

                // A null fellow list after fetchFellowList is treated as a server failure.
                if (viewModel.fellowList.value == null) {
                    showServerErrorDialog()
                } else {
                    // フェローリスト取得に成功した時にダイアログ処理
                    viewModel.selectDescribeDialogText(initialRoundMembers.members)?.let {
                        val dialog =
                            VerticalButtonDialogFragment.newInstance(
                                it.first,
                                it.second,
                                arrayOf(IdButton(R.string.common_ok, DIALOG_SELECT_DESCRIBE)),
                            )
                        dialog.show(supportFragmentManager, "selectDescribeDialog")
                        Tracking.AndroidDialogMemberCompetitor.send()

                        CSAnalytics.Screen.AndroidDialogMemberCompetitor.send()
                    }
                }
                // ローディング終了
                mLoading.dismiss()
            },
            {
                // Error handler for the launch: opens the default tab without loading and reports
                // a server error.
                changeTab(
                    if (scoreType == SCORE_TYPE_NORMAL) TabType.GolfFriend else TabType.FellowList,
                    isLoadData = false,
                )
                showServerErrorDialog()
                // ローディング終了
                mLoading.dismiss()
            },
        )
    }

    /**
     * Reload for the golf-friend tab. On success the observer rebuilds the rows; on failure the
     * list is not changed here.
     */
    private fun fetchGolfFriendList() {
        launch(
            {
                // ローディング表示
                mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

                // Offline, posting null clears the rows and hides OK through the observer.
                // postValue applies on the main thread later, not right away.
                if (!Utilities.isNetworkAvailable(this)) {
                    (viewModel.golfFriendList as MutableLiveData<List<MemberListData.GolfFriendData>?>).postValue(null)
                    // ネットワークエラーダイアログ表示
                    showNetworkErrorDialog()
                    // ローディング終了
                    mLoading.dismiss()
                    return@launch
                }

                // Unlike onGetData, a Failure here only shows the error and keeps the current tab.
                when (viewModel.fetchGolfFriendList(initialRoundMembers.members.filterNotNull())) {
                    SelectMemberViewModel.FetchGolfFriendListResult.Failure -> {
                        showServerErrorDialog()
                    }
                    SelectMemberViewModel.FetchGolfFriendListResult.InvalidToken -> {
                        viewModel.logout()
                        finish()
                    }
                    else -> Unit
                }
                // ローディング終了
                mLoading.dismiss()
            },
            {
                // ローディング終了
                mLoading.dismiss()
                (viewModel.golfFriendList as MutableLiveData<List<MemberListData.GolfFriendData>?>).postValue(null)
                showServerErrorDialog()
            },
        )
    }

    /**
     * Reload for the fellow tab, following the same pattern as fetchGolfFriendList.
     */
    private fun fetchFellowList() {
        launch(
            {
                // ローディング表示
                mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

                if (!Utilities.isNetworkAvailable(this)) {
                    (viewModel.fellowList as MutableLiveData<List<MemberListData.FellowData>?>).postValue(null)
                    // ネットワークエラーダイアログ表示
                    showNetworkErrorDialog()
                    // ローディング終了
                    mLoading.dismiss()
                    return@launch
                }

                viewModel.fetchFellowList(initialRoundMembers.members.filterNotNull())
                // The view model leaves fellowList null when the fetch fails, so null shows the
                // server error.
                if (viewModel.fellowList.value == null) {
                    showServerErrorDialog()
                }
                // ローディング終了
                mLoading.dismiss()
            },
            {
                (viewModel.fellowList as MutableLiveData<List<MemberListData.FellowData>?>).postValue(null)
                // ローディング終了
                mLoading.dismiss()
                showServerErrorDialog()
            },
        )
    }

    /**
     * サーバーエラーダイアログ
     */
    private fun showServerErrorDialog() {
        val serverItem =
            VerticalButtonDialogFragment.newInstance(
                R.string.friend_list_server_error_title,
                R.string.friend_list_server_error_body,
                arrayOf(IdButton(R.string.common_ok, DIALOG_SERVER_ERROR)),
            )
        serverItem.show(supportFragmentManager, "server_error_dialog")
    }

    /**
     * ネットワークエラーダイアログ
     */
    private fun showNetworkErrorDialog() {
        val noticeItem =
            VerticalButtonDialogFragment.newInstance(
                R.string.common_network_off_dialog_title,
                R.string.common_network_off_dialog_body,
                arrayOf(IdButton(R.string.common_ok, DIALOG_NETWORK_ERROR)),
            )
        noticeItem.show(supportFragmentManager, "network_error_dialog")
    }

    /**
     * The dialog result codes below are passed to each vertical-button dialog, but
     * onResultVerticalButtonDialog handles every code the same way.
     */
    companion object {
        /**
         * Extra key under which the OK button returns RoundMembers to the caller.
         */
        const val RESULT_SELECT_MEMBERS = "SELECT_MEMBERS"

        /**
         * 通常スコア（メンバーを選択する）の場合
         */
        const val SCORE_TYPE_NORMAL = 0

        /**
         * フリースコアの場合
         */
        const val SCORE_TYPE_FREE = 1

        /**
         * ネットワークエラー時のResultCode
         */
        private const val DIALOG_NETWORK_ERROR = 0

        /**
         * 選択上限超過時のResultCode
         */
        private const val DIALOG_SELECT_OVER = 2

        /**
         * サーバーエラー時のResultcode
         */
        private const val DIALOG_SERVER_ERROR = 1

        /**
         * フェローリスト取得時のResultcode
         */
        private const val DIALOG_SELECT_DESCRIBE = 3
    }

    // コンタクトから返ってきた場合のみ使用
    private fun setFellowList(data: Intent?) {
        // Reads contacts chosen in ContactListActivity: a count under FRIEND_LIST_CHECKED_SIZE and
        // one serialized FriendListInfo per index, FRIEND_LIST_OBJECT0 up to count minus one.
        val fellowList = ArrayList<FriendListInfo>()
        data?.let {
            if (it.extras == null) {
                // Without extras nothing is appended and the view model is not notified.
                return
            }
            val extras = requireNotNull(it.extras) { "intent.extrasが設定されていない" }
            // getInt returns 0 when the count is absent, so the loop runs zero times and an empty
            // list is appended.
            val checkedSize = extras.getInt("FRIEND_LIST_CHECKED_SIZE")
            for (i in 0 until checkedSize) {
                // The cast is non-null, so every index below the count must hold a FriendListInfo.
                val info: FriendListInfo = extras.getSerializable("FRIEND_LIST_OBJECT$i") as FriendListInfo
                // The checked flag from the contact screen is cleared, so imported contacts start
                // unselected in this list.
                info.isChecked = false
                fellowList.add(info)
            }
            // フェロー一覧が選択された場合そのリストにRecyclerView更新する
            viewModel.appendListAndNotify(fellowList)
        }
    }

    /**
     * Toggles one member row. It either frees that member's slot, or fills the first empty slot,
     * or shows the limit dialog when no slot is empty.
     */
    internal fun memberClickEvent(memberData: MemberListData) {
        // チェック済リストから空欄を検索する
        val nullIndex = selectedMembers.indexOfFirst { it == null }

        // A checked row can always be unchecked. An unchecked row needs an empty slot, e.g. [A, B,
        // C] has none, so the limit dialog shows.
        if (nullIndex >= 0 || memberData.isChecked) {
            // 選択・選択済の挙動
            if (memberData.isChecked) {
                // 逆選択済の挙動
                val removeIndex = selectedMembers.indexOfFirst { it?.orderNo == memberData.selectedIndex }
                // 内部で持っているチェック済の要素から削除する
                memberData.isChecked = false
                memberData.selectedIndex = 0
                selectedMembers[removeIndex] = null
            } else {
                memberData.isChecked = true
                // Example: for slots [A, null, null], nullIndex is 1, so the row shows 2 and the
                // new member is stored at index 1 with order 2.
                memberData.selectedIndex = nullIndex + 1

                // 内部で持っている選択済メンバーリストに追加する
                val addMember: RoundMember =
                    when (memberData) {
                        is MemberListData.GolfFriendData -> {
                            GolfFriend(
                                memberData.golfFriend.friendId,
                                memberData.golfFriend.userId,
                                memberData.golfFriend.friendName,
                                memberData.selectedIndex,
                            )
                        }
                        is MemberListData.FellowData -> {
                            FellowOrRestoreMember(
                                memberData.fellow.listId,
                                memberData.fellow.email,
                                memberData.name,
                                memberData.selectedIndex,
                            )
                        }
                    }
                // The new member is written into the same slot that gave the order number, so slot
                // position and orderNo stay in step.
                selectedMembers[nullIndex] = addMember
            }
        } else {
            // 選択上限を超えた場合はダイアログ表示
            val maxDialog =
                VerticalButtonDialogFragment.newInstance(
                    R.string.friend_list_member_expire_title,
                    R.string.friend_list_change_fellow_info_body,
                    arrayOf(IdButton(R.string.common_ok, DIALOG_SELECT_OVER)),
                )
            maxDialog.show(supportFragmentManager, "max_check_error_dialog")
            Tracking.AndroidDialogMemberCompetitormax.send()
            CSAnalytics.Screen.AndroidDialogMemberCompetitormax.send()
        }
    }

    /**
     * Passes the chosen group's id to the view model; the rows are rebuilt only when groupList
     * emits afterwards.
     */
    override fun selectGroup(data: GroupData) {
        viewModel.selectGroup(groupId = data.id)
    }

    /**
     * Cancelling the loading dialog does nothing here.
     */
    override fun onCancelDialog() {}
}
