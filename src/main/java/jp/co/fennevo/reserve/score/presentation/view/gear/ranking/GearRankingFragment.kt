/*
 * Shows a gear ranking in a RecyclerView and switches between ranking mode and a bookmark
 * ("heart") list that the view model holds as a JSONArray in heartList. Observers registered in
 * onCreate drive the screen. A heartList emission re-wires the buttons and then either starts a
 * ranking load behind a loading dialog or shows the bookmark rows. A gearRankingData emission
 * pushes the new list into both the adapter and the sticky-header decoration. The decoration
 * reports sticky changes to stickyEvent, which attaches or detaches a header overlay. Adding or
 * removing a bookmark rebuilds the array, reassigns heartList and saves it, which fires the
 * heartList observer again.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear.ranking

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.DialogGearRankingSplashHeartBinding
import jp.co.fennevo.reserve.score.databinding.DialogGearRankingSplashSettingBinding
import jp.co.fennevo.reserve.score.databinding.FragmentGearRankingBinding
import jp.co.fennevo.reserve.score.databinding.LayoutGearRankingHeaderMenuFooterIconAreaBinding
import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoShowOptionDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.gear.ranking.settings.GearRankingSettingsActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.gear.ranking.GearRankingViewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both dialog listener interfaces so the vertical-button and yes/no dialogs shown on
 * childFragmentManager report their button presses back to this fragment.
 */
