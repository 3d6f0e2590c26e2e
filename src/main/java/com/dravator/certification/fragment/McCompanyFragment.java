/*
 * Collects a company's media-certification application. The user fills in text fields, uploads a
 * media icon and a company photo, picks authorization groups and a province, city and county, then
 * submits. Every text watcher and upload callback funnels into updateSubmitButton, which enables
 * the submit button only when the required inputs and both uploaded URLs are present. The area
 * list comes from a JSON string cached in shared preferences or, failing that, from the presenter,
 * and is flattened into three parallel name lists for the picker. Uploads, SMS codes and the final
 * submission go through BusinessApi callbacks, while presenter results arrive through the handle*
 * methods.
 */
package com.dravator.certification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import widget.EditTextWatcher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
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
import com.dravator.modle_media_certification.R;

import app.util.BusinessApi;

import app.util2.ColorUtils2;
import app.util2.CountFormatter;
import app.util2.ImageLoader;
import app.util2.SpUtils;
import app.util2.ToastUtils2;
import app.util2.VerifyCodeTimer;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterHelper;

import ui.dialog.LoadingDialogUtil;

import app.user.UserManager;

/**
 * Registered with the router by path. The presenter arrives through setPresenter and must be a
 * CollectMediaInfoPresenter.
 */
@Route(path = "/mc/activity/McCompanyFragment")
public class McCompanyFragment extends BasePresenterFragment<CollectMediaInfoPresenter> implements EditTextWatcher.OnTextChangedListener, CollectMediaInfoWrapper.View
{
	/**
	 * The edit texts bound here feed both updateSubmitButton, which gates the button, and
	 * submitApplication, which copies them into the request.
	 */
	@BindView(R.id.et_media_name)
	public EditText et_media_name;
	@BindView(R.id.et_media_summary)
	public EditText et_media_summary;
	@BindView(R.id.et_company_name)
	public EditText et_company_name;
	@BindView(R.id.et_credit_code)
	public EditText et_credit_code;
	@BindView(R.id.et_real_name)
	public EditText et_real_name;
	@BindView(R.id.et_id_card)
	public EditText et_id_card;
	@BindView(R.id.et_phone_num)
	public EditText et_phone_num;
	@BindView(R.id.et_phone_code)
	public EditText et_phone_code;
	@BindView(R.id.et_landline_num)
	public EditText et_landline_num;
	@BindView(R.id.et_office_email)
	public EditText et_office_email;
	/**
	 * The view that VerifyCodeTimer counts down on after a code is sent.
	 */
	@BindView(R.id.tv_obtain_phone_code)
	public TextView tvSendAuthCode;
	@BindView(R.id.iv_media_head)
	public ImageView iv_media_head;
	@BindView(R.id.tv_company_name)
	public TextView tv_company_name;
	@BindView(R.id.tv_credit_code)
	public TextView tv_credit_code;
	@BindView(R.id.tv_id_card)
	public TextView tv_id_card;
	@BindView(R.id.tv_media_summary)
	public TextView tv_media_summary;
	@BindView(R.id.tv_phone_num)
	public TextView tv_phone_num;
	@BindView(R.id.tv_real_name)
	public TextView tv_real_name;
	@BindView(R.id.iv_company_photo)
	public ImageView iv_company_photo;
	/**
	 * Its visibility follows companyPhotoUrl: shown in onCompanyPhotoUploaded and hidden again by
	 * the delete tap.
	 */
	@BindView(R.id.iv_company_delete)
	public ImageView iv_company_delete;
	@BindView(R.id.ll_company)
	public LinearLayout ll_company;
	/**
	 * Read once in initWidget. submitApplication dereferences it for the proposer fields, so it
	 * must be non-null by then.
	 */
	public UserInfoBean userInfo;
	@BindView(R.id.tv_btn)
	public TextView tv_btn;

	@BindView(R.id.tv_location_choose)
	public TextView tv_location_choose;

