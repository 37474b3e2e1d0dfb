/*
 * Runs a login landing screen: a looping full-screen background video, an auto-advancing pager of
 * three walkthrough texts with dot indicators, and buttons for the account login, several social
 * logins and skipping. Each login path either opens the in-app login dialog through openWebView or
 * launches an external browser intent. The external path sets the openMainActivity flag so that
 * the next onResume forwards to MainActivity. Skip, the dialog's completion callback and returning
 * from the browser all end in openMainActivity(false), which finishes this screen. Yes/no dialog
 * results come back through the YesNoDialogClickListener methods.
 */
package jp.co.fennevo.reserve.score.presentation.view.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import io.repro.android.Repro
import java.io.Serializable
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInviteLoginBinding
import jp.co.fennevo.reserve.score.databinding.PagerTextItemBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.LoopViewPager
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.splash.InviteLoginViewModel

class InviteLoginActivity : AppCompatActivity(), YesNoDialogFragment.YesNoDialogClickListener {
    companion object {
        /**
         * Delay in milliseconds between automatic pager advances; 5000 means one page every five
         * seconds.
         */
        private const val TEXT_LOOP_MS = 5000
        /**
         * Result code given to the confirmation dialog shown from the LINE login button; the
         * dialog callbacks check it to tell that dialog's result apart.
         */
        const val CODE_LINE_LOGIN = 1
        private const val LOGIN_URL_FACEBOOK = "https://api.socialplus.jp/gdo/gdo/facebook/authenticate?callback=https%3A%2F%2Fusr.scoreservice.example%2Fpg%2Fsocialloginauth.php%3Fmm_sid%3DYOUR_MM_SID%26mm_rurl%3Dhttps%253A%252F%252Fapi.scoreservice.example%252Fv2.5%252FMM%252FappRedirect%253Fapp_type%253Dgdoscoreapp%2526redirect_type%253Ddirect%26returnUrl%3Dhttps%253A%252F%252Fusr.scoreservice.example%252Fpg%252Ffrlogin.php%253Fmm_sid%253DYOUR_MM_SID%2526mm_rurl%253Dhttps%25253A%25252F%25252Fapi.scoreservice.example%25252Fv2.5%25252FMM%25252FappRedirect%25253Fapp_type%25253Dgdoscoreapp%252526redirect_type%25253ddirect&display=page"
        const val LOGIN_URL_LINE = "https://api.socialplus.jp/gdo/gdo/line/authenticate?callback=https%3A%2F%2Fusr.scoreservice.example%2Fpg%2Fsocialloginauth.php%3Fmm_sid%3DYOUR_MM_SID%26mm_rurl%3Dhttps%253A%252F%252Fapi.scoreservice.example%252Fv2.5%252FMM%252FappRedirect%253Fapp_type%253Dgdoscoreapp%2526redirect_type%253Ddirect%26returnUrl%3Dhttps%253A%252F%252Fusr.scoreservice.example%252Fpg%252Ffrlogin.php%253Fmm_sid%253DYOUR_MM_SID%2526mm_rurl%253Dhttps%25253A%25252F%25252Fapi.scoreservice.example%25252Fv2.5%25252FMM%25252FappRedirect%25253Fapp_type%25253Dgdoscoreapp%252526redirect_type%25253ddirect&extended_items=email"
        private const val LOGIN_URL_YAHOO = "https://api.socialplus.jp/gdo/gdo/yahoo/authenticate?callback=https%3A%2F%2Fusr.scoreservice.example%2Fpg%2Fsocialloginauth.php%3Fmm_sid%3DYOUR_MM_SID%26mm_rurl%3Dhttps%253A%252F%252Fapi.scoreservice.example%252Fv2.5%252FMM%252FappRedirect%253Fapp_type%253Dgdoscoreapp%2526redirect_type%253Ddirect%26returnUrl%3Dhttps%253A%252F%252Fusr.scoreservice.example%252Fpg%252Ffrlogin.php%253Fmm_sid%253DYOUR_MM_SID%2526mm_rurl%253Dhttps%25253A%25252F%25252Fapi.scoreservice.example%25252Fv2.5%25252FMM%25252FappRedirect%25253Fapp_type%25253Dgdoscoreapp%252526redirect_type%25253ddirect"
        private const val LOGIN_URL_GOOGLE = "https://api.socialplus.jp/gdo/gdo/google/authenticate?callback=https%3A%2F%2Fusr.scoreservice.example%2Fpg%2Fsocialloginauth.php%3Fmm_sid%3DYOUR_MM_SID%26mm_rurl%3Dhttps%253A%252F%252Fapi.scoreservice.example%252Fv2.5%252FMM%252FappRedirect%253Fapp_type%253Dgdoscoreapp%2526redirect_type%253Ddirect%26returnUrl%3Dhttps%253A%252F%252Fusr.scoreservice.example%252Fpg%252Ffrlogin.php%253Fmm_sid%253DYOUR_MM_SID%2526mm_rurl%253Dhttps%25253A%25252F%25252Fapi.scoreservice.example%25252Fv2.5%25252FMM%25252FappRedirect%25253Fapp_type%25253Dgdoscoreapp%252526redirect_type%25253Ddirect"
        /**
         * Intent extra key that MainActivity receives as true only when openMainActivity is called
         * with true.
         */
        const val LOGIN_DIALOG = "LOGIN_DIALOG"
        /**
         * Height-to-width ratio of the background video, used to scale the video so it covers the
         * whole screen while keeping its proportions.
         */
        private const val VIDEO_ASPECT_RATIO = 1.77
    }

