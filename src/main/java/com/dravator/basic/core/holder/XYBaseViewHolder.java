/*
 * Row view holder that the news-list holders build on. It looks child views up by id through a
 * lazily filled SparseArray cache and offers setters, most of which return the holder so calls can
 * be chained, for text, images, visibility, backgrounds and listeners. Image setters go through
 * ImageLoader with a plain, round or circle mode. For placeholder loads, the rounding follows
 * BaseApplication's isRoundImg flag together with the holder's radius. getView is routed through
 * the same cache, so the typed getters share it.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util2.ImageLoader;

public class XYBaseViewHolder extends BaseViewHolderKt {

    /**
     * context and mContext both hold the item view's context, set once in the constructor.
     */
    public Context context;
    public Context mContext;
    /**
     * itemView, convertView and rootView all refer to the same view passed to the constructor.
     */
    public final View itemView;
    // The row's view under the names the holders and adapters use.
    public final View convertView;
    public final View rootView;
    /** Gap in pixels between the items of a horizontal list inside a card. */
    public final int spacing;
    /**
     * Maps view ids to views found under itemView. findViewCached fills it on demand, and nothing
     * here clears it, which matches a holder keeping the same item view.
     */
    public SparseArray<View> viewCache;
    /**
     * Corner radius in dp; setImageWithPlaceholders converts it to pixels and applies it only when
     * rounded images are turned on.
     */
    public int radius = 3;
    /**
     * A plain string label set by setTag and read by getTag; it does not touch any View tag.
     */
    public String tag;

    public XYBaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        mContext = context;
        this.itemView = itemView;
        convertView = itemView;
        rootView = itemView;
        // Converted to pixels once, so each holder gets a fixed 10dp gap.
        spacing = SizeUtils.dp2px(10);
        viewCache = new SparseArray<>();
    }

    /**
     * w is passed for both trailing int arguments of loadWithPlaceholders, which the other callers
     * fill with placeholder and error resource ids.
     */
    public XYBaseViewHolder loadSizedImage(int mode, int viewId, String url, int w) {
        ImageView imageView = findViewCached(viewId);
        ImageLoader.loadWithPlaceholders(mode, this.context, imageView, url, w, w);
        return this;
    }

    public XYBaseViewHolder setImage3x2(int viewId, String url) {
        return this.setImagePlaceholder(viewId, url, R.drawable.vc_default_image_3_2);
    }

    public XYBaseViewHolder setImagePlaceholder(int viewId, String url, int placeholder) {
        return this.setImageWithPlaceholders(viewId, url, placeholder, placeholder);
    }

    public XYBaseViewHolder setImageWithPlaceholders(int viewId, String url, int placeholder, int error) {
        ImageView imageView = findViewCached(viewId);
        // An RCImageView is always loaded in plain mode and rounded through its own radius. The
        // radius is set on every call, including to 0 when rounding is off, so a reused view does
        // not keep corners from an earlier bind.
        if (imageView instanceof RCImageView) {
            boolean roundView = BaseApplication.instance().isRoundImg();
            RCImageView rcImageView = (RCImageView) imageView;
            if (roundView) {
                // The radius defaults to 3 and is passed through SizeUtils.dp2px before use.
                rcImageView.setRadius(SizeUtils.dp2px(radius));
            } else {
                rcImageView.setRadius(0);
            }
            ImageLoader.loadWithPlaceholders(ImageLoader.MODE_PLAIN, this.context, imageView, url, placeholder, error);
        } else {
            // Other ImageViews get their rounding from the loader's round mode instead of a view
            // radius.
            boolean roundImg = BaseApplication.instance().isRoundImg();
            if (roundImg) {
                ImageLoader.loadWithPlaceholders(ImageLoader.MODE_ROUND, this.context, imageView, url, placeholder, error);
            } else {
                ImageLoader.loadWithPlaceholders(ImageLoader.MODE_PLAIN, this.context, imageView, url, placeholder, error);
            }
        }
        return this;
    }

    public XYBaseViewHolder loadImage(int viewId, String url) {
        ImageView imageView = findViewCached(viewId);
        // Always circle mode, with no placeholder or error image.
        ImageLoader.load(ImageLoader.MODE_CIRCLE, this.context, imageView, url);
        return this;
    }

    public XYBaseViewHolder loadImageWithSize(int viewId, String url, int w) {
        ImageView imageView = findViewCached(viewId);
        ImageLoader.loadWithPlaceholders(ImageLoader.MODE_CIRCLE, this.context, imageView, url, w, w);

        return this;
    }

    public XYBaseViewHolder setImage9x16(int viewId, String url) {
        return this.setImagePlaceholder(viewId, url, R.drawable.vc_default_image_9_16);
    }

    /**
     * Unlike setImageDrawableRes, this also makes the view VISIBLE. An id not found under itemView
     * is ignored.
     */
    public XYBaseViewHolder showImageResource(int viewId, int resId) {
        ImageView image = findViewCached(viewId);
        if (image != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(resId);
        }
        return this;
    }

    public XYBaseViewHolder setImageDrawableRes(int viewId, int resId) {
        ImageView image = findViewCached(viewId);
        if (image != null) {
            image.setImageDrawable(ContextCompat.getDrawable(image.getContext(), resId));
        }
        return this;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Only the first occurrence of high is colored red, and an empty or absent high leaves the
     * text unstyled. For example, str "breaking news" with high "news" gives start 9, so the span
     * covers offsets 9 to 13.
     */
    public XYBaseViewHolder setHighlightText(int viewId, String str, String high) {
        final TextView tv = findViewCached(viewId);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        SpannableString spannableString = new SpannableString(str);
        if (!TextUtils.isEmpty(high)) {
            if (str.contains(high)) {
                int start = str.indexOf(high);
                spannableString.setSpan(colorSpan, start, start + high.length(), // the end offset of span (exclusive)
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE // behavior when text is inserted
                );
            }
        }
        tv.setText(spannableString);
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public XYBaseViewHolder setHtmlText(int viewId, @NonNull final SpannableString value) {
        final TextView view = findViewCached(viewId);
        // Any spans on the value are dropped: it becomes a plain string that is parsed again as
        // HTML.
        view.setText(Html.fromHtml(String.valueOf(value)));
        return this;
    }


    /**
     * Text containing "<font" is parsed as HTML so its color tags render; null or empty content
     * clears the text and hides the view with GONE.
     */
    public XYBaseViewHolder setTextOrHide(int viewId, String content) {
        TextView tv = findViewCached(viewId);
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("<font")) {
                Spanned spanned = Html.fromHtml(content);
                tv.setText(spanned);
            } else {
                tv.setText(content);
            }
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setText(content);
            tv.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public XYBaseViewHolder setTextColor(int viewId, @ColorInt int textColor){
        TextView view = findViewCached(viewId);
        // As in setViewVisibility, an id not found under itemView is skipped instead of throwing.
        if(view!=null){
            view.setTextColor(textColor);
        }
        return this;
    }



    public XYBaseViewHolder setViewVisibility(int viewId, int visibility) {
        View view = findViewCached(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public XYBaseViewHolder setViewVisible(int viewId, boolean isVisible) {
        setViewVisibility(viewId, isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * On a miss, the view is searched for under itemView and the result is stored even when it is
     * null. SparseArray.get treats a stored null as a miss, so an absent id is searched again on
     * every call. The unchecked cast means a wrong target type fails where the caller assigns the
     * result.
     */
    public <T extends View> T findViewCached(int id) {
        View cached = this.viewCache.get(id);
        if (cached == null) {
            cached = itemView.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return (T) cached;
    }

    public FragmentActivity getActivity() {
        // Throws ClassCastException unless the item view's context is a FragmentActivity.
        return (FragmentActivity) context;
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public <T extends View> T getView(int viewId) {
        // Sending the base getView through the cache lets the typed getters below and the parent's
        // setters reuse cached lookups.
        return findViewCached(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return (FrameLayout) getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public int getRadius() {
        return radius;
    }

    public String getTag() {
        return this.tag;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public XYVideoPlayer getVideoPlayer(int viewId) {
        return (XYVideoPlayer) getView(viewId);
    }

    /** The row's view type (BRVAH's header, footer, empty and load-more types included). */
    public int getViewType() {
        return getItemViewType();
    }

    /** The list title look: dark text of the list title size. */
    public void applyTitleStyle(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.news_list_title));
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.news_list_title_size));
    }

    public void limitToTwoLines(TextView textView) {
        textView.setMaxLines(2);
    }

    /**
     * Unlike the visibility setters, this and the following background, checkbox and click setters
     * do not check for null, so an id not found under itemView throws NullPointerException.
     */
    public XYBaseViewHolder setBackgroundColor2(int viewId, int color) {
        findViewCached(viewId).setBackgroundColor(color);
        return this;
    }

    public XYBaseViewHolder setBackgroundDrawable(int viewId, int intDrawable) {
        View temp = findViewCached(viewId);
        temp.setBackground(ContextCompat.getDrawable(temp.getContext(), intDrawable));
        return this;
    }

    @Override
    public XYBaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        findViewCached(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * The cast requires the view to be a CheckBox.
     */
    public XYBaseViewHolder setChecked2(int viewId, boolean checked) {
        ((CheckBox) findViewCached(viewId)).setChecked(checked);
        return this;
    }

    public XYBaseViewHolder setCheckBoxText(int viewId, String str) {
        ((CheckBox) findViewCached(viewId)).setText(str);
        return this;
    }

    public XYBaseViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        findViewCached(viewId).setOnClickListener(listener);
        return this;
    }

    public XYBaseViewHolder setTextWithLeftIcon(int viewId, @DrawableRes int leftIconId, @StringRes int strId) {
        TextView view = getTextView(viewId);
        String text = context.getResources().getString(strId);
        view.setText(text);
        Drawable sourceDrawable = ContextCompat.getDrawable(context, leftIconId);
        // setCompoundDrawables draws within the drawable's own bounds, so the bounds are set
        // first, to its minimum width and height.
        sourceDrawable.setBounds(0, 0, sourceDrawable.getMinimumWidth(), sourceDrawable.getMinimumHeight());
        view.setCompoundDrawables(sourceDrawable, null, null, null);
        return this;
    }

    public XYBaseViewHolder loadCircleImage(int viewId, String url) {
        ImageView imageView = findViewCached(viewId);
        // A null or empty url shows the circle placeholder directly, without calling the loader.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CIRCLE, this.context, imageView, url, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_replace));
        }
        return this;
    }

    /**
     * The caller picks the ImageLoader mode; no placeholder or error image is passed.
     */
    public XYBaseViewHolder loadImageWithMode(int mode, int viewId, String url) {
        ImageView imageView = findViewCached(viewId);
        ImageLoader.load(mode, this.context, imageView, url);
        return this;
    }

}
