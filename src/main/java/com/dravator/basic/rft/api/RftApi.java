package com.dravator.basic.rft.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The radio (type 2) or TV (type 1) programmes whose name holds a keyword. */
public interface RftApi {

    @GET("https://backend-api-2.newsportal.example/appServer/rft/searchProgram")
    Observable<BaseResponse3<List<ProgramBean>>> searchProgram(@Query("keyword") String keyword, @Query("type") int type);
}
