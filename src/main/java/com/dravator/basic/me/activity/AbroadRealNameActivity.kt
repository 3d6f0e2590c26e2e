/*
 * Collects a manual verification form (name, nationality, employment, document type and number,
 * and up to four photos) and sends it to the server. On create it fetches the choice lists for the
 * three picker fields and, when the intent extra "edit" is 1, the saved record, which prefills the
 * form. Each photo tap records a slot in uploadType and opens the picture selector. The chosen
 * file is uploaded, and the returned URL is stored in the matching uploadTypeNUrl field and shown.
 * afterTextChanged reruns after every change to gate the submit button, and all requests share one
 * CompositeDisposable cleared in onDestroy.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.api.AppApi
import io.reactivex.schedulers.Schedulers
import app.me.dialog.LoginAgreementDialog
import click.ClickUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.network.HttpManager
import io.reactivex.Observer
import app.router.RouterHelper
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import ui.dialog.LoadingDialogUtil
import app.util.StatusBarUtils
import app.util.UrlChecker
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import ui.dialog.BottomSelectDialog
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.ModifyManualParam
import com.dravator.basic.dao.model.response.user.RealNameConfBean
import com.dravator.basic.me.databinding.ActivityAbroadRealNameBinding
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Reached through the router path below. The activity also acts as the TextWatcher for the two
 * typed fields, so any edit re-runs the submit-button check.
 */
@Route(path = "/me/activity/AbroadRealNameActivity")
class AbroadRealNameActivity : BaseViewBindingActivity<ActivityAbroadRealNameBinding>(), TextWatcher {

    /**
     * Photo slot that the next finished upload fills: 1 is the ivPhoto pair, 2 the llPhotoFront
     * pair, 3 the llPhotoSchool pair and 4 the llPhotoCongye group. It is read only when the
     * upload returns, so it must still hold the slot chosen before the picker opened.
     */
    var uploadType = 0

    /**
     * Created on first use in showOptionSelector and reused for every later submit attempt.
     */
    private var optionPicker: LoginAgreementDialog? = null

    /**
     * Server URLs of the uploaded photos, one per slot. The first three are required by
     * afterTextChanged; the fourth may stay null and is sent as is.
     */
    var uploadType1Url: String? = null
    var uploadType2Url: String? = null
    var uploadType3Url: String? = null
    var uploadType4Url: String? = null

    /**
     * These start empty and are replaced by the server configuration in getData. A picker opened
     * before that response arrives therefore has nothing to offer.
     */
    var idTypeList: MutableList<String> = mutableListOf()
    var employmentList: MutableList<String> = mutableListOf()
    var nationalityList: MutableList<String> = mutableListOf()

    /**
     * Holds the dialog from showLoadingDialog so that the upload and submit callbacks can dismiss
     * it.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Every request adds its Disposable here, so onDestroy can cancel callbacks that would
     * otherwise touch views after the screen is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read once from the launching intent and defaulting to 0. Only the value 1 triggers loading
     * and prefilling the saved record.
     */
    private val editModeLazy by lazy { intent.getIntExtra("edit", 0) }

