/*
 * Collects a personal media certification application: head image, media name, summary, category
 * groups, a three-level location, phone number with SMS code, real name, ID number, and front and
 * back ID photos. Text watchers and picker results call updateSubmitButton, which enables the
 * submit button only when the required inputs are present. Area data is fetched through the
 * presenter, cached as JSON in shared preferences, and flattened into three parallel lists for the
 * location picker. submit validates the ID number and then either uploads both ID photos or, when
 * both remote URLs are already known, sends the form at once. Upload callbacks count their
 * successes in uploadCount, and the form goes out once that count equals the number of collected
 * photo paths.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.logic.subscribe.GetAreaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.subscribe.CollectMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterHelper;

import app.util2.CountFormatter;
import app.util2.ImageLoader;
import app.util2.SpUtils;
import app.util2.ToastUtils2;
import app.util2.VerifyCodeTimer;

import ui.dialog.LoadingDialogUtil;

import app.util.BusinessApi;

import app.user.UserManager;

import widget.EditTextWatcher;

/**
 * The routing path is the key other screens use to open this fragment. The fragment also receives
 * the presenter's view callbacks and text-change events from every EditTextWatcher created in
 * initData.
 */
@Route(path = "/mc/activity/McPersonalFragment")
public class McPersonalFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements CollectMediaInfoWrapper.View, EditTextWatcher.OnTextChangedListener {
    /**
     * Created on the first successful code request and reused after that. onDestroyView cancels it
     * and sets it to null, so a recreated view gets a timer bound to its new tv_obtain_phone_code.
     */
    public VerifyCodeTimer countdownTimer;
    @BindView(R2.id.iv_media_head)
    public ImageView iv_media_head;
    @BindView(R2.id.et_media_name)
    public EditText et_media_name;
    @BindView(R2.id.ll_personal)
    public LinearLayout ll_personal;
    @BindView(R2.id.et_phone_num)
    public EditText et_phone_num;
    @BindView(R2.id.tv_classify_choose)
    public TextView tv_classify_choose;
    @BindView(R2.id.tv_location_choose)
    public TextView tv_location_choose;
    @BindView(R2.id.tv_obtain_phone_code)
    public TextView tv_obtain_phone_code;
    /**
     * The tv_id_* placeholders are shown while no photo is picked. Picking a photo hides the
     * placeholder and shows the iv_* preview with its iv_*_delete button, and deleting reverses
     * this.
     */
    @BindView(R2.id.tv_id_positive)
    public TextView tv_id_positive;
    @BindView(R2.id.tv_id_reverse)
    public TextView tv_id_reverse;
    @BindView(R2.id.iv_reverse_delete)
    public ImageView iv_reverse_delete;
    @BindView(R2.id.iv_positive_delete)
    public ImageView iv_positive_delete;
    @BindView(R2.id.iv_reverse)
    public ImageView iv_reverse;
    @BindView(R2.id.iv_positive)
    public ImageView iv_positive;
    @BindView(R2.id.et_media_summary)
    public EditText et_media_summary;
    @BindView(R2.id.tv_media_summary)
    public TextView tv_media_summary;
    @BindView(R2.id.et_phone_code)
    public EditText et_phone_code;
    @BindView(R2.id.et_id_card_p)
    public EditText et_id_card_p;
    @BindView(R2.id.tv_btn)
    public TextView tv_btn;
    @BindView(R2.id.et_real_name_p)
    public EditText et_real_name_p;

