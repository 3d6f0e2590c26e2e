/*
 * Shows the text passed under the "result" extra on a titled screen whose back button closes it.
 */
package com.dravator.basic.core.activity;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.databinding.ActivityLabelBinding;

public class ScanLabelActivity extends BaseTitleActivity<ActivityLabelBinding> {

    private void onBackClicked(View view){
        finish();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("扫描二维码");
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClicked);

        // If the extra is absent this is null, and the label shows empty.
        String label = getIntent().getStringExtra("result");

        binding.tvLabel.setText(label);
    }

}
