/*
 * Shows recharge presets in a three-column grid inside a dialog, tracks which one the user picked,
 * and passes that preset on when the recharge button is pressed so that a pay dialog opens.
 * onCreate picks the window theme from bottomStyle. onCreateView binds the views, restyles the
 * dialog window, builds the grid and asks the presenter for presets, and handleRechargePreset
 * later swaps in the loaded list. The choice is kept twice, as each bean's select flag and as
 * selectedPreset, and liveMode decides whether the host activity or the parent fragment opens the
 * pay dialog.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.allive.ALGiftRechargePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

import java.util.ArrayList;
import java.util.List;

import adapter.RechargePresetAdapter;
import pay.PayListener;
import app.util2.ToastUtils2;

public class AlLiveRechargeDialogFragment extends DialogFragment implements
        ALGiftRechargeWrapper.View {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_coin_count)
    public TextView tvCoinCount;
    @BindView(R.id.btn_recharge)
    public Button btnRecharge;
    @BindView(R.id.tv_gift)
    public TextView tvGift;
    @BindView(R.id.rl_gift_bottom)
    public RelativeLayout rlGiftBottom;
    public RechargePresetAdapter presetAdapter;
    /**
     * Starts empty and is replaced, not refilled, by handleRechargePreset. selectPreset indexes
     * this list, so it has to be the same list the adapter shows.
     */
    public List<RechargePresetBean> presets = new ArrayList<>();
    public Activity activity;
    /**
     * Stays null until a grid tap, and while it is null the recharge button only warns.
     */
    public RechargePresetBean selectedPreset;
    public PayListener payListener;
    public Unbinder unbinder;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean liveMode;
    public int coinCount;
    public ALGiftRechargeWrapper.Presenter presenter;
    /**
     * Only read in onCreate, so it has to be set before the fragment is created.
     */
    public boolean bottomStyle;
    /**
     * Clears every bean's flag and then sets the one at position, so one preset is marked at a
     * time. With three presets and position 1, only the second ends up selected and becomes
     * selectedPreset. The bean is read again from presets by position, so a position past the end
     * throws.
     */
    private void selectPreset(int position, RechargePresetBean rechargePresetBean) {
        for (int i = 0; i < presets.size(); i++) {
            presets.get(i).setSelect(false);
        }
        presets.get(position).setSelect(true);
        selectedPreset = presets.get(position);
        presetAdapter.notifyDataSetChanged();
    }

    /**
     * These values live only in fields, so a fragment that the system recreates through the
     * no-argument constructor starts with bottomStyle false and coinCount 0.
     */
    public AlLiveRechargeDialogFragment( boolean bottomStyle, int coinCount) {

        this.bottomStyle = bottomStyle;
        this.coinCount = coinCount;
    }

    /**
     * Edits the window's own attribute object, so that the dialog spans the full width, wraps its
     * content height, and sits on the bottom edge with no decor padding.
     */
    public WindowManager.LayoutParams buildWindowParams(Window dialogWindow) {
        // The caller still has to pass the result to setAttributes for the changes to take effect,
        // as setupWindow does.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        lp.windowAnimations = R.style.DialogGiftFragmentStyle;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    /**
     * Casts the host activity, so under any other activity type it throws ClassCastException.
     */
    public final LivePresentActivity getPresentActivity() {
        return (LivePresentActivity) getActivity();
    }

    /**
     * Returns null when the dialog has no parent fragment; a parent of another type throws
     * ClassCastException.
     */
    public final PresentFragment getPresentFragment() {
        return (PresentFragment) getParentFragment();
    }

    @Override
    public void handleError(boolean isTimeOut, String strErrorMsg, int nCode, String toastMsg) {

    }

    /**
     * Also points the presets field at the new list, which selectPreset then indexes. A
     * selectedPreset taken from the old list stays set.
     */
    @Override
    public void handleRechargePreset(RechargePresetResponse response) {
        presets = response.getList();
        presetAdapter.setDatas(presets);
    }

    public interface PresetSelectListener {
        void onPresetSelected(RechargePresetBean preset);
    }

    public PresetSelectListener presetListener;

    public void setPresetListener(PresetSelectListener presetListener) {
        this.presetListener = presetListener;
    }

    public AlLiveRechargeDialogFragment() {

    }

    /**
     * Creates the presenter on first use from the attached activity, unless setPresenter already
     * supplied one, so later calls reuse it.
     */
    public final void requestPresets() {
        if (presenter == null) {
            presenter = new ALGiftRechargePresenter(activity, this);
        }
        presenter.getRechargePreset();
    }

    /**
     * Needs the bound recyclerView, so it runs after ButterKnife.bind. The grid starts on the
     * current presets list and is refilled when handleRechargePreset answers the request made at
     * the end.
     */
    public final void initRecyclerView() {
        GridLayoutManager llm = new GridLayoutManager(getContext(), 3);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        presetAdapter = new RechargePresetAdapter(getContext(), presets);
        recyclerView.setAdapter(presetAdapter);
        presetAdapter.setOnSelectListener((position, rechargePresetBean) -> selectPreset(position, rechargePresetBean));
        requestPresets();
    }

    public void setPayListener(PayListener listener) {
        this.payListener = listener;
    }

    /**
     * Before the view is bound, or after unbind, only coinCount is stored, and onCreateView shows
     * it.
     */
    public void setCoinCount(int count) {
        this.coinCount = count;
        if (tvCoinCount == null) {
            return;
        }
        tvCoinCount.setText(String.valueOf(count));
    }

    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
       this.dismissListener= listener;
    }


    /**
     * requestPresets and setupWindow both use this activity, so they depend on onAttach having
     * run.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style =bottomStyle?R.style.BottomDialog:R.style.DialogGiftFragmentStyle;
        setStyle(DialogFragment.STYLE_NORMAL, style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. Binding fills the view fields that the later steps use, and
        // setupWindow needs getDialog to be non-null. The count is written last, from the value
        // stored by the constructor or by setCoinCount.
        View inflate = inflater.inflate(R.layout.fragment_live_recharge, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        setupWindow();
        initRecyclerView();
        tvCoinCount.setText(String.valueOf(coinCount));

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unbinding nulls the view fields, which is why setCoinCount checks tvCoinCount first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);

    }

    /**
     * Without a selection it only shows a toast. Otherwise the host chosen by liveMode opens the
     * pay dialog, though in non-live mode nothing opens when there is no parent fragment. After
     * that the preset listener is told and the dialog closes.
     */
    @OnClick({R.id.btn_recharge})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_recharge) {
            // 点击充值
            if (selectedPreset == null) {
                ToastUtils2.show("请选择充值选项");
                return;
            }

            if (liveMode) {
                getPresentActivity().showPayDialog(selectedPreset);
            } else {
                if (getPresentFragment() != null) {
                    getPresentFragment().showPayDialog(selectedPreset);
                }
            }
            if (presetListener != null) {
                presetListener.onPresetSelected(selectedPreset);

            }
            dismiss();
        }
    }

    @Override
    public void setPresenter(ALGiftRechargeWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The transparent background lets the layout's own shape show through, and ADJUST_NOTHING
     * keeps the window from resizing when a soft keyboard appears.
     */
    public void setupWindow() {
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable drawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(drawable);

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setAttributes(buildWindowParams(window));
        }

    }
}
