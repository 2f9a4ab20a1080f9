/*
 * A centered popup that walks the user through granting permissions, one page of picture and
 * caption per step, and then opens the app's settings screen. onCreate binds the layout and picks
 * the vivo step list when RomUtils reports a vivo ROM, or the Xiaomi list otherwise. It hands that
 * list to the ViewPager2 through the adapter. The next button and the page-change callback both
 * compare the current page with the last index of adapter.data. The button moves forward a page,
 * or on the last page launches the app details settings, while the callback relabels the button.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.PermissionPopViewBinding
import com.landalor.surveying.utils.ext.clicks

class PermissionPopView(context: Context) : CenterPopupView(context) {

    private lateinit var viewBinding: PermissionPopViewBinding
    /**
     * Three vivo steps, built only on first access, which happens only when the ROM check in
     * onCreate picks them.
     */
    private val vivos by lazy {
        mutableListOf(
            PermissionBean(
                R.mipmap.vivo_permiss1,
                "1. 打开应用详情界面后点击权限"
            ),
            PermissionBean(
                R.mipmap.vivo_permiss2,
                "2. 打开权限界面后点击单项权限设置"
            ),
            PermissionBean(
                R.mipmap.vivo_permiss3,
                "3. 打开单项权限设置后勾选锁屏显示；后台弹出界面；访问设备状态信息"
            )
        )
    }
    /**
     * Two steps used for every ROM that is not vivo.
     */
    private val xiaomis by lazy {
        mutableListOf(
            PermissionBean(
                R.mipmap.xiaomi1,
                "1. 打开应用详情界面后点击权限管理"
            ),
            PermissionBean(
                R.mipmap.xiaomi2,
                "2. 打开权限管理设置后勾选锁屏显示；后台弹出界面；显示悬浮窗"
            )
        )
    }
    /**
     * Fills each page by putting the bean's content into urlAtv and its drawableId into urlAiv.
     */
    internal val adapter by lazy {
        object :
            BaseQuickAdapter<PermissionBean, BaseViewHolder>(R.layout.recycle_item_permission_view) {
            override fun convert(holder: BaseViewHolder, item: PermissionBean) {
                holder.setText(R.id.urlAtv, item.content)
                holder.setImageResource(R.id.urlAiv, item.drawableId)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        viewBinding = PermissionPopViewBinding.bind(contentView)
        // The adapter is attached first and then filled with setList, so the pager shows whichever
        // list was chosen below.
        viewBinding.viewpage.adapter = adapter
        if (RomUtils.isVivo()) {
            adapter.setList(vivos)
        } else {
            adapter.setList(xiaomis)
        }
        viewBinding.nextRtv.clicks {
            // With the three-step vivo list the last index is 2: on page 2 a click opens the
            // settings screen and leaves the popup open, while on pages 0 and 1 it moves to the
            // next page.
            if (viewBinding.viewpage.currentItem == adapter.data.size - 1) {
                PermissionUtils.launchAppDetailsSettings()
            } else {
                viewBinding.viewpage.setCurrentItem(viewBinding.viewpage.currentItem + 1)
            }
        }
        viewBinding.closeAiv.clicks {
            dismiss()
        }
        viewBinding.viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            // Runs after both swipes and button presses, so the button label stays in step with
            // the page however the page was reached.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Uses the same last-index test as the next button, so the "go to settings" label
                // shows exactly on the page where a click opens settings.
                if (position == adapter.data.size - 1) {
                    viewBinding.nextRtv.text = "去设置"
                } else {
                    viewBinding.nextRtv.text = "下一步"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.permission_pop_view
    }

}
