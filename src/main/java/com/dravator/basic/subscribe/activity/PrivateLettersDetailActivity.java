/*
 * Shows a private letter's messages and lets the user reply to it. The activity reads "letterId",
 * "mediaId" and "mediaName" from its intent. It hands "letterId" to a MediaRowListFragment
 * subclass, which fetches the messages with it. The reply button opens SendAndReplyMsgActivity for
 * a result. When that result is RESULT_OK, the activity reloads the fragment, so the new message
 * shows without reopening the screen.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;
import com.dravator.basic.subscribe.fragment.MediaRowListFragment;

import java.util.List;

import app.network.HttpManager;
import app.router.RouterHelper;
import io.reactivex.Observable;

/**
 * One private letter with a media account ("letterId", "mediaName"): its messages, oldest first, and a
 * reply button that writes the next one.
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity {

    /**
     * Matches the reply screen's result in onActivityResult to the request that started it.
     */
    public static final int REQUEST_REPLY = 211;
    public MessagesFragment messages;

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_list;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("mediaName"));
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        TextView reply = findViewById(R.id.right_tv);
        reply.setText(R.string.subscribe_reply);
        // Both ids are copied from this screen's own intent, so the reply goes to the same letter
        // and media account.
        reply.setOnClickListener(v -> RouterHelper.getInstance().build("/subscribe/SendAndReplyMsgActivity")
                .withString("letterId", getIntent().getStringExtra("letterId"))
                .withString("mediaId", getIntent().getStringExtra("mediaId"))
                .navigation(this, REQUEST_REPLY));
        // The fragment is kept in a field so that onActivityResult can ask it to reload.
        messages = new MessagesFragment();
        // The id has to be set before the fragment first loads, because request() reads it then.
        messages.letterId = getIntent().getStringExtra("letterId");
        showFragment(R.id.fl_content, messages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SendAndReplyMsgActivity sets RESULT_OK only in its success callback. Going back from the
        // form without sending therefore triggers no reload.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK) {
            // load() fetches the whole letter again and replaces the list.
            messages.load();
        }
    }

    /** The messages of the letter. */
    public static class MessagesFragment extends MediaRowListFragment<LeaveMessageBean> {
        public String letterId;

        @Override
        protected Observable<BaseResponse3<List<LeaveMessageBean>>> request() {
            return HttpManager.getInstance().createService(SubscribeApi.class).listLetter(letterId);
        }

        @Override
        protected void bind(Row row, LeaveMessageBean item) {
            // No picture is set, so the row's icon stays hidden: a null picture sets it to GONE.
            row.title = item.getCreateTime();
            row.text = item.getContent();
        }

        /**
         * Left empty on purpose, so tapping a message does nothing.
         */
        @Override
        protected void open(LeaveMessageBean item) {
        }
    }
}
