/*
 * Shows a cascading department picker where each hierarchy level is one list page in a ViewPager,
 * mirrored by sliding tabs. Loading a list adds a page, and choosing an entry on a page calls
 * applyDeptLevel. That call renames the level's tab, drops deeper pages and loads the entry's
 * children as the next page. When a chosen entry has no children, its name and the comma-joined
 * ids of every page's selection go to the hosting submit activity, and the picker resets. deptData
 * and deptLevel carry the last choice and the next page's level between these calls.
 */
package net.dravator.gyqmp.ui.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData;
import com.dravator.politics.gy.R;

import java.util.List;

import pageradapter.DeptPagerAdapter;

import deptfragment.DeptListFragment;

import net.dravator.gyqmp.ui.activity.GyQmpQuestionSubmitActivity;

import fragmentutil.ContextUtils;

public class DeptPickerView extends FrameLayout {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public FragmentManager fragmentManager;
    public DeptPagerAdapter adapter;
    public GyQmpDeptData deptData;
    /**
     * One-based level given to the next page added; 1 means the top list.
     */
    public volatile int deptLevel = 1;

    public DeptPickerView(@NonNull Context context) {
        this(context, null);
    }

    public DeptPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeptPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindTabSelectListener();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.gyqmp_view_dept_picker, this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        if (fragmentManager == null) {
            fragmentManager = ContextUtils.getFragmentManager(getContext());
        }
        adapter = new DeptPagerAdapter(fragmentManager);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Returns to the starting state with no pages, so the next non-empty setNetSourceData call
     * adds a level-1 page.
     */
    public void reset() {
        deptLevel = 1;
        deptData = null;
        adapter.clear();
        tabLayout.notifyDataSetChanged();
    }

    public final void bindTabSelectListener() {
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping the first tab discards every deeper page, removing from the last index
                // down to 1; with three pages this removes index 2, then index 1.
                if (position == 0 && adapter != null) {
                    int count = adapter.getCount();
                    while (--count >= 1) {
                        adapter.removeFragment(count);
                    }
                    tabLayout.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public void setNetSourceData(List<GyQmpDeptData> list) {
        if (list == null || list.isEmpty()) {
            // The host context must be the submit activity because it is cast to it; on an empty
            // first load deptData is still null, so nothing is reported and the picker only
            // resets.
            if (deptData != null) {
                ((GyQmpQuestionSubmitActivity) getContext()).setDeptPickerData(deptData.getName(), getDeptId());
            }
            reset();
            // 设置部门
        } else {
            // 进入下一阶段
            DeptListFragment page = new DeptListFragment();
            page.setDeptList(list);
            page.setLevel(deptLevel);
            page.setOnDeptSelectedListener(this::applyDeptLevel);
            adapter.addFragment(page);
            tabLayout.notifyDataSetChanged();
            // The new page sits at index deptLevel - 1: after a choice at level 1, deptLevel is 2,
            // pages are trimmed to one, and the added page lands at index 1.
            viewPager.setCurrentItem(deptLevel - 1);
        }
    }

    private void applyDeptLevel(GyQmpDeptData deptData, int level) {
        if (deptData != null) {
            this.deptData = deptData;
            // level is the one-based level of the page that reported the choice, so its tab is at
            // index level - 1 and the next page's level is level + 1.
            this.deptLevel = level + 1;
            tabLayout.getTitleView(level - 1).setText(deptData.getName());
            // Keeps only pages up to the chosen level; a new choice on the first of three pages
            // leaves just that page before the children are added.
            while (adapter.getCount() > level) {
                adapter.removeFragment(level);
            }
            setNetSourceData(deptData.getChildList());
        }
    }

    /**
     * Joins each page's selected id in page order with commas, so pages choosing 10 then 25 give
     * "10,25"; with no adapter the result is an empty string.
     */
    private String getDeptId() {
        if (adapter == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            DeptListFragment f = (DeptListFragment) adapter.getItem(i);
            sb.append(f.getSelectedDeptId());
            if (i != adapter.getCount() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }
}