    /**
     * Last selected pager position, updated in onPageSelected and used as the starting item when
     * the adapter is set.
     */
    private var mCurrentPagerPos = 0
    /**
     * Set just before a login leaves this screen for an external browser, so that onResume on
     * return moves on to MainActivity instead of showing this screen again.
     */
    private var openMainActivity: Boolean = false
    /**
     * Kept so yes/no dialog results can be forwarded to the open login dialog, and so
     * onClickNegativeButton and onClickPositiveButton can reach it.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * Inflated lazily from layoutInflater on first use, which is the setContentView call in
     * onCreate.
     */
    private val binding: ActivityInviteLoginBinding by lazy {
        ActivityInviteLoginBinding.inflate(layoutInflater)
    }

    private val viewModel: InviteLoginViewModel by lazy {
        GeneralAndroidViewModelFactory({ InviteLoginViewModel() }, InviteLoginViewModel::class).provide(this)
    }

    @SuppressLint("Repro_NonAllowListedMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Lets Repro show its in-app messages when the app comes back to the foreground.
        Repro.enableInAppMessagesOnForegroundTransition(this)
        // FLAG_LAYOUT_NO_LIMITS lets the content draw behind the system bars, so the margins
        // computed below keep the screen content clear of them.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        var statusBarHeight = 0
        var navigationBarHeight = 0

        // A resource id of 0 means the platform defines no such dimension, and the height then
        // stays 0.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
        }

        val navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // A device with a permanent menu key is treated as having no navigation bar, so no bottom
        // margin is added there.
        if (!ViewConfiguration.get(this).hasPermanentMenuKey() && navigationBarHeightId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(navigationBarHeightId)
        }

