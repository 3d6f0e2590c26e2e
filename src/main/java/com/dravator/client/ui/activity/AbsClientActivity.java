package com.dravator.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.R;

/**
 * Screen of a client web page: a title bar (back, the page's title, share) over the fragment that
 * shows the page (addClientFragment puts it in with add). The page's title arrives in
 * onReceiveWebTitle.
 */
public abstract class AbsClientActivity extends AppCompatActivity {
    public ImageView ivBack;
    public ImageView ivShare;
    public TextView tvTitle;
    public Fragment fragment;

    public abstract void addClientFragment();

    public abstract String getUrl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abs_client);
        ivBack = findViewById(R.id.iv_client_back);
        ivShare = findViewById(R.id.iv_client_share);
        tvTitle = findViewById(R.id.tv_client_title);
        setTitleBar();
        addClientFragment();
    }

    public void setTitleBar() {
        ivBack.setOnClickListener(v -> onBackPressed());
        ivShare.setVisibility(View.GONE);
    }

    public void add(Fragment fragment) {
        this.fragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_client_container, fragment)
                .commitAllowingStateLoss();
    }

    public void onReceiveWebTitle(String title) {
        tvTitle.setText(title);
    }
}
