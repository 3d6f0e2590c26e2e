package com.dravator.certification.api;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The media-account application requests of the certification screens that no request logic covers:
 * the user's audit records and the service permissions an application can ask for.
 */
public interface CertificationApi {

    /** The user's applications with their audit state, newest first. */
    @GET("https://backend-api-2.newsportal.example/appServer/media/listAudit")
    Observable<BaseResponse3<List<AuthInfoResponse>>> listAudit();

    /** The service permissions (code and name) an application can ask for. */
    @GET("https://backend-api-2.newsportal.example/appServer/media/listServiceAuthority")
    Observable<BaseResponse3<List<MediaInfoGroupsBean>>> listServiceAuthority();
}
