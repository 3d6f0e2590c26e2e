/*
 * Connects the update library's HTTP interface to this app. The version check goes through the
 * app's own API service, and its data is mapped into an UpdateInfo. The package download runs as
 * an RxDownload task, and its start, progress, failure and completion are passed to the library's
 * callback on the main thread.
 */
package app.util

import app.network.HttpManager
import com.tencent.smtt.utils.Md5Utils
import app.update.UpdateInfo
import io.reactivex.rxkotlin.subscribeBy
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.download
import app.util2.RxDownloadHttp11Request
import app.api.AppApi

class AppUpdateChecker() : com.vector.update_app.HttpManager {

    override fun download( url: String,  path: String,  fileName: String,
        callBack: com.vector.update_app.HttpManager.FileCallback
    ){
        // With an empty url the callback gets no call at all, not even onBefore or onError.
        if (url.isEmpty()){
            return;
        }
        val downLoadTask = zlc.season.rxdownload4.task.Task(url)
        // The task name is the MD5 of the url, so repeated downloads of one url share a task name.
        downLoadTask.taskName = Md5Utils.getMD5(url)
        downLoadTask.saveName = fileName
        downLoadTask.savePath = path
        downLoadTask.download(request = RxDownloadHttp11Request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe { callBack.onBefore() }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy({
                it.printStackTrace()
                callBack.onError(it.message)
            }, {
                callBack.onResponse(downLoadTask.file())
            }, {
                // Reports a fraction of the total; for example, 512 of 2048 bytes gives 0.25.
                callBack.onProgress(it.downloadSize * 1.0f / it.totalSize, it.totalSize)
            })
    }

    var retryCount = 0

    /**
     * The url argument is ignored; the service is always queried with 1 and the current
     * retryCount.
     */
    override fun asyncGet( url: String,  callBack: com.vector.update_app.HttpManager.Callback){
           HttpManager.getInstance().createService(AppApi::class.java)
                .getAppVersionInfo(1,retryCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?. let{
                            // When the response carries no data, onError gets a fixed message
                            // instead of onResponse being called.
                            callBack.onResponse(
                                UpdateInfo().apply {
                                    // Any isUpdate above 0 means an update exists, and 2 also
                                    // makes it forced, so 1 is an optional update.
                                    setHasUpdate(it.isUpdate > 0)
                                    setForceUpdate(it.isUpdate == 2)
                                    setVersion(it.version)
                                    setTitle(it.title)
                                    setContent(it.content)
                                    setDownloadUrl(it.downUrl)
                                }
                            )
                        }?:callBack.onError("暂无更新版本")
                    },
                    {
                        callBack.onError(it.message)
                    },
                    {}
                )

    }

}
