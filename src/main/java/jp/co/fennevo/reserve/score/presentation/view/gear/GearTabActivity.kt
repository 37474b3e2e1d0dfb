/*
 * Hosts a swipeable four-page gear screen. setupViewPager fills a pager with news, ranking, sale
 * and catalog fragments, then the tab strip is bound to that pager and given custom icon-and-label
 * views. A page-change listener stores each selected index in the application-wide mTabSelected,
 * refreshes or scrolls the page's fragment, and sends tracking events for ranking and sale. The
 * start page comes from the GEAR_TAB_OPEN preference, which is reset to news right after it is
 * read, so a requested tab applies to one opening only.
 */
package jp.co.fennevo.reserve.score.presentation.view.gear

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.databinding.ActivityGearBinding
import jp.co.fennevo.reserve.score.databinding.CustomTabGearBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.view.gear.info.GearInfoFragment
import jp.co.fennevo.reserve.score.presentation.view.gear.news.GearNewsFragment
import jp.co.fennevo.reserve.score.presentation.view.gear.ranking.GearRankingFragment
import jp.co.fennevo.reserve.score.presentation.view.gear.sale.GearSaleFragment
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class GearTabActivity : BaseActivity() {

    override val screenTrackingData: Tracking = Tracking.GearItemScreen

    override val csScreenName: String = CSAnalytics.Screen.GearItemScreen.japanese

    private val binding: ActivityGearBinding by lazy {
        ActivityGearBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.root.offsetStatusBarAndSystemBarHeight()
        binding.imageButtonBack.setOnClickListener { finish() }
        initialTabWidgets()
    }

    /**
     * Must run after setupWithViewPager, because that call rebuilds the tabs from the adapter and
     * would drop custom views set earlier. Each tab gets its own inflated view and selector
     * drawable; getTabAt returns null for a missing index, and ?.apply then skips that tab.
     */
    private fun setTabIconsDown() {
        this.binding.tabLayoutGear.getTabAt(TAB_NEWS)?.apply {
            customView = CustomTabGearBinding.inflate(layoutInflater).apply {
                textViewTabGear.text = getString(R.string.gear_new)
                imageViewTabGear.setImageDrawable(ContextCompat.getDrawable(this@GearTabActivity, R.drawable.gear_news_selector))
            }.root
        }
        this.binding.tabLayoutGear.getTabAt(TAB_RANKING)?.apply {
            customView = CustomTabGearBinding.inflate(layoutInflater).apply {
                textViewTabGear.text = getString(R.string.gear_ranking)
                imageViewTabGear.setImageDrawable(ContextCompat.getDrawable(this@GearTabActivity, R.drawable.gear_ranking_selector))
            }.root
        }
        this.binding.tabLayoutGear.getTabAt(TAB_SALE)?.apply {
            customView = CustomTabGearBinding.inflate(layoutInflater).apply {
                textViewTabGear.text = getString(R.string.gear_sale)
                imageViewTabGear.setImageDrawable(ContextCompat.getDrawable(this@GearTabActivity, R.drawable.gear_sale_selector))
            }.root
        }
        this.binding.tabLayoutGear.getTabAt(TAB_CATALOG)?.apply {
            customView = CustomTabGearBinding.inflate(layoutInflater).apply {
                textViewTabGear.text = getString(R.string.gear_catalog)
                imageViewTabGear.setImageDrawable(ContextCompat.getDrawable(this@GearTabActivity, R.drawable.gear_catalog_selector))
            }.root
        }
    }

    /**
     * Order matters: the adapter must be on the pager before setupWithViewPager reads its titles.
     * The listener is added before setCurrentItem, so opening on a tab other than the pager's
     * current page runs that tab's branch below.
     */
    private fun initialTabWidgets() {
        setupViewPager()
        this.binding.tabLayoutGear.setupWithViewPager(this.binding.viewPagerGear)
        // A zero height hides the selected-tab indicator line.
        this.binding.tabLayoutGear.setSelectedTabIndicatorHeight(0)
        this.binding.tabLayoutGear.setPadding(0, 0, 0, 0)

        setTabIconsDown()

        this.binding.viewPagerGear.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position > PAGE_COUNT) return

                ScoreApplication.getInstance().mTabSelected = position
                when (position) {
                    TAB_NEWS -> {
                        // Each branch looks up the page's fragment by position; as? yields null if
                        // it is absent or of another type, and the safe calls then skip the
                        // action.
                        val fragment = this@GearTabActivity.adapter.getRegisteredFragment(position)
                        (fragment as? GearNewsFragment)?.scrollToTop()
                    }
                    TAB_RANKING -> {
                        val fragment: GearRankingFragment? = this@GearTabActivity.adapter.getRegisteredFragment(position) as? GearRankingFragment
                        fragment?.toggleMenu(true)
                        fragment?.displayMenu()

                        Tracking.GearItemTabuRank.send()
                    }

                    TAB_SALE -> {
                        val fragment: GearSaleFragment? = this@GearTabActivity.adapter.getRegisteredFragment(position) as? GearSaleFragment
                        fragment?.scrollToTop()

                        Tracking.GearItemTabuSale.send()
                    }
                    TAB_CATALOG -> {
                        val fragment: GearInfoFragment? = this@GearTabActivity.adapter.getRegisteredFragment(position) as? GearInfoFragment
                        fragment?.scrollToTop()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val pref = AppSharedPreferences()
        // Set directly because ViewPager does not call onPageSelected when the target equals the
        // current page, such as a stored 0 on a fresh pager, so the listener would not record it.
        ScoreApplication.getInstance().mTabSelected = pref.GEAR_TAB_OPEN
        this.binding.viewPagerGear.setCurrentItem(pref.GEAR_TAB_OPEN)
        // Reset so the next opening starts on news unless something stores another tab first.
        pref.GEAR_TAB_OPEN = TAB_NEWS
    }

    private fun setupViewPager() {
        val viewPager = this.binding.viewPagerGear

        // Fragments are added in the order of the TAB_ constants, so index 1 is the ranking page;
        // the titles given here also label the tabs.
        val adapter = GearTabAdapter(supportFragmentManager)
        adapter.addFrag(GearNewsFragment(), getString(R.string.gear_new))
        adapter.addFrag(GearRankingFragment(), getString(R.string.gear_ranking))
        adapter.addFrag(GearSaleFragment(), getString(R.string.gear_sale))
        adapter.addFrag(GearInfoFragment(), getString(R.string.gear_catalog))
        viewPager.adapter = adapter
    }

    /**
     * Reads the adapter back from the pager; only valid after setupViewPager has set it, otherwise
     * the cast fails.
     */
    private val adapter: GearTabAdapter
        get() = this.binding.viewPagerGear.adapter as GearTabAdapter

    companion object {
        /**
         * These indices must match the addFrag order in setupViewPager, and PAGE_COUNT the number
         * of pages added there.
         */
        const val TAB_NEWS = 0
        const val TAB_RANKING = 1
        const val TAB_SALE = 2
        const val TAB_CATALOG = 3
        const val PAGE_COUNT = 4
    }
}