        val layoutParams = binding.screen.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, statusBarHeight, layoutParams.rightMargin, navigationBarHeight)

        with(binding.loginVideoView) {
            setVideoPath("android.resource://" + packageName + "/" + R.raw.login_bg_video)

            // If the view is already laid out its size is set at once; otherwise the same sizing
            // runs once on the first layout change.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                val videoWidth = Utilities.getInstance().getScreenWidth(this@InviteLoginActivity)
                val videoHeight = Utilities.getInstance().getScreenHeight(this@InviteLoginActivity)
                // The video is scaled to cover the screen. For 1080x2400 the ratio 2.22 exceeds
                // 1.77, so the size becomes 1355x2400 (2400 / 1.77, truncated) and the width
                // overflows. For 1440x2400 the ratio is 1.67, so the size becomes 1440x2548 and
                // the height overflows.
                val size = if (((videoHeight.toFloat() / videoWidth).toDouble() > VIDEO_ASPECT_RATIO)) {
                    Pair((videoHeight / VIDEO_ASPECT_RATIO).toInt(), videoHeight)
                } else {
                    Pair(videoWidth, (videoWidth * VIDEO_ASPECT_RATIO).toInt())
                }
                this.layoutParams.width = size.first
                this.layoutParams.height = size.second
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
                        // The listener removes itself first, so the size is applied only once and
                        // later layout passes do not resize the video again.
                        view.removeOnLayoutChangeListener(this)
                        val videoWidth = Utilities.getInstance().getScreenWidth(this@InviteLoginActivity)
                        val videoHeight = Utilities.getInstance().getScreenHeight(this@InviteLoginActivity)
                        val size = if ((videoHeight.toFloat() / videoWidth) > VIDEO_ASPECT_RATIO) {
                            Pair((videoHeight / VIDEO_ASPECT_RATIO).toInt(), videoHeight)
                        } else {
                            Pair(videoWidth, (videoWidth * VIDEO_ASPECT_RATIO).toInt())
                        }
                        this@with.layoutParams.width = size.first
                        this@with.layoutParams.height = size.second
                    }
                })
            }

            // Playback starts only after the media is prepared, and looping is turned on so the
            // background never stops.
            setOnPreparedListener { mp ->
                binding.loginVideoView.start()
                mp.isLooping = true
            }
        }

        binding.btnLogin.setOnClickListener {
            openWebView()
            Tracking.StartingLoginGDO.send()
        }
        // When ConfigURL.isTest() is true, most social buttons use the in-app dialog by storing
        // their URL on the view model before openWebView. Otherwise they open the URL in an
        // external browser and rely on onResume to continue.
        if (ConfigURL.isTest()) {
            binding.btnFbLogin.setOnClickListener {
                viewModel.socialLoginLink = LOGIN_URL_FACEBOOK
                openWebView()
                Tracking.StartingLoginFacebook.send()
            }
            binding.btnLineLogin.setOnClickListener {
                viewModel.socialLoginLink = LOGIN_URL_LINE
                openWebView()
                Tracking.StartingLoginLINE.send()
            }
            binding.btnYahooLogin.setOnClickListener {
                viewModel.socialLoginLink = LOGIN_URL_YAHOO
                openWebView()
                Tracking.StartingLoginYahoo.send()
            }
            binding.btnGoogleLogin.setOnClickListener {
                // The flag is set before launching, so coming back to this activity forwards to
                // MainActivity.
                openMainActivity = true
                SocialLogin().apply {
                    setStartUrl(LOGIN_URL_GOOGLE)
                }.launch()
            }
        } else {
            binding.btnFbLogin.setOnClickListener {
                openMainActivity = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_URL_FACEBOOK)))
                Tracking.StartingLoginFacebook.send()
            }
            // This branch first asks through a yes/no dialog. The two answers are handled in
            // onClickNegativeButton (in-app dialog) and onClickPositiveButton (external browser).
            binding.btnLineLogin.setOnClickListener {
                val dialog = YesNoDialogFragment.newInstance(CODE_LINE_LOGIN, R.string.dialog_line_login_title, R.string.dialog_line_login_text, R.string.common_no_jp, R.string.common_yes_jp)
                dialog.show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
            }
            binding.btnYahooLogin.setOnClickListener {
                openMainActivity = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_URL_YAHOO)))
                Tracking.StartingLoginYahoo.send()
            }
            binding.btnGoogleLogin.setOnClickListener {
                openMainActivity = true
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_URL_GOOGLE)))
            }
        }
        // Skipping goes straight to MainActivity without logging in.
        binding.btnSkip.setOnClickListener {
            openMainActivity(false)
            Tracking.StartingLoginSkip.send()
        }

        setPageAdapter()
        // Starts the automatic page loop. The handler and runnable are property initializers, so
        // they already exist by the time onCreate runs.
        mTextLoopHandler.postDelayed(mTextLoopRunnable, TEXT_LOOP_MS.toLong())
        // Highlights the first dot to match the initial page.
        setAlphaToCircle(0)
    }

    override fun onResume() {
        super.onResume()
        binding.loginVideoView.resume()
        // Also runs on the first resume after onCreate, but the flag is still false then, so
        // nothing happens.
        if (openMainActivity) {
            openMainActivity(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The video is suspended while the activity is not visible and resumed in onResume.
        binding.loginVideoView.suspend()
    }

    override fun onDestroy() {
        // Removing the callbacks stops the runnable from reposting itself and touching the pager
        // after the activity is gone.
        mTextLoopHandler.removeCallbacks(mTextLoopRunnable)
        super.onDestroy()
    }

    /**
     * The dialog is dismissed first. The same result code and dismiss callback are then forwarded
     * to any open login dialog before this activity checks for its own LINE code.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()

        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
        // For the LINE confirmation, this answer logs in through the in-app dialog.
        if (resultCode == CODE_LINE_LOGIN) {
            viewModel.socialLoginLink = LOGIN_URL_LINE
            openWebView()
            Tracking.StartingLoginLINE.send()
        }
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()

        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
        // For the LINE confirmation, this answer logs in through an external browser and sets the
        // flag that onResume checks on return.
        if (resultCode == CODE_LINE_LOGIN) {
            openMainActivity = true
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_URL_LINE)))
            Tracking.StartingLoginLINE.send()
        }
    }

    /**
     * The pager always receives the three walkthrough entries built from string resources, in
     * order.
     */
    private fun setPageAdapter() {
        val textData = arrayListOf(
            WalkThroughData(getString(R.string.walkthrough_title1), getString(R.string.walkthrough_text1)),
            WalkThroughData(getString(R.string.walkthrough_title2), getString(R.string.walkthrough_text2)),
            WalkThroughData(getString(R.string.walkthrough_title3), getString(R.string.walkthrough_text3))
        )

        val adapter = InviteLoginTextAdapter(supportFragmentManager, textData)
        binding.viewPager.apply {
            // With the limit equal to the page count, every page fragment stays in memory while
            // swiping.
            offscreenPageLimit = textData.size
            setAdapter(adapter)
            currentItem = mCurrentPagerPos
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Nothing to do.
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Nothing to do.
                }

                // Stores the position so the adapter can restore it, and moves the highlighted
                // dot.
                override fun onPageSelected(position: Int) {
                    mCurrentPagerPos = position
                    setAlphaToCircle(position)
                }
            })
        }
        // Paging is turned off when there is one page or fewer; with the current three entries
        // this never triggers.
        if (textData.size <= 1) {
            binding.viewPager.setPagingEnabled(false)
        }
    }

    /**
     * The selected child of pageCircleArea is fully opaque and every other child is half
     * transparent. A position with no matching child leaves all dots at 0.5.
     */
    private fun setAlphaToCircle(position: Int) {
        val childCount = binding.pageCircleArea.childCount
        for (i in 0 until childCount) {
            val child = binding.pageCircleArea.getChildAt(i)
            val alpha = if (position == i) 1.0f else 0.5f
            child.alpha = alpha
        }
    }

    /**
     * Created with the no-argument Handler constructor, so posted runnables run on the thread that
     * creates this activity.
     */
    private val mTextLoopHandler = Handler()
    /**
     * Advances the pager one item with animation and then reposts itself, so it keeps running
     * every TEXT_LOOP_MS until onDestroy removes it.
     */
    private val mTextLoopRunnable = object : Runnable {
        override fun run() {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true)
            mTextLoopHandler.postDelayed(this, TEXT_LOOP_MS.toLong())
        }
    }

    /**
     * Shows the in-app login dialog. Any link the caller stored on viewModel.socialLoginLink
     * beforehand stays on the view model, and the callback given to Utilities.login moves on to
     * MainActivity.
     */
    private fun openWebView() {
        // Switches the window to full screen before the login dialog appears.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogSocialLogin = DialogSocialLogin(this).apply {
            Utilities.login(this) {
                openMainActivity(false)
            }
        }
    }

    /**
     * Finishes this screen and starts MainActivity. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * MainActivity instance and clears the activities above it in the task.
     */
    private fun openMainActivity(isDialogVisible: Boolean) {
        finish()
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        if (isDialogVisible) {
            intent.putExtra(LOGIN_DIALOG, true)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Serializable so each entry can be stored in a fragment argument Bundle by
     * TextFragment.getInstance.
     */
    data class WalkThroughData(val title: String, val text: String) : Serializable

    /**
     * Shows the title and text of one walkthrough entry in the pager.
     */
    class TextFragment : Fragment() {
        private var _binding: PagerTextItemBinding? = null
        /**
         * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
         * NullPointerException.
         */
        private val binding get() = _binding!!

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            _binding = PagerTextItemBinding.inflate(layoutInflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The fragment requires a WalkThroughData argument under DESCRIPTION and throws
            // IllegalArgumentException when it is absent or of another type, so instances should
            // come from getInstance.
            val data = (arguments?.getSerializable(DESCRIPTION) as? WalkThroughData) ?: throw IllegalArgumentException("引数が設定されていない")
            binding.title.text = data.title
            binding.descriptionText.text = data.text
        }

        /**
         * Clearing the binding keeps the fragment from holding the destroyed view while it stays
         * in the pager adapter.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            _binding = null
        }

        companion object {
            const val DESCRIPTION = "DESCRIPTION"

            /**
             * Passing the data through arguments lets the platform restore it when it recreates
             * the fragment.
             */
            fun getInstance(data: WalkThroughData): TextFragment {
                val args = Bundle()
                args.putSerializable(DESCRIPTION, data)
                val fragment = TextFragment()
                fragment.arguments = args
                return fragment
            }
        }
    }

    /**
     * Supplies one TextFragment per walkthrough entry. The page count equals the list size, three
     * here.
     */
    inner class InviteLoginTextAdapter(fm: FragmentManager, private val mTextList: ArrayList<WalkThroughData>) : FragmentPagerAdapter(
        fm
    ) {
        override fun getItem(position: Int): Fragment {
            // The pager position is mapped through LoopViewPager.toRealPosition with the page
            // count before the list is indexed.
            val realPosition = LoopViewPager.toRealPosition(position, count)
            return TextFragment.getInstance(mTextList[realPosition])
        }

        override fun getCount(): Int = mTextList.size
    }
}
