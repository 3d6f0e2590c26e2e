/*
 * Lists exams of one kind, taken from the "type" bundle argument, under an optional scoring text.
 * initBundle stores the kind and initWidget attaches the adapter to the list. initData requests
 * the exams with the base parameters plus type and shows the loading state meanwhile. showExams
 * then fills the text and the list, and a failure or an empty list shows the empty state.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.ExamListResult;
import com.dravator.basic.me.R;

import java.util.HashMap;

import app.api.UserApi;
import app.channel.LifecycleBinder;
import app.network.HttpManager;
import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The exams of the kind ExaminationListActivity hands on in "type" (1 fixed, 2 random, 3 level,
 * 4 special, 5 the user's answer records), under the text that explains their scoring.
 */
@Route(path = "/me/activity/ExaminationListFragment")
public class ExaminationListFragment extends BaseFragment {

    @BindView(R.id.tv_score_desc)
    public TextView tvScoreDesc;

    /**
     * Read from the bundle before the request; getInt gives 0 when the key is absent, and 0 is
     * then sent as the type.
     */
    public int type;
    /**
     * Created with the fragment so showExams can fill it; it is attached to rv_exam in initWidget.
     */
    public final ExamAdapter adapter = new ExamAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examination_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        type = bundle.getInt("type");
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.rv_exam);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        HashMap<String, String> params = new BaseParam().getMap();
        // The type is added straight into the map that getMap returns.
        params.put("type", String.valueOf(type));
        emptyLoadLayout.showLoading();
        HttpManager.getInstance().createService(UserApi.class).listExam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(this::showExams, e -> emptyLoadLayout.showEmpty());
    }

    public void showExams(ExamListResult result) {
        emptyLoadLayout.hideLoading();
        tvScoreDesc.setText(result.getScoreDesc());
        // isEmpty is true for null and for an empty string, so the text is hidden in both cases.
        tvScoreDesc.setVisibility(TextUtils.isEmpty(result.getScoreDesc()) ? View.GONE : View.VISIBLE);
        adapter.setList(result.getList());
        // Checked after setList, so the empty state reflects what the adapter now holds.
        if (adapter.getData().isEmpty()) {
            emptyLoadLayout.showEmpty();
        }
    }

    public static class ExamAdapter extends BaseQuickAdapter<ExamListResult.ExamItem, BaseViewHolder> {
        public ExamAdapter() {
            super(R.layout.item_examination);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ExamListResult.ExamItem item) {
            holder.setText(R.id.tv_title, item.getTitle());
            // The exam_item_desc string is formatted with the question count first and the score
            // second.
            holder.setText(R.id.tv_desc, getContext().getString(R.string.exam_item_desc, item.getQuestionCount(), item.getScore()));
        }
    }
}