    /**
     * Makes the status bar transparent and lets the layout draw under it, which is why
     * initHeaderViewTop later pushes the header down.
     */
    override fun beforeInflate() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setDarkStatusBarIcons(this)
    }

    /**
     * Order matters: the header and the listeners are set up before getData, whose callbacks write
     * into the bound views and lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeaderViewTop()
        initView()
        getData()
    }

    /**
     * Clearing before super ensures no pending network callback runs against a destroyed activity.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Because the layout is fullscreen, the back button and title would sit under the status bar.
     * Each one gets a top margin equal to the status bar height, for example 24 px on a device
     * whose bar is 24 px tall.
     */
    private fun initHeaderViewTop() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        //为左箭头和标题栏设置状态栏高度的向下偏移
        val leftBtnLp = binding.leftBtn.layoutParams as RelativeLayout.LayoutParams
        leftBtnLp.topMargin = statusBarHeight
        val titleLp = binding.tvTitle.layoutParams as RelativeLayout.LayoutParams
        titleLp.topMargin = statusBarHeight

        // Throttled so that a quick double tap cannot call finish twice.
        ClickUtils.throttleClick(binding.leftBtn) {
            finish()
        }
    }

    /**
     * Wires the form. Only the name and document number fields are typed. The other three are
     * read-only and filled from bottom dialogs, so they have no text listener and call
     * afterTextChanged themselves.
     */
    private fun initView() {
        binding.etName.addTextChangedListener(this)
        binding.etDocument.addTextChangedListener(this)
        // Not focusable and with no cursor, so a tap opens the picker dialog instead of the
        // keyboard.
        binding.etCountry.isFocusable = false
        binding.etCountry.isCursorVisible = false
        binding.etJob.isFocusable = false
        binding.etJob.isCursorVisible = false
        binding.etDocumentType.isFocusable = false
        binding.etDocumentType.isCursorVisible = false
        //checkbox
        binding.flSelected.setOnClickListener { onSelectedClick(it) }
        binding.etCountry.setOnClickListener { onCountryClick(it) }
        binding.etJob.setOnClickListener { onJobClick(it) }
        binding.etDocumentType.setOnClickListener { onDocumentTypeClick(it) }
        binding.ivPhoto.setOnClickListener { onPhotoClick(it) }
        binding.ivPhoto1.setOnClickListener { onPhoto1Click(it) }
        binding.llPhotoFront.setOnClickListener { onFrontPhotoClick(it) }
        binding.llPhotoFront1.setOnClickListener { onFrontPhoto1Click(it) }
        binding.llPhotoSchool.setOnClickListener { onSchoolPhotoClick(it) }
        binding.llPhotoSchool1.setOnClickListener { onSchoolPhoto1Click(it) }
        binding.llPhotoCongye.setOnClickListener { onEmploymentPhotoClick(it) }
        binding.llPhotoCongye1.setOnClickListener { onEmploymentPhoto1Click(it) }
        binding.llClose.setOnClickListener { onCloseClick(it) }
        //我同意用户协议
        binding.tvUserTerms.setOnClickListener { onUserTermsClick(it) }
        binding.tvPrivacyAgreement.setOnClickListener { onPrivacyClick(it) }
        // The selected-state icon is tinted with the configured theme color and paired with the
        // plain icon. This makes the agreement box reflect tvSelected.isSelected.
        val checkBox1 = ContextCompat.getDrawable(this, com.dravator.basic.me.R.drawable.ic_selected_red)
        // 从配置中获取主题色
        val themeColor = AppThemeInstance.getInstance().primaryColorValue
        checkBox1?.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
        val checkBox2 = ContextCompat.getDrawable(this, com.dravator.basic.me.R.drawable.ic_normal)
        binding.tvSelected.background = LoginByPhoneActivity.getSelector(checkBox1, checkBox2)
        binding.btnLogin.setOnClickListener {onSubmitClick(it)}
    }

    /**
     * Both views of slot 1 (the placeholder and the preview) open the same single-image picker, so
     * the user can re-pick after an upload.
     */
    private fun onPhoto1Click(view: View) {
        uploadType = 1
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onPhotoClick(view: View) {
        uploadType = 1
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        hideKeyboard()
        afterTextChanged(null)
    }

    /**
     * The dialog returns the chosen position as a value that is converted with toInt and used as
     * an index into idTypeList. The text set from it then re-runs the button check.
     */
    private fun onDocumentTypeClick(view: View) {
        val dialog = BottomSelectDialog(this, idTypeList) { selectedValue ->
            onDocumentTypeSelected(idTypeList[selectedValue.toInt()])
        }
        dialog.show()
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onJobClick(view: View) {
        val dialog = BottomSelectDialog(this, employmentList) { selectedValue ->
            onJobSelected(employmentList[selectedValue.toInt()])
        }
        dialog.show()
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onCountryClick(view: View) {
        val dialog = BottomSelectDialog(this, nationalityList) { selectedValue ->
            onCountrySelected(nationalityList[selectedValue.toInt()])
        }
        dialog.show()
        hideKeyboard()
        afterTextChanged(null)
    }


    /**
     * The button is enabled only when afterTextChanged finds the form complete. Without the
     * agreement tick, the agreement dialog is shown first and submission continues from its
     * callback.
     */
    private fun onSubmitClick(view: View) {
        if (!binding.tvSelected.isSelected) {
            showOptionSelector()
        } else {
            submitRealName()
        }
    }

    /**
     * UrlChecker decides which of two privacy-statement addresses is opened: the checked one when
     * showTest is true, the other one otherwise.
     */
    private fun onPrivacyClick(view: View) {
        UrlChecker.checkUrl(
            "https://global.news.example/html/privacyStatement.html"
        ) { showTest ->
            openWebPage(
                if (!showTest) "https://www.news.example/html/privacyStatement.html?siteId=YOUR_SITE_ID"
                else "https://global.news.example/html/privacyStatement.html"
            )
        }
    }

    private fun onUserTermsClick(view: View) {
        UrlChecker.checkUrl(
            "https://global.news.example/html/agreement.html"
        ) { showTest ->
            openWebPage(
                if (!showTest) "https://www.news.example/html/agreement.html?siteId=YOUR_SITE_ID"
                else "https://global.news.example/html/agreement.html"
            )
        }
    }

    private fun onFrontPhotoClick(view: View) {
        uploadType = 2
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        hideKeyboard()
        afterTextChanged(null)
    }


    /**
     * Toggles the agreement box. Its state is not part of the button check; it is only read in
     * onSubmitClick.
     */
    private fun onSelectedClick(view: View) {
        binding.tvSelected.isSelected = !binding.tvSelected.isSelected
        afterTextChanged(null)
    }


    /**
     * Removes only the optional fourth photo and restores its add placeholder. It does not re-run
     * the button check because that slot never affects it.
     */
    private fun onCloseClick(view: View) {
        uploadType4Url = null
        binding.llPhotoCongye.visibility = View.VISIBLE
        binding.llPhotoCongyeContent.visibility = View.GONE
    }

    /**
     * uploadType is set after the picker is launched, but this still works because the result
     * arrives later in onActivityResult, after this method returns.
     */
    private fun onEmploymentPhoto1Click(view: View) {
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        uploadType = 4
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onEmploymentPhotoClick(view: View) {
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        uploadType = 4
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onSchoolPhoto1Click(view: View) {
        uploadType = 3
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onSchoolPhotoClick(view: View) {
        uploadType = 3
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun onFrontPhoto1Click(view: View) {
        uploadType = 2
        openPictureSelector(PictureMimeType.ofImage(), 1, mutableListOf())
        hideKeyboard()
        afterTextChanged(null)
    }

    private fun getEditMode():Int{
        return editModeLazy
    }

    /**
     * Callback from the agreement dialog. The value it passes is ignored; accepting ticks the box
     * and submits immediately.
     */
    private fun onOptionSelected(value: String) {
        binding.tvSelected.isSelected = true
        submitRealName()
    }

    /**
     * Handles the picker result. 188 must match the code passed to forResult in
     * openPictureSelector. Cancelled or other results are ignored, and an empty selection uploads
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188 && resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                // Only the first item is used, since every picker call allows at most one image.
                val compressPath = selectList[0].path
                // The returned path is parsed as a Uri and resolved to a real file path before
                // building the multipart body.
                val file = File(PictureFileUtils.getPath(this, Uri.parse(compressPath)))
                uploadImage(
                    MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
                    )
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    /**
     * Called both by the text watcher and directly with null; the argument is never used. The
     * button is enabled only when all five text fields and the first three photo URLs are
     * non-empty, for example a form missing only the slot 3 photo stays disabled.
     */
    override fun afterTextChanged(editable: Editable?) {
        val name = binding.etName.text.toString()
        val country = binding.etCountry.text.toString()
        val job = binding.etJob.text.toString()
        val documentType = binding.etDocumentType.text.toString()
        val document = binding.etDocument.text.toString()

        // 检查所有字段是否已填写
        val fieldsValid = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(country) &&
                !TextUtils.isEmpty(job) && !TextUtils.isEmpty(documentType) &&
                !TextUtils.isEmpty(document) && !TextUtils.isEmpty(uploadType1Url) && !TextUtils.isEmpty(uploadType2Url) && !TextUtils.isEmpty(uploadType3Url)


        if (fieldsValid) {
            binding.btnLogin.isEnabled = true
            // The button background is assumed to be a GradientDrawable; any other background type
            // makes this cast throw.
            val drawable = binding.btnLogin.background as GradientDrawable
            drawable.setColor(AppThemeInstance.getInstance().primaryColorValue)
        } else {
            binding.btnLogin.isEnabled = false
            val drawable = binding.btnLogin.background as GradientDrawable
            drawable.setColor(resources.getColor(com.dravator.basic.me.R.color.login_btn_unselect))
        }
    }


    /**
     * Routes the uploaded URL to the slot in uploadType: it swaps the placeholder for the preview,
     * loads the image and stores the URL. Any other value, such as 0, changes nothing except the
     * button check.
     */
    private fun onPhotoUploaded(url: String) {
        // Slot 4 also reveals llPhotoCongyeContent, the container that onCloseClick hides again.
        if (uploadType == 1) {
            binding.ivPhoto1.visibility = View.VISIBLE
            binding.ivPhoto.visibility = View.GONE
            Glide.with(context).load(url).into(binding.ivPhoto1)
            uploadType1Url = url
        } else if (uploadType == 2) {
            binding.llPhotoFront1.visibility = View.VISIBLE
            binding.llPhotoFront.visibility = View.GONE
            Glide.with(context).load(url).into(binding.llPhotoFront1)
            uploadType2Url = url
        } else if (uploadType == 3) {
            binding.llPhotoSchool1.visibility = View.VISIBLE
            binding.llPhotoSchool.visibility = View.GONE
            Glide.with(context).load(url).into(binding.llPhotoSchool1)
            uploadType3Url = url
        } else if (uploadType == 4) {
            binding.llPhotoCongyeContent.visibility = View.VISIBLE
            binding.llPhotoCongye1.visibility = View.VISIBLE
            binding.llPhotoCongye.visibility = View.GONE
            Glide.with(context).load(url).into(binding.llPhotoCongye1)
            uploadType4Url = url
        }
        afterTextChanged(null)
    }

    /**
     * Edit-mode prefill. It mirrors onPhotoUploaded for each slot but sets every URL field
     * directly instead of going through uploadType.
     */
    private fun fillForm(data: ModifyManualParam) {
        binding.etName.setText(data.realName)
        binding.etCountry.setText(data.nationality)
        binding.etJob.setText(data.employment)
        binding.etDocumentType.setText(data.idType)
        binding.etDocument.setText(data.idNum)
        // The first three images are shown without a null check, matching their required status in
        // the button check.
        binding.ivPhoto1.visibility = View.VISIBLE
        binding.ivPhoto.visibility = View.GONE
        Glide.with(context).load(data.idPhotoImg).into(binding.ivPhoto1)
        uploadType1Url = data.idPhotoImg
        binding.llPhotoFront1.visibility = View.VISIBLE
        binding.llPhotoFront.visibility = View.GONE
        Glide.with(context).load(data.handheldPhotoImg).into(binding.llPhotoFront1)
        uploadType2Url = data.handheldPhotoImg
        binding.llPhotoSchool1.visibility = View.VISIBLE
        binding.llPhotoSchool.visibility = View.GONE
        Glide.with(context).load(data.workingCertificateImg).into(binding.llPhotoSchool1)
        uploadType3Url = data.workingCertificateImg
        // 从业信息图片为可选项，可能为空
        if(!data.employmentInformationImg.isNullOrEmpty()){
            // Only a non-empty fourth image is shown. Otherwise the slot keeps its placeholder and
            // uploadType4Url stays null.
            binding.llPhotoCongyeContent.visibility = View.VISIBLE
            binding.llPhotoCongye1.visibility = View.VISIBLE
            binding.llPhotoCongye.visibility = View.GONE
            Glide.with(context).load(data.employmentInformationImg).into(binding.llPhotoCongye1)
            uploadType4Url = data.employmentInformationImg
        }

        // setText on the typed fields already triggers the watcher, but the photo URLs are set
        // after that, so one final check is needed.
        afterTextChanged(null)
    }

    /**
     * Opens the gallery with the camera enabled and compression on. The result comes back to
     * onActivityResult under request code 188, the same value tested there.
     */
    private fun openPictureSelector(mediaType:Int,maxNum:Int,selection:List<LocalMedia>) {
        PictureSelector.create(this)
            .openGallery(mediaType)
            .maxSelectNum(maxNum)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(selection)
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(120)
            .forResult(188)
    }

    /**
     * Opens the shared in-app web page route with the given address and asks it to take its title
     * from the loaded HTML.
     */
    private fun openWebPage(url: String) {
        RouterHelper.getInstance()
            .build("/main/url")
            .withParcelable(
                "web_bean", WebBean(
                    13, null, url
                )
            )
            .withBoolean("getHtmlTitle",true)
            .withTransition(
                com.dravator.basic.me.R.anim.activity_open,
                com.dravator.basic.me.R.anim.activity_un_anim
            )
            .navigation(activity)
    }

    /**
     * Does nothing when no view has focus, which is the usual case after tapping a non-focusable
     * picker field.
     */
    private fun hideKeyboard() {
        val view: View? = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shows the agreement dialog in mode 3. Accepting it ends in onOptionSelected, which ticks the
     * box and submits.
     */
    private fun showOptionSelector() {
        if (optionPicker == null) {
            optionPicker = LoginAgreementDialog(this)
        }
        optionPicker?.showWithType(3) { value ->
            onOptionSelected(value)
        }
    }

    /**
     * The three selection handlers write the chosen text into their read-only field and re-run the
     * button check, since those fields have no text watcher.
     */
    private fun onJobSelected(value: String) {
        binding.etJob.setText(value)
        afterTextChanged(null)
    }

    private fun onCountrySelected(value: String) {
        binding.etCountry.setText(value)
        afterTextChanged(null)
    }

    private fun onDocumentTypeSelected(value: String) {
        binding.etDocumentType.setText(value)
        afterTextChanged(null)
    }

    /**
     * Uploads one image part with the loading dialog shown. A response with null data and any
     * error both dismiss the dialog and show a network-error toast. A non-null URL goes to
     * onPhotoUploaded.
     */
    private fun uploadImage(part: MultipartBody.Part) {
        showLoadingDialog()
        HttpManager.getInstance().createService(AppApi::class.java)
            .uploadFile("0", "app", "1", part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<String?>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: BaseResponse3<String?>) {
                    dismissLoadingDialog()
                    t.data?.let { onPhotoUploaded(it) } ?: ToastUtils.showShort("网络异常")
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Starts two independent requests: the choice lists, and in edit mode the saved record.
     * Neither waits for the other, and neither shows the loading dialog.
     */
    private fun getData() {
        HttpManager.getInstance().createService(AppApi::class.java)
            .listManualConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<RealNameConfBean?>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: BaseResponse3<RealNameConfBean?>) {
                    // A response without data leaves the lists as they were, empty on first load.
                    val conf = t.data ?: return
                    idTypeList = conf.idType
                    employmentList = conf.employment
                    nationalityList = conf.nationality
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {
                }
            })

        // Only edit mode 1 loads the saved record. A null record leaves the form blank.
        if (getEditMode() == 1) {
            HttpManager.getInstance().createService(AppApi::class.java)
                .getManualVerifiedInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse3<ModifyManualParam?>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: BaseResponse3<ModifyManualParam?>) {
                        t.data?.let { fillForm(it) }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort("网络异常")
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Builds the request from the current field texts and all four photo URLs; uploadType4Url may
     * be null because that photo is optional.
     */
    private fun submitRealName(){
        showLoadingDialog()
        val data = ModifyManualParam()
        data.realName = binding.etName.text.toString()
        data.nationality = binding.etCountry.text.toString()
        data.employment = binding.etJob.text.toString()
        data.idType = binding.etDocumentType.text.toString()
        data.idNum = binding.etDocument.text.toString()
        data.idPhotoImg = uploadType1Url
        data.handheldPhotoImg = uploadType2Url
        data.workingCertificateImg = uploadType3Url
        data.employmentInformationImg = uploadType4Url
        HttpManager.getInstance().createService(AppApi::class.java)
            .modifyManualVerifiedInfo(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<Any?>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Every emitted response is handled as success: a toast, RESULT_OK for the caller,
                // and the activity closes.
                override fun onNext(t: BaseResponse3<Any?>) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("提交成功")
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {
                }
            })

    }


    /**
     * Safe to call when no dialog was ever created; the null check skips it.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * A new dialog is created only when none exists or the last one is no longer showing. This
     * avoids stacking loaders on repeated taps. The same submitting text appears for uploads too.
     */
    private fun showLoadingDialog() {
        if(loadingDialog==null||loadingDialog?.isShowing == false) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                this,
                "正在提交...",
                false
            ) { dialog ->
                onLoadingDialogDismiss(dialog)
            }
        }
    }

    /**
     * Dismiss callback passed to the loading dialog; it intentionally has no side effects.
     */
    private fun onLoadingDialogDismiss(dialog: DialogInterface?) {}
}
