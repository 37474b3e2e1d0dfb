/*
 * Supplies the hole pages for a pager: position n becomes CourseMapFragment.newInstance(n), for
 * numberOfHoles pages in total, created on demand by FragmentStatePagerAdapter.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CourseMapPagerAdapter(
    fm: FragmentManager,
    private val numberOfHoles: Int
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return CourseMapFragment.newInstance(position)
    }

    override fun getCount(): Int = numberOfHoles
}
