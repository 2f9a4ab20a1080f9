/*
 * Holds one record in mutable, non-null properties; packageSize and both times are Strings, and
 * only checkStatus is Boolean.
 */
package com.landalor.surveying.bean.data

data class UploadData(
    var versionId: String,
    var osType: String,
    var versionCode: String,
    var updateContent: String,
    var downloadUrl: String,
    var packageSize: String,
    var checkStatus : Boolean,
    var createTime: String,
    var updateTime: String,
)
