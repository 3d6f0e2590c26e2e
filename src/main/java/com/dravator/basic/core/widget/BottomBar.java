/*
 * Builds the bottom action bar of a content page from the layout_bottom_container layout: a
 * comment entry, a comment count, praise, collect and share buttons, and an optional author avatar
 * and name. Callers feed state in through setters such as setPraiseInfo, setCommentInfo and
 * setIsCollect. These update the views and also keep praiseState, collectState and hasCommentList,
 * which onClick reads to choose which BottomClickListener callback to fire. Tapping the comment
 * entry opens a CommentDialog, and its submitted text comes back through addCommentListener. Every
 * view field is filled by initView, which each constructor calls before any setter can run.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.user.UserManager;
import app.util.RouteNavigator;
import app.router.RouterHelper;
import app.util2.ClickFilter;
import app.util2.CountFormatter;
import app.util2.ImageLoader;

public class BottomBar extends LinearLayout implements View.OnClickListener {
    /**
     * Compared against praiseState in setPraiseState and against collectState in setIsCollect; any
     * value other than STATE_ACTIVE gets the normal look.
     */
    public static final int STATE_NORMAL = 0;//未选择或未点赞
    public static final int STATE_ACTIVE = 1;//选择或已点赞


    public TextView commentTextView;
    public TextView collectionView;
    public TextView commentNumView;
    public TextView shareView;
    public TextView praiseNumView;
    /**
     * Set by initView to the result of inflate with this view as root, which returns this view
     * itself, so lookups through it search this bar's own children.
     */
    public View rootView;
    /**
      评论框左侧添加用户信息
     */
    public View userInfoLayout;
    /**
      评论框左侧用户头像
     */
    public ImageView avatarView;
    public TextView userNameView;

    /**
     * praiseState and collectState are handed to the listener unchanged on a praise or collect
     * click; commentState is only stored by setCommentStateAndNum and returned by getCommentState.
     */
    public int praiseState, commentState, collectState;

    public String replyName;
    public BottomClickListener bottomClickListener;
    /**
     * userId, userType, linkUrl and linkTitle are kept by setUserInfo and read when the avatar is
     * tapped to pick where to navigate.
     */
    public String userId;
    public String userType;
    public String linkUrl;
    public String linkTitle;

    public Context context;
    /**
     * When true, a tap on the comment count goes to skipToCommentList and the dialog gets no
     * title. When false, the count tap goes to commentIconListener and commentTitle is passed to
     * the dialog.
     */
    public boolean hasCommentList;
    public boolean commentNeedLogin;
    public String commentTitle;

    /**
     * Uses INVISIBLE rather than GONE so the hidden entry and count keep their space and the other
     * buttons do not shift; the entry is also made unclickable.
     */
    public void hideCommentEntry() {
        commentNumView.setVisibility(INVISIBLE);
        commentTextView.setVisibility(INVISIBLE);
        commentTextView.setClickable(false);
    }

    public Drawable praiseSelectedDrawable;
    public Drawable praiseDrawable;
    public String commentHint;

    public LinearLayout bottomLayout;
    public int themeColor;
    /**
     * Holds the commentOpen value last passed to updateCommentVisibility; 1 means the entry was
     * shown.
     */
    public int commentEnabled;

    public BottomBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Stores the avatar-tap targets in every case, but changes views only when userName is
     * non-empty; the author block then replaces the comment entry, which is set GONE. With an
     * empty userUrl, the avatar shows a bundled default icon only for one fixed name and is hidden
     * otherwise. whiteName only ever sets the name to white; passing false leaves any earlier
     * color.
     */
    public void setUserInfo(String userUrl, String userName, String userId, String userType, String linkUrl, String linkTitle, boolean whiteName) {
        this.userId = userId;
        this.userType = userType;
        this.linkUrl = linkUrl;
        this.linkTitle = linkTitle;
        if (!TextUtils.isEmpty(userName)) {
            userInfoLayout.setVisibility(VISIBLE);
            commentTextView.setVisibility(GONE);
            userNameView.setText(userName);
            if (TextUtils.isEmpty(userUrl)) {
                if ("南太湖号".equals(userName)) {
                    avatarView.setVisibility(VISIBLE);
                    avatarView.setImageResource(R.drawable.ic_default_user);
                } else {
                    avatarView.setVisibility(GONE);
                }
            } else {
                avatarView.setVisibility(VISIBLE);
                ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, avatarView, userUrl);
            }
            if (whiteName) {
                userNameView.setTextColor(0xFFFFFFFF);
            }
        }
    }

    /**
     * Swaps backgrounds, text colors and top icons to their dark variants. Any exception thrown
     * along the way is caught and ignored, so a failure part-way leaves the earlier views restyled
     * and the rest unchanged.
     */
    public void applyDarkTheme() {
        try {
            bottomLayout.setBackgroundResource(R.color.black);
            commentTextView.setBackgroundResource(R.drawable.shape_comment_edit_dark_bg);
            commentTextView.setTextColor(ContextCompat.getColor(context, R.color.color_33ffffff));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_input_edit);
            commentTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_comment_dark);
            commentNumView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // Because setPraiseState copies this view's colors for the normal state, turning the
            // count white here also makes later unpraised states white.
            commentNumView.setTextColor(ContextCompat.getColor(context, R.color.white));

            praiseNumView.setTextColor(ContextCompat.getColor(context, R.color.white));
            drawable = ContextCompat.getDrawable(context, R.drawable.selector_praise_dark);
            praiseNumView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            shareView.setTextColor(ContextCompat.getColor(context, R.color.white));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_bottom_share_s_dark);
            shareView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            collectionView.setTextColor(ContextCompat.getColor(context, R.color.white));
            drawable = ContextCompat.getDrawable(context, R.drawable.selector_collect_dark);
            collectionView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } catch (Exception e) {
        }
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A hide flag of 0 hides the praise button and skips the state update, so praiseState keeps
     * its previous value; any other value shows it. A count of 0 or below, e.g. 0 or -1, shows a
     * fixed label instead of a number.
     */
    public void setPraiseInfo(int praiseNum, int praiseState, int isHidePraiseIcon) {
        if (isHidePraiseIcon == 0) {
            praiseNumView.setVisibility(GONE);
        } else {
            praiseNumView.setVisibility(VISIBLE);
            if (praiseNum > 0) {
                praiseNumView.setText(CountFormatter.format(praiseNum));
            } else {
                praiseNumView.setText("点赞");
            }
            setPraiseState(praiseState);
        }
    }

    /**
     * The active color is a fixed red, and the normal color is copied from the comment count so
     * the two match in both light and dark styling. setSelected switches whichever state-list icon
     * is set on the view.
     */
    private void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
        if (praiseState == STATE_ACTIVE) {
            praiseNumView.setTextColor(Color.parseColor("#F85351"));
            praiseNumView.setSelected(true);
        } else {
            praiseNumView.setTextColor(commentNumView.getTextColors());
            praiseNumView.setSelected(false);
        }
    }

    /**
     * hasCommentList must be set here before any click, since onClick and showCommentDialog both
     * branch on it.
     */
    public void setCommentInfo(int commentNum, boolean isArticle, int isClose, int commentOpen) {
        hasCommentList = isArticle;
        setCommentNum(commentNum);
        updateCommentVisibility(isClose, commentOpen);
    }

    /**
     * Same as setCommentInfo, but it also stores the title and hint that are later passed to the
     * comment dialog.
     */
    public void setCommentInfoWithUser(int commentNum, boolean isArticle, int isClose, int commentOpen, String commentTitle, String hintTitle) {
        hasCommentList = isArticle;
        this.commentTitle = commentTitle;
        this.commentHint = hintTitle;
        setCommentNum(commentNum);
        updateCommentVisibility(isClose, commentOpen);
    }

    /**
     * commentOpen controls the text entry: 1 shows and enables it, and anything else hides it
     * while keeping its space. isClose separately controls the count, and 1 removes it with GONE.
     * For example, isClose 0 and commentOpen 0 leave only the count visible.
     */
    public final void updateCommentVisibility(int isClose, int commentOpen) {
        commentEnabled = commentOpen;
        if (commentOpen == 1) {
            commentTextView.setVisibility(VISIBLE);
            commentTextView.setClickable(true);
        } else {
            commentTextView.setVisibility(INVISIBLE);
            commentTextView.setClickable(false);
        }

        if (isClose == 1) {
            commentNumView.setVisibility(GONE);
        } else {
            commentNumView.setVisibility(VISIBLE);
        }
    }

    public int getCommentState() {
        return commentState;
    }

    public void setCollectVisible(boolean show) {
        collectionView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShareVisible(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCommentStateAndNum(int commentState, int commentNum) {
        this.commentState = commentState;
        setCommentNum(commentNum);
    }

    /**
     * Must run before any setter, since every view field and the context are assigned here. Each
     * clickable child routes to this view's onClick. The theme's primary color is read only once,
     * so a later theme change does not reach praiseSelectedDrawable until a new bar is built.
     */
    public final void initView(Context context) {
        this.context = context;
        rootView = inflate(context, R.layout.layout_bottom_container, this);
        commentTextView = rootView.findViewById(R.id.tv_bottom_comment);
        userInfoLayout = rootView.findViewById(R.id.ll_user_info);
        avatarView = rootView.findViewById(R.id.iv_user_avatar);
        userNameView = rootView.findViewById(R.id.tv_user_name);
        commentTextView.setOnClickListener(this);
        commentNumView = rootView.findViewById(R.id.tv_bottom_comment_num);
        commentNumView.setOnClickListener(this);
        praiseNumView = rootView.findViewById(R.id.tv_bottom_praise_num);
        praiseNumView.setOnClickListener(this);
        collectionView = rootView.findViewById(R.id.iv_bottom_collection);
        collectionView.setOnClickListener(this);
        shareView = rootView.findViewById(R.id.iv_bottom_share);
        shareView.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        bottomLayout = rootView.findViewById(R.id.ll_bottom);
        themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        praiseSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_news_praise_selected_s);
        praiseDrawable = ContextCompat.getDrawable(context, R.drawable.ic_news_praise_s);
        praiseSelectedDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_bottom_praise_num == v.getId()) {
            if (null != bottomClickListener) {
                bottomClickListener.praiseClickListener(praiseState);
            }
        } else if (R.id.tv_bottom_comment_num == v.getId()) {
            if (null != bottomClickListener) {
                if (hasCommentList) {
                    bottomClickListener.skipToCommentList();
                } else {
                    bottomClickListener.commentIconListener();
                }
            }
        } else if (R.id.iv_bottom_collection == v.getId()) {
            if (null != bottomClickListener) {
                // A collect tap is dropped, before the listener sees it, whenever
                // ClickFilter.isFastClick() returns true.
                if (ClickFilter.isFastClick()) {
                    return;
                }
                bottomClickListener.collectClickListener(collectState);
            }
        } else if (R.id.tv_bottom_comment == v.getId()) {
            showCommentDialog();
        } else if (R.id.iv_bottom_share == v.getId()) {
            if (null != bottomClickListener) {
                bottomClickListener.share();
            }
        } else if (R.id.iv_user_avatar == v.getId()) {
            //跳入作者主页
            if (!TextUtils.isEmpty(userId)) {
                // A userId that is not a valid int, e.g. "abc", leaves id at 0 and still opens the
                // profile route; "42" passes 42.
                int id = 0;
                try {
                    id = Integer.parseInt(userId);
                } catch (Exception e) {
                }
                RouterHelper.getInstance().build("/me/PersonHomeActivity").withInt("m2oId", id).navigation();
            } else if ("1".equals(userType) && !TextUtils.isEmpty(linkUrl)) {
                RouteNavigator.openMediaBySource(linkUrl, linkTitle);
            }
        }
    }

    /**
     * Opens the comment dialog unless login is required and no user is logged in. In that case the
     * login screen opens instead and nothing else happens.
     */
    public void showCommentDialog() {
        /*
        评论验证登录
         */
        if (commentNeedLogin && !UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(context);
            return;
        }
        String title = commentTitle;
        String name = "";
        if (!TextUtils.isEmpty(replyName)) {
            name = replyName;
        }
        // With a comment list, the dialog is given an empty title instead of commentTitle.
        if (hasCommentList) {
            title = "";
        }

        final CommentDialog dialog = new CommentDialog(context, name, title, commentHint);
        // Submitted text is routed back through notifyCommentListener to the bar's listener.
        dialog.setReplyListener((view, content) -> notifyCommentListener(view, content));
        dialog.show();
    }

    public void setBottomClickListener(BottomClickListener mBottomClickListener) {
        this.bottomClickListener = mBottomClickListener;
    }

    public void setCommentNeedLogin(boolean need) {
        commentNeedLogin = need;
    }

    /**
     * Counts above 0 are formatted; 0 or a negative count shows a fixed label.
     */
    public void setCommentNum(int commentNum) {
        if (commentNum > 0) {
            commentNumView.setText(CountFormatter.format(commentNum));
        } else {
            commentNumView.setText("评论");
        }
    }

    /**
     * Any value other than STATE_ACTIVE shows the unselected icon; the raw value is kept and
     * passed back on the next collect tap.
     */
    public void setIsCollect(int collectState) {
        this.collectState = collectState;
        collectionView.setSelected(collectState == STATE_ACTIVE);
    }

    /**
     * 设置回复谁的name
     */
    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    /**
     * The view argument is ignored: only the text reaches addCommentListener, and nothing happens
     * without a listener.
     */
    private void notifyCommentListener(View view, String content) {
        if (null != bottomClickListener) {
            bottomClickListener.addCommentListener(content);
        }
    }

    /**
     * Receives the bar's user actions; the praise and collect callbacks get the last state set on
     * the bar, not a toggled one.
     */
    public interface BottomClickListener {
        void praiseClickListener(int state);

        void commentIconListener();

        void skipToCommentList();

        void addCommentListener(String content);

        void collectClickListener(int state);

        void share();
    }
}
