/*
 * Shows a titled screen that holds a TopicStyleCardFragment for one style card id. startAction
 * puts the title and styleCardId into the intent. initView2 reads them back, shows the back button
 * and title, and places the fragment in fl_content. Pressing the back button finishes the
 * activity.
 */
package com.dravator.basic.news.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.TopicStyleCardFragment;

@Route(path = "/news/TopicStyleCardActivity")
public class TopicStyleCardActivity extends BaseActivity {

    /**
     * The extra keys used here must match the ones initView2 reads.
     */
    public static void startAction(Context context, String title, String styleCardId) {
        Intent intent = new Intent(context, TopicStyleCardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("styleCardId", styleCardId);
        context.startActivity(intent);
    }

    /**
     * Package-private so TopicStyleCardActivity_ViewBinding can assign it.
     */
    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    public int getContentView() {
        return R.layout.activity_topic_style_card;
    }

    @Override
    public void initView2() {
        Intent intent = getIntent();
        // Both values stay null when there is no intent; the title then shows no text, and
        // newInstance receives a null id.
        String title = null;
        String styleCardId = null;
        if (intent != null) {
            title = getIntent().getStringExtra("title");
            styleCardId = getIntent().getStringExtra("styleCardId");
        }
        // Visibility and icon are set in code rather than relying on the layout.
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        TopicStyleCardFragment fragment = TopicStyleCardFragment.newInstance(styleCardId);
        showFragment(R.id.fl_content, fragment);
        leftBtn.setOnClickListener(v -> finish());
    }
}
