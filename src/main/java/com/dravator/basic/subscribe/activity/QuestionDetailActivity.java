/*
 * Fetches a question and its answers by the "questionId" extra. The result is shown in a
 * QuestionDetailAdapter on a vertical RecyclerView. The request runs once, from initView2, on the
 * io scheduler. Its result comes back on the main thread, where it replaces the adapter's items.
 */
package com.dravator.basic.subscribe.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;

import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subscribe.ui.QuestionDetailAdapter;

/**
 * A question put to a media account with its answers ("questionId"): each with its pictures, laid
 * out by how many there are.
 */
@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity {

    public QuestionDetailAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_recycler;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.subscribe_question_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionDetailAdapter(this);
        adapter.setDefaultType(205);
        recyclerView.setAdapter(adapter);
        // The adapter is already attached at this point, so the list fills in when the response
        // arrives.
        HttpManager.getInstance().createService(SubscribeApi.class).getQuestionDetail(getIntent().getStringExtra("questionId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<QueryQuestionDetailResponse>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<QueryQuestionDetailResponse>> data) {
                        // A null response passes null to the adapter instead of throwing on
                        // getData().
                        adapter.replaceItems(true, data == null ? null : data.getData());
                    }
                });
    }
}
