package jp.co.fennevo.reserve.score.presentation.view.gear

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of GearTabActivity in the order they are added. The fragments the ViewPager has
 * instantiated are kept by position, so the activity can reach the one on screen.
 */
class GearTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = ArrayList<Fragment>()
    private val fragmentTitleList = ArrayList<String>()
    private val registeredFragments = SparseArray<Fragment>()

    fun addFrag(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = fragmentTitleList[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // After a re-creation the ViewPager returns the restored fragment, not the one added.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Null when the page at position is not instantiated.
     */
    fun getRegisteredFragment(position: Int): Fragment? = registeredFragments.get(position)
}
