/*
 * Collects and submits a forum post, either new or an edit of an existing one: title, body,
 * location, forum plate, topic and up to nine images or one video. The media grid is backed by
 * MediaAdapter, whose list ends with an add-button entry built as SelectedMediaData(0) while more
 * media can still be added. Gallery, camera and location results come back through
 * onActivityResult and replace or extend that list. On submit, media that already has a server id
 * is reused, and the rest is uploaded first. The collected ids are then joined with commas and
 * passed to the release call; canSubmit and the loading dialog guard against double submission.
 */
package net.dravator.topics.activity

import adapter.MediaAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.lbsamap.locationPoint.LocationPointEntity
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import decoration.SpaceItemDecoration
import dialog.SelectPlateDialog
import dialog.SelectTopicDialog
import c70.setBackgroundByDrawableId
import java.util.UUID
import app.news.list.ActivityLauncher
import location.LocationPicker
import media.UriFileUtils
import app.util.RouteNavigator
import net.dravator.topics.databinding.TopicActivityReleaseBinding
import org.jetbrains.anko.intentFor
import state.ResultState
import ui.dialog.LoadingDialogUtil
import app.user.UserManager
import app.util2.DensityUtils
import app.util2.ToastUtils2
import viewmodel.ReleaseViewModel

/**
 * Registered as a route so other modules can open it by path; the intent may carry TOPIC_ID,
 * TOPIC_NAME, TOPIC_BBS_NAME, PLATE_CODE and EDIT_POST_DATA.
 */
@Route(path = "/topics/ReleaseActivity")
class ReleaseActivity : BaseTitleActivity<TopicActivityReleaseBinding>() {

    companion object {
        /**
         * Image cap, used by the gallery, by the camera result trimming and as the point at which
         * the add button is no longer appended.
         */
        const val MAX_SELECT_IMG_NUM = 9
        /**
         * A video is picked alone; once a video is in the list, no add button follows it.
         */
        const val MAX_SELECT_VIDEO_NUM = 1
    }

    /**
     * Topic preset by the caller; initWidget copies it into selectedTopicId so a submit without
     * opening the topic dialog still sends it.
     */
    private val topicId: String? by lazy { intent.getStringExtra("TOPIC_ID") }
    private val topicName: String? by lazy { intent.getStringExtra("TOPIC_NAME") }

    /**
     * When present, the forum is fixed: onBbsClick returns at once and the plate dialog never
     * opens.
     */
    private val bbsName: String? by lazy { intent.getStringExtra("TOPIC_BBS_NAME") }

    /**
     * Topic id actually sent by submitPost; set from the intent, from the edited post's first
     * topic, or from SelectTopicDialog.
     */
    private var selectedTopicId: String? = null

    /**
     * Forum plate code; onSubmitClick refuses to submit without it, and the topic dialog and the
     * upload call both need it.
     */
    private var plateCode: String? = null

    /**
     * Non-null only in edit mode; its id is passed to releasePost so the server updates that post
     * instead of creating one.
     */
    private val editPostData: PostData? by lazy { intent.getParcelableExtra("EDIT_POST_DATA") }

    /**
     * Maps a server file path to its file id for the edited post's media. After the gallery
     * returns, picks whose path is found here keep their id, so submitRelease treats them as
     * already uploaded.
     */
    private val fileIdMap: HashMap<String, String> = HashMap()

    /**
     * Rebuilt on every showSelectMediaDialog call; the pick handlers dismiss it, so they must only
     * run after it has been assigned.
     */
    private lateinit var selectMediaDialog: CommonDialogFragment

    /**
     * Both the delete icon and the thumbnail route to onMediaItemClick, which tells them apart by
     * view id.
     */
    private val mediaAdapter = MediaAdapter().apply {
        addChildClickViewIds(net.dravator.topics.R.id.iv_del, net.dravator.topics.R.id.iv_image)
        setOnItemChildClickListener { adapter, view, position -> onMediaItemClick(adapter, view, position) }
    }

