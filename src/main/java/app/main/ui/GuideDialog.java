/*
 * Full-screen guide dialog holding three guide images that closes when its root layout is tapped.
 */
package app.main.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dravator.basic.main.R;

import base.BaseDialog2;

public class GuideDialog extends BaseDialog2 {
    public int index = 0;
    public ImageView guideImage1,guideImage2,guideImage3;

    public GuideDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_main_guide;
    }


    //点击空白处关闭
    private void onRootClick(View view) {
        dismiss();
    }

    @Override
    public void initListener() {
        findViewById(R.id.rl_root).setOnClickListener(view -> onRootClick(view));
    }

    @Override
    public void initView() {
        //设置布局大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The guide images are only looked up here; nothing in this class sets their content.
        guideImage1 = findViewById(R.id.iv_guide1);
        guideImage2 = findViewById(R.id.iv_guide2);
        guideImage3 = findViewById(R.id.iv_guide3);
    }


}
