/*
 * Bottom-anchored dialog offering two choices, each opening the in-app web route with a different
 * page path and then closing. Both routes pass a WebBean and turn off reading the page title.
 */
package app.main.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;

import app.router.RouterHelper;

import base.BaseDialog2;

public class KanjianAddDialog extends BaseDialog2 {
    public KanjianAddDialog(Context context) {
        super(context);
        Window window = getWindow();
        // Gravity is set in the constructor so the dialog sits at the bottom of the screen
        // whenever it is shown.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_home_kanjian_add;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onType1Click(View view) {
        // Opens the page with effectType=2; the second option opens the submit page with
        // effectType=1.
        RouterHelper.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4,"","MediaConvergenceXinhua-KANJIAN#/expHandClap?effectType=2"))
                .withBoolean("getHtmlTitle", false)
                .navigation();
        dismiss();
    }

    private void onType2Click(View view) {
        RouterHelper.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4,"","MediaConvergenceXinhua-KANJIAN#/handClap-submit?effectType=1"))
                .withBoolean("getHtmlTitle", false)
                .navigation();
        dismiss();
    }



    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClick(view));
        findViewById(R.id.tv_type1).setOnClickListener(view -> onType1Click(view));
        findViewById(R.id.tv_type2).setOnClickListener(view -> onType2Click(view));
    }

    @Override
    public void initView() {

    }


}
