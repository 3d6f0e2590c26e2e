/*
 * Screen for composing a post: a title, a body in which topics are highlighted, either up to nine
 * images or one video with a cover, a region, a phone number, an optional place and an anonymity
 * toggle. The gallery picker and the place chooser report back through onActivityResult, which
 * fills materials or the video fields and sets isPictureMode. submit checks the input, uploads the
 * media, and the upload callbacks call publish once every URL has arrived. publish sends the form
 * and closes the activity on success.
 */
package news.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import topic.TopicPickerDialog;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.activity.ChooseAddressActivity;
import com.dravator.basic.dao.model.SeePublishEvent;
import com.dravator.basic.dao.model.response.kanjian.TopicBean;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.activity.SeePublishActivity;
import com.dravator.basic.news.databinding.FragmentExposurePublicBinding;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.BusinessApi;
import app.util2.BitmapUtils;
import app.channel.DeviceIdUtils;
import app.news.list.BaseBindingFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.dialog.CustomAlertDialog;
import ui.dialog.LoadingDialogUtil;

import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExposurePublishFragment extends BaseBindingFragment<FragmentExposurePublicBinding> {


    /**
     * Built in initWidget; its footer view is the add button that opens the gallery.
     */
    public TopicAdapter topicAdapter;
    public PictureAdapter pictureAdapter;
    /**
     * Full topic list from the server, used by the picker dialog and for matching topic ids in
     * publish; the topic row shows only the recommended subset.
     */
    public List<TopicBean> recommendTopics = new ArrayList<>();
    public List<TopicBean> regionList = new ArrayList<>();
    /**
     * A '#' followed by non-whitespace, matched only when whitespace follows, so "a #x b"
     * highlights "#x" but a trailing "#x" stays plain until a space is typed.
     */
    public String topicPattern = "#[^\\s]+(?=\\s)";
    /**
     * Limit passed to the picker for image picks, set to 9 minus the images already chosen.
     */
    public int maxSelectNum;
    public int effectType;
    /**
     * True while the post carries images or nothing; false after a video or a replacement cover is
     * picked. It picks the validation and upload branch in submit.
     */
    public boolean isPictureMode = true;
    public String address;
    public double latitude, longitude;
    public TextWatcher textWatcher;
    public ArrayList<LocalMedia> selectedMedia;
    /**
     * Picker mode: 0 images or video, 1 images only, 2 a single video, 3 a single image that
     * becomes the video cover.
     */
    public int pickMode;
    /**
     * Images the user chose, in the order shown; each holds the original path for upload and the
     * compressed path for display.
     */
    public ArrayList<MaterialBean> materials = new ArrayList<>();
    public String localVideoPath;

    /**
     * Stores effectType in the arguments so initWidget can read it back.
     */
    public static ExposurePublishFragment newInstance(int effectType) {
        Bundle args = new Bundle();
        args.putInt("effectType", effectType);
        ExposurePublishFragment fragment = new ExposurePublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fixed options for the region picker; ids 1 to 7 follow list order.
        regionList.add(new TopicBean(1, "湖州市本级", 0, 0, 0));
        regionList.add(new TopicBean(2, "吴兴区", 0, 0, 0));
        regionList.add(new TopicBean(3, "南浔区", 0, 0, 0));
        regionList.add(new TopicBean(4, "德清县", 0, 0, 0));
        regionList.add(new TopicBean(5, "长兴县", 0, 0, 0));
        regionList.add(new TopicBean(6, "安吉县", 0, 0, 0));
        regionList.add(new TopicBean(7, "南太湖新区", 0, 0, 0));
        if (UserManager.getInstance().isLoggedIn()) {
            viewBinding.etPhone.setText(UserManager.getInstance().getPhone());
        }
        // The callback keeps every fetched topic in recommendTopics but shows only those with
        // isRecommend == 1 in the topic row.
        BusinessApi.INSTANCE.fetchTopics(effectType, list -> {
            recommendTopics = list;
            List<TopicBean> topicBeans = new ArrayList<>();
            for (TopicBean topicBean : list) {
                if (topicBean.isRecommend() == 1) {
                    topicBeans.add(topicBean);
                }
            }
            topicAdapter.setList(topicBeans);
        });
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // effectType stays 0 when no arguments are set; type 1 hides the question and reply
        // sections and needs at least one image in submit.
        if (getArguments() != null) {
            effectType = getArguments().getInt("effectType");
        }
        if (effectType == 1) {
            viewBinding.llQuestion.setVisibility(View.GONE);
            viewBinding.llReply.setVisibility(View.GONE);
        }
        pictureAdapter = new PictureAdapter();
        viewBinding.recycler.setAdapter(pictureAdapter);
        View add = View.inflate(context, R.layout.item_publish_picture_add, null);
        pictureAdapter.addFooterView(add);
        viewBinding.recycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.dimen7)
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build());
        // The clear button removes the same index from materials and from the adapter so the shown
        // thumbnails stay lined up with what submit uploads.
        pictureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_clear) {
                materials.remove(position);
                this.pictureAdapter.removeAt(position);
                this.pictureAdapter.notifyDataSetChanged();
            }
        });
        // Once images are shown, mode 1 limits the picker to images so a video cannot be mixed in;
        // with nothing shown, mode 0 allows either kind.
        add.setOnClickListener(v -> {
            if (!pictureAdapter.getData().isEmpty()) {
                pickMode = 1;
            } else {
                pickMode = 0;
            }
            // For example, with 3 images chosen the picker allows 6 more.
            maxSelectNum = 9 - materials.size();
            openGallery3();
        });
        topicAdapter = new TopicAdapter(true);
        viewBinding.recyclerTopic.setAdapter(topicAdapter);
        viewBinding.recyclerTopic.addItemDecoration(new VerticalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.dimen8)
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build());
        // Appends the tapped title plus a space to the body; the space lets the topic pattern
        // match it, and the cursor is moved to the end.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            String string = viewBinding.etText.getText().toString();
            viewBinding.etText.setText(string + topicAdapter.getData().get(position).getTitle() + " ");
            viewBinding.etText.setSelection(viewBinding.etText.getText().length());
        });

        textWatcher = new TextWatcher() {
            public String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including the setText calls that append topics, so
            // highlighting always reflects the current text.
            @Override
            public void afterTextChanged(Editable s) {
                // 移除旧的高亮
                highlightTopics(s);
            }
        };
        viewBinding.etText.addTextChangedListener(textWatcher);
        viewBinding.submit.setOnClickListener(v -> {
            submit();
        });
        viewBinding.llTopic.setOnClickListener(v -> {
            if (!recommendTopics.isEmpty()) {
                new TopicPickerDialog(recommendTopics,
                        topicBean -> {
                            String string = viewBinding.etText.getText().toString();
                            viewBinding.etText.setText(string + topicBean.getTitle() + " ");
                            viewBinding.etText.setSelection(viewBinding.etText.getText().length());
                        }).show(getChildFragmentManager());
            }
        });
        // With type 1 and a shop title from the hosting activity, the shop name is used as the
        // place and the place chooser is disabled below.
        String shopTitle = ((SeePublishActivity) getActivity()).shopTitle;
        if (effectType == 1 && !TextUtils.isEmpty(shopTitle)) {
            viewBinding.tvAddress.setText(shopTitle);
            viewBinding.ivAddress.setVisibility(View.GONE);
        }
        viewBinding.llAddress.setOnClickListener(v -> {
            if (effectType == 1 && !TextUtils.isEmpty(shopTitle)) {
                return;
            }
            requestLocation();
        });
        // The region is stored only as the picked title text in etRegion and read back in publish.
        viewBinding.etRegion.setOnClickListener(v -> {
            new TopicPickerDialog(regionList,
                    topicBean -> {
                        viewBinding.etRegion.setText(topicBean.getTitle());
                    }).show(getChildFragmentManager());
        });


        // The selected state is the anonymity flag; publish sends 0 when it is selected and 1 when
        // it is not.
        viewBinding.tvIsAnonymous.setOnClickListener(v -> {
            boolean selected = viewBinding.tvIsAnonymous.isSelected();
            viewBinding.tvIsAnonymous.setSelected(!selected);
        });

        viewBinding.ivVideo.setOnClickListener(v -> {
            this.pickMode = 2;
            openGallery3();
        });
        // Mode 3 lets the user swap the video cover for a single picked image.
        viewBinding.tvEditConvert.setOnClickListener(v -> {
            this.pickMode = 3;
            openGallery3();
        });
        // Returns to image mode and empties every video field, so a later submit neither checks
        // nor sends the removed video.
        viewBinding.ivVideoClear.setOnClickListener(v -> {
            viewBinding.rlVideo.setVisibility(View.GONE);
            viewBinding.recycler.setVisibility(View.VISIBLE);
            this.pickMode = 0;
            this.isPictureMode = true;
            this.localVideoPath = "";
            this.videoUrl = "";
            this.coverPath = "";
            this.coverUrl = "";
        });
    }

    /**
     * Either coarse or fine location permission is enough to open the place chooser; its result
     * comes back with request code 1.
     */
    public final void requestLocation() {
        boolean hasPermission = (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        if (hasPermission) {
            startActivityForResult(new Intent(context, ChooseAddressActivity.class), 1);
        } else {
            // Without permission, an explanation dialog is shown first and the system request
            // starts only from its positive button.
            new CustomAlertDialog(context)
                    .build()
                    .setMsg("当您使用示例号APP时，会在内容发布时，访问地理位置权限。不授权权限时，不影响APP其他功能使用。")
                    .setCancelable(false)
                    .setPositiveButton("知道了", (v, input) -> {
                        requestLocationPermission(v);
                    })
                    .setCancelable(true)
                    .show();
        }
    }

    /**
     * Asks for both location permissions at once; the result is observed on the main thread
     * because it starts an activity or shows a toast.
     */
    private void requestLocationPermission(View v) {
        RxPermissions permissionRequester = new RxPermissions(activity);
        permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> {
                    if (b1) {
                        startActivityForResult(new Intent(context, ChooseAddressActivity.class), 1);
                    } else {
                        // On denial the flag is reset and a toast asks the user to enable location
                        // in settings.
                        locationRequested = false;
                        ToastUtils.showLong("请先到设置中打开定位权限后再添加地点！");
                    }
                });
    }

    public boolean locationRequested = false;


    /**
     * 打开相册选择图片或视频
     */
    public final void openGallery3() {
        // Mode picks the media kind: 1 and 3 images, 2 video, 0 both. Modes 2 and 3 allow a single
        // item, modes 0 and 1 allow maxSelectNum.
        int mem = PictureMimeType.ofAll();
        if (pickMode == 1 || pickMode == 3)
            mem = PictureMimeType.ofImage();
        if (pickMode == 2)
            mem = PictureMimeType.ofVideo();
        // Results arrive in onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(mem)
                .maxSelectNum(pickMode != 0 && pickMode != 1 ? 1 : maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .cropWH(200, 200)// 裁剪宽高
                .circleDimmedLayer(true)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(false)// 是否显示gif
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)//预览图片时 是否增强左右滑动体验
                .minimumCompressSize(100)// 最小压缩大小
                .recordVideoSecond(10)
                .forResult(188);
    }

    /**
     * Writes a video thumbnail as a JPEG into a material folder under the external cache and
     * returns that file, or null when the bitmap is null or the folder cannot be created.
     */
    public final File saveBitmapToFile(Bitmap bitmap) {
        if (bitmap == null) return null;
        File file = null;
        // The name comes from the bitmap config, so an ARGB_8888 bitmap always becomes
        // ARGB_8888.jpg and each new thumbnail replaces the last one.
        String fileName = bitmap.getConfig().name() + ".jpg";
        String path = context.getExternalCacheDir() + File.separator + "material";
        File file1 = new File(path);
        boolean mkdirs = true;
        if (!file1.exists()) {
            mkdirs = file1.mkdirs();
        }
        if (mkdirs) {
            file = new File(file1, fileName);
            // Any earlier file of that name is removed before writing.
            if (file.exists()) {
                file.delete();
            }
            file.getPath();
            // 文件输出流
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(file);
                // 压缩输出
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or place chooser leaves the form
        // as it was.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 188) {
                //获取拍照数据
                ArrayList<LocalMedia> mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (!mediaList.isEmpty())
                    for (LocalMedia localMedia : mediaList) {
                        MaterialBean materialBean = new MaterialBean();

                        // Each picked item decides the mode on its own, so the last item in the
                        // result sets isPictureMode.
                        isPictureMode = PictureMimeType.pictureToVideo(localMedia.getPictureType()) == PictureMimeType.ofImage();
                        if (isPictureMode) {
                            materialBean.setPath("");
                            // filePath keeps the original for upload while path is switched to the
                            // compressed copy used for thumbnails.
                            materialBean.filePath = localMedia.getPath();
                            materialBean.setType(isPictureMode ? 1 : 2);
                            materials.add(materialBean);
                            String path = localMedia.getCompressPath();
                            materialBean.setPath(path);
                            // In cover mode the image is added and then all materials are cleared,
                            // so the picked image becomes only the video cover and the form
                            // switches to video mode.
                            if (pickMode != 3) {
                                viewBinding.recycler.setVisibility(View.VISIBLE);
                                viewBinding.rlVideo.setVisibility(View.GONE);
                                pictureAdapter.setList(materials);
                            } else {
                                materials.clear();
                                Glide.with(context).load(path).into(viewBinding.ivVideo);
                                coverPath = path;
                                isPictureMode = false;
                            }
                        } else {
                            // A video replaces any chosen images; its thumbnail is saved to a file
                            // so it can be uploaded as the cover.
                            viewBinding.recycler.setVisibility(View.GONE);
                            viewBinding.rlVideo.setVisibility(View.VISIBLE);
                            materials.clear();
                            localVideoPath = localMedia.getPath();
                            String path = localMedia.getPath();
                            // Content URIs are turned into file paths before the thumbnail is
                            // read.
                            if (PictureMimeType.isContent(path)) {
                                path = PictureFileUtils.getPath(context, Uri.parse(path));
                            }
                            Bitmap videoThumbnail = BitmapUtils.getVideoThumbnail(context, path);
                            File file = saveBitmapToFile(videoThumbnail);
                            coverPath = file != null ? file.getPath() : "";
                            viewBinding.ivVideo.setImageBitmap(videoThumbnail);
                        }
                    }
            } else if (requestCode == 1) {
                // The place chooser returns a POI extra; its title becomes the address and its
                // coordinates are sent in publish.
                PoiItem task = data.getParcelableExtra("poi");
                if (task != null) {
                    address = task.getTitle();
                    latitude = task.getLatLonPoint().getLatitude();
                    longitude = task.getLatLonPoint().getLongitude();
                    viewBinding.tvAddress.setText(address);
                }
            }

    }

    /**
     * Shows each chosen image from its compressed path and reports taps on the clear button to the
     * fragment's child click listener.
     */
    public class PictureAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolderKt> {

        public PictureAdapter() {
            super(R.layout.item_publish_picture);

            addChildClickViewIds(R.id.iv_clear);
        }

        @Override
        public void convert(@NonNull BaseViewHolderKt holder, MaterialBean item) {
            ImageView ivPhoto = holder.getView(R.id.iv_photo);
            Glide.with(ExposurePublishFragment.this.context).load(item.getPath()).into(ivPhoto);
        }
    }

    /**
     * Shows one topic title per row; the selectable flag is stored but not read in convert.
     */
    public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
        public final boolean selectable;

        public TopicAdapter(boolean selectable) {
            super(R.layout.item_kanjian_topic);
            this.selectable = selectable;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, TopicBean item) {
            String title = item.getTitle();
            holder.setText(R.id.tv_label, title);
        }
    }


    /**
     * Server URLs and the local cover path for video mode; both URLs are reset to empty at the
     * start of each video submit.
     */
    public String coverUrl;
    public String videoUrl;
    public String coverPath;

    /**
     * Checks title and body, then in image mode requires an image only for type 1, and in video
     * mode needs both a video and a cover path.
     */
    public final void submit() {
        if (viewBinding.etTitle.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入标题后再提交");
            return;
        }
        String text = viewBinding.etText.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入正文后再提交");
            return;
        }
        if (isPictureMode) {
            if (materials.isEmpty() && effectType == 1) {
                ToastUtils.showShort("请上传图片后再提交");
                return;
            }
        } else {
            if (TextUtils.isEmpty(localVideoPath) || TextUtils.isEmpty(coverPath)) {
                ToastUtils.showShort("请上传视频后再上传");
                return;
            }
        }
        LoadingDialogUtil.showLoadingWithText(activity, "提交中..");
        // Shared by every image upload callback, which append to it until it holds one URL per
        // image.
        List<String> paths = new ArrayList<>();
        // With no images, publish runs at once with an empty list.
        if (isPictureMode) {
            if (materials.isEmpty()) {
                publish(text, paths);
            } else
                for (MaterialBean bean : materials) {
                    // All uploads start together; each URL is appended in the order its callback
                    // arrives.
                    BusinessApi.INSTANCE.uploadFileByUri(activity, bean.filePath, url -> onPictureUploaded(paths, text, url));
                }
        } else {
            // Clearing both URLs first means publish waits for this round's video and cover
            // instead of using earlier values.
            videoUrl = "";
            coverUrl = "";
            BusinessApi.INSTANCE.uploadHomeImageByUri(localVideoPath, url -> onVideoUploaded(text, url));
            BusinessApi.INSTANCE.uploadFileByPath(coverPath, url -> onCoverUploaded(text, url));
        }
    }

    /**
     * On an "error" result the loading dialog closes and nothing is published; otherwise publish
     * runs when the URL count reaches materials.size().
     */
    private void onPictureUploaded(List<String> paths, String text, String url) {
        if ("error".equals(url)) {
            ToastUtils.showShort("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
            return;
        }
        //存入返回的图片链接
        paths.add(url);
        // For example, with 3 images publish runs when the third URL arrives, whichever upload
        // finishes last.
        if (paths.size() == materials.size()) {
            publish(text, paths);
        }
    }

    /**
     * Whichever of the video and cover callbacks runs second finds both URLs set and publishes.
     */
    private void onVideoUploaded(String text, String url) {
        if ("error".equals(url)) {
            ToastUtils.showShort("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
            return;
        }
        videoUrl = url;
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl)) {
            publish(text, new ArrayList<>());
        }
    }

    /**
     * Counterpart of onVideoUploaded for the cover; "error" closes the loading dialog and nothing
     * is published.
     */
    private void onCoverUploaded(String text, String url) {
        if ("error".equals(url)) {
            ToastUtils.showShort("图片上传失败，请重新提交");
            LoadingDialogUtil.dismissLoading();
            return;
        }
        coverUrl = url;
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(coverUrl)) {
            publish(text, new ArrayList<>());
        }
    }

    /**
     * 高亮话题
     *
     * @param s 文本编辑框的Editable对象
     */
    public final void highlightTopics(Editable s) {
        // 清除所有现有的ForegroundColorSpan（以避免叠加）
        ForegroundColorSpan[] existingSpans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // Old color spans are removed first; without this each edit would add another layer of
        // spans over earlier matches.
        for (ForegroundColorSpan span : existingSpans) {
            s.removeSpan(span);
        }
        // 使用正则表达式匹配话题
        Pattern pattern = Pattern.compile(topicPattern);
        Matcher matcher = pattern.matcher(s);
        // Each match gets a color span that does not grow when text is typed at its edges.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // 设置文本颜色
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#125294")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Gathers the form and sends it with the uploaded image URLs (empty in video mode) and the
     * video and cover URLs.
     */
    public final void publish(String text, List<String> paths) {
        String title = viewBinding.etTitle.getText().toString();
        String region = viewBinding.etRegion.getText().toString();
        String phone = viewBinding.etPhone.getText().toString();
        // True when the anonymity toggle is not selected, sent below as 1.
        boolean selected = !viewBinding.tvIsAnonymous.isSelected();
        List<String> topics = new ArrayList<>();
        // Topic ids are collected only in image mode, from every fetched topic whose title appears
        // anywhere in the body.
        if (isPictureMode) {
            for (TopicBean bean : recommendTopics) {
                if (text.contains(bean.getTitle())) {
                    topics.add("" + bean.getId());
                }
            }
        }
        // Shop fields stay empty unless the host is the publish activity.
        String shopId = "";
        String shopTitle = "";
        if (getActivity() instanceof SeePublishActivity) {
            shopId = ((SeePublishActivity) getActivity()).shopId;
            shopTitle = ((SeePublishActivity) getActivity()).shopTitle;
        }
        // Latitude and longitude are sent as text and stay 0.0 when no place was chosen.
        BusinessApi.INSTANCE.submitAdminTopic(address, topics, region, phone,
                title, text, DeviceIdUtils.getDeviceId(), effectType, paths,
                selected ? 1 : 0, latitude + "", longitude + "",
                coverUrl, videoUrl, shopId, shopTitle, "4.9", result -> {
                    // On success a SeePublishEvent is posted before the activity closes; on
                    // "error" only the loading dialog closes and the form stays open.
                    if ("error".equals(result)) {
                        LoadingDialogUtil.dismissLoading();
                    } else {
                        ToastUtils.showShort("提交成功");
                        EventBus.getDefault().post(new SeePublishEvent());
                        LoadingDialogUtil.dismissLoading();
                        activity.finish();
                    }
                });
    }
}
