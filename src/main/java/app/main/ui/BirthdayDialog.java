/*
 * Birthday greeting dialog that shows today's date and, once bound to a pop-up record, the user's
 * name and the number of days since registration. initView finds the views, fills the date and
 * wires the detail button; bindAndShow then fills the name and day count and shows the dialog. The
 * detail button opens the record's URL in the web view when one is set, and both buttons close the
 * dialog on every path.
 */
package app.main.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.dao.model.response.ad.HomePopRes;

import java.util.Calendar;

import app.util2.AppUtils;

import app.bridge.WebNavigator;

import base.BaseDialog2;

public class BirthdayDialog extends BaseDialog2 {
    public TextView tv_title,tv_content,tv_name;
    public HomePopRes popInfo;

    public BirthdayDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_birthday;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDetailClick(View view) {
        // With no record or an empty URL the dialog still closes instead of staying open.
        if (popInfo == null || TextUtils.isEmpty(popInfo.url)) {
            dismiss();
            return;
        }

        WebNavigator.openUrl(AppUtils.getAppContext(), "", popInfo.url, "", null);

        dismiss();

    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        TextView tv_day = findViewById(R.id.tv_day);
        TextView tv_year = findViewById(R.id.tv_year);
        TextView tv_week = findViewById(R.id.tv_week);
        tv_name = findViewById(R.id.tv_name);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at zero, so one is added and January reads 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        tv_year.setText(year + "年" + month + "月");
        tv_day.setText("" + day);

        try {
            String[] weekMap = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
            // table: Tuesday gives 3, which is index 2.
            tv_week.setText(weekMap[week - 1]);
        } catch (Exception e) {
        }

        findViewById(R.id.tv_detail).setOnClickListener(view -> onDetailClick(view));
    }

    /**
     * Relies on tv_name and tv_content having been found in initView; a null record still shows
     * the dialog with only the date filled in.
     */
    public void bindAndShow(HomePopRes popInfo) {
        this.popInfo = popInfo;
        if (popInfo != null) {
            tv_name.setText(popInfo.name);
            tv_content.setText("示例应用陪你度过了" + popInfo.registerDay + "天");
        }
        super.show();
    }


}
