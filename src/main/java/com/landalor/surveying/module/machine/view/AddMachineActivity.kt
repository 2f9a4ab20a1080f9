/*
 * Lets the user add a new work machine or edit an existing one. Edit mode is chosen when an id
 * extra is passed in. The chosen type, brand and model ids are kept in fields, filled from the
 * loaded details when editing, from the type picker, from the brand list screen through an
 * activity result launcher, and from a model picker fed by the view model. Saving checks type,
 * brand and model in that order, then calls create or edit. Those results, like delete's, show a
 * toast, post an event and close the screen.
 */
package com.landalor.surveying.module.machine.view

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.BrandModelData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityAddMachineBinding
import com.landalor.surveying.module.machine.adapter.BrandEntity
import com.landalor.surveying.module.machine.model.AddMachineViewModel
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.load
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

class AddMachineActivity : BaseActivity<AddMachineViewModel, ActivityAddMachineBinding>() {
    /**
     * Position of the last chosen type, handed to the picker so it opens on the current choice; it
     * starts at 0 and is not updated from loaded details.
     */
    private var typeIndex = 0
    /**
     * An empty string means the brand is not chosen yet; the model picker and save both refuse to
     * go on while it is empty.
     */
    private var brandId = ""
    private var typeId = ""
    private var modelId = ""
    /**
     * Empty means add mode; init sets it from the intent extra, which switches the screen to edit
     * mode.
     */
    private var agriMachineryId = ""
    companion object {
        @JvmStatic
        fun start(context: Context, agriMachineryId: String?) {
            val intent =
                Intent(context, AddMachineActivity::class.java).putExtra("agriMachineryId", agriMachineryId)
            context.startActivity(intent)
        }
    }
    /**
     * Add-mode title and buttons are set first, and the apply block overrides them only when the
     * id extra is present.
     */
    override fun init() {
        setToolbar("添加工作农机")
        mViewBinding.saveAbtn.text = "完成"
        mViewBinding.deleteAbtn.setGone()
        intent.getStringExtra("agriMachineryId")?.apply {
            agriMachineryId = this
            setToolbar("编辑工作农机")
            mViewBinding.saveAbtn.text = "保存"
            mViewBinding.deleteAbtn.setVisible()
        }
    }

    override fun initRequest() {
        // Types are always requested; the type picker reads the loaded list, so a tap before it
        // arrives does nothing.
        mViewModel.sendAgriType()
        // Details are fetched only in edit mode, using the id read in init.
        if (agriMachineryId.isNotEmpty()) {
            mViewModel.sendMachineDetail(agriMachineryId)
        }
    }