    /**
     * The remote URL of the head image. It is seeded from the user's own head image unless the
     * arguments carry "authenticate_response", and it is replaced after each successful upload.
     * updateSubmitButton requires it to be non-empty.
     */
    public String mediaIconUrl;
    /**
     * Not a hard cap: onTextChanged only shows a prompt when the name length equals exactly 50.
     */
    public final int MAX_NAME_LENGTH = 50;
    /**
     * Used only as the denominator of the summary counter, for example "12/500".
     */
    public final int MAX_SUMMARY_LENGTH = 500;
    /**
     * Local file paths of the ID photos. A delete tap sets them to "", and updateSubmitButton
     * needs both non-empty.
     */
    public String positiveIdPath, reverseIdPath;
    /**
     * Upload results for the ID photos. Picking a new photo resets its URL to null, so the next
     * submit uploads again. When both are set, submit skips uploading.
     */
    public String positiveIdUrl, reverseIdUrl;
    /**
     * Request codes passed to the picture selector or the group screen and matched in
     * onActivityResult.
     */
    public final int REQUEST_HEAD = 10001;
    public final int REQUEST_POSITIVE = 10002;
    public final int REQUEST_REVERSE = 10003;
    public final int REQUEST_GROUP = 10004;
    public UserInfoBean userInfo;
    /**
     * Comma-joined group ids built by updateGroupView, for example "3,7"; empty when nothing is
     * selected.
     */
    public String groupIds;
    public String serviceAuthority = "";
    public String mediaId = "";
    public AreaListBean areaList;
    /**
     * Names picked in the location picker. They stay null until onLocationPicked runs.
     */
    public String province, city, country;
    /**
     * Parallel picker data: provinces[i] has cities cities.get(i), and city j of that province has
     * counties counties.get(i).get(j).
     */
    public ArrayList<String> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> counties = new ArrayList<>();
    /**
     * Replaced as a whole from the group screen's result, and also sent to that screen when it is
     * opened.
     */
    public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();

    /**
     * Forwards to ImageLoader with the fragment's activity as the context.
     */
    public final void loadImage(int mode, ImageView imageView, String url, int placeDrawable, int errorDrawable) {
        ImageLoader.loadImage(mode, activity, imageView, url, placeDrawable, errorDrawable);
    }

