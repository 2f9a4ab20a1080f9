/*
 * Uploads a local file to Alibaba Cloud OSS with temporary STS credentials and builds its public
 * URL, and can also sign a long-lived download URL. uploadFile rebuilds the client from the Upload
 * it is given, starts an asynchronous put and then blocks on waitUntilFinished. As a result, the
 * calling thread is held until the callback has filled the ResultBean that the method returns.
 * getUrl signs with whatever client the last uploadFile built. INSTANCE is a lazily created,
 * synchronized shared instance, so every caller of it shares the mUpload and ossClient fields.
 */
package com.landalor.surveying.utils

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.landalor.surveying.base.BaseApp
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import java.util.Date

class OSSUtils {
    private lateinit var mUpload: Upload
    private lateinit var ossClient: OSSClient

    /**
     * Overwrites mUpload and ossClient on every call, replacing whatever client an earlier upload
     * built on this instance.
     */
    private fun initOSS(upload: Upload) {
        mUpload = upload
        val credentialProvider = OSSStsTokenCredentialProvider(
                upload.accessKeyId,
                upload.accessKeySecret,
                upload.stsToken
        )
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒。
        conf.socketTimeout = 15 * 1000 // socket超时15秒。
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个。
        conf.maxErrorRetry = 2 // 失败后最大重试次数2次。
        ossClient = OSSClient(
                BaseApp.sInstance,
                upload.endpoint,
                credentialProvider,
                conf)
    }
    companion object {
        val INSTANCE: OSSUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OSSUtils()
        }
    }


    fun uploadFile(
            upload: Upload,
            filePath: String,
            fileName: String,
            progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): ResultBean {
        // The client is rebuilt from each Upload, so every call uses its own bucket, endpoint and
        // STS credentials, and the returned URL uses the current upload's cdnDomain.
        initOSS(upload)
        // The object key in the bucket is fileName, and the bytes are read from the local
        // filePath.
        val put = PutObjectRequest(mUpload.bucketName, fileName, filePath)
        if (progressCallback != null) {
            put.progressCallback = progressCallback
        }
        // The holder lets the anonymous callback write the result that is read after waiting.
        val result = Ref.ObjectRef<ResultBean>()
        result.element = ResultBean()
        // initOSS has just assigned the client, so this check passes once the OSSClient
        // constructor returns.
        if (this::ossClient.isInitialized) {
            // waitUntilFinished blocks until onSuccess or onFailure has run, which is why
            // result.element is complete by the return below.
            ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result1: PutObjectResult?) {
                    // For example, cdnDomain d and fileName a.jpg give the URL d/a.jpg.
                    result.element.url = upload.cdnDomain + "/" + fileName
                    result.element.isSuccess = true
                }

                override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    // Only a service-side error sets a message; a client exception leaves the
                    // message at its ResultBean default.
                    if (serviceException != null) serviceException.message?.let { result.element.message = it }
                    result.element.isSuccess = false
                }
            }).waitUntilFinished()
        }

        return result.element
    }

    fun getUrl(bucketName: String, key: String): String {
        var time = System.currentTimeMillis()
        // This comes to 315,360,000,000 ms, which is ten 365-day years added to the current time.
        var years = 1000L * 60 * 60 * 24 * 365 * 10 //多年后过期权限
        var time2 = time + years
        var date = Date(time2)
        var expiration = ""
        try {
            // If signing throws, the trace is printed and the empty string set above is returned.
            expiration = ossClient.presignConstrainedObjectURL(bucketName, key, date.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return expiration
    }
}
