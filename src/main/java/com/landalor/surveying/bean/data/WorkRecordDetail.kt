package com.landalor.surveying.bean.data

/**
 * 作业记录详情
 * @param endTime 结束时间
 * @param jobType 作业类型
 * @param previewUrl 预览图
 * @param remark 备注
 * @param settlement 分成
 * @param startTime 开始时间
 * @param trip 行程
 * @param workArea 工作面积
 * @param workRecordId 工作记录ID
 **/

data class WorkRecordDetail(
    var endTime: String,
    var jobType: String,
    var previewUrl: String,
    var remark: String,
    var settlement: Double,
    var startTime: String,
    var trip: Double,
    var workArea: Double,
    var workRecordId: String,
) {
    /**
     * Returns the Chinese display label for jobType; the result depends only on jobType.
     */
    fun getStatus():String{
        // Matching is exact and case-sensitive, so any unlisted or differently cased type gives an
        // empty string.
        return when(jobType){
           "INTELLIGENT"->{
               "实时测量"
           }
            "FIXED"->{
                "定点测量"
            }
            "ROUND"->{
                "绕圈测量"
            }
            else ->{
                ""
            }
        }
    }
}
