package com.landalor.surveying.utils

/**
 * OSS 上传凭证 (STS token) from the server, used by OSSUtils.
 */
data class Upload(
    var accessKeyId: String,
    var accessKeySecret: String,
    var stsToken: String,
    var endpoint: String, /*OSS 地域节点*/
    var bucketName: String,
    var cdnDomain: String /*文件访问域名, the URL is cdnDomain/fileName*/
)