@Suppress("UNCHECKED_CAST")
class GearRankingFragment : BaseFragment(),
    VerticalButtonDialogClickListener,
    YesNoShowOptionDialogFragment.YesNoShowOptionDialogClickListener {
    /**
     * Created lazily and scoped to this fragment; its first use is in onCreate through
     * setUpObserve.
     */
    private val viewModel: GearRankingViewModel by lazy {
        ViewModelProvider(this).get(GearRankingViewModel::class.java)
    }
    /**
     * Header overlay binding, inflated on the first sticky event and reused after that;
     * onDestroyView clears it, and the next sticky event inflates it again.
     */
    internal var layoutGearRankingHeaderMenuFooterIconAreaBinding: LayoutGearRankingHeaderMenuFooterIconAreaBinding? =
        null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentGearRankingBinding? = null
    internal val binding get() = _binding!!
    /**
     * A single loading dialog instance that each loadList call reuses; the gearRankingData
     * observer dismisses it.
     */
    private val mLoading by lazy { LoadingDialogFragment.newInstance() }

    /**
     * Starts with an empty list. Taps on an item open its productUrl, or an empty string when that
     * is null. The other callbacks route to heartClick, loadList, showHeartList and toggleMenu.
     */
    private val gearRankingAdapter by lazy {
        GearRankingAdapter(
            emptyList(), viewModel,
            { openUrl(it.productUrl.orEmpty()) },
            ::heartClick,
            ::loadList,
            { showHeartList() },
            { toggleMenu() }
        )
    }

    /**
     * Holds its own copy of the rows, so every place that replaces the adapter data also replaces
     * this list; it reports sticky state through stickyEvent.
     */
    private val recyclerViewDecoration =
        GearRankingRecyclerViewStickyHeaderDecoration(emptyList(), this::stickyEvent)

    /**
     * Remembered so initialViews can remove the previous listener before adding a new one;
     * initialViews runs on every heartList emission, so without this the listeners would pile up.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpObserve()
    }

    override fun onStart() {
        super.onStart()
        viewModel.setDefaultData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentGearRankingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gearRankingListview.run {
            adapter = gearRankingAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(recyclerViewDecoration)
        }
        // The list fills only after heartList emits, because that observer is what starts the
        // ranking load or shows the bookmarks.
        viewModel.loadHeartList()
    }
    
    /**
     * Every result, whatever its resultCode, just closes the dialog.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * onClickNegativeButton
     * ブックマーク削除アラート表示設定
     */
    override fun onClickNegativeButton(resultCode: Int, showOption: Boolean, dismiss: () -> Unit) {
        // The showOption choice is stored even on cancel; when it is true, heartClick later
        // deletes bookmarks without asking.
        AppSharedPreferences().GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT = showOption
        dismiss()
    }

    /**
     * onClickPositiveButton
     * ブックマーク削除&アラート表示設定
     */
    override fun onClickPositiveButton(resultCode: Int, showOption: Boolean, dismiss: () -> Unit) {
        AppSharedPreferences().GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT = showOption
        // Runs the deletion lambda that heartClick stored just before showing this dialog, which
        // captures the item and its row view.
        viewModel.deleteHeartDialogPositiveEvent.invoke()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped so the destroyed view is not kept alive.
        layoutGearRankingHeaderMenuFooterIconAreaBinding = null
        _binding = null
    }

    fun displayMenu() {
        // The settings tutorial shows only while its flag is unset and tab index 1 is selected;
        // the flag is set right after showing, so it appears once.
        if (AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING.not() &&
            ScoreApplication.getInstance().mTabSelected == 1
        ) {
            // A full-screen transparent popup that closes on an outside tap or through its own
            // close button.
            PopupWindow(activity).apply window@{
                contentView = DialogGearRankingSplashSettingBinding.inflate(layoutInflater).run {
                    root.apply {
                        settingCloseButton.setOnClickListener { if (this@window.isShowing) this@window.dismiss() }
                    }
                }
                isOutsideTouchable = true
                isFocusable = true
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                showAtLocation(binding.buttonSettingGearRanking, Gravity.RIGHT, 0, 0)
            }
            AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SPLASH_SETTING = true
        }
    }

    /**
     * When no argument is given, the direction comes from the current scroll state. Scrolling to
     * position 0 reveals the first row, and snapping position 1 to the top hides it.
     */
    fun toggleMenu(open: Boolean = nextToggleMenuStatus()) {
        val layoutManager = binding.gearRankingListview.layoutManager as LinearLayoutManager
        val scroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START aligns the target row's top with the list top, whichever way the list
            // scrolls.
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        scroller.targetPosition = if (open) 0 else 1
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * Returns true, meaning open, when item 1 is not laid out or its top is at or above the list
     * top. For example, top -40 gives true and scrolls to 0, while top 120 gives false and scrolls
     * to 1.
     */
    private fun nextToggleMenuStatus(): Boolean {
        val layoutManager = binding.gearRankingListview.layoutManager as LinearLayoutManager
        val view = layoutManager.findViewByPosition(1)
        return view?.let {
            val top = view.top
            top <= 0
        } ?: true
    }

    /**
     * Replaces both the adapter and decoration data with the bookmark rows and redraws the whole
     * list.
     */
    internal fun showHeartList() {
        viewModel.heartAdapterData().let {
            recyclerViewDecoration.dataList = it
            gearRankingAdapter.gearRankingDataList = it
            gearRankingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns false if the item is already bookmarked or JSON fails. The new entry goes first and
     * the existing entries follow, so [A, B] plus C becomes [C, A, B].
     */
    private fun addBookmark(item: GearRankingRankItem): Boolean {
        if (viewModel.isAlreadyBookmark(item)) return false
        try {
            val jsonArray = JSONArray()

            // 一番目に追加する項目を追加
            val bookmark = JSONObject().apply {
                put("productUrl", item.productUrl)
                put("productName", item.productName)
                put("makerName", item.makerName)
                put("imageUrl", item.imageUrl)
            }
            jsonArray.put(bookmark)

            // A null list means no bookmarks yet, so the result holds only the new entry.
            val currentHeartList = viewModel.heartList.value as JSONArray?
            if (currentHeartList != null) {
                val len = currentHeartList.length()
                for (i in 0 until len) {
                    jsonArray.put(currentHeartList[i])
                }
            }
            // Assigning the value fires the heartList observer, which reloads the ranking or
            // redraws the bookmarks.
            viewModel.heartList.value = jsonArray
            viewModel.saveHeartList()
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Keeps every entry whose productUrl differs, in its original order, so duplicates of the URL
     * are all removed. A null list changes nothing and still returns true.
     */
    private fun deleteBookmark(item: GearRankingRankItem): Boolean {
        val productUrl = item.productUrl
        val newList = JSONArray()
        try {
            val currentHeartList = viewModel.heartList.value as JSONArray?
            if (currentHeartList != null) {
                val len = currentHeartList.length()
                for (i in 0 until len) {
                    // This shadows the parameter, but the comparison uses productUrl captured from
                    // the parameter above. An entry with no productUrl throws, which returns false
                    // and leaves heartList unchanged.
                    val item = currentHeartList.getJSONObject(i)
                    if (productUrl != item.getString("productUrl")) {
                        newList.put(item)
                    }
                }
                viewModel.heartList.value = newList
                viewModel.saveHeartList()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Observers are tied to the fragment's lifecycle, not the view's, so they survive view
     * recreation.
     */
    private fun setUpObserve() {
        viewModel.gearRankingData.observe(this) {
            // Closes the loading dialog that loadList showed.
            mLoading.dismiss()
            recyclerViewDecoration.dataList = it
            gearRankingAdapter.gearRankingDataList = it
            gearRankingAdapter.notifyDataSetChanged()
        }
        viewModel.saveHeartResult.observe(this) {
            // Only a failed save shows the alert; a successful save shows nothing.
            if (!it) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage("設定を保存できませんでした")
                builder.setPositiveButton("OK", null)
                builder.show()
            }
        }
        viewModel.heartList.observe(this) {
            // Called on every emission, so the button and scroll listeners are replaced each time.
            initialViews()
            if (viewModel.isRankingMode()) {
                loadList()
            } else {
                showHeartList()
            }
        }
        // Each emission shows an error dialog whose OK press goes to onResultVerticalButtonDialog.
        viewModel.isLoadErrorHeartList.observe(this) {
            VerticalButtonDialogFragment.newInstance(
                0,
                R.string.gear_ranking_heart_failed_open,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                ),
            ).show(childFragmentManager, "load_error_heart_list")
        }
    }

    /**
     * The buttons get their listeners only here, so they do nothing until heartList first emits.
     */
    private fun initialViews() {
        binding.run {
            buttonScrollToTop.setOnClickListener { toggleMenu(true) }
            buttonSettingGearRanking.setOnClickListener {
                val intent = Intent(activity, GearRankingSettingsActivity::class.java)
                startActivityForResult(intent, REQUEST_SETTING_CODE)
            }
            // Removes the listener from the previous call before a new one is registered.
            scrollListener?.let { gearRankingListview.removeOnScrollListener(it) }
            gearRankingListview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Shown only while scrolling down; an upward scroll, or dy of 0, hides it.
                    binding.buttonScrollToTop.visibility = if (dy > 0) View.VISIBLE else View.GONE
                }
            }.also { scrollListener = it })
        }
    }

    /**
     * showNow displays the loading dialog immediately; it stays up until gearRankingData emits.
     */
    internal fun loadList() {
        mLoading.showNow(childFragmentManager, LoadingDialogFragment.tag)
        viewModel.loadGearRankingData()
    }

    /**
     * A tap on a bookmarked item removes it, either at once or after confirmation depending on the
     * preference. A tap on any other item adds it.
     */
    internal fun heartClick(view: View, item: GearRankingRankItem) {
        if (viewModel.isAlreadyBookmark(item)) {
            if (AppSharedPreferences().GEAR_RANKING_PREF_BOOKMARK_REMOVE_ALERT) {
                deleteBookmark(item)
                // In ranking mode only the tapped row's icon changes; in heart-list mode the list
                // is rebuilt so the removed row disappears.
                if (viewModel.isRankingMode()) {
                    view.findViewById<ImageView>(R.id.item_rankHeart)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.btn_heart_off
                            )
                        )
                } else {
                    showHeartList()
                }
            } else {
                //ブックマーク削除ダイアログ表示
                viewModel.deleteHeartDialogPositiveEvent = fun() {
                    deleteBookmark(item)
                    if (viewModel.isRankingMode()) {
                        view.findViewById<ImageView>(R.id.item_rankHeart)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.btn_heart_off
                                )
                            )
                    } else {
                        showHeartList()
                    }
                }
                YesNoShowOptionDialogFragment.newInstance(
                    DELETE_HEART,
                    R.string.gear_ranking_heart_delete_title,
                    R.string.gear_ranking_heart_delete_confirm,
                    R.string.common_no_jp,
                    R.string.common_yes_jp,
                ).show(childFragmentManager, "delete_heart_dialog")
            }
        } else {

            //ブックマーク追加ダイアログ表示
            if (AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SPLASH_HEART.not()) {
                PopupWindow(activity).apply window@{
                    contentView = DialogGearRankingSplashHeartBinding.inflate(layoutInflater).run {
                        root.apply { heartCloseButton.setOnClickListener { if (this@window.isShowing) this@window.dismiss() } }
                    }
                    isOutsideTouchable = true
                    isFocusable = true
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    showAtLocation(view, Gravity.CENTER, 0, 0)
                }
                AppSharedPreferences().GEAR_RANKING_PREF_ALREADY_SPLASH_HEART = true
            }

            // The icon turns on only when addBookmark reports success.
            if (addBookmark(item))
                view.findViewById<ImageView>(R.id.item_rankHeart).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.btn_heart_on)
                )
        }
    }

    /**
     * preProcess defaults to doing nothing and runs only when the network is available; with no
     * network, a dialog shows instead.
     */
    private fun openUrl(url: String, preProcess: () -> Unit = {}) {
        if (Utilities.isNetworkAvailable()) {
            preProcess()
            url.let {
                Utilities.openURL(context, it)
            }
        } else {
            showNetworkErrorDialog()
        }
    }

    private fun showNetworkErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
            ),
        ).show(childFragmentManager, "network_error_dialog")
    }

    /**
     * When sticky, this inflates the overlay once and adds it to mainContents unless it is already
     * a child, so it is never added twice. When not sticky, it removes the overlay if it is
     * present.
     */
    internal fun stickyEvent(isSticky: Boolean) {
        launch({
            if (isSticky) {
                if (layoutGearRankingHeaderMenuFooterIconAreaBinding == null) {
                    layoutGearRankingHeaderMenuFooterIconAreaBinding =
                        LayoutGearRankingHeaderMenuFooterIconAreaBinding.inflate(layoutInflater)
                    layoutGearRankingHeaderMenuFooterIconAreaBinding?.gearRankingGenreIcon?.apply {
                        setOnClickListener { toggleMenu() }
                    }
                }
                layoutGearRankingHeaderMenuFooterIconAreaBinding?.apply {
                    if (!binding.mainContents.containsChild(root)) {
                        // Runs on each attach, so the icon follows the current mode and last
                        // selected genre.
                        initializeHeaderView()
                        binding.mainContents.addView(root, ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Only horizontal constraints are set, so ConstraintLayout places the
                            // overlay at the top of mainContents.
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        })
                    }
                }
            } else {
                layoutGearRankingHeaderMenuFooterIconAreaBinding?.apply {
                    if (binding.mainContents.containsChild(root)) {
                        binding.mainContents.removeView(root)
                    }
                }
            }
        }, { })
    }

    /**
     * Compares each child with view; a null view gives false.
     */
    internal fun ViewGroup.containsChild(view: View?) =
        view?.let { (0 until childCount).any { getChildAt(it) == view } } ?: false

    internal fun initializeHeaderView() {
        // The stored genre index selects by position, so 2 gives icon_fw; an index outside 0 to 7
        // throws.
        val genreIconList = listOf(
            R.drawable.icon_all, R.drawable.icon_dr, R.drawable.icon_fw, R.drawable.icon_ut,
            R.drawable.icon_ir, R.drawable.icon_wg, R.drawable.icon_pt, R.drawable.icon_ball,
        )
        val drawableId = if (viewModel.isRankingMode()) {
            /** 最後に選択したジャンルを表示 */
            genreIconList[AppSharedPreferences().GEAR_RANKING_PREF_LAST_SELECTED_GENRE]
        } else {
            R.drawable.icon_heart
        }
        layoutGearRankingHeaderMenuFooterIconAreaBinding?.gearRankingGenreIcon?.setImageResource(drawableId)
    }

    companion object {
        /** 削除 */
        private const val DELETE_HEART = 0

        /** createInstance */
        fun newInstance() = GearRankingFragment()
        /**
         * Request code used when starting the settings activity.
         */
        private const val REQUEST_SETTING_CODE = 1
    }
}
