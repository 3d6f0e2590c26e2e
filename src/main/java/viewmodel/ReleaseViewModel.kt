package viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bbs.api.BbsContentApi
import app.network.HttpManager
import app.util2.AppUtils
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import state.ResultState
import java.io.File

/**
 * The forum publish screen's requests: uploading the picked files, sending the post, and the
 * plates and topics its pickers offer. Each answers a LiveData that goes Loading, then Success or
 * Failure.
 */
class ReleaseViewModel : ViewModel() {

    private val api: BbsContentApi by lazy { HttpManager.getInstance().createService(BbsContentApi::class.java) }

    private fun <T> request(block: suspend () -> T): LiveData<ResultState<T>> {
        val result = MutableLiveData<ResultState<T>>(ResultState.Loading)
        viewModelScope.launch {
            result.value = try {
                val data = block()
                if (data is BaseResponse && !data.isSuccess) {
                    ResultState.Failure(IllegalStateException(data.msg ?: "提交失败"))
                } else {
                    ResultState.Success(data)
                }
            } catch (e: Exception) {
                ResultState.Failure(e)
            }
        }
        return result
    }

    /** Uploads the files at the paths (for the plate); the answer lists their new ids. */
    fun uploadFiles(paths: List<String>, plateCode: String): LiveData<ResultState<UploadFileResponse>> = request {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("plateCode", plateCode)
        // The picker hands content:// or file:// addresses; the upload sends their files
        paths.map { File(if (it.contains("://")) PictureFileUtils.getPath(AppUtils.getAppContext(), Uri.parse(it)) ?: it else it) }.forEach {
            body.addFormDataPart("files", it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        }
        api.uploadFile(body.build())
    }

    /** Sends a new post (id null) or the edit of one; fileIds joins the ids of its files with commas. */
    fun releasePost(
        id: String?, plateCode: String?, topicId: String?, title: String, content: String,
        address: String, fileIds: String
    ): LiveData<ResultState<BaseResponse>> = request {
        val params = hashMapOf<String, Any>("title" to title, "content" to content, "address" to address, "fileIds" to fileIds)
        id?.let { params["id"] = it }
        plateCode?.let { params["plateCode"] = it }
        topicId?.let { params["topicId"] = it }
        api.saveOrUpdateMyContent(params)
    }

    /** The plate with the code (the forum itself for an empty code) and its child plates. */
    fun plates(plateCode: String): LiveData<ResultState<CommunityChannelBean>> = request {
        api.getChildPlateList(hashMapOf("plateCode" to plateCode))
    }

    /** The topics of a plate. */
    fun topics(plateCode: String): LiveData<ResultState<TopicConvListResponse>> = request {
        api.getTopicList(hashMapOf("plateCode" to plateCode))
    }
}
