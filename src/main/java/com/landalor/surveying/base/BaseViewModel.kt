/*
 * Provides a base ViewModel that runs API calls, downloads and object-storage uploads on
 * viewModelScope and reports screen state through mIsShowStatus. Each public launcher first checks
 * NetworkUtils.isConnected(). When offline, it only calls showError if the caller asks for it.
 * When online, it starts a coroutine whose flow source runs on Dispatchers.IO and whose collector
 * writes the result to a LiveData or a callback. sendAsyncMapFile and sendAsyncListFile upload one
 * file each through OSSUtils. Measuring notes are read and written through the Room DAO from
 * RoomManager.
 */
package com.landalor.surveying.base

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.base.http.ApiService
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.room.RoomManager
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.utils.OSSUtils
import com.landalor.surveying.utils.StringUtils
import com.landalor.surveying.utils.Upload
import com.landalor.surveying.utils.ext.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody

open class BaseViewModel : ViewModel() {
    /**
     * Resolved on first access from the package-level api value and then reused for the life of
     * this ViewModel.
     */
    val api: ApiService by lazy {
        com.landalor.surveying.base.api
    }

    var file = MutableLiveData<ResponseBody>()

    /**
     * Holds integer screen-state codes set by the helpers at the end of the class: 0 loading, 1
     * content, 2 error, 3 loading hidden and 4 login required.
     */
    var mIsShowStatus = MutableLiveData<Int>()

    var success = SingleLiveData<String>()

    /**
     * Hands block, the display flags, onError and liveData to launchWithFlow. When offline it does
     * not call onError here and only optionally shows the error state.
     */
    fun <T> launch(
        liveData: SingleLiveData<T>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        isShowToast: Boolean = true,
        onError: (String, String) -> Unit = NoOpLaunchCallback,
        block: suspend CoroutineScope.() -> BaseBean<T>
    ) {
        if (!NetworkUtils.isConnected()) {
            if (isShowError) showError()
        } else {
            viewModelScope.launch {
                launchWithFlow(
                    block, this@BaseViewModel,
                    isShowLoading, isShowToast, isShowError, onError, liveData
                )
            }
        }
    }

    /**
     * Works like launch but passes the result to function instead of a LiveData. When offline it
     * calls onError with two empty strings after the optional error state, so callers still get a
     * signal.
     */
    fun <T> launchFunction(
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        isShowToast: Boolean = true,
        onError: (String, String) -> Unit = NoOpLaunchFunctionCallback,
        function: (T) -> Unit,
        block: suspend CoroutineScope.() -> BaseBean<T>
    ) {
        if (!NetworkUtils.isConnected()) {
            if (isShowError) showError()
            onError("", "")
        } else {
            viewModelScope.launch {
                launchFunctionFlow(
                    this, block, isShowLoading,
                    isShowToast, isShowError, onError, function
                )
            }
        }
    }

    fun downLaunch(
        url: String,
        liveData: MutableLiveData<ResponseBody?>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false
    ) {
        if (!NetworkUtils.isConnected()) {
            if (isShowError) showError()
        } else {
            viewModelScope.launch {
                // The flow body calls the downLaunch overload with the flow collector and url. The
                // first flowOn moves only that body to IO. The later flowOn(Main) puts onStart,
                // catch and onCompletion on the main thread, where the LiveData status helpers may
                // set values.
                flow<ResponseBody> { downLaunch(this, url) }
                    .flowOn(Dispatchers.IO)
                    .onStart { downLaunchLoading(isShowLoading) }
                    .catch { handleDownLaunchError(isShowError, it) }
                    .onCompletion { finishDownLaunch() }
                    .flowOn(Dispatchers.Main)
                    .collect(DownLaunchCollector<ResponseBody>(liveData))
            }
        }
    }

    fun launchMapFile(
        files: MutableMap<String, UpdataFile>,
        liveData: MutableLiveData<List<MutableMap<String, String>>>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null,
    ) {
        if (!NetworkUtils.isConnected()) {
            if (isShowError) showError()
        } else {
            viewModelScope.launch {
                // Has the same pipeline shape as downLaunch: the LaunchMapFileOssFlow source runs
                // on IO, and the loading, error and completion stages run on Main.
                // LaunchMapFileCollector receives files, the progress callback and liveData.
                flow(LaunchMapFileOssFlow(this@BaseViewModel))
                    .flowOn(Dispatchers.IO)
                    .onStart(LaunchMapFileLoadingStart(isShowLoading, this@BaseViewModel))
                    .catch(LaunchMapFileError(this@BaseViewModel, isShowError))
                    .onCompletion(LaunchMapFileHideLoading(this@BaseViewModel))
                    .flowOn(Dispatchers.Main)
                    .collect(
                        LaunchMapFileCollector(
                            liveData,
                            this@BaseViewModel,
                            files,
                            progressCallback,
                            isShowError
                        )
                    )
            }
        }
    }

