/*
 * Lets the reader shield one recommended item from a dialog. The item comes from the arguments,
 * and NewsDislikePopup reports the chosen reason and whether it is a typed complaint. shield sends
 * these to the server on an IO thread and handles the reply on the main thread, where the listener
 * set through setOnShieldListener removes the item.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.NewsDislikePopup;

import api.NewsService;
import app.network.HttpManager;
import app.user.UserManager;
import app.util2.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shields a recommended news item (argument "newsitembean"): the reader picks a reason or types a
 * complaint, the server is told, and once it has taken a reason the page is told to drop the item.
 */
@Route(path = "/news/ShieldFragment")
public class ShieldFragment extends DialogFragment {

    public interface OnShieldListener {
        void onShield(NewsItemBean bean);
    }

    /**
     * Optional; when it is unset the server is still told, but nothing drops the item.
     */
    private OnShieldListener onShieldListener;

    public void setOnShieldListener(OnShieldListener onShieldListener) {
        this.onShieldListener = onShieldListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_news_dislike, container, false);
        NewsItemBean bean = getArguments() == null ? null : getArguments().getParcelable("newsitembean");
        // Without an item in the arguments a pick does nothing and the dialog stays open.
        NewsDislikePopup.bind(view, (reason, feedback) -> {
            if (bean != null) {
                shield(bean, reason, feedback);
            }
        });
        return view;
    }

    private void shield(NewsItemBean bean, String reason, boolean feedback) {
        RecommendNewsDislikeParams params = new RecommendNewsDislikeParams(bean.getContentId(), reason);
        // Signed-in readers also send their user id; guests send only the content id and the
        // reason.
        if (UserManager.getInstance().isLogin()) {
            params.setM2oId(UserManager.getInstance().getUserInfo().getM2oId());
        }
        HttpManager.getInstance().createService(NewsService.class)
                .recommendNewsDislike(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A complaint is only passed on; a reason taken by the server drops the item.
                    if (response.isObj() && !feedback && onShieldListener != null) {
                        onShieldListener.onShield(bean);
                    }
                    // The toast text differs for a complaint and for a reason. The dialog closes
                    // on any reply, even one where the server did not take the reason.
                    ToastUtils2.show(feedback ? "感谢您的吐槽" : "将减少类似内容推荐");
                    dismissAllowingStateLoss();
                }, error -> {
                    // On failure the dialog stays open. The toast is skipped once the fragment is
                    // no longer added, because getString needs its context.
                    if (isAdded()) {
                        ToastUtils2.show(getString(R.string.list_footer_network_error));
                    }
                });
    }
}
