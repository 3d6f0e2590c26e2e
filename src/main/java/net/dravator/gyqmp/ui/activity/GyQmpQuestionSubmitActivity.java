/*
 * Collects a question's title, content, phone number and target department, and sends it through
 * the presenter. initView2 wires the views and fetches the department tree for the picker. The
 * picker reports the chosen department through setDeptPickerData, which stores it and hides the
 * picker. submit checks the fields in order and builds the request. The presenter's answer arrives
 * either in handleAddQa, which posts AddPoliticEvent and closes the screen, or in handleError,
 * which shows the message.
 */
package net.dravator.gyqmp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.presenter.politics.PoliticAddPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;
import com.dravator.module_politics.event.AddPoliticEvent;
import com.dravator.politics.gy.R;

import net.dravator.gyqmp.api.GyQmpApi;
import net.dravator.gyqmp.ui.widgets.picker.DeptPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.user.UserManager;
import app.util2.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asking a question of the ask-government channel: title, content, phone and the department it goes
 * to, picked level by level in the DeptPickerView, which hands the pick back through
 * setDeptPickerData. A sent question posts AddPoliticEvent and closes the form.
 */
@Route(path = "/gyqmp/activity/GyQmpQuestionSubmitActivity")
public class GyQmpQuestionSubmitActivity extends BaseActivity<PoliticAddPresenter> implements PoliticAddWrapper.View {

    public EditText etTitle;
    public EditText etContent;
    public EditText etPhone;
    /**
     * Tapping it shows the picker, and after a pick it shows the chosen department's name.
     */
    public TextView tvDept;
    public DeptPickerView deptPicker;
    public String deptName;
    /**
     * Stays null until a department is picked, and submit refuses to send while it is empty.
     */
    public String deptId;

    @Override
    public int getContentView() {
        return R.layout.gyqmp_activity_question_submit;
    }

    @Override
    public void initView2() {
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        etPhone = findViewById(R.id.et_phone);
        tvDept = findViewById(R.id.tv_dept);
        deptPicker = findViewById(R.id.dept_picker);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        tvDept.setOnClickListener(v -> deptPicker.setVisibility(View.VISIBLE));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // The department list loads once per screen, off the main thread, and is delivered back on
        // the main thread so the picker can be updated.
        HttpManager.getInstance().createService(GyQmpApi.class).listDept()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<List<GyQmpDeptData>>>() {
                    @Override
                    public void onSuccess(BaseResponse3<List<GyQmpDeptData>> data) {
                        // A missing response or missing data is treated as an empty list.
                        List<GyQmpDeptData> depts = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
                        // With no departments, the picker is not given any data.
                        if (!depts.isEmpty()) {
                            deptPicker.setNetSourceData(depts);
                        }
                    }
                });
    }

    /** The picked department: its name and the ids of each level joined with ",". */
    public void setDeptPickerData(String name, String id) {
        // Both values are kept for submit; a deptId such as "3,17", for a child picked under its
        // parent, becomes the handle id.
        deptName = name;
        deptId = id;
        tvDept.setText(name);
        deptPicker.setVisibility(View.GONE);
    }

    public void submit() {
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The checks run in order and only the first failure shows its toast: title and content,
        // then phone, then department.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) || TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(R.string.string_politic_content_tip);
            return;
        }
        // Only the length of the trimmed phone text is checked: a 10-digit entry is refused and 11
        // characters pass.
        if (phone.length() != 11) {
            ToastUtils2.showToast(R.string.politic_string_phone_error_tip);
            return;
        }
        // deptId is set only by setDeptPickerData, so a form with no department picked stops here.
        if (TextUtils.isEmpty(deptId)) {
            ToastUtils2.showToast(R.string.gyqmp_choose_dept);
            return;
        }
        AddQaParams params = new AddQaParams();
        params.setTitle(etTitle.getText().toString().trim());
        params.setContent(content);
        params.setTel(phone);
        params.setSpeakUserId(UserManager.getInstance().getUserId());
        params.setHandleId(deptId);
        params.setPoliticType(1);
        // No attachments are sent; the file list is empty rather than null.
        params.setFiles(new ArrayList<>());
        // The outcome comes back through this view's handle methods, handleAddQa or handleError.
        presenter.addQa(params);
    }

    @Override
    public void handleAddQa(CommonResponse response) {
        ToastUtils2.showToast("提交成功");
        AddPoliticEvent event = new AddPoliticEvent();
        // The event carries type 1, the same as the politicType sent.
        event.setType(1);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void handleAddQuestion(CommonResponse response) {
    }

    @Override
    public void handleUploadProcess(long currentSize, long totalSize, boolean finished) {
    }

    @Override
    public void handleGetUnitList(GetUnitListResponse response) {
    }

    @Override
    public void handleGetCodeList(GetCodeListResponse response) {
    }

    @Override
    public void setPresenter(PoliticAddWrapper.Presenter presenter) {
        // The presenter must be a PoliticAddPresenter, or this cast throws.
        this.presenter = (PoliticAddPresenter) presenter;
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        ToastUtils2.showToast(msg);
    }
}
