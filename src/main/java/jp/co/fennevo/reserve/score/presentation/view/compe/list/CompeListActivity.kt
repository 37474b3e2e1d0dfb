/*
 * Shows a paged list of competitions with future and past tabs, and lets the user open one or join
 * one by code. CompeListViewModel owns compeListDataList, which the adapter also holds. Each
 * change builds a new list, stores it in the view model, hands it to the adapter and then notifies
 * only the changed range. onGetData loads one page in a coroutine, adds or removes the tab cell,
 * and appends row cells; the scroll listener asks for further pages. Tab clicks and results from
 * the create screen clear the rows and reload. Row taps and joins go through onLoadCompeDetail,
 * which allows only one LoadCompeDetailTask at a time.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.list

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCompeListBinding
import jp.co.fennevo.reserve.score.entity.api.CompeInfo
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.model.compe.LoadCompeDetailTask
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.compe.create.CompeCreateActivity
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListCellType
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListDataRowData
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListDataTab
import jp.co.fennevo.reserve.score.viewmodel.compe.list.CompeListViewModel
import kotlinx.coroutines.Job

class CompeListActivity : BaseActivity(),
    LoadingDialogFragment.CancelListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    VerticalButtonDialogClickListener {

    companion object {
        /**
         * Request code for the create screen. onActivityResult never checks the request code, so
         * any result that is not canceled reloads the list.
         */
        const val COMPE_LIST_ACTIVITY_RESULT = 99
        /**
         * Stored in viewModel.getListMode; when the empty message is chosen, any mode other than
         * FUTURE_MODE gets the past-list text.
         */
        const val FUTURE_MODE = 2
        const val PAST_MODE = 1

        /**
         * Set in onCreate and reset to null in onDestroy; the private setter means only this class
         * changes it.
         */
        @JvmStatic
        var compeListActivity: CompeListActivity? = null
            private set
    }

    /**
     * Read from the launching intent, defaulting to false; when true, the two-argument join skips
     * user-name checks and the guest-name store.
     */
    val isStartFromTotal by Extra(false)
    /**
     * Read from the launching intent, defaulting to false, and passed to the view model's
     * constructor.
     */
    val isJoinAsGuest by Extra(false)
    /**
     * Kept so onLoadCompeDetail can refuse a new load while this task's status is not FINISHED.
     */
    private var loadCompeDetailTask: LoadCompeDetailTask? = null
    /**
     * One dialog instance, created on first use, serves every load; both the success and failure
     * paths of onGetData dismiss it.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance(true)
    }
    private val viewModel: CompeListViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { CompeListViewModel(isJoinAsGuest) },
            CompeListViewModel::class
        ).provide(this)
    }
    /**
     * Built on first use with the view model's current mode and list; later changes reassign both
     * fields on the adapter. Both join callbacks name onJoinCompe, and Kotlin picks the overload
     * whose parameters match each callback's function type.
     */
    private val compeListAdapter: CompeListAdapter by lazy {
        CompeListAdapter(
            futureOrPast = viewModel.getListMode,
            futureClickListener = this::futureTabClick,
            pastClickListener = this::pastTabClick,
            compeCreateClick = this::compeCreateButtonClick,
            loginCompeJoinClick = this::onJoinCompe,
            startFromTotalRound = isStartFromTotal,
            logoutCompeJoinClick = this::onJoinCompe,
            screenWidth = Utilities.getInstance().getScreenWidth(this),
            rowItemClick = this::rowClick,
            showNetworkErrorDialogListener = this::showNetworkErrorDialog,
            dataList = viewModel.compeListDataList,
        )
    }
    private val binding: ActivityCompeListBinding by lazy {
        ActivityCompeListBinding.inflate(layoutInflater)
    }

    /**
     * Null until onGetData first launches. The scroll listener tests isActive == false, so a null
     * job never starts a page load.
     */
    private var loadingJob: Job? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        compeListActivity = this
        // Android requires requestWindowFeature before content is set, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        // Views are set up first, so the adapter is attached before the first load sends its
        // insert notifications.
        initViews()
        onGetData()
    }

    override fun onDestroy() {
        super.onDestroy()
        compeListActivity = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_CANCELED) {
            resetDataLoad()
            onGetData()
        }
    }

    /**
     * Row taps pass mode 1 and isFirstJoin false; joins pass mode 0 and true. The cast is needed
     * because execute returns the AsyncTask type.
     */
    private fun onLoadCompeDetail(compeCode: String, mode: Int, isFirstJoin: Boolean) {
        if (!Utilities.isNetworkAvailable(this)) {
            showSimpleNetworkErrorDialog()
            return
        }
        loadCompeDetailTask?.let {
            // A tap made while a load is running is dropped, not queued.
            if (it.status != AsyncTask.Status.FINISHED) return
        }
        loadCompeDetailTask = LoadCompeDetailTask(this, mode, isFirstJoin, 0, false)
            .execute(compeCode) as LoadCompeDetailTask
    }

    /**
     * Checks the network before reading the code; any IndexOutOfBoundsException thrown in the try
     * block is swallowed, so the tap does nothing.
     */
    fun rowClick(info: CompeInfo) {
        if (!Utilities.isNetworkAvailable(this)) {
            showSimpleNetworkErrorDialog()
            return
        }
        try {
            val compeCode = info.compe_code
            onLoadCompeDetail(compeCode, 1, false)

        } catch (e: IndexOutOfBoundsException) {
        }
    }

    private fun initViews() {

        initHeader(resources.getString(R.string.common_competition), true, false)
        binding.headerView.setLeftButtonOnClick {
            finish()
        }
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)
        binding.compeList.adapter = compeListAdapter
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.compeList.layoutManager = manager
        // Requests the next page once the last item is visible. Example: itemCount 22, first
        // visible 15, 7 children gives 22 <= 22, so a load starts if the view model reports more
        // pages and the previous job has finished.
        binding.compeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisible = manager.findFirstVisibleItemPosition()
                val visibleCount = recyclerView.childCount
                if (manager.itemCount <= firstVisible + visibleCount && viewModel.isLoadMore()) {
                    if (loadingJob?.isActive == false) {
                        onGetData()
                    }
                }
            }
        })
    }

    /**
     * Resets the view model, copies its mode to the adapter and removes only RowItem cells,
     * keeping header and tab cells. Example: 2 other cells plus 20 rows gives size 22, then 2, so
     * notifyItemRangeRemoved(2, 20). This assumes every row cell sits after all other cells.
     */
    private fun resetDataLoad() {
        viewModel.reset()
        compeListAdapter.futureOrPast = viewModel.getListMode
        val previousCompeListCount = viewModel.compeListDataList.size
        viewModel.compeListDataList = viewModel.compeListDataList.filter { it.type != CompeListCellType.RowItem }
        compeListAdapter.dataList = viewModel.compeListDataList
        compeListAdapter.notifyItemRangeRemoved(
            viewModel.compeListDataList.size,
            previousCompeListCount - viewModel.compeListDataList.size
        ) // Update Data
    }

    /**
     * Shows the progress dialog, then loads one page. The tab cell is added when the list has none
     * and totalCompe > 0, and removed when totalCompe is 0. New rows are appended at the old size:
     * 3 cells plus 10 rows notifies inserts at position 3 with count 10. On the exception path the
     * dialog is dismissed and the rows are cleared.
     */
    fun onGetData() {
        if (!Utilities.isNetworkAvailable(this)) {
            showSimpleNetworkErrorDialog()
            return
        }
        showProgressDialog()
        loadingJob = launch(
            process = {
                val compeList = viewModel.compeDataLoad()
                //Check and create Tab item if it not exists
                val hasTabData = compeListAdapter.dataList.any { it is CompeListDataTab }
                if (!hasTabData && viewModel.totalCompe > 0) {
                    // Add new tab if not exist and has compe list
                    val previousDataSize = compeListAdapter.dataList.size
                    // The tab is appended at the end, so its position is the old size: with one
                    // header cell it is inserted at 1.
                    viewModel.compeListDataList = viewModel.compeListDataList + listOf(CompeListDataTab())
                    compeListAdapter.dataList = viewModel.compeListDataList
                    compeListAdapter.notifyItemInserted(previousDataSize)
                } else if (viewModel.totalCompe == 0) {
                    // Remove tab if exist but has no compe list
                    val hasTab = compeListAdapter.dataList.any { it is CompeListDataTab }
                    if (hasTab) {
                        // The index is taken before filtering, so notifyItemRemoved gets the
                        // position the tab held in the old list.
                        val tabIndex = viewModel.compeListDataList.indexOfFirst { it is CompeListDataTab }
                        viewModel.compeListDataList =
                            viewModel.compeListDataList.filter { it !is CompeListDataTab }
                        compeListAdapter.dataList = viewModel.compeListDataList
                        compeListAdapter.notifyItemRemoved(tabIndex)
                    }
                }
                mLoading.dismiss()
                binding.compeListTextView.visibility = View.GONE
                if (compeList.isEmpty() && !viewModel.isLoadMore() && viewModel.totalCompe > 0)
                    run {
                        // Shown only when this page returned nothing, no more pages remain and
                        // totalCompe > 0; with zero competitions the message stays hidden.
                        binding.compeListTextView.visibility = View.VISIBLE
                        binding.compeListTextView.text = if (viewModel.getListMode == FUTURE_MODE)
                            getString(R.string.compe_list_get_future_error)
                        else getString(R.string.compe_list_get_past_error)
                    }
                // Update Data
                val startPosition = compeListAdapter.dataList.size
                val compeListDataRowData = compeList.map { data -> CompeListDataRowData(data) }
                viewModel.compeListDataList = viewModel.compeListDataList + compeListDataRowData
                compeListAdapter.dataList = viewModel.compeListDataList
                compeListAdapter.notifyItemRangeInserted(
                    startPosition,
                    compeList.size
                )
            },
            exception = {
                mLoading.dismiss()
                resetDataLoad()
            }
        )
    }

    private fun showSimpleNetworkErrorDialog() {
        // Has a single OK button with id 0; onResultVerticalButtonDialog only dismisses, whatever
        // button is reported.
        val errorDialog = VerticalButtonDialogFragment.newInstance(
            R.string.common_notice,
            R.string.cm_no_internet_connection,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
            )
        )
        errorDialog.show(supportFragmentManager, "simple_network_error_dialog")
    }

    /**
     * Validate the compe code and load its detail
     */
    private fun onJoinCompe(compeCode: String) {
        // Validate compe code
        val compeCodeTemp = ValidationUtils.standardizedMemberName(compeCode.trim { it <= ' ' })
        // The trim removes characters up to U+0020 from both ends before standardizing. A code
        // that fails the check shows the syntax error and loads nothing.
        if (!viewModel.validateCompeCodeAndUserName(compeCodeTemp)) {
            showErrorSyntaxInvalid()
            return
        }
        // A join loads with mode 0 and isFirstJoin true, as opposed to a row tap's mode 1 and
        // false.
        onLoadCompeDetail(compeCodeTemp, 0, true)
    }

    private fun showErrorSyntaxInvalid() {
        val title = getString(R.string.common_notice)
        val message = getString(R.string.sc_input_2_error_syntax_invalid_xml)
        val errorDialog = ErrorDialogFragment.newInstance(title, message)
        // showNow adds the dialog at once; the tag combines the fragment's tag with a suffix.
        errorDialog.showNow(supportFragmentManager, "${ErrorDialogFragment.tag}ERROR_VALIDATE_TEXT")
    }

    /**
     * Validate the compe code and user name, then load the compe detail
     */
    private fun onJoinCompe(compeCode: String, userName: String) {
        // Validate compe code
        val compeCodeTemp = ValidationUtils.standardizedMemberName(compeCode.trim { it <= ' ' })
        if (!viewModel.validateCompeCodeAndUserName(compeCodeTemp)) {
            showErrorSyntaxInvalid()
            return
        }
        // When the screen did not start from a total round, the user name is also trimmed,
        // standardized and validated, and then stored as the guest name before the detail loads.
        if (!isStartFromTotal) {
            // Validate user name
            val userNameTemp = ValidationUtils.standardizedMemberName(userName.trim { it <= ' ' })
            if (!viewModel.validateCompeCodeAndUserName(userNameTemp)) {
                showErrorSyntaxInvalid()
                return
            }
            // Save guest data session in case of guest
            CompeGuestSession.getInstance().storeGuestName(userNameTemp)
        }
        onLoadCompeDetail(compeCodeTemp, 0, true)
    }

    /**
     * Start compe create activity
     */
    private fun compeCreateButtonClick() {
        // The result comes back through onActivityResult, which reloads the list unless the create
        // screen was canceled.
        startActivityForResult(
            Intent(this, CompeCreateActivity::class.java),
            COMPE_LIST_ACTIVITY_RESULT
        )
    }

    /**
     * Start get future compe on tab click
     */
    private fun futureTabClick() {
        if (!Utilities.isNetworkAvailable(this)) {
            showSimpleNetworkErrorDialog()
            return
        }
        // Set before resetDataLoad, which passes viewModel.getListMode on to the adapter.
        viewModel.getListMode = FUTURE_MODE
        resetDataLoad()
        onGetData()
    }

    /**
     * Start get old compe on tab click
     */
    private fun pastTabClick() {
        if (!Utilities.isNetworkAvailable(this)) {
            showSimpleNetworkErrorDialog()
            return
        }
        // Same order as the future tab: the mode is set first, so resetDataLoad passes PAST_MODE
        // to the adapter.
        viewModel.getListMode = PAST_MODE
        resetDataLoad()
        onGetData()
    }

    /**
     * Show progress dialog
     */
    private fun showProgressDialog() {
        // Shown at once under the fragment's own tag; the same instance is reused for every load.
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
    }

    /**
     * Cancelling the loading dialog leaves any running load untouched.
     */
    override fun onCancelDialog() {
        // No ops
    }

    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Dismisses first, then opens the support address, after Utilities.wrapUrl, in an ACTION_VIEW
     * intent.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        val csUrl = Utilities.wrapUrl("https://support.example/sp/inquiry/category-selection")
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(csUrl))
        )
    }

    /**
     * Any vertical-button result only closes the dialog.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Show network off error dialog
     */
    fun showNetworkErrorDialog() {
        // Passed to the adapter as showNetworkErrorDialogListener; it differs from the simple
        // network dialog only in its title, body and tag.
        val verticalButtonDialog = VerticalButtonDialogFragment.newInstance(
            R.string.common_network_off_dialog_title,
            R.string.common_network_off_dialog_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
            ),
        )
        verticalButtonDialog.show(supportFragmentManager, "network_error_dialog")
    }
}
