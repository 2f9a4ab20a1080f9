/*
 * Serves a fixed list of ready-made fragments to a ViewPager2, one page per list entry, in list
 * order.
 */
package com.landalor.surveying.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.landalor.surveying.base.BaseFragment

class BaseVp2Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, list: List<BaseFragment<*, *>>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private var mList: List<BaseFragment<*, *>> = list

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mList[position]
    }

    /**
     * Ids come from each fragment's getItemId, which FragmentStateAdapter uses to match saved page
     * state to pages; position must be inside the list.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].getItemId()
    }
}
