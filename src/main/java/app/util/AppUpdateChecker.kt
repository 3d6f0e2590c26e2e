package app.util

import app.network.HttpManager
import com.tencent.smtt.utils.Md5Utils
import kh.UpdateInfo
import ky.i
import t90.F
import t90.z
import app.util2.RxDownloadHttp11Request
import app.api.AppApi

class AppUpdateChecker() : com.vector.update_app.HttpManager {

    override fun S5( url: String,  path: String,  fileName: String,
        callBack: com.vector.update_app.HttpManager.b_2
    ){
        // An empty url returns without calling any callback.
        if (url.isEmpty()){
            return;
        }
        val downLoadTask = zlc.season.rxdownload4.task.Task(url)
        downLoadTask.j(Md5Utils.getMD5(url))
        downLoadTask.h(fileName)
        downLoadTask.i(path)
        downLoadTask.z(request = RxDownloadHttp11Request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe { callBack.c() }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .i({
                it.printStackTrace()
                callBack.onError(it.message)
            }, {
                callBack.b(downLoadTask.F())
            }, {
                // Multiplying by 1.0f forces float division, e.g. 512 / 1024 gives 0.5 instead of
                // 0.
                callBack.a(it.b() * 1.0f / it.c(), it.c())
            })
    }

    var retryCount = 0

    override fun V1( url: String,  callBack: com.vector.update_app.HttpManager.a_3){
           HttpManager.getInstance().createService(AppApi::class.java)
                .getAppVersionInfo(1,retryCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?. let{
                            callBack.a(
                                UpdateInfo().apply {
                                    // isUpdate 0 means no update, 1 an optional update, and 2 a
                                    // forced one.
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
