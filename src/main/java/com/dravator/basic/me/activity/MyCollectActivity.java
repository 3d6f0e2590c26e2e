/*
 * One screen serves two lists, chosen by the isComment extra. In comment mode it shows the
 * news-comment and media-comment fragments. Otherwise it shows the two collection fragments plus
 * an edit button in the title bar. Pages are fetched from ARouter by path, and each fragment and
 * its title sit at the same index in fragments and titles, which the pager adapter reads. The edit
 * button toggles edit mode on whichever collection page is current and relabels itself to match.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMyCollectBinding;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏, or with the extra isComment 我的评论. Collections are two tabs, the news and the
 * media-account contents, each with an edit mode (a tap on a row then takes it out of the
 * collection); comments are two tabs, the news comments and the media-account comments.
 */
@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseTitleActivity<ActivityMyCollectBinding> {

    /**
     * Read once from the intent; when the extra is missing, the screen is in collection mode.
     */
    public boolean isComment;
    /**
     * Parallel to titles: index i holds pager page i.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    /**
     * Set only in collection mode, and onEditClick is registered only in that mode.
     */
    public TextView editButton;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        isComment = getIntent().getBooleanExtra("isComment", false);
        titleBar.setTitle(getString(isComment ? R.string.me_my_comment : R.string.me_my_collect));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        if (isComment) {
            addPage(getString(R.string.me_comment_news), "/me/activity/NewsCommentFragment");
            addPage(getString(R.string.me_comment_media), "/me/activity/MediaCommentFragment");
        } else {
            addPage(getString(R.string.me_collect_news), "/me/activity/CollectionFragment");
            addPage(getString(R.string.me_collect_media), "/me/activity/CollectionMediaFragment");
            editButton = titleBar.addRightButton(R.string.me_edit, 0, this::onEditClick);
        }
        // With this behaviour only the visible page is resumed, while the other pages stop at
        // started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void addPage(String title, String path) {
        // A path with no route gives null, and the page is skipped together with its title, so
        // both lists keep the same length.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation(this);
        if (fragment != null) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    private void onEditClick(View view) {
        Fragment current = currentPage();
        if (current instanceof CollectionFragment) {
            CollectionFragment collections = (CollectionFragment) current;
            boolean editing = !collections.isEditMode();
            collections.setEditMode(editing);
            // The label follows the new state: "done" while editing, "edit" otherwise.
            editButton.setText(editing ? R.string.me_done : R.string.me_edit);
        } else if (current instanceof CollectionMediaFragment) {
            CollectionMediaFragment collections = (CollectionMediaFragment) current;
            boolean editing = !collections.isEditMode();
            collections.setEditMode(editing);
            editButton.setText(editing ? R.string.me_done : R.string.me_edit);
        }
    }

    private Fragment currentPage() {
        // Guards get() for the case where every route lookup failed.
        if (fragments.isEmpty()) return null;
        Fragment page = fragments.get(binding.viewPager.getCurrentItem());
        // After recreation, FragmentPagerAdapter reuses the fragments the manager restored rather
        // than calling getItem, so the freshly built list entry is never added. The restored
        // fragment of the same class is returned instead.
        if (!page.isAdded()) {
            for (Fragment shown : getSupportFragmentManager().getFragments()) {
                if (shown.getClass() == page.getClass()) return shown;
            }
        }
        return page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
