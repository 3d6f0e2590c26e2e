package net.dravator.gyqmp.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The departments a question can be sent to, as a tree (each with its child departments). */
public interface GyQmpApi {

    @GET("https://backend-api-2.newsportal.example/appServer/politics/listDept")
    Observable<BaseResponse3<List<GyQmpDeptData>>> listDept();
}
