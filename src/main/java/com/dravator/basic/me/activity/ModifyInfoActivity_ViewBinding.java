/*
 * Connects ModifyInfoActivity to its layout through Butter Knife. Ten display views are looked up
 * by id into the activity's fields with no listeners. Ten other views get debouncing click
 * listeners, all forwarding to onViewClicked, which tells them apart by the view passed in. These
 * are the back button, the head, nickname, sex, binding, password, wechat and background rows, the
 * street text and the logout button. unbind() may run only once; it detaches those listeners and
 * clears the thirteen activity fields the constructor set.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.me.R;

/**
 * Binds the views and click handlers of ModifyInfoActivity. unbind() releases them again.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
    public ModifyInfoActivity target;

    /**
     * Clickable views kept for unbind(). Seven of them, the six rows plus back, are not cast to a
     * narrower type, and the rows have no activity field.
     */
    public View view1;
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;

    @UiThread
    public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type, and the message names the quoted field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.my_head = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'my_head'", ImageView.class);
        target.userNick = Utils.findRequiredViewAsType(source, R.id.userNick, "field 'userNick'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
        target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd, "field 'modify_pwd'", TextView.class);
        target.tvModifyPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd_title, "field 'tvModifyPwdTitle'", TextView.class);
        target.bindWechatText = Utils.findRequiredViewAsType(source, R.id.bind_wechat_text, "field 'bindWechatText'", TextView.class);
        target.llBindingStreet = Utils.findRequiredViewAsType(source, R.id.llBindingStreet, "field 'llBindingStreet'", LinearLayout.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
        // Found as a plain View for the listener, then cast to ImageButton for the leftBtn field.
        view1 = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view1, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        // Forwards the tapped view itself, so the one handler can branch on its id. The debouncing
        // base drops a repeat tap made before the main thread has handled the first one.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_head through rl_modify_pwd are bound for clicks only, so the activity never holds a
        // reference to these rows.
        view2 = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view4 = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onViewClicked'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The logout button, bound both as a field and as a click target.
        view7 = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
        target.btn_logout = Utils.castView(view7, R.id.btn_logout, "field 'btn_logout'", Button.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBindingStreet is both a field and a click target, while the llBindingStreet around it
        // is bound above as a field only.
        view8 = Utils.findRequiredView(source, R.id.tvBindingStreet, "field 'tvBindingStreet' and method 'onViewClicked'");
        target.tvBindingStreet = Utils.castView(view8, R.id.tvBindingStreet, "field 'tvBindingStreet'", TextView.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the rows above, rl_bind_wechat and rl_tv_update_bg are bound for clicks only.
        view9 = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'onViewClicked'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.rl_tv_update_bg, "method 'onViewClicked'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyInfoActivity target = this.target;
        // Fails on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets all thirteen activity fields bound in the constructor back to null.
        target.leftBtn = null;
        target.titleTv = null;
        target.my_head = null;
        target.userNick = null;
        target.tv_sex = null;
        target.btn_logout = null;
        target.tv_bind = null;
        target.tvBindingStreet = null;
        target.modify_pwd = null;
        target.tvModifyPwdTitle = null;
        target.bindWechatText = null;
        target.llBindingStreet = null;
        target.tvWarning = null;
        // Removing each listener drops its reference to the activity before the view reference is
        // released.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
    }
}
