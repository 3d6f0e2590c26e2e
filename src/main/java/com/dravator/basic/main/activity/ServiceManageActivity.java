/*
 * Loads the stored common services from ServiceDao into headerData and shows them in a four-column
 * grid. A child click in that grid removes the entry. The service groups from the extra
 * serviceGroupList are listed below through ServiceFirstAdapter. headerData is the working copy,
 * and changed records whether it was edited. save() replaces the stored rows with headerData only
 * when changed is set, then returns isChange with RESULT_OK.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ServiceFirstAdapter;
import app.adapter.ServiceManageAdapter;
import dao.ServiceDao;

/**
 * Editing the user's common services: on top the common services (a tap on a tile's delete icon
 * takes it out), below all service groups (a tap on a tile's add icon puts it in). "完成" keeps the
 * common services and tells the page that opened the editor.
 */
@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends BaseActivity {
    /**
     * The working list. It is final and edited only in place, so getHeaderData hands out the live
     * list.
     */
    public final List<ServiceBean> headerData = new ArrayList<>();
    public ServiceManageAdapter headerAdapter;
    /**
     * Set by every removal and by setHeaderData. The back button finishes without calling save(),
     * so edits are not stored.
     */
    public boolean changed;

    @Override
    public int getContentView() {
        return R.layout.activity_service_manage;
    }

    @Override
    public void initView2() {
        TextView title = findViewById(R.id.title_tv);
        title.setText("管理服务");
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        TextView done = findViewById(R.id.tv_right);
        done.setText(R.string.news_finish);
        done.setOnClickListener(v -> save());

        ServiceDao serviceDao = AppDataBase.getInstance(this).serviceDao();
        if (serviceDao != null && serviceDao.getAll() != null) {
            for (ServiceData data : serviceDao.getAll()) {
                headerData.add(data.getService());
            }
        }
        RecyclerView header = findViewById(R.id.rv_header);
        header.setLayoutManager(new GridLayoutManager(this, 4));
        headerAdapter = new ServiceManageAdapter(true, true);
        // The position comes from the adapter, which holds a copy of headerData. Indices match
        // only while the grid is refreshed after every change to headerData.
        headerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            headerData.remove(position);
            changed = true;
            upDataHeaderAdapter();
        });
        header.setAdapter(headerAdapter);
        upDataHeaderAdapter();

        ArrayList<ServiceGroupBean> groups = getIntent().getParcelableArrayListExtra("serviceGroupList");
        RecyclerView body = findViewById(R.id.recyclerView);
        body.setLayoutManager(new LinearLayoutManager(this));
        ServiceFirstAdapter groupAdapter = new ServiceFirstAdapter(true);
        body.setAdapter(groupAdapter);
        groupAdapter.setList(groups == null ? new ArrayList<>() : groups);
    }

    public List<ServiceBean> getHeaderData() {
        return headerData;
    }

    public void setHeaderData(List<ServiceBean> data) {
        // When headerData itself is passed, the copy is skipped, because clearing it first would
        // also empty the source. In both cases the list counts as changed.
        if (data != headerData) {
            headerData.clear();
            headerData.addAll(data);
        }
        changed = true;
    }

    public void upDataHeaderAdapter() {
        // Hands over a new list each time, so the adapter never shares the list that edits are
        // made to.
        headerAdapter.setList(new ArrayList<>(headerData));
    }

    /** Keeps the common services as they are now, and tells the opener whether they changed. */
    public final void save() {
        // Without edits the stored rows stay untouched, and the caller gets isChange false.
        if (changed) {
            ServiceDao serviceDao = AppDataBase.getInstance(this).serviceDao();
            if (serviceDao != null) {
                if (serviceDao.getAll() != null) {
                    // All old rows are deleted by id before the new ones are inserted, so the
                    // table ends up holding exactly headerData. For example, stored A, B and C
                    // with B removed become A and C.
                    for (ServiceData old : serviceDao.getAll()) {
                        serviceDao.deleteById(old.getServiceId());
                    }
                }
                List<ServiceData> rows = new ArrayList<>();
                for (ServiceBean bean : headerData) {
                    ServiceData row = new ServiceData();
                    row.setServiceId(bean.getId());
                    row.setService(bean);
                    rows.add(row);
                }
                serviceDao.insertAll(rows);
            }
        }
        // RESULT_OK is returned on every save, whether or not anything changed; only isChange
        // tells the two cases apart.
        Intent result = new Intent();
        result.putExtra("isChange", changed);
        setResult(RESULT_OK, result);
        finish();
    }
}