    /**
     * Refreshes the button state first because the head URL is one of its conditions, then loads a
     * circular image that uses the same drawable as placeholder and error image.
     */
    public final void showHeadImage() {
        updateSubmitButton();
        loadImage(ImageLoader.MODE_CIRCLE, iv_media_head, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
    }

    /**
     * Walks the area tree province → city → county. It collects names into local lists first and
     * copies them into the fields only at the end. Example: province A with city B (counties C, D)
     * and city E (no counties) gives provinces [A], cities [[B, E]] and counties [[[C, D], []]].
     */
    public final void buildAreaData(){
        //解析数据
        List<AreaBean> areaBeanList = areaList.getAreas();
        ArrayList<String> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>();
        for(int i=0;i<areaBeanList.size();i++){
            //遍历省份
            provinceList.add(areaBeanList.get(i).getName());
            //该省份的所有城市列表（第二级）
            ArrayList<String> countryName = new ArrayList<>();
            //该省份的所有城市列表的所有街道列表（第三级）
            ArrayList<ArrayList<String>> countyName = new ArrayList<>();
            //如果无城市数据，添加空字符串
            if(areaBeanList.get(i).getChildAreaList()==null||areaBeanList.get(i).getChildAreaList().size()==0){
                // A province without cities gets one "" city with one "" county, so the picker
                // always has an entry at index 0 on every level.
                countryName.add("");
                ArrayList<String> countyCityName = new ArrayList<>();
                countyCityName.add("");
                countyName.add(countyCityName);

            }
            //添加该省份的所有城市数据（第二级）
            for(int i1=0;areaBeanList.get(i).getChildAreaList()!=null&&i1<areaBeanList.get(i).getChildAreaList().size();i1++){
                //该城市的所有街道列表（第三级）
                ArrayList<String> city_AreaList = new ArrayList<>();
                //遍历该省份的所有城市名称（第二级）
                countryName.add(areaBeanList.get(i).getChildAreaList().get(i1).getName());
                // Each city's county names become one inner list, keeping counties aligned index
                // for index with cities.
                for (int i2=0;i2<areaBeanList.get(i).getChildAreaList().get(i1).getChildAreaList().size();i2++){
                    //添加城市第三级数据
                    city_AreaList.add(areaBeanList.get(i).getChildAreaList().get(i1).getChildAreaList().get(i2).getName());
                }
                //添加该城市的街道列表
                countyName.add(city_AreaList);
            }
            //添加该省份的第三级数据
            countyList.add(countyName);
            //添加城市第二级数据
            cityList.add(countryName);

        }
        // addAll appends to the field lists, which showLocationPicker hands to the picker.
        provinces.addAll(provinceList);
        cities.addAll(cityList);
        counties.addAll(countyList);
    }

    /**
     * Joins ids with "," and names with "、" and trims the trailing separator with substring.
     * Example: groups (3, News) and (7, Sports) give groupIds "3,7". An empty selection clears
     * both groupIds and the label.
     */
    public final void updateGroupView() {
        if(!selectedGroups.isEmpty()) {
            StringBuilder groupNames = new StringBuilder();
            StringBuilder groupIdsStr = new StringBuilder();
            for(int i = 0; i < selectedGroups.size(); i++) {
                MediaInfoGroupsBean groupInfoBean = selectedGroups.get(i);
                groupIdsStr.append(groupInfoBean.getId()).append(",");
                groupNames.append(groupInfoBean.getName()).append("、");
            }
            groupIds = groupIdsStr.substring(0, groupIdsStr.length() - 1);
            tv_classify_choose.setText(groupNames.substring(0, groupNames.length() - 1));
        } else {
            groupIds = "";
            tv_classify_choose.setText("");
        }
    }

    public final void updateLocationView() {
        // Joins province, city and county with two tab characters between each pair.
        tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", country));
    }

    @Override
    public void initData() {   //初始化数据
        // Injects the routing arguments into this fragment before any field is read.
        RouterHelper.getInstance().inject(this);
        userInfo = UserManager.getInstance().getUserInfo();
        // The phone number field gets no watcher, so typing there does not refresh the button.
        et_media_name.addTextChangedListener(new EditTextWatcher(et_media_name,this));
        et_phone_code.addTextChangedListener(new EditTextWatcher(et_phone_code,this));
        et_media_summary.addTextChangedListener(new EditTextWatcher(et_media_summary,this));
        et_real_name_p.addTextChangedListener(new EditTextWatcher(et_real_name_p,this));
        et_id_card_p.addTextChangedListener(new EditTextWatcher(et_id_card_p,this));

        ll_personal.setVisibility(View.VISIBLE);

        // When an "authenticate_response" argument is present, mediaIconUrl is left unchanged
        // here.
        if(getArguments() == null || getArguments().getParcelable("authenticate_response") == null) {
            mediaIconUrl = userInfo.getHeadimg();
        }
        showHeadImage();


        // With no cached area JSON, the presenter fetches areas and handleGetArea builds the
        // picker data.
        if (TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list"))) {
            presenter.getArea();
        }else{
            // When a cache exists but areaList holds no areas, the cache is cleared and the areas
            // are fetched again. Only a loaded areaList goes straight to buildAreaData.
            if(areaList == null || areaList.getAreas()== null || areaList.getAreas().isEmpty()){
                SpUtils.putString(activity, "sp_area_list", null);
                presenter.getArea();
            }else{
                buildAreaData();
            }
        }
    }

    @Override
    public int getLayoutId() {  //加载布局文件
        return R.layout.fragment_mc_detail;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The tag is the failing logic class's name, which picks the branch. An area-loading failure
     * is ignored, and so are tags that match none of the three classes.
     */
    @Override
    public void handleError(boolean isFromBackend, String tag, int code, String msg) {
        // 根据逻辑类名区分业务
        if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), tag)) {
            //上传媒体头像错误
            LoadingDialogUtil.dismissLoading();
            // Dismisses the loading dialog shown for the head upload, so it does not stay on
            // screen after the failure.
            ToastUtils2.show(msg);
        } else if (TextUtils.equals(GetAreaLogic.class.getName(), tag)) {
        } else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), tag)) {
            ToastUtils2.show(msg);
            // Calls the timer's onFinish directly after a failed code request.
            if (countdownTimer != null) {
                countdownTimer.onFinish();
            }
        }
    }

    @Override
    public void handleGetArea(AreaListBean areaList){
        // Keeps the result so the location click is allowed to open the picker.
        this.areaList = areaList;
        String sp_area_list = SpUtils.getString(activity, "sp_area_list");
        // The JSON is written only when no cache exists yet, so an existing cached value is never
        // overwritten here.
        if(TextUtils.isEmpty(sp_area_list)){
            SpUtils.putString(activity, "sp_area_list",new Gson().toJson(areaList));
        }
        buildAreaData();
    }

    @Override
    public void handleCheckRegister(CheckRegisterResponse checkRegister) {
    }

    @Override
    public void handleSendAuthCode(CommonResponse response) {   //获取短信验证码
        // Shows the server's response text, then starts the same lazily created timer used by
        // onAuthCodeSent.
        ToastUtils2.show(response._response);
        if (countdownTimer == null) {
            // Counts down for 60 000 ms in ticks of 1 000 ms on the code button, using the given
            // label and color resource.
            countdownTimer = new VerifyCodeTimer(activity, tv_obtain_phone_code, 60 * 1000, 1 * 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        countdownTimer.start();
    }

    @Override
    public void handleUploadMediaIcon(String mediaIcon) {
        // Stores the uploaded URL before refreshing, because showHeadImage and the button check
        // both read mediaIconUrl.
        mediaIconUrl = mediaIcon;
        updateSubmitButton();
        showHeadImage();
        LoadingDialogUtil.dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped, including results for the group request.
        if(data == null) return;
        // The group result replaces the whole selection and redraws the label; it returns before
        // the picture-result parsing below.
        if(requestCode == REQUEST_GROUP && resultCode == Activity.RESULT_OK) {
            selectedGroups.clear();
            selectedGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
            updateGroupView();
            return;
        }

        // Every other request code is treated as a picture-selector result. Only the first item is
        // used, and only when its MIME type matches the image type.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if(resultCode != Activity.RESULT_OK || selectList == null || selectList.isEmpty()) return;
        if(selectList.get(0).getMimeType() == PictureMimeType.ofImage()) {
            LocalMedia localMedia = selectList.get(0);
            if(REQUEST_HEAD == requestCode) {
                LoadingDialogUtil.showLoadingWithText(activity, getString(R.string.mc_pic_uploading));
                UploadMissiveParams params=new UploadMissiveParams();
                params.setFile(new File(localMedia.getCompressPath()));
                // The head image is uploaded from its compressed path, and the result arrives in
                // onHeadUploaded.
                BusinessApi.INSTANCE.uploadFileByPath(localMedia.getCompressPath(), o -> onHeadUploaded(o));
            } else if(REQUEST_POSITIVE == requestCode) {
                positiveIdPath = localMedia.getPath();
                // Clearing the old URL makes the next submit upload this new photo.
                positiveIdUrl = null;
                // A content URI is turned into a file path so it can be previewed and later
                // uploaded.
                if (PictureMimeType.isContent(positiveIdPath))
                    positiveIdPath = PictureFileUtils.getPath(activity, Uri.parse(positiveIdPath));
                iv_positive_delete.setVisibility(View.VISIBLE);
                iv_positive.setVisibility(View.VISIBLE);
                tv_id_positive.setVisibility(View.GONE);
                ImageLoader.load(ImageLoader.MODE_PLAIN, activity, iv_positive, positiveIdPath);
                updateSubmitButton();
            } else if(REQUEST_REVERSE == requestCode) {
                reverseIdPath = localMedia.getPath();
                reverseIdUrl = null;
                if (PictureMimeType.isContent(reverseIdPath))
                    reverseIdPath = PictureFileUtils.getPath(activity, Uri.parse(reverseIdPath));
                iv_reverse_delete.setVisibility(View.VISIBLE);
                iv_reverse.setVisibility(View.VISIBLE);
                ImageLoader.load(ImageLoader.MODE_PLAIN, activity, iv_reverse, reverseIdPath);
                tv_id_reverse.setVisibility(View.GONE);
                updateSubmitButton();
            }
        }
    }

    /**
     * One handler covers all eleven bound views and dispatches by view id. The group and location
     * branches return early, and the rest share one if-else chain.
     */
    @OnClick({R2.id.tv_classify_choose,R2.id.tv_id_reverse,R2.id.iv_reverse_delete,R2.id.iv_positive_delete, R2.id.iv_media_head
            , R2.id.tv_id_positive, R2.id.iv_positive, R2.id.iv_reverse, R2.id.tv_obtain_phone_code,R2.id.tv_btn,R2.id.tv_location_choose})
    public void onClick(View v1) {
        if(v1.getId() == R.id.tv_classify_choose) {
            RouterHelper.getInstance().build("/mc/activity/AuthGroupActivity")
                    .withParcelableArrayList("auth_group_result", selectedGroups)
                    .navigation(activity, REQUEST_GROUP);
            return;
        }
        if(v1.getId() == R.id.tv_location_choose) {
            // A null areaList means no area data has been loaded in this instance yet, so the tap
            // does nothing.
            if(areaList==null){
                return;
            }
            showLocationPicker();
            return;
        }

        if(v1.getId() == R.id.tv_id_positive) {
            presenter.openPictureSelector(activity, REQUEST_POSITIVE);
        } else if(v1.getId() == R.id.tv_id_reverse) {
            presenter.openPictureSelector(activity, REQUEST_REVERSE);
        } else if(v1.getId() == R.id.iv_reverse_delete) {
            // Only the local path is cleared here, which is enough to disable the button.
            reverseIdPath = "";
            iv_reverse_delete.setVisibility(View.GONE);
            iv_reverse.setVisibility(View.GONE);
            tv_id_reverse.setVisibility(View.VISIBLE);
            updateSubmitButton();
        } else if(v1.getId() == R.id.iv_positive_delete) {
            positiveIdPath = "";
            iv_positive_delete.setVisibility(View.GONE);
            iv_positive.setVisibility(View.GONE);
            tv_id_positive.setVisibility(View.VISIBLE);
            updateSubmitButton();
        }else if(v1.getId() == R.id.tv_btn) {
            submit();
        }else if(v1.getId() == R.id.iv_media_head) {
            presenter.openPictureSelector(activity, REQUEST_HEAD);
        }else if(v1.getId() == R.id.iv_positive) {
            // Opens the photo viewer on the local path of the picked photo, starting at index 0.
            RouterHelper.getInstance().build("/news/photoDetail")
                    .withString("picString", positiveIdPath)
                    .withInt("photo_index", 0)
                    .navigation();
        }else if(v1.getId() == R.id.iv_reverse) {
            RouterHelper.getInstance().build("/news/photoDetail")
                    .withString("picString", reverseIdPath)
                    .withInt("photo_index", 0)
                    .navigation();
        } else if(v1.getId() == R.id.tv_obtain_phone_code) {
            String phoneNum = CountFormatter.getText(et_phone_num);
            // An empty phone number stops the request with a long toast asking for one.
            if(TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showLong("请输入手机号");
                return;
            }
            // The callback receives the literal "error" on failure.
            BusinessApi.INSTANCE.fetchSmsCode(phoneNum, o -> onAuthCodeSent(o));
        }
    }

    /**
     * Any result other than "error" starts the countdown. The timer is created lazily, with the
     * same settings as in handleSendAuthCode.
     */
    private void onAuthCodeSent(String reason) {
        if(!"error".equals(reason)) {
            if (countdownTimer == null) {
                countdownTimer = new VerifyCodeTimer(activity, tv_obtain_phone_code, 60 * 1000, 1 * 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
            }

            countdownTimer.start();
        }
    }

    /**
     * Builds a three-level options picker with themed colors and a custom layout. The layout's
     * setup callback, ignoreView, does nothing. The chosen indices go to onLocationPicked.
     */
    public final void showLocationPicker() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(activity, (options1, option2, options3, v) -> onLocationPicked(options1, option2, options3, v))
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.common_line))//线颜色
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
                .setContentTextSize(20)
                .setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))//背景颜色
                .setTextColorOut(getResources().getColor(R.color.color_tit_22_dd))
                .setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
                .setLayoutRes(R.layout.layout_pickerview_options, v -> ignoreView(v));//自定义布局

        OptionsPickerView ppPicker = optionsPickerBuilder.build();
        ppPicker.setPicker(provinces, cities, counties);//三级选择器
        ppPicker.show();
    }

    /**
     * A no-op setup callback for the picker's custom layout.
     */
    public static void ignoreView(View v) {
    }

    /**
     * Maps the picker's three indices back to names. Each level falls back to "" when its list is
     * empty. Example with the data above: indices (0, 1, 0) give province A and city E, and since
     * counties[0][1] is empty the county becomes "".
     */
    private void onLocationPicked(int options1, int option2, int options3, View v) {
        province = provinces.size() > 0 ? provinces.get(options1) : "";
        //返回的分别是三个级别的选中位置
        city =  cities.size() > 0 ? (cities.get(options1).size() > 0 ? cities.get(options1).get(option2) : ""):"";
        country = cities.size() > 0 ? (counties.get(options1).size() > 0 ? (counties.get(options1).get(option2).size() > 0 ? counties.get(options1).get(option2).get(options3) : ""):""):"";
        updateLocationView();
    }


    /**
     * Copies every form value into ApplyMediaParams with media type 2, then checks the ID number.
     * A failed check shows a toast and returns before any upload or loading dialog.
     */
    public final void submit() {
        ApplyMediaParams applyMediaParams = new ApplyMediaParams();
        if(!TextUtils.isEmpty(mediaId)) {
            applyMediaParams.setMediaId(mediaId);
        }
        applyMediaParams.setMediaIconUrl(mediaIconUrl);
        applyMediaParams.setMediaName(CountFormatter.getText(et_media_name));
        applyMediaParams.setIntroduction(CountFormatter.getText(et_media_summary));

        applyMediaParams.setGroupId(groupIds);

        applyMediaParams.setProvince(province);
        applyMediaParams.setCity(city);
        applyMediaParams.setCountry(country);
        applyMediaParams.setInputCode(CountFormatter.getText(et_phone_code));
        applyMediaParams.setMediaType(2);

        applyMediaParams.setIdcard(CountFormatter.getText(et_id_card_p));
        if(!CountFormatter.isIdCard(et_id_card_p.getText())) {
            // The toast text is formatted with 18 as its argument.
            ToastUtils2.show(getString(R.string.input_right_id_card, 18));
            return;
        }
        // Only non-empty photo paths are added, so files.size() is the number of upload successes
        // the callbacks wait for.
        List<String> files = applyMediaParams.getFiles();
        if(!TextUtils.isEmpty(positiveIdPath))
            files.add(positiveIdPath);
        if(!TextUtils.isEmpty(reverseIdPath))
            files.add(reverseIdPath);

        if(files.size() > 0) {
            applyMediaParams.setFiles(files);
        }

        applyMediaParams.setInputCode(CountFormatter.getText(et_phone_code));
        applyMediaParams.setServiceAuthority(serviceAuthority);
        applyMediaParams.setRealName(CountFormatter.getText(et_real_name_p));
        applyMediaParams.setIdcard(CountFormatter.getText(et_id_card_p));
        applyMediaParams.setMediaPhone(CountFormatter.getText(et_phone_num));
        applyMediaParams.setOperatorPhone(userInfo.getPhone());
        // Reset before the uploads start, so the callbacks of this attempt count from zero.
        uploadCount = 0;
        LoadingDialogUtil.showLoadingWithText(getActivity(), "提交中..");
        // If either URL is missing, both photos are uploaded again in parallel. Only when both
        // URLs are known is the form sent at once.
        if(TextUtils.isEmpty(positiveIdUrl) || TextUtils.isEmpty(reverseIdUrl)) {
            BusinessApi.INSTANCE.uploadFileByPath(positiveIdPath, o -> onPositiveIdUploaded(files, applyMediaParams, o));
            BusinessApi.INSTANCE.uploadFileByPath(reverseIdPath, o -> onReverseIdUploaded(files, applyMediaParams, o));
        } else {
            submitApplication(applyMediaParams);
        }
    }

    /**
     * Always dismisses the loading dialog. On success it stores the URL and redraws the head
     * image; on "error" it shows a toast and keeps the old URL.
     */
    private void onHeadUploaded(String url) {
        LoadingDialogUtil.dismissLoading();
        if ("error".equals(url)) {
            ToastUtils.showLong("图片上传失败，请重新提交");
        } else {
            mediaIconUrl = url;
            updateSubmitButton();
            showHeadImage();
        }
    }

    /**
     * Incremented by each successful ID-photo upload. On failure the count does not move, so one
     * failed upload keeps the form from being sent in that attempt.
     */
    public int uploadCount = 0;
    private void onPositiveIdUploaded(List<String> files, ApplyMediaParams applyMediaParams, String url) {
        if ("error".equals(url)) {
            ToastUtils.showLong("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
        } else {
            uploadCount++;
            positiveIdUrl = url;
            // With both paths present, files.size() is 2, so whichever callback succeeds second
            // sends the form.
            if (uploadCount == files.size()) {
                submitApplication(applyMediaParams);
            }
        }
    }

    private void onReverseIdUploaded(List<String> files, ApplyMediaParams applyMediaParams, String url) {
        if ("error".equals(url)) {
            ToastUtils.showLong("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
        } else {
            uploadCount++;
            reverseIdUrl = url;
            if (uploadCount == files.size()) {
                submitApplication(applyMediaParams);
            }
        }
    }

    /**
     * 提交入驻申请
     */
    public final void submitApplication( ApplyMediaParams applyMediaParams) {
        // The head URL and both ID photo URLs are read from the fields, which the upload callbacks
        // set. The text values are read from the params.
        BusinessApi.INSTANCE.submitRegistrationForm(mediaIconUrl
                ,applyMediaParams.getInputCode()
                ,applyMediaParams.getMediaName()
                ,applyMediaParams.getIdcard()
                ,positiveIdUrl
                ,reverseIdUrl
                ,applyMediaParams.getIntroduction()
                ,applyMediaParams.getMediaPhone()
                ,applyMediaParams.getCity()
                ,applyMediaParams.getCountry()
                ,applyMediaParams.getProvince()
                ,applyMediaParams.getRealName()
                , o -> onSubmitResult(o));
    }

    /**
     * Always dismisses the loading dialog. Only the exact result "success" shows a toast, marks
     * the host activity RESULT_OK and finishes it, if the fragment is still attached. Any other
     * result leaves the form open.
     */
    private void onSubmitResult(String groupName) {
        LoadingDialogUtil.dismissLoading();
        if("success".equals(groupName)) {
            ToastUtils.showLong("提交成功");
            Activity host = getActivity();
            if (host != null) {
                host.setResult(Activity.RESULT_OK);
                host.finish();
            }
        }
    }

    @Override
    public void setPresenter(CollectMediaInfoWrapper.Presenter presenter) {
        // Casts to the concrete presenter, so any other Presenter implementation would throw
        // ClassCastException.
        this.presenter = (CollectMediaInfoPresenter) presenter;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view is torn down, so it stops updating the code
        // button.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Every EditTextWatcher reports here with its source view, and the branch is chosen by
     * comparing that view to each field.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, View et) {
        if(et_media_name==et){
            // Example: the prompt fires when the name reaches 50 characters, and again each time
            // the length comes back to exactly 50.
            if(charSequence.length()==MAX_NAME_LENGTH){
                ToastUtils2.show(getString(R.string.mc_media_name_limit_prompt, MAX_NAME_LENGTH));
            }
            updateSubmitButton();
        }else if( et_media_summary==et){
            // Shows the current length over the maximum, for example "37/500".
            tv_media_summary.setText(charSequence.length()+"/"+MAX_SUMMARY_LENGTH);
        }else if(et_real_name_p==et){
            updateSubmitButton();
        }else if(et_id_card_p==et){
            updateSubmitButton();
        }else if(et_phone_code ==et){
            updateSubmitButton();
        }
    }

    /**
     * The button is enabled when all of these hold: a head URL is present; real name, ID number
     * and media name are non-empty; the SMS code has 4 to 6 characters; and both ID photo paths
     * are set. Example codes: "12345" passes, while "123" and "1234567" fail.
     */
    public final void updateSubmitButton() {
        boolean enable = !TextUtils.isEmpty(mediaIconUrl)
                &&!TextUtils.isEmpty(et_real_name_p.getText())
                &&!TextUtils.isEmpty(et_id_card_p.getText())
                &&! (CountFormatter.getText(et_phone_code).length() > 6) && CountFormatter.getText(et_phone_code).length() >= 4
                && !TextUtils.isEmpty(positiveIdPath)
                && !TextUtils.isEmpty(reverseIdPath)
                &&!TextUtils.isEmpty(CountFormatter.getText(et_media_name));


        if(enable && (TextUtils.isEmpty(mediaIconUrl)
                || CountFormatter.getText(et_real_name_p).length() == 0
                || TextUtils.isEmpty(et_id_card_p.getText())
                || CountFormatter.getText(et_phone_code).length() > 6 || CountFormatter.getText(et_phone_code).length() < 4
                || TextUtils.isEmpty(positiveIdPath)
                || TextUtils.isEmpty(reverseIdPath)
                || TextUtils.isEmpty(CountFormatter.getText(et_media_name)))) {
            enable = false;
        }

        if(enable) {
            tv_btn.setEnabled(true);
            // The button's background must be a GradientDrawable; it is recolored blue when
            // enabled and grey when disabled.
            GradientDrawable gradientDrawable = ((GradientDrawable)tv_btn.getBackground());
            gradientDrawable.setColor(getResources().getColor(R.color.color_theme_blue));
        } else {
            tv_btn.setEnabled(false);
            GradientDrawable gradientDrawable = ((GradientDrawable)tv_btn.getBackground());
            gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }
}
