/*
 * startPaperActivity stores the periods under EXTRA_PERIODS and starts this screen. initView2
 * reads them back and shows them in two columns through ReadPaperAdapter. A tap writes the period
 * and a selected flag into ReadNewsFragment's static fields and finishes, so the choice travels
 * through those statics, not through an activity result.
 */
package com.dravator.basic.main.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.ReadNewsFragment;

import java.util.ArrayList;

import app.adapter.ReadPaperAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

/**
 * The e-paper's periods as a grid of front pages. A tap hands the period to the paper page (which
 * loads it when it resumes) and closes the grid.
 */
public class SelectedNewsPaperActivity extends BaseActivity {
    /**
     * The extra key that startPaperActivity writes and initView2 reads.
     */
    public static final String EXTRA_PERIODS = "periods";

    public static void startPaperActivity(Context context, ArrayList<LastPeriodBean> periods) {
        Intent intent = new Intent(context, SelectedNewsPaperActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PERIODS, periods);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_selected_news_paper;
    }

    @Override
    public void initView2() {
        TextView title = findViewById(R.id.title_tv);
        title.setText("往期");
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        ArrayList<LastPeriodBean> periods = getIntent().getParcelableArrayListExtra(EXTRA_PERIODS);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ReadPaperAdapter adapter = new ReadPaperAdapter(this);
        // The cast selects the OnItemClickListener2 overload, whose callback receives the item
        // itself as well as its position.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2<LastPeriodBean>) (position, item, view) -> {
            // The period is stored before the flag is raised, so code that sees isSelected true
            // finds lastPeriodBean already set.
            ReadNewsFragment.lastPeriodBean = item;
            ReadNewsFragment.isSelected = true;
            finish();
        });
        recyclerView.setAdapter(adapter);
        // A missing extra gives an empty grid.
        adapter.setList(periods == null ? new ArrayList<>() : periods);
    }
}
