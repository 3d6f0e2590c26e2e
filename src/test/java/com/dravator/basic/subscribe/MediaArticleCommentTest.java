package com.dravator.basic.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.start.Host;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestRows;
import pn.MediaFragmentFactory;

/**
 * Job 55: a media account's article opens from the account's home page (its contents tab) with
 * its content from the server, and a signed-in reader's comment on it is sent and shows first in
 * its comment list; its comment count opens the comment list page, which lists it, and a comment
 * sent there shows, on return, in the article's count and list.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaArticleCommentTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        ClickFilter.clear();
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void anArticleOpensFromTheAccountsHomeAndTakesAComment() throws Exception {
        RouteNavigator.openMediaById("501");
        MediaDetailActivity home = (MediaDetailActivity) Host.start(Host.nextIntent(1000));
        MediaFragmentFactory contents = null;
        for (int i = 0; i < 100 && contents == null; i++) {
            Host.settle(100);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MediaFragmentFactory) contents = (MediaFragmentFactory) f;
            }
        }
        MediaFragmentFactory list = contents;
        LogicServiceBinding.await(() -> list.adapter.getItemCount() == 3);
        RecyclerView rows = list.getView().findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("融媒记者走进社区食堂：一份午餐六元钱", list.adapter.getItem(1).getTitle());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent open = Host.nextIntent(1000);
        assertEquals(MediaNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        MediaNewsDetailActivity article = (MediaNewsDetailActivity) Host.start(open);
        LogicServiceBinding.await(() -> article.mediaBean != null && article.commentPresenter != null);
        assertEquals("1201", article.mediaBean.getId());

        article.mBottomBar.commentTextView.performClick();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.commentInput.setText("六元一顿，实惠");
        dialog.replyView.performClick();
        LogicServiceBinding.await(() -> !article.commentListAdapter.getItems().isEmpty());
        MNewsCommentResponse shown = (MNewsCommentResponse) article.commentListAdapter.getItems().get(0);
        assertEquals("六元一顿，实惠", shown.getContent());
        assertEquals("东区小李", shown.getUserName());
        JsonArray kept = TestRows.rows(server, "comments");
        assertTrue(kept.toString().contains("\"contentId\":\"1201\""));

        // the count opens the comment list page, which lists the article's comment and sends another
        article.mBottomBar.commentNumView.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(article).getNextStartedActivityForResult();
        NewsCommentsActivity page = (NewsCommentsActivity) Host.start(asked.intent);
        LogicServiceBinding.await(() -> page.commentAdapter.getItems().size() == 1);
        assertEquals("六元一顿，实惠", ((CommentBean) page.commentAdapter.getItems().get(0)).getTxt());
        page.findViewById(R.id.tv_comment).performClick();
        CommentDialog second = (CommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_comment)).setText("明天带老人去尝尝");
        second.findViewById(R.id.tv_reply).performClick();
        LogicServiceBinding.await(() -> page.commentAdapter.getItems().size() == 2);

        // closed through its back button, it hands its result to the article: its bar and list show the comment
        page.findViewById(R.id.left_btn).performClick();
        shadowOf(article).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("2", article.mBottomBar.commentNumView.getText().toString());
        LogicServiceBinding.await(() -> article.commentListAdapter.getItems().size() == 2);
        assertEquals("明天带老人去尝尝", ((CommentBean) article.commentListAdapter.getItems().get(0)).getTxt());
    }
}