    val viewModel: ReleaseViewModel by viewModels()

    /**
     * Cleared at the start of submitRelease and set again only in dismissLoadingDialog on a
     * failure, so repeated taps while a request runs are ignored.
     */
    private var canSubmit = true

    /**
     * Created lazily once and reused; the left button only closes the dialog, and the right button
     * finishes the activity and drops the draft.
     */
    private val exitDialog: CommonDialogFragment by lazy {
        CommonDialogFragment.Builder().setLayoutRes(net.dravator.topics.R.layout.sc_dialog_layout_exit)
            .build({
                it.findViewById<View>(net.dravator.topics.R.id.tv_left)!!.setOnClickListener { v ->
                    onExitCancelClick(v)
                }
                it.findViewById<View>(net.dravator.topics.R.id.tv_right)!!.setOnClickListener { v ->
                    onExitConfirmClick(v)
                }
            })
    }

    private var loadingDialog: Dialog? = null

    /**
     * In edit mode the form is refilled from postData, and its files become media entries.
     * fileType 1 maps to an image, and any other value maps to a video. The add button is appended
     * only when there is no video and fewer than nine items. For example, 4 images give 5 items,
     * while 9 images or 1 video give no add button.
     */
    override fun initData(inState: Bundle?) {
        super.initData(inState)
        val postData = editPostData
        if (postData == null) {
            mediaAdapter.setList(listOf(SelectedMediaData(0)))
        } else {
            var hasVideo = false
            val postTopicDatas = postData.topicIdAndName
            // Only the first topic of the post is shown and kept as selectedTopicId.
            if (postTopicDatas.isNullOrEmpty().not()) {
                postTopicDatas!![0].apply {
                    selectedTopicId = topicId
                    binding.tvTopic.text = getString(net.dravator.topics.R.string.lj_topic_name_format, topicName)
                }
            }
            binding.etTitle.setText(postData.title)
            binding.etDesc.setText(postData.content)
            binding.tvLocation.setText(postData.address)
            val mediaList = mutableListOf<SelectedMediaData>()
            postData.files?.forEach {
                // Each file's path and id are asserted non-null; a file missing either throws
                // here.
                val key = it.path!!
                val value = it.id!!
                fileIdMap[key] = value
                val type = if (it.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                val media = LocalMedia()
                media.path = it.path
                media.mimeType = type
                (SelectedMediaData(type, media, it.id).apply {
                    if (mediaType == PictureMimeType.ofVideo()) {
                        hasVideo = true
                    }
                }).apply {
                    mediaList.add(this)
                }
            }
            mediaAdapter.setList(mediaList)
            if (hasVideo.not() && mediaAdapter.itemCount < MAX_SELECT_IMG_NUM) {
                mediaAdapter.addData(SelectedMediaData(0))
            }
        }
    }

    /**
     * The list handed to the preview is read before any change. A delete tap removes the entry at
     * once, and a thumbnail tap opens MediaPreviewActivity with the current selection and the
     * tapped position. In both cases the add button is re-added when no item in the list is an add
     * button, for example after deleting from a full nine-image grid.
     */
    private fun onMediaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as MediaAdapter).apply {
            val selectedMediaList = getSelectMediaList()
            if (view.id == net.dravator.topics.R.id.iv_del) {
                removeAt(position)
                if (data.none { it.isAddBtn() }) {
                    addData(SelectedMediaData(0))
                }
            } else {
                val media = (this.getItem(position) as SelectedMediaData)
                // The add button opens the source chooser instead of the preview.
                if (media.isAddBtn()) {
                    showSelectMediaDialog()
                } else {
                    ActivityLauncher.launch(
                        this@ReleaseActivity,
                        this@ReleaseActivity.intentFor<MediaPreviewActivity>(
                            "MEDIA_LIST" to selectedMediaList,
                            "MEDIA_TYPE" to media.mediaType,
                            "SELECT_INDEX" to position,
                            "SHOW_DEL_BTN" to true
                        )
                    ) {
                        if (it?.data != null) {
                            when (it.resultCode) {
                                MediaPreviewActivity.DEL_RESULT_CODE -> {
                                    // The preview reports which index the user deleted there; -1
                                    // means no position came back and nothing is removed.
                                    val pos = it.data!!.getIntExtra(MediaPreviewActivity.DEL_POSITION, -1)
                                    if (pos != -1) {
                                        removeAt(pos)
                                        if (data.none { it.isAddBtn() }) {
                                            addData(SelectedMediaData(0))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the title bar, text watchers, pickers and media grid. Intent presets for topic and
     * forum are shown here, and the grid is reset to a single add button.
     */
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        plateCode = intent.getStringExtra("PLATE_CODE")

        titleBar.apply {
            setVisibility(View.VISIBLE)
            setTitle(getString(net.dravator.topics.R.string.release))
            setLeftButton(0, net.dravator.topics.R.mipmap.ic_back_black) { view -> onBackButtonClick(view) }
        }
        gradientDivider.visibility = View.GONE

        // Only the raw topic name is shown here, while dialog picks use the lj_topic_name_format
        // string.
        topicId?.also { selectedTopicId = it }
        topicName?.also { binding.tvTopic.text = it }
        bbsName?.also { binding.tvBbs.text = it }

        binding.apply {
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    changeBtn()
                }
            })
            etDesc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    changeBtn()
                }
            })
            tvLocation.setOnClickListener { view -> onLocationClick(view) }
            tvTopic.setOnClickListener { view -> onTopicClick(binding, view) }
            tvBbs.setOnClickListener { view -> onBbsClick(binding, view) }

            recyclerView.adapter = mediaAdapter

            // The decoration is added only when none is present, so re-running this setup does not
            // widen the 9dp spacing.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    SpaceItemDecoration(DensityUtils.dp2px(recyclerView.context, 9f).toInt(), 0)
                )
            }

            tvSubmit.setOnClickListener { view -> onSubmitClick(binding, view) }
        }

        mediaAdapter.setList(listOf(SelectedMediaData(0)))
    }

