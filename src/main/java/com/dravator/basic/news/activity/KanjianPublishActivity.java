/*
 * Builds a post-publishing screen where the user writes text, attaches images or one video with a
 * generated cover, tags topics and a location, then uploads everything. initData reads the media
 * passed in the launching intent and picks image or video mode from the first item. initWidget
 * wires the adapters, a text watcher that colours #tags, and the location permission request.
 * Results come back through onActivityResult: the gallery uses request code 188 and the address
 * picker uses 1. On submit, each file uploads asynchronously, and the callbacks gather the
 * returned URLs in fields until every one has arrived, then hand off to submitWithTopics.
 */
package com.dravator.basic.news.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import topic.TopicPickerDialog;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.activity.ChooseAddressActivity;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.kanjian.TopicBean;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityKanjianPublishBinding;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.BusinessApi;
import app.location.AddressInfo;
import app.location.LocationManager2;
import app.util2.BitmapUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import ui.dialog.LoadingDialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class KanjianPublishActivity extends BaseTitleActivity<ActivityKanjianPublishBinding> {

    /**
     * Set either from the device location in applyLocation or from a POI chosen in
     * ChooseAddressActivity; whichever arrives last wins.
     */
    public double latitude;
    public double longitude;
    public String address;

    public PictureAdapter pictureAdapter;
    public TopicAdapter topicAdapter;

    public String shopId;
    public String shopTitle;
    public String videoUrl;
    /**
     * Defaults to true and changes only in initData, from the first passed media item. It then
     * decides the gallery type, the validation and the upload path.
     */
    public boolean isImageMode = true;
    public String videoPath;
    /**
     * Recomputed before each gallery open as 9 minus the images already listed.
     */
    public int maxSelectNum;
    /**
     * Filled by the cover upload callback. In video mode, submission waits until both this and
     * videoUrl are non-empty.
     */
    public String uploadedCoverUrl;
    public ArrayList<LocalMedia> selectedMedia;
    /**
     * Images shown in the grid; each holds a display path and an upload path.
     */
    public ArrayList<MaterialBean> materials = new ArrayList<>();
    public String coverPath;
    /**
     * Gates the address picker; it stays false until the permission request reports a grant.
     */
    public boolean hasLocationPermission = false;
    /**
     * Empty until fetchTopics answers, so the topic picker and topic matching see nothing before
     * then.
     */
    public List<TopicBean> topics = new ArrayList<>();

    /**
     * fetchTopics callback: replaces the whole topic list and shows it in the topic row.
     */
    private void setTopics(List<TopicBean> topicBeans) {
        // 保存 topics 并绑定到 adapter（供选择话题用）
        topics = topicBeans;
        topicAdapter.setList(topics);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initView2();

        // Null when the extra is absent; the size check below then skips all media setup.
        selectedMedia = getIntent().getParcelableArrayListExtra("material_data");
        shopId = getIntent().getStringExtra("shopId");
        shopTitle = getIntent().getStringExtra("shopTitle");
        if (selectedMedia != null && selectedMedia.size() > 0) {
            // Only the first item's type is inspected, so a first image means image mode for the
            // whole selection.
            isImageMode = PictureMimeType.pictureToVideo(selectedMedia.get(0).getPictureType()) == PictureMimeType.ofImage();
            
            if (isImageMode) {
                // 图片模式：初始化图片列表
                for (LocalMedia local : selectedMedia) {
                    MaterialBean materialBean = new MaterialBean();
                    String path = "";
                    if (isImageMode) {
                        // The compressed copy is shown in the grid, while filePath keeps the
                        // original for uploading.
                        path = local.getCompressPath();
                    } else {
                        path = local.getPath();
                        if (PictureMimeType.isContent(path)) {
                            path = PictureFileUtils.getPath(KanjianPublishActivity.this, Uri.parse(path));
                        }
                    }
                    materialBean.setPath(path);//压缩图片
                    materialBean.filePath = local.getPath();
                    // Type 1 marks an image entry.
                    materialBean.setType(isImageMode ? 1 : 2);
                    materials.add(materialBean);
                }
                pictureAdapter.setList(materials);
            } else {
                // The thumbnail may be null. saveBitmapToCache then returns null and coverPath
                // stays empty, so submitPublish rejects the video.
                Bitmap previewBitmap = BitmapUtils.getVideoThumbnail(this, selectedMedia.get(0).getPath());
                if (previewBitmap != null && previewBitmap.getWidth() < previewBitmap.getHeight() && !materials.isEmpty()) {
                    // 只有视频的时候，判断视频的尺寸，设置特定布局
                    materials.get(0).setType(3);
                }
                // Only the first selected item is used as the video.
                videoPath = selectedMedia.get(0).getPath();
                File coverFile = saveBitmapToCache(previewBitmap);
                if (coverFile != null) {
                    coverPath = coverFile.getPath();
                }
                binding.ivVideo.setImageBitmap(previewBitmap);
            }
            // Shows either the image grid or the single video preview, never both.
            binding.recycler.setVisibility(isImageMode ? View.VISIBLE : View.GONE);
            binding.rlVideo.setVisibility(isImageMode ? View.GONE : View.VISIBLE);
        }
        // Topics load asynchronously and arrive in setTopics.
        BusinessApi.instance.fetchTopics(1, this::setTopics);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
        gradientDivider.setVisibility(View.GONE);

        pictureAdapter = new PictureAdapter();
        binding.recycler.setAdapter(pictureAdapter);
        // The footer acts as the add tile after the last image; tapping it opens the gallery.
        View footerView = View.inflate(this, R.layout.item_publish_picture_add, null);
        pictureAdapter.addFooterView(footerView);
        // A transparent divider only spaces the items, including after the last one, before the
        // add tile.
        binding.recycler.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dimen7).colorResId(R.color.transparent).showLastDivider().build());
        pictureAdapter.setOnItemChildClickListener(this::onMaterialChildClick);
        footerView.setOnClickListener(this::onAddMaterialClick);

        // Only the flag is stored; convert does not read it.
        topicAdapter = new TopicAdapter(true);
        binding.recyclerTopic.setAdapter(topicAdapter);
        binding.recyclerTopic.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dimen8).colorResId(R.color.transparent).showLastDivider().build());
        topicAdapter.setOnItemClickListener(this::onTopicItemClick);

        // Re-colours #tags after every edit, whether typed or set programmatically.
        topicTextWatcher = new TextWatcher() {
            public String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not needed in this case
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only spans change here, not characters, so this does not fire the watcher again.
                highlightTopics(s);
            }
        };
        binding.etText.addTextChangedListener(topicTextWatcher);

        binding.submit.setOnClickListener(this::onSubmitClick);

        binding.llTopic.setOnClickListener(this::onTopicClick);

        binding.llAddress.setOnClickListener(this::onAddressClick);

        // The result arrives asynchronously and may fill the address field later.
        requestLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches forResult in openPictureSelector, and 1 matches startActivityForResult in
        // onAddressClick.
        if (resultCode == RESULT_OK && requestCode == 188) {
            //  选择后的图片或视频
            List<LocalMedia> tmp = PictureSelector.obtainMultipleResult(data);
            // New picks are appended to the existing list rather than replacing it.
            if (!tmp.isEmpty()) {
                for (LocalMedia local : tmp) {
                    MaterialBean materialBean = new MaterialBean();
                    String path = "";
                    if (isImageMode) {
                        // Compressed paths exist because openPictureSelector enables
                        // compress(true).
                        path = local.getCompressPath();
                    } else {
                        path = local.getPath();
                        if (PictureMimeType.isContent(path)) {
                            path = PictureFileUtils.getPath(KanjianPublishActivity.this, Uri.parse(path));
                        }
                    }
                    materialBean.setPath(path);//压缩图片
                    materialBean.filePath = local.getPath();
                    materialBean.setType(isImageMode ? 1 : 2);
                    materials.add(materialBean);

                }
                pictureAdapter.setList(materials);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // 处理地址选择返回
            PoiItem poiItem = data.getParcelableExtra("poi");
            if (poiItem != null) {
                // The POI title becomes the shown address, and its coordinates replace any value
                // from the location lookup.
                address = poiItem.getTitle();
                latitude = poiItem.getLatLonPoint().getLatitude();
                longitude = poiItem.getLatLonPoint().getLongitude();
                binding.tvAddress.setText(address);
            }
        }

    }

    /**
     * Checks run in this order: text first, then media for the current mode. The first failure
     * shows a toast and returns before the loading dialog opens.
     */
    public final void submitPublish() {
        String text = binding.etText.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.showLong("请输入正文后再提交");
            return;
        }
        if (isImageMode && materials.isEmpty()) {
            ToastUtils.showLong("请上传图片后再提交");
            return;
        }
        if (!isImageMode && (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(coverPath))) {
            ToastUtils.showLong("请上传视频后再上传");
            return;
        }

        // In the shown code, the dialog is dismissed only by the upload callbacks on failure.
        LoadingDialogUtil.showLoadingWithText(this, "提交中..");
        // Created fresh for each submit and shared by every image upload callback of that submit.
        List<String> imagePaths = new ArrayList<>();

        if (isImageMode) {
            for (MaterialBean material : materials) {
                // Each callback appends one URL in the order callbacks arrive, which need not
                // match the grid order.
                BusinessApi.instance.uploadFileByUri(this, material.filePath, filePath -> {
                    OnImageUploaded(imagePaths, text, filePath);
                });
            }
        } else {
            // Video and cover upload independently; whichever callback finishes second triggers
            // submission.
            BusinessApi.instance.uploadHomeImageByUri(videoPath, filePath -> {
                OnVideoUploaded(text, filePath);
            });

            BusinessApi.instance.uploadFileByPath(coverPath, filePath -> {
                OnCoverUploaded(text, filePath);
            });
        }
    }

    /**
     * The string "error" signals failure. Example: the video finishes first and sets videoUrl; the
     * cover then arrives, both fields are non-empty, and submitWithTopics runs once.
     */
    private void OnCoverUploaded(String text, String filePath) {
        if ("error".equals(filePath)) {
            ToastUtils.showLong("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
        } else {
            uploadedCoverUrl = filePath;
            // 等待视频和封面均上传完成
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(uploadedCoverUrl)) {
                submitWithTopics(text, new ArrayList<>());
            }
        }
    }

    /**
     * Mirror of OnCoverUploaded for the video URL; the same both-present check decides submission.
     */
    private void OnVideoUploaded(String text, String filePath) {
        if ("error".equals(filePath)) {
            ToastUtils.showLong("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
        } else {
            videoUrl = filePath;
            // 等待视频和封面均上传完成
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(uploadedCoverUrl)) {
                submitWithTopics(text, new ArrayList<>());
            }
        }
    }

    /**
     * Submits only when the collected count equals materials.size(). Example: with 3 images the
     * third success submits. If one fails, the count never reaches 3 and the loading dialog is
     * dismissed.
     */
    private void OnImageUploaded(List<String> imagePaths, String text, String filePath) {
        if ("error".equals(filePath)) {
            ToastUtils.showLong("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
        } else {
            imagePaths.add(filePath);
            // Check if all images are uploaded when we have all paths
            if (imagePaths.size() == materials.size()) {
                submitWithTopics(text, imagePaths);
            }
        }
    }

    /**
     * Offers the topics loaded so far; the chosen one is appended through insertTopic.
     */
    private void onTopicClick(View v) {
        new TopicPickerDialog(topics, topicBean -> {
            // 用户选择的 TopicBean
            insertTopic(topicBean);
        }).show(getSupportFragmentManager());
    }

    /**
     * Appends the title plus a space to the end of the text. The space lets a #tag satisfy the
     * highlight pattern's lookahead. setText fires the watcher, which re-applies the colouring.
     */
    private void insertTopic(TopicBean topicBean) {
        String text = binding.etText.getText().toString();
        binding.etText.setText(text + topicBean.getTitle() + " ");
        //光标移动到最后
        binding.etText.setSelection(binding.etText.getText().length());
    }

    /**
     * Detaches the watcher while replacing the text, so highlightTopics does not run on this
     * programmatic change, then reattaches it.
     */
    public final void resetTextHighlight() {
        String fullText = binding.etText.getText().toString().trim();
        binding.etText.removeTextChangedListener(topicTextWatcher);
        if (textSpanApplied) {
            if (fullText.length() >= highlightEnd) {
                fullText.substring(highlightEnd).trim();
            }
        }

        SpannableString styledText = new SpannableString("");
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#125294")),
                highlightStart,
                highlightEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etText.setText(styledText);
        binding.etText.setSelection(binding.etText.getText().length());
        textSpanApplied = true;
        binding.etText.addTextChangedListener(topicTextWatcher);
    }

    /**
     * In image mode, each topic whose title occurs anywhere in the text adds its id as a string.
     * Example: a topic with title "abc" and id 7 adds "7" for any text containing "abc".
     */
    public final void submitWithTopics(String text, List<String> imagePaths) {
        List<String> topicIds = new ArrayList<>();
        if (isImageMode) {
            for (TopicBean topic : topics) {
                if (text.contains(topic.getTitle())) {
                    topicIds.add("" + topic.getId());
                }
            }
        }
    }

    // 匹配 # 后面跟任意内容，直到空格，且以空格结束
    public String topicPattern = "#[^\\s]+(?=\\s)";  // 匹配 # 后跟任意内容，直到空格

    public final void getTextContent() {
        binding.etText.getText().toString();
    }

    /**
     * Without the location permission, the tap is ignored.
     */
    private void onAddressClick(View v) {
        if (hasLocationPermission) {
            startActivityForResult(new Intent(this, ChooseAddressActivity.class), 1);
        }
    }

    /**
     * Opens the image or video gallery to match the current mode. maxSelectNum must be set first,
     * which onAddMaterialClick does; the picks return to onActivityResult under code 188.
     */
    public final void openPictureSelector() {
        PictureSelector.create(this).openGallery(isImageMode ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(200, 200)// 裁剪后输出图片尺寸 如100*100
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//视频秒数录制 int
                .forResult(188);
    }

    /**
     * Names the file after the bitmap config, for example "ARGB_8888.jpg", in the external cache
     * "material" folder. Covers with the same config therefore overwrite one file. A failed mkdirs
     * returns null; a failed write is only printed, and the file is still returned.
     */
    public final File saveBitmapToCache(Bitmap bitmap) {
        if (bitmap == null) return null;

        String imageName = bitmap.getConfig().name();
        imageName += ".jpg";
        //缓存路径
        String fileUrl = getExternalCacheDir() + File.separator + "material";
        File dir = new File(fileUrl);
        boolean success = true;
        if (!dir.exists()) {
            success = dir.mkdirs();
        }
        File file = null;
        if (success) {
            file = new File(dir, imageName);
            if (file.exists()) {
                // Any older cover with the same name is removed before writing.
                file.delete();
            }
            String path = file.getPath();
            try (OutputStream stream = new FileOutputStream(file)) {

                // Saved as JPEG at full quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Read and written only by resetTextHighlight.
     */
    public int highlightStart = 0;
    public int highlightEnd;
    public boolean textSpanApplied = false;
    public TextWatcher topicTextWatcher;

    /**
     * Removes all existing ForegroundColorSpans first, so a deleted or broken tag loses its
     * colour. It then colours each match of topicPattern. Example: in "#a #b c", "#a" (0–2) and
     * "#b" (3–5) turn blue; a trailing "#c" with no space after it does not.
     */
    public final void highlightTopics(Editable editable) {
        // Remove previous highlights
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            editable.removeSpan(span);
        }

        // Apply highlight for text between # and the next space
        Pattern pattern = Pattern.compile(topicPattern);
        Matcher matcher = pattern.matcher(editable);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            // Set the color for the #tag
            editable.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Asks for both location permissions together; RxPermissions emits true only when all
     * requested permissions are granted. On a grant, the current address is looked up once.
     */
    public final void requestLocationPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        hasLocationPermission = true;
                        LocationManager2.getInstance(context).requestAddress(this::applyLocation);
                    } else {
                        hasLocationPermission = false;
                    }
                });
    }

    /**
     * A null result is ignored and any earlier address stays.
     */
    private void applyLocation(AddressInfo addressinfo) {
        if (addressinfo != null) {
            address = addressinfo.getAddress();
            latitude = addressinfo.getLatitude();
            longitude = addressinfo.getLongitude();
            binding.tvAddress.setText(address);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMaterialChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the clear icon is registered as a child click view in PictureAdapter.
        if (view.getId() == R.id.iv_clear) {
            materials.remove(position);
            pictureAdapter.removeAt(position);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    private void onAddMaterialClick(View v) {
        // Example: with 4 images listed, the gallery allows 5 more.
        maxSelectNum = 9 - materials.size();
        openPictureSelector();
    }

    /**
     * Same effect as insertTopic, but using the tapped chip's title.
     */
    private void onTopicItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String text = binding.etText.getText().toString();
        binding.etText.setText(text + topicAdapter.getData().get(position).getTitle() + " ");
        //光标移动到最后
        binding.etText.setSelection(binding.etText.getText().length());
    }

    private void onSubmitClick(View v) {
        submitPublish();
    }

    /**
     * Grid adapter that loads each item's display path with Glide and registers the clear icon for
     * child clicks.
     */
    public class PictureAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolderKt> {
        public PictureAdapter() {
            super(R.layout.item_publish_picture);
            addChildClickViewIds(R.id.iv_clear);
        }

        @Override
        public void convert(@NonNull BaseViewHolderKt helper, MaterialBean item) {
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            Glide.with(context).load(item.getPath()).into(ivPhoto);
        }
    }

    /**
     * Topic chip row; each item shows only its title.
     */
    public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolderKt> {
        public final boolean singleSelect;

        public TopicAdapter(boolean singleSelect) {
            super(R.layout.item_kanjian_topic);
            this.singleSelect = singleSelect;
        }

        @Override
        public void convert(@NonNull BaseViewHolderKt helper, TopicBean item) {
            String title = item.getTitle();
            helper.setText(R.id.tv_label, title);
        }
    }
}
