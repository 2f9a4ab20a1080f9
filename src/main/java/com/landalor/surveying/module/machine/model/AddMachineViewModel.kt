/*
 * Holds the requests behind the add/edit machine screen: lists of types, brands and one brand's
 * models, plus create, edit, detail and delete. Each method builds its parameters and hands launch
 * both the API call and the SingleLiveData tied to that request, so the screen observes the field
 * that matches the call it made.
 */
package com.landalor.surveying.module.machine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.AgriMachineryBrandVO
import com.landalor.surveying.bean.data.AgriTypeData
import com.landalor.surveying.bean.data.BrandModelData
import com.landalor.surveying.bean.data.MachineDetailData
import com.landalor.surveying.utils.ext.SingleLiveData

class AddMachineViewModel : BaseViewModel() {
    var types = SingleLiveData<List<AgriTypeData>>()
    var brand = SingleLiveData<List<AgriMachineryBrandVO>>()
    var model = SingleLiveData<List<BrandModelData>>()
    var create = SingleLiveData<String>()
    var details = SingleLiveData<MachineDetailData>()
    var edit = SingleLiveData<String>()


    fun sendAgriType() {
        launch(types) {
            api.sendAgriType()
        }
    }

    fun sendBrand() {
        launch(brand) {
            api.sendBrand()
        }
    }

    fun sendMachineModel(brandId: String) {

        // Models are fetched for one brand at a time, passed to the API as the map entry brandId.
        val option = mutableMapOf<String, String>()
        option["brandId"] = brandId
        launch(model) {
            api.sendMachineModel(option)
        }
    }

    fun sendDeleteMechanical(agriMachineryId: String) {
        // Delete has no field of its own and reports through success, inherited from
        // BaseViewModel.
        launch(success) {
            api.sendDeleteMechanical(agriMachineryId)
        }
    }

    /**
     * The four values go to the API as one string map under the keys typeId, brandId, modelId and
     * remark.
     */
    fun createMachine(typeId: String, brandId: String, modelId: String, remark: String) {
        val option = mutableMapOf<String, String>()
        option["typeId"] = typeId
        option["brandId"] = brandId
        option["modelId"] = modelId
        option["remark"] = remark

        launch(create) {
            api.createMachine(option)
        }

    }

    /**
     * Sends the same four keys as createMachine, with agriMachineryId passed apart from the map to
     * name the machine to change.
     */
    fun editMachine(agriMachineryId:String,typeId: String, brandId: String, modelId: String, remark: String) {

        val option = mutableMapOf<String, String>()
        option["typeId"] = typeId
        option["brandId"] = brandId
        option["modelId"] = modelId
        option["remark"] = remark

        launch(edit) {
            api.editMachine(agriMachineryId, option)
        }
    }


    fun sendMachineDetail(agriMachineryId: String) {
        val option = mutableMapOf<String, String>()
        option["agriMachineryId"] = agriMachineryId
        launch(details) {
            api.sendMachineDetail(agriMachineryId)
        }
    }
}