	/**
	 * Stays null until it is loaded from cache or from the presenter; taps on the location field
	 * are ignored while it is null.
	 */
	public AreaListBean areaList;
	/**
	 * Set by the upload callbacks and cleared by handleError when an icon upload fails. An empty
	 * or null value keeps the submit button disabled.
	 */
	public String mediaIconUrl;
	public String companyPhotoUrl;
	/**
	 * Filled from the picker selection, with "" for any level the area data lacks; stays null
	 * until the user picks an area.
	 */
	public String province;
	public String city;
	public String country;
	/**
	 * Comma-joined ids built by updateGroupDisplay; for example, groups with ids 3 and 7 give
	 * "3,7".
	 */
	public String groupIds;
	@BindView(R.id.tv_classify_choose)
	public TextView tv_classify_choose;

	/**
	 * Created lazily on the first successful code send and reused after that; onDestroy cancels
	 * it.
	 */
	public VerifyCodeTimer authCodeTimer;
	public int authenticateStatus;
	/**
	 * onTextChanged prompts when a name reaches exactly this length; this class never truncates
	 * the input itself.
	 */
	public final int maxNameLength = 50;
	public final int maxSummaryLength = 500;
	/**
	 * Request codes that let onActivityResult tell the two picture picks apart from the
	 * group-selection result.
	 */
	public final int requestPickMediaIcon = 10001;
	public final int requestPickCompanyPhoto = 10002;
	public final int requestPickAuthGroup = 10004;
	/**
	 * Parallel picker data: provinceNames[i] pairs with cityNames[i], and countryNames[i][j] lists
	 * the counties of city j in province i.
	 */
	public ArrayList<String> provinceNames = new ArrayList<>();
	public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
	public ArrayList<ArrayList<ArrayList<String>>> countryNames = new ArrayList<>();
	/**
	 * Sent to the group page as the current selection and replaced by that page's result.
	 */
	public ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();
	public String extraText = "";

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_mc_detail;
	}

	@Override
	public void initWidget()
	{
		// Injects router parameters before loadArguments reads the fragment arguments.
		RouterHelper.getInstance().inject(this);
		userInfo = UserManager.getInstance().getUserInfo();
		// Runs before loadArguments, whose refreshMediaIcon call leads to updateSubmitButton
		// reading the edit texts.
		bindTextWatchers();
		loadArguments();

		if (!TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list")))
		{
			// Parses the cached JSON; a cache that parses to no areas is treated as absent below.
			areaList = new Gson().fromJson(SpUtils.getString(activity, "sp_area_list"), AreaListBean.class);
			if (areaList != null && areaList.getAreas() != null && !areaList.getAreas().isEmpty())
			{
				buildAreaOptions();
			}
			else
			{
				// Clears the unusable cache so that handleGetArea, which only writes when nothing
				// is stored, saves the fresh list.
				SpUtils.putString(activity, "sp_area_list", null);
				presenter.getArea();
			}
		}
		else
		{
			presenter.getArea();
		}
	}

	@Override
	public boolean onBackPressed()
	{
		// Always returns false; the fragment does nothing of its own on back.
		return false;
	}

	@Override
	public void setPresenter(CollectMediaInfoWrapper.Presenter presenter)
	{
		// The cast throws if any other presenter type is supplied.
		this.presenter = (CollectMediaInfoPresenter) presenter;
	}

	@Override
	public void handleError(boolean isFromBackend, String logicName, int code, String message)
	{
		// Errors are routed by the failing logic class's name. A failed icon upload hides the
		// loading dialog, clears the URL and refreshes, so the placeholder shows and submit is
		// disabled again.
		if (TextUtils.equals(UploadMediaIconUrlLogic.class.getName(), logicName))
		{
			LoadingDialogUtil.dismissLoading();
			ToastUtils2.show(message);
			mediaIconUrl = "";
			refreshMediaIcon();
		}
		else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), logicName) || TextUtils.equals(MediaCheckRegisterLogic.class.getName(), logicName))
		{
			// Send-code and register-check failures only show the server message.
			ToastUtils2.show(message);
		}
		else if (TextUtils.equals(MediaSendAuthCodeLogic.class.getName(), logicName))
		{
			// 获取验证码失败，停止计时
			ToastUtils2.show(message);
			if (authCodeTimer != null)
			{
				authCodeTimer.onFinish();
			}
		}
	}

	@Override
	public void handleCheckRegister(CheckRegisterResponse checkRegisterResponse)
	{
		// Status "3" or "2" goes on to submission, "0" and "1" show their prompts, and any other
		// value does nothing.
		if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "3") || TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "2"))
		{
			// 可以申请，执行申请流程
			submitApplication();
		}
		else if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "0"))
		{
			// 手机被别人申请中...
			ToastUtils2.show(getString(R.string.mc_phone_applying));
		}
		else if (TextUtils.equals(checkRegisterResponse.getPhoneStatus(), "1"))
		{
			// 手机已被占用！
			ToastUtils2.show(getString(R.string.mc_phone_has_registe));
		}
	}

	/**
	 * Validates the ID card first, then the email, and returns early with a toast if either fails.
	 * It then copies the form and user info into the params and sends their fields to
	 * submitPlatformForm.
	 */
	public final void submitApplication()
	{
		ApplyMediaParams applyMediaParams = new ApplyMediaParams();
		// Checked before anything else is built; the value 18 is formatted into the prompt text.
		if (!CountFormatter.isIdCard(et_id_card.getText()))
		{
			ToastUtils2.show(getString(R.string.input_right_id_card, 18));
			return;
		}

		List<String> strings = new ArrayList<>();
		// A one-element list holding the company photo URL.
		strings.add(companyPhotoUrl);
		applyMediaParams.setFiles(strings);
		applyMediaParams.setOrganizationName(CountFormatter.getText(et_company_name));
		applyMediaParams.setMediaCode(CountFormatter.getText(et_credit_code));
		applyMediaParams.setRealName(CountFormatter.getText(et_real_name));
		applyMediaParams.setIdcard(CountFormatter.getText(et_id_card));
		applyMediaParams.setMediaPhone(CountFormatter.getText(et_phone_num));
		// The operator phone mirrors the media phone, and the organization code mirrors the credit
		// code.
		applyMediaParams.setOperatorPhone(applyMediaParams.getMediaPhone());
		applyMediaParams.setOrganizationCode(applyMediaParams.getMediaCode());
		applyMediaParams.setMediaIconUrl(mediaIconUrl);
		applyMediaParams.setMediaName(CountFormatter.getText(et_media_name));
		applyMediaParams.setInputCode(CountFormatter.getText(et_phone_code));
		//申请人
		applyMediaParams.setProposerName(TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getUsername() : userInfo.getRealname());
		// The proposer name above falls back to the username when the real name is empty.
		applyMediaParams.setProposerPhone(userInfo.getPhone());
		applyMediaParams.setProposerId(userInfo.getId());
		// Email is optional and validated only when it is non-empty: "" passes, while a malformed
		// address stops submission.
		if (!TextUtils.isEmpty(CountFormatter.getText(et_office_email)) && !CountFormatter.isEmail(CountFormatter.getText(et_office_email)))
		{
			ToastUtils2.show(getString(R.string.check_email_prompt));
			return;
		}
		applyMediaParams.setOrganizationPhone(CountFormatter.getText(et_landline_num));
		applyMediaParams.setOrganizationEmail(CountFormatter.getText(et_office_email));
		applyMediaParams.setIntroduction(CountFormatter.getText(et_media_summary));
		applyMediaParams.setGroupId(groupIds);
		applyMediaParams.setProvince(province);
		applyMediaParams.setCity(city);
		applyMediaParams.setCountry(country);
		// The callback dismisses loading in every case. Only a result of "success" shows a toast,
		// sets RESULT_OK on the host and finishes it.
		BusinessApi.Companion.submitPlatformForm(mediaIconUrl, applyMediaParams.getInputCode(), applyMediaParams.getMediaCode(), applyMediaParams.getOrganizationEmail(), companyPhotoUrl, applyMediaParams.getOrganizationName(), applyMediaParams.getOrganizationPhone(), applyMediaParams.getMediaName(), applyMediaParams.getIdcard(), applyMediaParams.getIntroduction(), applyMediaParams.getMediaPhone(), applyMediaParams.getCity(), applyMediaParams.getCountry(), applyMediaParams.getProvince(), applyMediaParams.getRealName(), s -> {
			LoadingDialogUtil.dismissLoading();
			if ("success".equals(s))
			{
				ToastUtils.showLong("提交成功");
				// getActivity can be null if the fragment detached before the callback ran, so it
				// is checked first.
				Activity host = getActivity();
				if (host != null)
				{
					host.setResult(Activity.RESULT_OK);
					host.finish();
				}
			}
		});
	}

	/**
	 * Dispatches by view id; tv_company_photo opens the photo picker even though it has no bound
	 * field.
	 */
	@OnClick({R.id.tv_classify_choose, R.id.tv_location_choose, R.id.tv_btn, R.id.iv_company_delete, R.id.iv_media_head, R.id.iv_company_photo, R.id.tv_obtain_phone_code, R.id.tv_company_photo})
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.tv_classify_choose)
		{
			// 跳转授权分组选择Activity
			RouterHelper.getInstance().build("/mc/activity/AuthGroupActivity")
					.withParcelableArrayList("auth_group_result", selectedGroups)
					.navigation(activity, requestPickAuthGroup);
		}
		else if (id == R.id.tv_location_choose)
		{
			// The area picker needs the flattened lists, so taps before the area data loads do
			// nothing.
			if (areaList == null)
			{
				return;
			}
			showAreaPicker();
		}
		else if (id == R.id.tv_company_photo)
		{
			// The picture comes back through onActivityResult with requestPickCompanyPhoto.
			presenter.openPictureSelector(activity, requestPickCompanyPhoto);
		}
		else if (id == R.id.tv_btn)
		{
			submitApplication();
		}
		else if (id == R.id.iv_company_delete)
		{
			// Clears the URL and hides both the preview and its delete icon.
			companyPhotoUrl = "";
			iv_company_delete.setVisibility(View.GONE);
			iv_company_photo.setVisibility(View.GONE);
		}
		else if (R.id.tv_obtain_phone_code == id)
		{
			// Only emptiness is checked here; the phone format is checked by updateSubmitButton.
			String phoneNum = CountFormatter.getText(et_phone_num);
			if (TextUtils.isEmpty(phoneNum))
			{
				ToastUtils.showLong(("请输入手机号"));
				return;
			}
			// startAuthCodeCountdown receives the callback's result string.
			BusinessApi.Companion.fetchSmsCode(phoneNum, this::startAuthCodeCountdown);
		}
		else if (id == R.id.iv_media_head)
		{
			presenter.openPictureSelector(activity, requestPickMediaIcon);
		}
		else if (R.id.iv_company_photo == id)
		{
			// Opens the photo viewer on the single company photo, at index 0.
			RouterHelper.getInstance().build("/news/photoDetail").withString("picString", companyPhotoUrl).withInt("photo_index", 0).navigation();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent, as when the user backs out, is ignored for every request code.
		if (data == null)
		{
			return;
		}

		// 处理授权分组页面结果
		if (requestCode == requestPickAuthGroup && resultCode == Activity.RESULT_OK)
		{
			selectedGroups.clear();
			// Replaces the whole selection with the returned list rather than merging it.
			selectedGroups.addAll(data.getParcelableArrayListExtra("auth_group_result"));
			updateGroupDisplay();
			// Returns so that the group result is not parsed as a picture-selector result.
			return;
		}

		List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
		if (selectList != null && !selectList.isEmpty())
		{
			// Only the first selected item is used, and only when it is an image.
			if (selectList.get(0).getMimeType() == PictureMimeType.ofImage())
			{
				LocalMedia file = selectList.get(0);
				if (requestPickCompanyPhoto == requestCode)
				{
					// Uploads the compressed file; onCompanyPhotoUploaded handles the result.
					BusinessApi.Companion.uploadFileByPath(file.getCompressPath(), this::onCompanyPhotoUploaded);
					// Runs before the upload finishes, so it still sees the previous
					// companyPhotoUrl; the upload callback refreshes the button again.
					updateSubmitButton();
				}
				else if (requestPickMediaIcon == requestCode)
				{
					// The loading dialog shown here is dismissed in onMediaIconUploaded.
					LoadingDialogUtil.showLoadingWithText(activity, getString(R.string.mc_pic_uploading));
					UploadMissiveParams uploadMissiveParams = new UploadMissiveParams();
					File compressedFile = new File(file.getCompressPath());
					uploadMissiveParams.setFile(compressedFile);
					BusinessApi.Companion.uploadFileByPath(file.getCompressPath(), this::onMediaIconUploaded);
				}
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence text, View view)
	{
		if (et_media_name == view)
		{
			// Equality means the prompt fires when the name reaches 50 characters, not on later
			// edits past it.
			if (text.length() == maxNameLength)
			{
				ToastUtils2.show(getString(R.string.mc_media_name_limit_prompt, maxNameLength));
			}
			updateSubmitButton();
		}
		else if (et_media_summary == view)
		{
			// Updates the counter only; for example, 37 characters shows "37/500". The summary
			// does not affect the submit button.
			tv_media_summary.setText(text.length() + "/" + maxSummaryLength);
		}
		else if (et_company_name == view)
		{
			if (text.length() == maxNameLength)
			{
				ToastUtils2.show(getString(R.string.mc_company_name_limit_prompt, maxNameLength));
			}
			updateSubmitButton();
		}
		else if (et_credit_code == view || et_real_name == view || et_phone_num == view || et_id_card == view || et_phone_code == view)
		{
			// The remaining watched required fields just re-evaluate the button.
			updateSubmitButton();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cancels the countdown so it stops updating the view after the fragment is destroyed.
		if (authCodeTimer != null)
		{
			authCodeTimer.cancel();
		}
	}

	@Override
	public void handleGetArea(AreaListBean areaListBean)
	{
		areaList = areaListBean;
		// Caches the list only when nothing is stored yet; initWidget clears an unusable cache
		// beforehand.
		if (TextUtils.isEmpty(SpUtils.getString(activity, "sp_area_list")))
		{
			//保存城市列表
			SpUtils.putString(activity, "sp_area_list", new Gson().toJson(areaListBean));
		}
		// buildAreaOptions appends to the picker lists without clearing them.
		buildAreaOptions();
	}

	@Override
	public void handleSendAuthCode(CommonResponse commonResponse)
	{
		if (authCodeTimer == null)
		{
			// Counts down 60 000 ms in 1 000 ms ticks, which is 60 ticks, on tvSendAuthCode.
			authCodeTimer = new VerifyCodeTimer(activity, tvSendAuthCode, 1000 * 60, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
		}
		authCodeTimer.start();
		ToastUtils2.show(commonResponse._response);
	}

	@Override
	public void handleUploadMediaIcon(String value)
	{
		// The presenter path for an icon upload; it mirrors onMediaIconUploaded.
		mediaIconUrl = value;
		refreshMediaIcon();
		LoadingDialogUtil.dismissLoading();
	}

	/**
	 * The presenter path for sending a code; the result arrives at handleSendAuthCode or
	 * handleError.
	 */
	public final void requestAuthCode(String phone)
	{
		MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
		params.setPhone(phone);
		presenter.requestSendAuthCode(params);
	}

	private void onCompanyPhotoUploaded(String s)
	{
		LoadingDialogUtil.dismissLoading();
		// The upload helper reports failure with the string "error"; any other value is taken as
		// the uploaded URL.
		if ("error".equals(s))
		{
			ToastUtils.showLong("图片上传失败，请重新提交");
		}
		else
		{
			companyPhotoUrl = s;
			// Uses the same 16:9 drawable as both placeholder and error image.
			ImageLoader.load(ImageLoader.MODE_PLAIN, activity, iv_company_photo, s, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
			iv_company_delete.setVisibility(View.VISIBLE);
			iv_company_photo.setVisibility(View.VISIBLE);
			updateSubmitButton();
		}
	}

	private void onMediaIconUploaded(String s)
	{
		LoadingDialogUtil.dismissLoading();
		if ("error".equals(s))
		{
			ToastUtils.showLong("图片上传失败，请重新提交");
		}
		else
		{
			mediaIconUrl = s;
			updateSubmitButton();
			refreshMediaIcon();
		}
	}

	private void startAuthCodeCountdown(String s)
	{
		// Starts the countdown only when the send did not return "error"; the timer settings match
		// handleSendAuthCode.
		if (!"error".equals(s))
		{
			if (authCodeTimer == null)
			{
				authCodeTimer = new VerifyCodeTimer(activity, tvSendAuthCode, 1000 * 60, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
			}
			authCodeTimer.start();
		}
	}

	public final void refreshMediaIcon()
	{
		updateSubmitButton();
		// Loads the icon as a circle, with the same drawable as placeholder and error image.
		ImageLoader.load(ImageLoader.MODE_CIRCLE, activity, iv_media_head, mediaIconUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
	}

	/**
	 * Flattens the area tree into the three parallel picker lists. For example, province A with
	 * cities B (counties C, D) and E (no counties) gives [A], [[B, E]] and [[[C, D], []]].
	 */
	public final void buildAreaOptions()
	{
		List<AreaBean> areas = areaList.getAreas();
		ArrayList<String> provinceNamesTemp = new ArrayList<>();
		ArrayList<ArrayList<String>> cityNamesTemp = new ArrayList<>();
		ArrayList<ArrayList<ArrayList<String>>> countryNamesTemp = new ArrayList<>();
		for (int i = 0; i < areas.size(); i++)
		{
			//省级数据
			provinceNamesTemp.add(areas.get(i).getName());
			ArrayList<String> cityNames = new ArrayList<>();
			ArrayList<ArrayList<String>> countryNames = new ArrayList<>();
			// A province with no cities gets one "" city holding one "" county, so the picker's
			// city and county indexes stay aligned.
			if (areas.get(i).getChildAreaList() == null || areas.get(i).getChildAreaList().size() == 0)
			{
				cityNames.add("");
				ArrayList<String> countryTemp = new ArrayList<>();
				countryTemp.add("");
				countryNames.add(countryTemp);
			}

			// The loop condition re-checks the child list, so a null list simply skips the city
			// loop.
			for (int j = 0; areas.get(i).getChildAreaList() != null && j < areas.get(i).getChildAreaList().size(); j++)
			{
				//市级数据
				ArrayList<String> countryTemp = new ArrayList<>();
				cityNames.add(areas.get(i).getChildAreaList().get(j).getName());
				for (int k = 0; k < areas.get(i).getChildAreaList().get(j).getChildAreaList().size(); k++)
				{
					//区县级数据
					countryTemp.add(areas.get(i).getChildAreaList().get(j).getChildAreaList().get(k).getName());
				}
				countryNames.add(countryTemp);
			}
			cityNamesTemp.add(cityNames);
			countryNamesTemp.add(countryNames);
		}

		// The lists are built in temporaries and appended only after the whole tree has been
		// walked.
		provinceNames.addAll(provinceNamesTemp);
		cityNames.addAll(cityNamesTemp);
		countryNames.addAll(countryNamesTemp);
	}

	public final void showAreaPicker()
	{
		OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v1) -> {
			// Maps the wheel indexes back to names. With the example from buildAreaOptions and
			// indexes 0, 1, 0, this gives A and E, and country is "" because E has no counties.
			province = provinceNames.size() > 0 ? provinceNames.get(options1) : "";
			city = cityNames.size() > 0 && cityNames.get(options1).size() > 0 ? cityNames.get(options1).get(option2) : "";
			country = cityNames.size() > 0 && countryNames.get(options1).size() > 0 && countryNames.get(options1).get(option2).size() > 0 ? countryNames.get(options1).get(option2).get(options3) : "";
			updateLocationText();
		}).setTitleText("")
				.setDividerColor(getResources().getColor(R.color.common_line))
				.setTextColorCenter(ContextCompat.getColor(activity, R.color.color_tit_22_dd))
				.setContentTextSize(20)
				.setBgColor(ContextCompat.getColor(activity, R.color.color_bg_ff_313136))
				.setTextColorOut(getResources().getColor(R.color.color_tit_22_dd))
				.setCancelColor(getResources().getColor(R.color.color_tit_22_dd))
				.setLayoutRes(R.layout.layout_pickerview_options, v1 -> initPickerLayout(v1)).build();
		// Links the three levels so the city and county wheels follow the selected province and
		// city.
		pvOptions.setPicker(provinceNames, cityNames, countryNames);
		pvOptions.show();
	}

	// The custom picker layout is used as inflated.
	public static void initPickerLayout(View view)
	{
	}

	public final void loadArguments()
	{
		// Without arguments, the icon and group display are not refreshed here.
		if (getArguments() == null)
		{
			return;
		}
		authenticateStatus = getArguments().getInt("authenticate_status");
		refreshMediaIcon();
		updateGroupDisplay();
	}

	// 更新分组显示
	public final void updateGroupDisplay()
	{
		// Joins ids with "," and names with "、", then trims the trailing separator. For example,
		// groups (3, News) and (7, Sports) give "3,7" and "News、Sports".
		if (!selectedGroups.isEmpty())
		{
			StringBuilder ids = new StringBuilder();
			StringBuilder names = new StringBuilder();
			for (int i = 0; i < selectedGroups.size(); i++)
			{
				ids.append(selectedGroups.get(i).getId()).append(",");
				names.append(selectedGroups.get(i).getName()).append("、");
			}
			groupIds = ids.substring(0, ids.length() - 1);
			tv_classify_choose.setText(names.substring(0, names.length() - 1));
		}
		else
		{
			// An empty selection clears both the ids and the shown text.
			groupIds = "";
			tv_classify_choose.setText("");
		}
	}

	public final void updateSubmitButton()
	{
		// Requires both uploaded URLs, the media name, company name, credit code, SMS code and ID
		// card to be non-empty, and a phone that passes isPhoneNumber. Real name, landline, email,
		// summary, area and groups are not part of this check.
		if (!TextUtils.isEmpty(mediaIconUrl) && !TextUtils.isEmpty(et_media_name.getText()) && !TextUtils.isEmpty(et_company_name.getText()) && !TextUtils.isEmpty(et_credit_code.getText()) && !TextUtils.isEmpty(et_phone_code.getText()) && !TextUtils.isEmpty(companyPhotoUrl) && !TextUtils.isEmpty(et_id_card.getText()) && CountFormatter.isPhoneNumber(et_phone_num.getText()))
		{
			tv_btn.setEnabled(true);
			// The button background must be a GradientDrawable in the layout, or this cast throws
			// ClassCastException.
			GradientDrawable shape = (GradientDrawable) tv_btn.getBackground();
			// The enabled colour is taken from the app theme's login-button colour string.
			shape.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
		}
		else
		{
			tv_btn.setEnabled(false);
			GradientDrawable shape = (GradientDrawable) tv_btn.getBackground();
			shape.setColor(getResources().getColor(R.color.login_btn_unselect));
		}
	}

	public final void updateLocationText()
	{
		// Separates the three names with two tabs each; for example, province A and city E with no
		// county give "A\t\tE\t\t".
		tv_location_choose.setText(String.format("%s%s%s%s%s", province, "\t\t", city, "\t\t", country));
	}

	public final void bindTextWatchers()
	{
		// Eight fields get watchers; landline and office email have none, so editing them never
		// changes the button.
		ll_company.setVisibility(View.VISIBLE);
		et_media_name.addTextChangedListener(new EditTextWatcher(et_media_name, this));
		et_company_name.addTextChangedListener(new EditTextWatcher(et_company_name, this));
		et_credit_code.addTextChangedListener(new EditTextWatcher(et_credit_code, this));
		et_media_summary.addTextChangedListener(new EditTextWatcher(et_media_summary, this));
		et_real_name.addTextChangedListener(new EditTextWatcher(et_real_name, this));
		et_phone_code.addTextChangedListener(new EditTextWatcher(et_phone_code, this));
		et_phone_num.addTextChangedListener(new EditTextWatcher(et_phone_num, this));
		et_id_card.addTextChangedListener(new EditTextWatcher(et_id_card, this));
	}
}