    override fun initListener() {
        // Copying the loaded ids into the fields lets an unchanged edit be saved without picking
        // again.
        mViewModel.details.observe(this) {
            it?.apply {
                this@AddMachineActivity.brandId = brandId
                this@AddMachineActivity.typeId = typeId
                this@AddMachineActivity.modelId = modelId
                mViewBinding.brandLogoRiv.setVisible()
                mViewBinding.brandLogoRiv.load(brandLogo)
                mViewBinding.brandAtv.setGone()
                mViewBinding.brandNameAtv.setVisible()
                mViewBinding.brandNameAtv.text = brandName
                mViewBinding.typePtv.viewBinding.tvValue.text = typeName
                // Shown as the model number and power joined by a hyphen, the same format the
                // model picker writes.
                mViewBinding.modelPtv.viewBinding.tvValue.text = "$modelNo-$power"
                mViewBinding.remarkPtv.viewBinding.etValue.setText(remark)
                // Puts the cursor at the end of the loaded remark.
                mViewBinding.remarkPtv.viewBinding.etValue.setSelection(remark.length)
            }
        }


        mViewBinding.typePtv.apply {
            clicks {
                mViewModel.types.value?.apply {
                    XpopUtils.showOption(
                        this@AddMachineActivity,
                        typeIndex,
                        this.map { it.typeName },
                        "暂无农机类型"
                    ) { str: String, position: Int ->
                        if (position != -1) {
                            typeIndex = position
                            typeId = this[position].typeId
                            mViewBinding.typePtv.viewBinding.tvValue.text = str
                        }
                    }
                }
            }
        }

        mViewBinding.brandCl.apply {
            clicks {
                // The picked brand comes back through the brand launcher below.
                brand.launch(Intent(this@AddMachineActivity, MachineBrandListActivity::class.java))
            }
        }
        mViewBinding.modelPtv.apply {
            clicks {
                if (brandId.isEmpty()) {
                    showToast("请先选择农机品牌")
                } else {
                    // This only requests the list; the picker opens when the model LiveData
                    // observer below fires.
                    mViewModel.sendMachineModel(brandId)
                }
            }
        }

        mViewModel.model.observe(this) {
            it?.apply {
                // Every new model list opens the picker, and picking one stores its id and label.
                XpopUtils.showModel(this@AddMachineActivity, it.toMutableList()) { machineModel: BrandModelData ->
                    modelId = machineModel.modelId
                    mViewBinding.modelPtv.viewBinding.tvValue.text =
                        "${machineModel.modelNo}-${machineModel.power}"
                }
            }
        }

        mViewBinding.saveAbtn.apply {
            clicks {
                if (typeId.isEmpty()) {
                    showToast("请选择农机类型")
                    return@clicks
                }
                if (brandId.isEmpty()) {
                    showToast("请选择农机品牌")
                    return@clicks
                }

                if (modelId.isEmpty()) {
                    showToast("请选择农机型号")
                    return@clicks
                }
                // The same id field decides between the create and edit calls.
                if (agriMachineryId.isEmpty()) {
                    mViewModel.createMachine(
                        typeId,
                        brandId,
                        modelId,
                        mViewBinding.remarkPtv.viewBinding.etValue.text.toString()
                    )
                } else {
                    mViewModel.editMachine(
                        agriMachineryId,
                        typeId,
                        brandId,
                        modelId,
                        mViewBinding.remarkPtv.viewBinding.etValue.text.toString()
                    )
                }
            }
        }

        // Creating and editing differ only in toast text and event code before the screen closes.
        mViewModel.create.observe(this) {
            showToast("添加成功")
            postEvent(EventMessage(EventCode.ADD_MECHANICAL))
            finish()
        }

        mViewModel.edit.observe(this) {
            showToast("修改成功")
            postEvent(EventMessage(EventCode.EDIT_MECHANICAL))
            finish()
        }

        mViewBinding.deleteAbtn.apply {
            clicks {
                // Deleting needs both a stored id and a confirmation in the dialog.
                if (agriMachineryId.isNotEmpty()) XpopUtils.showCenterTip(this@AddMachineActivity, "确认删除？") {
                    it.dismiss()
                    mViewModel.sendDeleteMechanical(agriMachineryId)
                }
            }
        }

        // In this screen, success is observed only as the result of a delete.
        mViewModel.success.observe(this) {
            showToast("删除成功")
            postEvent(EventMessage(EventCode.DELETE_NONGJI))
            finish()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    var brand: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.apply {
                // A canceled result or a missing extra leaves the current brand and model as they
                // are.
                val brandEntity = getSerializableExtra("brand") as BrandEntity?
                brandEntity?.apply {
                    // Models belong to a brand, so switching brands clears the chosen model and
                    // forces a new pick. Picking the same brand again keeps it.
                    if (this@AddMachineActivity.brandId != this.brandId) {
                        this@AddMachineActivity.modelId = ""
                        mViewBinding.modelPtv.viewBinding.tvValue.text = ""
                    }
                    this@AddMachineActivity.brandId = this.brandId
                    mViewBinding.brandLogoRiv.setVisible()
                    mViewBinding.brandLogoRiv.load(brandLogo)
                    mViewBinding.brandAtv.setGone()
                    mViewBinding.brandNameAtv.setVisible()
                    mViewBinding.brandNameAtv.text = brandName
                }

            }
        }

}
