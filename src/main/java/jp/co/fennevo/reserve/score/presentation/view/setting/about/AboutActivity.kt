/*
 * Shows app information as a list: a header bar with a back button, then a RecyclerView whose
 * adapter is built from AboutViewModel's app version and library list. The adapter is created in
 * the first block passed to launch. Failures go to the empty second block, so the list is then
 * left without an adapter and shows nothing.
 */
package jp.co.fennevo.reserve.score.presentation.view.setting.about

import android.os.Bundle
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySettingAppAboutBinding
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.viewmodel.setting.about.AboutViewModel

class AboutActivity : BaseActivity() {
    private val binding by lazy { ActivitySettingAppAboutBinding.inflate(layoutInflater) }
    /**
     * Because it comes from ViewModelProvider, the same AboutViewModel instance survives
     * configuration changes of this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AboutViewModel::class.java) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
    }

    private fun initialViews() {
        initHeader(
            resources.getString(R.string.common_app_info),
            hasLeftButton = true,
        )
        binding.headerView.setLeftButtonOnClick { finish() }
        // A RecyclerView lays out nothing without a layout manager. It is set here so it is ready
        // whenever launch assigns the adapter.
        binding.mainContentsArea.layoutManager = LinearLayoutManager(this@AboutActivity)

        launch(
            {
                binding.mainContentsArea.adapter =
                    AboutAdapter(this@AboutActivity, viewModel.getAppVersion(), viewModel.getLibraries(this@AboutActivity))
            },
            {
                // Errors are ignored
            },
        )
    }
}
