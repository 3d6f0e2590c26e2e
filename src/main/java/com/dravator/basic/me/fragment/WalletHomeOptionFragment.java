/*
 * Builds the last page of the wallet pager, which summarises the user's cards and links to where
 * more can be opened. newInstance copies each card's isEcard value into the arguments, and
 * initData counts them: any isEcard 1 card decides which of two layouts is visible, and the counts
 * of 0 and 2 values fill the bank-card and pay-card labels. The buttons open the e-card screen or
 * one of two web pages through RouterHelper, with paired buttons sharing an action.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.wallet.MyCardBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.router.RouterHelper;

public class WalletHomeOptionFragment extends BaseFragment {

    /**
     * Arguments key for the int array of isEcard values.
     */
    private static final String ARG_CARD_TYPES = "card_types";

    /**
     * initData reads the card types kept in the page's own arguments, so each page shows the list
     * it was given.
     */
    public static WalletHomeOptionFragment newInstance(List<MyCardBean> list) {
        // A null list leaves the fragment without arguments, which initData treats as no cards:
        // the all-card layout with every label "未开通".
        WalletHomeOptionFragment fragment = new WalletHomeOptionFragment();
        if (list != null) {
            // Only the isEcard ints are stored, one per card in pager order, so the arguments stay
            // a plain int array.
            int[] cardTypes = new int[list.size()];
            for (int i = 0; i < cardTypes.length; i++) {
                cardTypes[i] = list.get(i).isEcard;
            }
            Bundle args = new Bundle();
            args.putIntArray(ARG_CARD_TYPES, cardTypes);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_home_option;
    }

    /**
     * Looked up in initData; the two views of each label pair always receive identical text.
     */
    public View allCardLayout;
    public View excludeECardLayout;
    public TextView cardBindNum;
    public TextView cardBindNum1;
    public TextView payBindNum1;
    public TextView payBindNum;

    @Override
    public void initData(Bundle savedInstanceState) {
        allCardLayout = findViewById(R.id.ll_all_card);
        excludeECardLayout = findViewById(R.id.ll_exclude_eCard);
        cardBindNum = findViewById(R.id.tv_card_bind_num);
        cardBindNum1 = findViewById(R.id.tv_card_bind_num1);
        payBindNum1 = findViewById(R.id.tv_pay_bind_num);
        payBindNum = findViewById(R.id.tv_pay_bind_num1);
        // Both layouts are hidden first, and exactly one is shown below.
        allCardLayout.setVisibility(View.GONE);
        excludeECardLayout.setVisibility(View.GONE);
        // isEcard 1 only sets the flag, 0 counts a bank card, 2 a pay card, and other values are
        // ignored. Example: [1, 0, 0, 2] shows the exclude-e-card layout with "已绑定2张" and "已开通1张".
        int cardBindQty = 0;
        int payBindQty = 0;
        boolean hasOneCard = false;
        int[] cardTypes = getArguments() != null ? getArguments().getIntArray(ARG_CARD_TYPES) : null;
        if (cardTypes != null) {
            for (int isEcard : cardTypes) {
                if (isEcard == 1) {
                    hasOneCard = true;
                } else if (isEcard == 0) {
                    cardBindQty++;
                } else if (isEcard == 2) {
                    payBindQty++;
                }
            }
        }
        if (hasOneCard) {
            excludeECardLayout.setVisibility(View.VISIBLE);
        } else {
            allCardLayout.setVisibility(View.VISIBLE);
        }
        if (cardBindQty > 0) {
            cardBindNum.setText("已绑定" + cardBindQty + "张");
            cardBindNum1.setText("已绑定" + cardBindQty + "张");
        } else {
            cardBindNum.setText("未开通");
            cardBindNum1.setText("未开通");
        }
        if (payBindQty > 0) {
            payBindNum1.setText("已开通" + payBindQty + "张");
            payBindNum.setText("已开通" + payBindQty + "张");
        } else {
            payBindNum1.setText("未开通");
            payBindNum.setText("未开通");
        }
        setClickListeners();
    }

    /**
     * Each paired button, with and without the 1 suffix, runs the same action, so either copy
     * behaves the same.
     */
    public final void setClickListeners() {
        findViewById(R.id.tv_eCard_open).setOnClickListener(this::onECardOpenClick);
        findViewById(R.id.tv_bank_open).setOnClickListener(this::onBankOpenClick);
        findViewById(R.id.tv_bank_open1).setOnClickListener(this::onBankOpenClick1);
        findViewById(R.id.tv_payment_open).setOnClickListener(this::onPaymentOpenClick);
        findViewById(R.id.tv_payment_open1).setOnClickListener(this::onPaymentOpenClick1);
    }

    private void onECardOpenClick(View view) {
        openECardActivity();
    }

    private void onBankOpenClick(View view) {
        openBindCardWeb();
    }

    private void onBankOpenClick1(View view) {
        openBindCardWeb();
    }

    private void onPaymentOpenClick(View view) {
        openVipCardList();
    }

    private void onPaymentOpenClick1(View view) {
        openVipCardList();
    }

    /**
     * Opens the e-card screen by its router path with no extras.
     */
    public final void openECardActivity() {
        RouterHelper.getInstance().build("/me/activity/ECardOpenActivity").navigation();
    }

    /**
     * Both web actions send a WebBean holding type 4, an empty second value and their page URL to
     * the /main/url route, with getHtmlTitle set.
     */
    public final void openBindCardWeb() {
        WebBean bundleBean = new WebBean(4, "", "https://web.wallet.example/card/#/bindCard");
        RouterHelper.getInstance().build("/main/url").withParcelable("web_bean", bundleBean).withBoolean("getHtmlTitle", true).navigation();
    }

    public final void openVipCardList() {
        WebBean bundleBean = new WebBean(4, "", "https://web.wallet.example/card/#/openVipCardList");
        RouterHelper.getInstance().build("/main/url").withParcelable("web_bean", bundleBean).withBoolean("getHtmlTitle", true).navigation();
    }

}
