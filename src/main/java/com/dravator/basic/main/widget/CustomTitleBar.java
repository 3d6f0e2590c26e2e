/*
 * Builds a channel tab's title bar from theme data and turns every tap into a single listener call
 * carrying a tool-type string. The constructor inflates a fixed layout and wires the add-channel,
 * pulled-channel and middle search views. bindTheme or initTools then fill the left and right rows
 * with generated icon or text views, each passing its type to click. listener is replaced on every
 * bind. ivPersonal is kept so refreshLoginState can later swap in the user's head picture.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

import app.channel.ThemeIconUtil;
import app.user.UserManager;
import app.util2.ImageLoader;

/**
 * Title bar of a channel bottom tab: the tools of the tab's top navigation (logo, search, personal
 * head, add channel, a pulled-down channel name, web links) around the channel indicator. A tap on
 * a tool hands its tool type to the tab.
 */
public class CustomTitleBar extends FrameLayout {

    /**
     * Receives either a ToolType name from the fixed views or the raw toolType of a theme nav
     * item.
     */
    public interface OnToolClickListener {
        void onToolClick(String toolType);
    }

    public final LinearLayout llLeft;
    public final LinearLayout llRight;
    public final FrameLayout flIndicator;
    public final MagicIndicator magicIndicator;
    public final TextView tvPullChannel;
    public final ImageView ivAddChannel;
    /**
     * Set only when bindTheme meets a personal tool and null otherwise, in which case
     * refreshLoginState does nothing.
     */
    public ImageView ivPersonal;
    /**
     * click does nothing while this is null, so taps before the first bind are dropped.
     */
    public OnToolClickListener listener;
    /** The bar's row, and the white editions' search box in the middle with the two tool slots on the right. */
    public final View rootView;
    public final LinearLayout llyNavTopMiddle;
    public final ImageView ivSearchBox;
    public final TextView searchNavTopMiddle;
    public final RelativeLayout rlyNavTopRight1;
    public final ImageView ivNavTopRight1;
    public final RelativeLayout rlyNavTopRight2;
    public final ImageView ivNavTopRight2;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_title_bar, this, true);
        llLeft = findViewById(R.id.ll_left);
        llRight = findViewById(R.id.ll_right);
        flIndicator = findViewById(R.id.fl_magic_indicator);
        magicIndicator = findViewById(R.id.magic_indicator);
        tvPullChannel = findViewById(R.id.tv_pull_channel);
        ivAddChannel = findViewById(R.id.iv_add_channel);
        // A Java enum's name() is its constant's spelling, so these strings match the cases
        // bindTheme switches on, for example "addChannel".
        ivAddChannel.setOnClickListener(v -> click(AppTheme.ToolType.addChannel.name()));
        tvPullChannel.setOnClickListener(v -> click(AppTheme.ToolType.channel.name()));
        // inflate attached the layout to this empty FrameLayout, so its root is the first child.
        rootView = getChildAt(0);
        llyNavTopMiddle = findViewById(R.id.lly_nav_top_middle);
        ivSearchBox = findViewById(R.id.iv_search_box);
        searchNavTopMiddle = findViewById(R.id.search_nav_top_middle);
        rlyNavTopRight1 = findViewById(R.id.rly_nav_top_right1);
        ivNavTopRight1 = findViewById(R.id.iv_nav_top_right1);
        rlyNavTopRight2 = findViewById(R.id.rly_nav_top_right2);
        ivNavTopRight2 = findViewById(R.id.iv_nav_top_right2);
        llyNavTopMiddle.setOnClickListener(v -> click(AppTheme.ToolType.search.name()));
    }

    /**
     * Lays out the tools of the tab's top navigation: the logo, personal and link tools on the left,
     * search on the right, add-channel where the tab lists channels.
     */
    public void bindTheme(AppTheme appTheme, int footIndex, OnToolClickListener listener) {
        this.listener = listener;
        // Everything from a previous bind is cleared first, so binding another tab's theme doesn't
        // pile up views or keep a stale personal icon.
        llLeft.removeAllViews();
        llRight.removeAllViews();
        ivPersonal = null;
        ivAddChannel.setVisibility(GONE);
        tvPullChannel.setVisibility(GONE);
        // Missing theme data or a footIndex at or past the end leaves the bar empty; the new
        // listener is still kept.
        if (appTheme == null || appTheme.getFootList() == null || footIndex >= appTheme.getFootList().size()) {
            return;
        }
        FootListBean foot = appTheme.getFootList().get(footIndex);
        if (foot.getTopNav() == null || foot.getTopNav().getNavList() == null) {
            return;
        }
        List<NavListBean> navList = foot.getTopNav().getNavList();
        // Views are added in nav order. For example, logo, search, personal and an unknown "news"
        // type give a left row of logo, personal and a "news" text, with search alone on the
        // right.
        for (NavListBean nav : navList) {
            String type = nav.getToolType();
            // Items without a tool type are skipped, since they would have nothing to report on a
            // tap.
            if (TextUtils.isEmpty(type)) {
                continue;
            }
            switch (type) {
                case "addChannel":
                    ivAddChannel.setVisibility(VISIBLE);
                    break;
                case "channel":
                    tvPullChannel.setVisibility(VISIBLE);
                    break;
                case "search":
                    llRight.addView(icon(type, R.mipmap.main_icon_search, "搜索"));
                    break;
                case "logo":
                    llLeft.addView(icon(type, R.drawable.ic_title_channel_nthh, nav.getName()));
                    break;
                case "personal":
                    ivPersonal = icon(type, R.drawable.ic_user_default, "我的");
                    llLeft.addView(ivPersonal);
                    break;
                default:
                    // Any other type becomes a text button with the nav name, and a tap reports
                    // the raw type unchanged.
                    llLeft.addView(text(type, nav.getName()));
                    break;
            }
        }
        // Called last so a personal icon made just above shows the logged-in head at once.
        refreshLoginState();
    }

    /**
     * The white editions' bar: the left tools at the left, the search box in the middle, the first two right tools
     * in the right slots (each shows the theme's icon "icon_nav_TOOLTYPE.png").
     */
    public void initTools(List<NavListBean> left, List<NavListBean> right, OnToolClickListener listener) {
        this.listener = listener;
        llLeft.removeAllViews();
        // Here only logo gets an icon; every other left type, personal included, becomes a text
        // button.
        for (NavListBean nav : left) {
            if (TextUtils.equals(nav.getToolType(), AppTheme.ToolType.logo.name())) {
                llLeft.addView(icon(nav.getToolType(), R.drawable.ic_title_channel_nthh, nav.getName()));
            } else {
                llLeft.addView(text(nav.getToolType(), nav.getName()));
            }
        }
        llyNavTopMiddle.setVisibility(VISIBLE);
        // Only the first two right tools are used. With one item, for example, the second slot is
        // hidden; with none, both are.
        bindRightTool(rlyNavTopRight1, ivNavTopRight1, right.size() > 0 ? right.get(0) : null);
        bindRightTool(rlyNavTopRight2, ivNavTopRight2, right.size() > 1 ? right.get(1) : null);
    }

    private void bindRightTool(RelativeLayout slot, ImageView icon, NavListBean nav) {
        // A null nav hides the slot and leaves its old icon and listener as they were.
        slot.setVisibility(nav == null ? GONE : VISIBLE);
        if (nav != null) {
            // The file name is built from the tool type, so search looks for
            // "icon_nav_search.png".
            ThemeIconUtil.setIconByName(icon, "icon_nav_" + nav.getToolType() + ".png");
            icon.setContentDescription(nav.getName());
            slot.setOnClickListener(v -> click(nav.getToolType()));
        }
    }

    /** Shows the channel indicator of the tab. */
    public void setupChannelBar(int index) {
        flIndicator.setVisibility(VISIBLE);
        magicIndicator.setVisibility(VISIBLE);
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicator;
    }

    /** The pulled-down channel name, where the tab has one. */
    public TextView getPullChannelTV() {
        // Returns null when the current top nav has no channel tool, because bindTheme hid the
        // view then; callers must check for null.
        return tvPullChannel.getVisibility() == VISIBLE ? tvPullChannel : null;
    }

    /** The personal tool shows the user's head when logged in, else the default head. */
    public void refreshLoginState() {
        if (ivPersonal == null) {
            return;
        }
        UserManager user = UserManager.getInstance();
        // All three must hold: logged in, user info present and a non-empty head URL. Otherwise
        // the default head is shown.
        if (user.isLogin() && user.getUserInfo() != null && !TextUtils.isEmpty(user.getUserInfo().getHeadimg())) {
            // The head is loaded as a circle, with the default head shown while it loads.
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CIRCLE, getContext(), ivPersonal, user.getUserInfo().getHeadimg(), R.drawable.ic_user_default);
        } else {
            ivPersonal.setImageResource(R.drawable.ic_user_default);
        }
    }

    /** The bar's height in dp (0 folds it away, as in full-screen channels). */
    public void setTopHeight(int heightDp) {
        // Layout params are null until the bar has them, for example before it's added to a
        // parent; then nothing changes.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Zero is set directly so the bar folds away; otherwise, for example, 44 dp becomes
            // 132 px on a density-3 screen.
            params.height = heightDp == 0 ? 0 : SizeUtils.dp2px(heightDp);
            setLayoutParams(params);
        }
    }

    private void click(String type) {
        if (listener != null) {
            listener.onToolClick(type);
        }
    }

    private ImageView icon(String type, int res, String description) {
        ImageView view = new ImageView(getContext());
        // The icon is a 28 dp square with 6 dp on each side, so on a density-3 screen it's 84 px
        // with 18 px margins.
        int size = SizeUtils.dp2px(28);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = params.rightMargin = SizeUtils.dp2px(6);
        view.setLayoutParams(params);
        view.setImageResource(res);
        view.setContentDescription(description);
        view.setOnClickListener(v -> click(type));
        return view;
    }

    private TextView text(String type, String name) {
        TextView view = new TextView(getContext());
        view.setText(name);
        view.setTextColor(Color.parseColor("#FF333333"));
        view.setGravity(Gravity.CENTER);
        // Horizontal padding of 6 dp matches the icons' side margins, so text and icon tools are
        // spaced alike.
        view.setPadding(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
        view.setOnClickListener(v -> click(type));
        return view;
    }
}
