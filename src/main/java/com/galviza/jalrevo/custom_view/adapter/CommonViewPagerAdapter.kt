/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with page titles taken
 * from a parallel list.
 */
package com.galviza.jalrevo.custom_view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

//viewpager共用adapter
class CommonViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: ArrayList<Fragment>,
    private val titles: ArrayList<CharSequence>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are used only when both lists are non-empty and equal in size; with 3 fragments
        // and 2 titles, every page gets an empty title.
        return if (titles.isNotEmpty() && fragments.isNotEmpty()
            && titles.size == fragments.size
        ) {
            titles[position]
        } else {
            ""
        }
    }
}