    fun launchListFile(
        files: MutableList<UpdataFile>,
        liveData: MutableLiveData<List<String>>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null,
    ) {
        if (!NetworkUtils.isConnected()) {
            if (isShowError) showError()
        } else {
            viewModelScope.launch {
                // Uses the same IO-source and Main-stage layout for the list variant, with
                // LaunchListFileCollector writing into liveData.
                launchListFileSource()
                    .flowOn(Dispatchers.IO)
                    .onStart { launchListFileShowLoading(isShowLoading) }
                    .catch { launchListFileOnError(it, isShowError) }
                    .onCompletion { launchListFileHideLoading() }
                    .flowOn(Dispatchers.Main)
                    .collect(
                        LaunchListFileCollector(
                            this@BaseViewModel,
                            liveData,
                            files,
                            progressCallback,
                            isShowError
                        )
                    )
            }
        }
    }


    /**
     * Runs the overload that fills list on Dispatchers.IO. The list is returned only after
     * withContext completes, so the caller suspends until every entry that overload adds is
     * present.
     */
    suspend fun asyncMapUpdateFile(
        files: MutableMap<String, UpdataFile>,
        upload: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): MutableList<MutableMap<String, String>> {
        val list = mutableListOf<MutableMap<String, String>>()
        withContext(Dispatchers.IO) {
            asyncMapUpdateFile(files, list, upload, progressCallback)
        }
        return list
    }

    /**
     * Works like the map version, but each entry is a single string instead of a one-key map.
     */
    suspend fun asyncListUpdateFile(
        files: MutableList<UpdataFile>,
        upload: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): MutableList<String> {
        val list = mutableListOf<String>()
        withContext(Dispatchers.IO) {
            asyncListUpdateFile(files, list, upload, progressCallback)
        }
        return list
    }

    fun sendAsyncMapFile(
        key: String,
        updateFile: UpdataFile,
        upload: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): MutableMap<String, String> {
        // Takes the extension from the last dot to the end; for example, "/data/photo.jpg" gives
        // ".jpg". The path must contain a dot, because lastIndexOf returns -1 otherwise and
        // substring(-1, …) throws.
        val s = updateFile.filePath.substring(
            updateFile.filePath.lastIndexOf("."),
            updateFile.filePath.length
        )
        // The remote object name is StringUtils.getRandomString(16) followed by the extension, for
        // example 16 random characters plus ".jpg".
        val objectName =
            StringUtils.getRandomString(16) + s
        val map = mutableMapOf<String, String>()
        val bean = OSSUtils.INSTANCE.uploadFile(
            upload,
            updateFile.filePath, objectName, progressCallback
        )
        // On failure, key still maps to an empty string, so the returned map always holds exactly
        // one entry under key.
        if (bean.isSuccess) {
            map[key] = bean.url
        } else {
            map[key] = ""
        }
        return map
    }

    fun sendAsyncListFile(
        updateFile: UpdataFile,
        upload: Upload,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ): String {
        val s = updateFile.filePath.substring(
            updateFile.filePath.lastIndexOf("."),
            updateFile.filePath.length
        )
        val objectName =
            StringUtils.getRandomString(16) + s
        val bean = OSSUtils.INSTANCE.uploadFile(
            upload,
            updateFile.filePath, objectName, progressCallback
        )
        // Returns an empty string on failure, matching the map variant, so callers can test for ""
        // rather than null.
        return if (bean.isSuccess) bean.url else ""
    }


    /**
     * The work is tied to viewModelScope, so it is cancelled when this ViewModel is cleared.
     * Room refuses main-thread queries, so these run on IO.
     */
    fun deleteMeasuring(measuring: MeasuringNote) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteMeasuringBlock(measuring)
        }
    }

    fun uploadMeasuring(measuring: MeasuringNote) {
        viewModelScope.launch(Dispatchers.IO) {
            UploadMeasuringAction(measuring).invoke(this)
        }
    }

    fun addMeasuring(measuring: MeasuringNote) {
        viewModelScope.launch(Dispatchers.IO) {
            addMeasuringBlock(measuring)
        }
    }

    /**
     * Runs synchronously on the calling thread, unlike the launch-based methods above, and yields
     * null when the DAO returns no note for userid.
     */
    fun queryMeasuring(userid: String): MeasuringNote? {
        return RoomManager.getManager().daoMeasuring.getMeasuring(userid)
    }

    internal fun showToast(message: String) {
        // Shows a short, dark-mode toast centred on the screen.
        ToastUtils.make()
            .setGravity(Gravity.CENTER, 0, 0)
            .setMode("dark")
            .setDurationIsLong(false)
            .show(message)
    }

    internal fun showLoading() {
        // LiveData.value may only be set on the main thread, so these status helpers must be
        // called from main-thread code such as the Main-dispatched flow stages.
        mIsShowStatus.value = 0
    }

    internal fun hideLoading() {
        mIsShowStatus.value = 3
    }

    internal fun showError() {
        mIsShowStatus.value = 2
    }

    internal fun showContent() {
        mIsShowStatus.value = 1
    }

    internal fun goToLogin() {
        mIsShowStatus.value = 4
    }
}
