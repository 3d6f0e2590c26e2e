/*
 * Shows a centred, cancelable popup with an image and an optional title. The data is a PopDataBean
 * stored in the arguments under "data" by newInstance. onViewCreated styles the dialog window,
 * sizes the card from the screen width, loads the image and wires two clicks. The close icon
 * dismisses the dialog. A tap on the image opens the content through RouteNavigator, then
 * dismisses.
 */
package news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.util.RouteNavigator;
import app.util2.DensityUtil;
import app.util2.ImageLoader;
import app.util2.StatusBarManager;

import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;

/**
 * 弹窗
 * */
public class PopNewsDialog extends DialogFragment {

    public PopDataBean popData;
    public ImageView imageView;

    /**
     * The data travels in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static PopNewsDialog newInstance(PopDataBean popData) {
        PopNewsDialog imgDialog = new PopNewsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", popData);
        imgDialog.setArguments(bundle);
        return imgDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The window layout is set in onViewCreated instead.
        return inflater.inflate(R.layout.item_pop_news, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only this block checks getDialog for null. Later calls assume the fragment is shown as a
        // dialog.
        if (getDialog() != null) {
            StatusBarManager.getInstance().setupStatusBar(getDialog().getWindow());
            StatusBarManager.getInstance().setupNavigationBar(getDialog().getWindow());
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // popData must be non-null here, because getTitle is called on it below.
        popData = arguments.getParcelable("data");
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        //设置生效
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        View popHeight = view.findViewById(R.id.card_pop);

        ViewGroup.LayoutParams layoutParams = popHeight.getLayoutParams();
        // Card width is screen width minus 120dp. Example: 1080px screen, 120dp as 360px at
        // density 3, width 720px.
        layoutParams.width = DensityUtil.getScreenWidth(view.getContext()) - DensityUtil.dp2px(120.0F);
        popHeight.setLayoutParams(layoutParams);

        view.findViewById(R.id.iv_close).setOnClickListener(this::closeDialog);
        TextView tvTitle = view.findViewById(R.id.group_tv_title);
        tvTitle.setText(popData.getTitle());
        //标题为空或展示样式为1时隐藏
        if (TextUtils.isEmpty(popData.getTitle()) || popData.getShowType() == 1) {
            view.findViewById(R.id.grid_view).setVisibility(View.GONE);
        }
        imageView = view.findViewById(R.id.iv_pic);
        Context context = view.getContext();
        // The same drawable serves as placeholder and error image.
        ImageLoader.loadImage(ImageLoader.MODE_CROP, context, imageView, popData.getEjectUrl(),
                R.drawable.vc_image_loading_pop, R.drawable.vc_image_loading_pop);
        imageView.setOnClickListener(this::openPopNews);
    }

    /**
     * 关闭弹窗
     */
    private void closeDialog(View view) {
        dismiss();
    }

    /**
     * 点击图片打开内容
     */
    private void openPopNews(View view) {
        // Opens the content first, then dismisses the dialog.
        RouteNavigator.openPopData(getContext(), popData);
        dismiss();
    }
}
