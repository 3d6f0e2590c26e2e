/*
 * Supplies the tab views for the channel strip above HomeNewsFragment's pager, reading the
 * fragment's titles, channels and shortcut fields directly. getTitleView builds each tab fresh: a
 * text view, or for titles containing "-img" a thumbnail with a hidden arrow beside it, styled
 * from AppThemeInstance and the saved font-size level. Selection changes go to a
 * TitleChangeListener. Tapping an already selected tab whose channel matches the fragment's
 * shortcut opens a ShareChannelDialog, and ChannelDismissListener or ArrowDismissListener reverses
 * its effects on close. Every tap sets isClickSwitch before switching the pager, so the fragment
 * records the switch as a click.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.basic.main.widget.ShareChannelDialog;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util2.DensityUtils;
import app.util2.DensityUtil;
import app.util2.SpUtils;

public class ChannelTitleAdapter extends CommonNavigatorAdapter {
    /**
     * Package-private so the dismiss and title-change listeners can reach the fragment, its parent
     * fragment and its channel data through the adapter.
     */
    final HomeNewsFragment fragment;

    public ChannelTitleAdapter(HomeNewsFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public int getCount() {
        // The tab count follows the titles list that bindChannels rebuilds, which is index-aligned
        // with channels and the pager's fragments.
        return fragment.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Can be null, for a single title or for certain mode-two styles; the strip then draws no
        // underline.
        return fragment.createIndicator();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int i) {

        // Position i indexes titles and, for image tabs and the alias check, channels as well, so
        // both lists must share one order.
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        ConstraintLayout container = new ConstraintLayout(context);
        Main2ChannelTitleView nameTv = new Main2ChannelTitleView(context);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

        ImageView ivChannel = new ImageView(context);
        ivChannel.setId(View.generateViewId());

        // The arrow starts tinted and hidden; TitleChangeListener shows it only when an image tab
        // is selected and its channel matches a shortcut.
        ImageView ivArrow = new ImageView(context);
        ivArrow.setId(View.generateViewId());
        ivArrow.setImageResource(R.drawable.ic_channel_down);
        ivArrow.setColorFilter(ContextCompat.getColor(context, R.color.color_33));
        ivArrow.setVisibility(View.GONE);

        // Image tabs center the thumbnail vertically at the left edge and pin the arrow to its
        // right, aligned top and bottom with it; those constraints need the generated ids. Text
        // tabs hold only the centered text view, so for image tabs nameTv stays detached but is
        // still configured below.
        if (fragment.titles.get(i).contains("-img")) {
            ConstraintLayout.LayoutParams paramsIv = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            ConstraintLayout.LayoutParams paramsArrow = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            paramsIv.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsIv.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsIv.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsIv.verticalBias = 0.5f;
            paramsArrow.topToTop = ivChannel.getId();
            paramsArrow.bottomToBottom = ivChannel.getId();
            paramsArrow.leftToRight = ivChannel.getId();
            container.addView(ivChannel, paramsIv);
            container.addView(ivArrow, paramsArrow);
        } else {
            container.addView(nameTv, params);
        }


        // This has to come after the addView above: getLayoutParams returns the paramsIv attached
        // there, and an unattached view would return null.
        if (fragment.titles.get(i).contains("-img")) {
            ViewGroup.LayoutParams layoutParams = ivChannel.getLayoutParams();
            float scale = 1f;
            // The saved font-size level scales the thumbnail. The default level 2 and any unknown
            // level give scale 1. Example: level 4 gives 65 × 1.2 = 78 dp by 21 × 1.2 = 25.2 dp
            // before conversion to pixels.
            switch (SpUtils.getInt(context, "KEY_FONT_SIZE", 2)) {
                case 1:
                    scale = 0.9f;
                    break;
                case 2:
                    scale = 1f;
                    break;
                case 3:
                    scale = 1.1f;
                    break;
                case 4:
                    scale = 1.2f;
                    break;
            }
            layoutParams.width = DensityUtil.dp2px(65 * scale);
            layoutParams.height = DensityUtil.dp2px(21 * scale);
            ivChannel.setLayoutParams(layoutParams);
            // The thumbnail URL comes from channels at the same index as the title.
            Glide.with(context).load(fragment.channels.get(i).getThumb()).into(ivChannel);

        }

        titleView.setContentView(container);

        // All four flags read the same theme singleton. Style 1 selects the divider layout below,
        // while -1 (mIsDotMode) and -2 are passed on to TitleChangeListener.
        boolean mIsRedMode = AppThemeInstance.getInstance().isRedModeEnabled();
        boolean mIsPartyMode = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1;
        boolean mIsDotMode = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1;
        boolean isStyleNeg2 = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2;
        ConstraintLayout.LayoutParams circleParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));

        if (!fragment.titles.get(i).contains("-img")) {
            // Only text tabs get the fixed channelNameTv id; circleParams anchors to that id at
            // the text's top-right, with a 2 dp margin.
            circleParams.rightToRight = R.id.channelNameTv;
            circleParams.topToTop = R.id.channelNameTv;
            circleParams.rightMargin = SizeUtils.dp2px(2);
            nameTv.setId(R.id.channelNameTv);
        }

        int mNormalColor = fragment.getResources().getColor(R.color.color_80);
        int mSelectedColor = fragment.getResources().getColor(R.color.color_1a);

        // With red mode enabled, both colors are white while isRedMode is on. Otherwise the normal
        // color becomes color_1a70 and the selected color stays color_1a.
        if (AppThemeInstance.getInstance().isRedModeEnabled()) {

            mNormalColor = AppThemeInstance.getInstance().isRedMode() ? Color.WHITE : fragment.getResources().getColor(R.color.color_1a70);
            mSelectedColor = AppThemeInstance.getInstance().isRedMode() ? Color.WHITE : fragment.getResources().getColor(R.color.color_1a);
        }

        nameTv.setNormalColor(mNormalColor);
        nameTv.setSelectedColor(mSelectedColor);
        // Divider style: every tab except the last gets a divider on its right, 11 dp from the
        // text, plus 11 dp left padding. The last tab instead gets 11 dp right padding. The white
        // divider is used when red mode is enabled.
        if (mIsPartyMode) {
            boolean isLastTitle = i == fragment.titles.size() - 1;


            Drawable drawable = null;

            if (!isLastTitle) {
                if (mIsRedMode) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_white_10_1);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_gray_10_1);
                }
            }
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameTv.setCompoundDrawablePadding((int) DensityUtils.dpToPx(context, 11));
                nameTv.setCompoundDrawables(null, null, drawable, null);
            }

            nameTv.setPadding((int) DensityUtils.dpToPx(context, 11), 0, isLastTitle ? (int) DensityUtils.dpToPx(context, 11) : 0, 0);
        }

        // The alias check runs only when channels is non-empty, and it then reads index i, so
        // channels must be at least as long as titles.
        if (null != fragment.channels && fragment.channels.size() > 0 && "local_eerduosi".equals(fragment.channels.get(i).getAlias())) {
            nameTv.setDrawableRight(R.drawable.ic_qiqu_location);
        }

        nameTv.setText(fragment.titles.get(i));
        nameTv.setNeedBold(true);
        // For image tabs nameTv is not in the container, so its listener cannot fire and the arrow
        // listener serves that tab instead.
        nameTv.setOnClickListener(v -> {
            onTitleClick(nameTv, i, context, v);
        });

        ivArrow.setOnClickListener(v -> {
            onArrowClick(nameTv, i, ivArrow, context, v);
        });

        // mIsDotMode is passed as the listener's isStyleNeg1.
        titleView.setOnPagerTitleChangeListener(new TitleChangeListener(this, ivArrow, nameTv,
                context,
                mIsDotMode, isStyleNeg2, container));

        return titleView;
    }

    /**
     * The share popup opens only when the tapped tab is already selected and its channel alias
     * equals the shortcut that TitleChangeListener stored on the fragment. It is anchored on the
     * tab row, the right drawable flips to the up icon, the parent HomeFragment's mask is shown,
     * and ChannelDismissListener is registered to reverse those steps.
     */
    private void onTitleClick(Main2ChannelTitleView titleView, int i, Context context, View v) {

        if (titleView.isSelected()) {
            if (fragment.shortcut != null && fragment.shortcut.alias.equals(fragment.channels.get(i).getAlias())) {
                ShareChannelDialog dialog = new ShareChannelDialog(fragment.getActivity(), fragment.channels.get(i), fragment.shortcut);

                dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
                dialog.showPopupWindow(fragment.llTabContent);
                titleView.setDrawableRight(R.drawable.ic_channel_up);
                titleView.setCompoundDrawablePadding((int) DensityUtils.dpToPx(context, 5));
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) parent;
                    fragment.setMaskVisibility(View.VISIBLE);
                }
                dialog.setOnDismissListener(new ChannelDismissListener(this, titleView, context));
            }
        }
        // Set whether or not the popup opened, so the page listener tracks the resulting switch as
        // a click.
        fragment.isClickSwitch = true;
        fragment.viewPager.setCurrentItem(i, false);
    }

    /**
     * Same flow as onTitleClick but for image tabs: the up icon goes on the arrow view before the
     * popup shows, and ArrowDismissListener restores it.
     */
    private void onArrowClick(Main2ChannelTitleView titleView, int i, ImageView arrowView, Context context, View v) {
        if (titleView.isSelected()) {
            if (fragment.shortcut != null && fragment.shortcut.alias.equals(fragment.channels.get(i).getAlias())) {
                arrowView.setImageResource(R.drawable.ic_channel_up);

                ShareChannelDialog dialog = new ShareChannelDialog(fragment.getActivity(), fragment.channels.get(i), fragment.shortcut);

                dialog.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
                dialog.showPopupWindow(fragment.llTabContent);
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof HomeFragment) {
                    HomeFragment fragment = (HomeFragment) parent;
                    fragment.setMaskVisibility(View.VISIBLE);
                }
                dialog.setOnDismissListener(new ArrowDismissListener(this, arrowView));
            }
        }
        fragment.isClickSwitch = true;
        fragment.viewPager.setCurrentItem(i, false);
    }
}
