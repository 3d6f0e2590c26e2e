package com.dravator.basic.civilization.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The volunteer activities of the civilization practice screens: the practice activities and the
 * activity shows, a page at a time, and one of each by id.
 */
public interface CivilizationApi {

    @GET("https://backend-api-2.newsportal.example/appServer/practice/listAction")
    Observable<BaseResponse3<List<PraticeActionBean>>> listPracticeAction(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("https://backend-api-2.newsportal.example/appServer/practice/getAction")
    Observable<BaseResponse3<PraticeActionBean>> getPracticeAction(@Query("id") String id);

    @GET("https://backend-api-2.newsportal.example/appServer/practice/listActionShow")
    Observable<BaseResponse3<List<ActionShowBean>>> listActionShow(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("https://backend-api-2.newsportal.example/appServer/practice/getActionShow")
    Observable<BaseResponse3<ActionShowBean>> getActionShow(@Query("id") String id);
}