    private fun onBackButtonClick(view: View) = showExitDialog()

    /**
     * Hiding the keyboard first keeps it from staying over the bottom dialog. The plate code
     * chosen in the dialog becomes plateCode and the label, and it is preselected the next time
     * the dialog opens.
     */
    private fun onBbsClick(binding: TopicActivityReleaseBinding, view: View) {
        if (bbsName.isNullOrEmpty().not()) return
        DensityUtils.hideSoftInput(this, binding.etTitle)
        SelectPlateDialog().run {
            this@ReleaseActivity.plateCode?.also { setSelectedPlateCode(it) }
            setOnPlateSelectedListener { plate ->
                this@ReleaseActivity.plateCode = plate.code
                binding.tvBbs.text = plate.plateName
                changeBtn()
            }
            showIn(supportFragmentManager)
        }
    }

    /**
     * Checks run in this order: login, non-blank title, non-blank body, chosen forum, and only
     * then the canSubmit guard. Each failing field shows its own hint text as the toast.
     */
    private fun onSubmitClick(binding: TopicActivityReleaseBinding, view: View) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(activity)
            return
        }
        val title = binding.etTitle.text.toString().trim()
        val titleLength = title.length
        if (titleLength == 0) {
            ToastUtils2.showToast(binding.etTitle.hint.toString())
            return
        }
        val desc = binding.etDesc.text.toString().trim()
        val descLength = desc.length
        if (descLength == 0) {
            ToastUtils2.showToast(binding.etDesc.hint.toString())
            return
        }
        if (plateCode.isNullOrEmpty()) {
            ToastUtils2.showToast(binding.tvBbs.hint.toString())
            return
        }
        if (!canSubmit) return
        // 提交动态逻辑
        submitRelease()
    }

    private fun onLocationClick(view: View) {
        if ("YOUR_AMAP_KEY".isEmpty()) {
            ToastUtils2.showToast("缺少高德key")
            return
        }
        // The picker's theme color is blue when nonBlueThemeFlag is 0 and red otherwise. The
        // picker refreshes every 3000 ms and locates on start; its chosen address comes back
        // through onActivityResult under request code 1123.
        with(
            LocationPicker
                .from(this)
                .setThemeColor(
                    if (AppThemeInstance.getInstance().nonBlueThemeFlag == 0)
                        net.dravator.topics.R.color.color_theme_blue else net.dravator.topics.R.color.color_theme_red
                )
                .setInterval(3000L)
                .setAutoLocate(true)
                .build()
        ) {
            start()
        }
    }

    /**
     * Topics are listed per forum, so a plate must be chosen first; the current topic and plate
     * are passed in so the dialog can preselect and filter.
     */
    private fun onTopicClick(binding: TopicActivityReleaseBinding, view: View) {
        if (plateCode.isNullOrEmpty()) {
            ToastUtils.showLong("请先选择论坛")
            return
        }
        DensityUtils.hideSoftInput(this, binding.etTitle)
        SelectTopicDialog().run {
            this@ReleaseActivity.selectedTopicId?.also { setSelectedTopicId(it) }
            this@ReleaseActivity.plateCode?.also { setPlateCode(it) }
            setOnTopicSelectedListener {
                this@ReleaseActivity.selectedTopicId = it.id
                binding.tvTopic.text = getString(net.dravator.topics.R.string.lj_topic_name_format, it.name)
                changeBtn()
            }
            showIn(supportFragmentManager)
        }
    }

    private fun onCancelSelectClick(view: View) {
        selectMediaDialog.dismiss()
    }

    /**
     * Video picking starts from an empty preselection, so the gallery result replaces whatever
     * images were in the grid.
     */
    private fun onPickVideoClick(view: View) {
        openGallery(PictureMimeType.ofVideo(), MAX_SELECT_VIDEO_NUM, ArrayList())
        selectMediaDialog.dismiss()
    }

    /**
     * Current images are passed as the preselection, so the gallery returns the full desired set
     * and not only new picks.
     */
    private fun onPickImageClick(view: View) {
        openGallery(PictureMimeType.ofImage(), MAX_SELECT_IMG_NUM, mediaAdapter.getLocalMediaList())
        selectMediaDialog.dismiss()
    }

    private fun onTakePhotoClick(view: View) {
        openCamera()
        selectMediaDialog.dismiss()
    }

    /**
     * Every layout passed by showSelectMediaDialog must contain these four ids; findViewById
     * results are asserted non-null.
     */
    private fun onSelectDialogCreated(it: View) {
        it.findViewById<Button>(net.dravator.topics.R.id.btn_take)!!.setOnClickListener { v ->
            onTakePhotoClick(v)
        }
        it.findViewById<Button>(net.dravator.topics.R.id.line_two)!!.setOnClickListener { v ->
            onPickImageClick(v)
        }
        it.findViewById<Button>(net.dravator.topics.R.id.line_three)!!.setOnClickListener { v ->
            onPickVideoClick(v)
        }
        it.findViewById<View>(net.dravator.topics.R.id.btnCancel)!!.setOnClickListener { v ->
            onCancelSelectClick(v)
        }
    }

    /**
     * Back is routed through the confirmation dialog so an unsent draft is not lost silently.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun onExitCancelClick(it: View) {
        exitDialog.dismiss()
    }

    private fun onExitConfirmClick(it: View) {
        finish()
    }

    /**
     * Opens the gallery in selection mode 2 with at most maxNum items and compression on, without
     * cropping or GIFs. Images under 1000 KB are left uncompressed, and recording is capped at 120
     * s. The picks return under request code 188.
     */
    private fun openGallery(type: Int, maxNum: Int, mediaList: List<LocalMedia>?) {
        PictureSelector.create(this)
            .openGallery(type)
            .maxSelectNum(maxNum)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)// 是否裁剪
            .compress(true) // 是否压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .glideOverride(160, 160) // glide 加载宽高
            .hideBottomControls(true)// 是否隐藏uCrop工具栏
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .selectionMedia(mediaList)// 是否传入已选图片
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .minimumCompressSize(1000)// 小于1000kb的图片不压缩
            .recordVideoSecond(120)//视频秒数录制
            .forResult(188)
    }

    /**
     * Camera shots return under request code 909 and are inserted before the add button, unlike
     * gallery picks, which replace the list.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
            .forResult(909)
    }

    /**
     * When the first grid item is an image, the image-only layout is used so images and video are
     * not mixed. Otherwise, for example with only the add button in the grid, the layout offering
     * video too is shown.
     */
    private fun showSelectMediaDialog() {
        val isVideo = mediaAdapter.data.isNotEmpty() && mediaAdapter.data[0].mediaType == PictureMimeType.ofImage()
        selectMediaDialog = CommonDialogFragment.Builder()
            .setLayoutRes(if (isVideo) net.dravator.topics.R.layout.sc_dialog_layout_choose_image else net.dravator.topics.R.layout.sc_dialog_layout_choose_media)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationStyle(net.dravator.topics.R.style.ActionSheetDialogAnimation)
            .setFullWidth(true)
            .build({ onSelectDialogCreated(it) })
        selectMediaDialog.showDialog(supportFragmentManager)
    }

    /**
     * Only the button's background changes, grey when title or body is blank and themed otherwise.
     * Clicks still reach onSubmitClick, which repeats its own checks.
     */
    private fun changeBtn() {
        val title = binding.etTitle.text.toString().trim()
        val titleLength = title.length
        val desc = binding.etDesc.text.toString().trim()
        val descLength = desc.length
        if (titleLength == 0 || descLength == 0) {
            binding.tvSubmit.setBackgroundByDrawableId(net.dravator.topics.R.drawable.btn_disable)
        } else {
            if (AppThemeInstance.getInstance().isBlueTheme) {
                binding.tvSubmit.setBackgroundByDrawableId(net.dravator.topics.R.drawable.btn_blue)
            } else {
                binding.tvSubmit.setBackgroundByDrawableId(net.dravator.topics.R.drawable.btn_red)
            }
        }
    }

    /**
     * The isVisible check keeps a second back press from adding another copy of the dialog.
     */
    private fun showExitDialog() {
        if (!exitDialog.isVisible) {
            exitDialog.showDialog(supportFragmentManager)
        }
    }

    /**
     * Media with a non-empty id is already on the server, and only the rest is uploaded. For
     * example, kept ids a and b give alreadyId "a,b"; if the upload returns c and d, a comma is
     * added and alreadyId becomes "a,b,c,d". With no pending files, submitPost gets the existing
     * ids directly.
     */
    private fun submitRelease() {
        canSubmit = false
        if (mediaAdapter.getSelectMediaList().isEmpty()) {
            submitPost()
        } else {
            val needUploadFileList = mediaAdapter.data.filter { !it.isAddBtn() && TextUtils.isEmpty(it.id) }
            val alreadyUploadFileList = mediaAdapter.data.filter { !it.isAddBtn() && TextUtils.isEmpty(it.id).not() }
            var alreadyId = ""
            val alreadyFileSize = alreadyUploadFileList.size
            alreadyUploadFileList.forEachIndexed { index, it ->
                alreadyId += it.id + if (index < alreadyFileSize - 1) "," else ""
            }
            if (needUploadFileList.isEmpty()) {
                submitPost(alreadyId)
            } else {
                val pathList = arrayListOf<String>()
                needUploadFileList.forEach {
                    val path = it.path
                    // Video picks given as content URIs are copied to a file named with a random
                    // UUID so the upload gets a file path; all other entries use their path
                    // unchanged.
                    if (it.mediaType == PictureMimeType.ofVideo() && PictureMimeType.isContent(path)) {
                        pathList.add(UriFileUtils.copyToFile(context, Uri.parse(path), UUID.randomUUID().toString()))
                    } else {
                        pathList.add(path)
                    }
                }
                // Upload needs a plate code, which onSubmitClick has already required.
                plateCode?.also { plateCode ->
                    viewModel.uploadFiles(pathList, plateCode)
                        .observe(this@ReleaseActivity) {
                            // Loading, Success and Failure arrive in turn on this observer; on
                            // success the loading dialog stays up while submitPost runs.
                            if (it == ResultState.Loading) {
                                showLoadingDialog()
                            } else if (it is ResultState.Success) {
                                it.data?.run {
                                    // An empty or missing upload list adds no ids, and the post is
                                    // still sent with the existing ones.
                                    if (list != null && list!!.size > 0) {
                                        val fileSize = list!!.size
                                        if (alreadyId.isNotEmpty()) {
                                            alreadyId += ","
                                        }
                                        list!!.forEachIndexed { index, data ->
                                            alreadyId += data.id + if (index < fileSize - 1) "," else ""
                                        }
                                    }
                                }
                                submitPost(alreadyId)
                            } else if (it is ResultState.Failure) {
                                it.showError()
                                dismissLoadingDialog()
                            }
                        }
                }
            }
        }
    }

    /**
     * Sends the edited post's id, or null for a new post. fileIds is the comma-joined id list,
     * empty when there is no media.
     */
    fun submitPost(fileIds: String = "") {
        viewModel.releasePost(
            editPostData?.id, plateCode, selectedTopicId,
            binding.etTitle.text.toString().trim(),
            binding.etDesc.text.toString().trim(),
            binding.tvLocation.text.toString().trim(),
            fileIds
        ).observe(this) {
            // On success, RESULT_OK is set for the caller and the screen closes, so the loading
            // dialog and canSubmit are not reset here.
            if (it == ResultState.Loading) {
                showLoadingDialog()
            } else if (it is ResultState.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it is ResultState.Failure) {
                it.showError()
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the grid unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The result replaces the whole grid. Each pick keeps its old server id when its
                // path is in fileIdMap. An add button is appended when fewer than nine items were
                // picked and the last pick was not a video; for example, 3 images give 4 entries.
                188 -> {
                    val temp = ArrayList<SelectedMediaData>()
                    var isSelectVideo = false
                    PictureSelector.obtainMultipleResult(data).forEach {
                        val postFileData = fileIdMap[it.path]
                        temp.add(SelectedMediaData(it.mimeType, it, postFileData))
                        isSelectVideo = it.mimeType == PictureMimeType.ofVideo()
                    }
                    if (temp.size < MAX_SELECT_IMG_NUM && isSelectVideo.not()) {
                        temp.add(SelectedMediaData(0))
                    }
                    mediaAdapter.setList(temp)
                }
                909 -> {
                    PictureSelector.obtainMultipleResult(data)
                        .forEach {
                            // Each shot is inserted at the add button's index. For example, 8
                            // images plus the add button become 10 items, and the last item, the
                            // add button, is then removed, leaving exactly 9 images.
                            val lastPos = mediaAdapter.itemCount - 1
                            mediaAdapter.addData(lastPos, SelectedMediaData(it.mimeType, it))
                            if (mediaAdapter.itemCount > MAX_SELECT_IMG_NUM) {
                                mediaAdapter.removeAt(mediaAdapter.itemCount - 1)
                            }
                        }
                }
                1123 -> {
                    val bundle = data?.extras
                    // A missing extra or location entity leaves the current address unchanged.
                    val locationPoint = bundle?.getParcelable<LocationPointEntity>("BUNDLE_RESULT_KEY") ?: return
                    binding.tvLocation.text = locationPoint.address
                }
            }
        }
    }

    /**
     * A new dialog is created only when none exists or the last one is hidden, so the upload's
     * Loading and the release's Loading do not stack two dialogs.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null || loadingDialog?.isShowing == false) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                this, "正在提交...", false
            ) {}
        }
    }

    /**
     * Called only on failures; it closes the dialog and reopens the submit path.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        binding.tvSubmit.isEnabled = true
        // 失败后允许再次提交
        canSubmit = true
    }
}
