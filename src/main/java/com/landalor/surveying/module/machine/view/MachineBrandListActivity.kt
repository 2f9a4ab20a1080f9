/*
 * Shows the machine brands grouped under pinyin initial headers, with a side letter bar for
 * jumping, and returns the tapped brand to the caller. init wires the list, empty view and
 * big-letter preview, initRequest asks the view model for brands, and the brand observer fills the
 * adapter and side bar when data arrives.
 */
package com.landalor.surveying.module.machine.view

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.promeg.pinyinhelper.Pinyin
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityMachineBrandListBinding
import com.landalor.surveying.module.machine.adapter.BrandAdapter
import com.landalor.surveying.module.machine.adapter.BrandEntity
import com.landalor.surveying.module.machine.model.AddMachineViewModel

class MachineBrandListActivity :
  BaseActivity<AddMachineViewModel, ActivityMachineBrandListBinding>() {

  private var brandAdapter: BrandAdapter = BrandAdapter()
  private var pinyins: MutableList<String> = mutableListOf()
  private var list : MutableList<BrandEntity> = mutableListOf()

  override fun init() {
    setToolbar(getString(R.string.please_select_machine_brand))

    mViewBinding.rvMachineBrandList.layoutManager = LinearLayoutManager(this)
    mViewBinding.rvMachineBrandList.adapter = brandAdapter

    emptyView().apply {
      emptyAiv.setImageResource(R.mipmap.pinpai_no)
      emptyAtv.text = "暂无农机品牌"
    }.root.let { brandAdapter.setEmptyView(it) }
    mViewBinding.sideBar.textView = mViewBinding.tvBigShow
  }

  override fun initRequest() {
    mViewModel.sendBrand()
  }

  override fun initListener() {
    mViewBinding.sideBar.setOnTouchingLetterChangedListener { letter ->
      val s = letter
      // 滚动RecyclerView到首字母索引位置
      var position = -1
      // The loop has no break, so the last row whose letter equals the touched one wins; with no
      // match position stays -1 and nothing scrolls.
      for (index in brandAdapter.data.indices) {
        if (brandAdapter.data[index].letter == s) {
          position = index
        }
      }
      if (position != -1) {
        mViewBinding.rvMachineBrandList.scrollToPosition(position)
      }
    }
    mViewModel.brand.observe(this) {
      if (it == null) return@observe
      // 按品牌名拼音首字母分组，每组前插入字母标题
      it.forEach { vo ->
        val pinyin = Pinyin.toPinyin(vo.brandName, "")[0].toString()
        if (!pinyins.contains(pinyin)) {
          pinyins.add(pinyin)
        }
        if (pinyins.size > 1) {
          // Re-sorting after each addition keeps pinyins in string order, so headers appear
          // alphabetically.
          pinyins.sortBy { it }
        }
      }
      // Each letter adds a type 1 header row, then its type 2 brand rows, e.g. letters A,B give
      // header A, A brands, header B, B brands.
      pinyins.forEach { py ->
        list.add(BrandEntity(1, "", "", py))
        it.filter { Pinyin.toPinyin(it.brandName, "")[0].toString() == py }.forEach {
          list.add(BrandEntity(2, it.brandId, it.brandLogo, it.brandName))
        }
      }
      brandAdapter.setNewInstance(list)
      if(pinyins.isNotEmpty()) {
        mViewBinding.sideBar.setNewData(pinyins.toTypedArray())
      }
    }

    brandAdapter.setOnItemClickListener { adapter, view, position ->
      val item = brandAdapter.getItem(position)
      // Header rows are not selectable; a brand row goes back as the "brand" extra with RESULT_OK.
      if(item.itemType != 1){
        setResult(RESULT_OK,Intent().putExtra("brand",item))
        finish()
      }

    }

  }
}
