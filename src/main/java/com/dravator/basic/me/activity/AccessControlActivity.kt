/*
 * Shows a door-access QR screen that refreshes itself and lists past door openings. On start it
 * shows a loading dialog and fetches the QR code, the opening records and an error summary. It
 * then re-fetches the QR code every 10 seconds on a Timer, while a one-second ticker updates the
 * on-screen clock. The QR response picks the screen state: an update flag stops refreshing and
 * runs the version check, an error shows the alert panel, visitType 1 draws the QR bitmap, and any
 * other visit type stops refreshing, finishes and opens a web page. A top-bar menu pins a launcher
 * shortcut, and a favorite icon toggles a server-side favorite; onDestroy cancels the timer, its
 * task and the ticker.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.widget.NestedScrollView

import app.adapter.BaseListAdapter
import dialog.CommonDialog
import app.api.AppApi
import app.api.WalletAccessApi
import app.channel.DateFormatter
import app.dialog.UpdateAppDialog
import app.network.HttpManager
import app.router.RouterHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import shortcut.ShortcutCallback
import shortcut.ShortcutExecutor
import shortcut.ShortcutHelper
import shortcut.ShortcutUtils
import app.update.UpdateCallback
import app.update.UpdateInfo
import app.user.UserManager
import app.util.AppUpdateChecker
import app.util.RouteNavigator
import app.util.StatusBarUtils
import app.util2.Md5Utils2
import app.util2.QrCodeUtils
import app.util2.TimerHelper
import app.util2.ToastUtils2

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quick.qt.analytics.QtTrackAgent
import com.vector.update_app.UpdateAppManager
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.FavoriteServeParam
import com.dravator.basic.dao.model.response.user.AccessControlBean
import com.dravator.basic.dao.model.response.user.AccessControlErrorBean
import com.dravator.basic.dao.model.response.user.AccessControlRecordBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityAccessControlBinding

import ui.dialog.CustomAlertDialog
import ui.dialog.LoadingDialogUtil
import ui.dialog.WebBarOptionDialog

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Registered under this ARouter path; callers pass the extras isShowFavorite, isFavorite and
 * serverId, which are read lazily below.
 */
@Route(path = "/me/activity/AccessControlActivity")
class AccessControlActivity : BaseViewBindingActivity<ActivityAccessControlBinding>() {

    /**
     * Created only by startRefreshTimer, so it is null before then; every cancel and purge below
     * uses a safe call for that reason.
     */
    private var refreshTimer: Timer? = null

    /**
     * Bound from layoutBar in initWidget; toggleCollect reads ivCollect, so it must not run before
     * initWidget or the lateinit access throws.
     */
    private lateinit var rlCollect: View
    private lateinit var ivCollect: ImageView
    /**
     * Kept so that show and dismiss act on the same instance; showLoadingDialog replaces it only
     * when it is null or no longer showing.
     */
    private var loadingDialog: Dialog? = null

    private val recordAdapterLazy by lazy { RecordAdapter() }

    /**
     * Scroll distance in pixels that the toolbar-background alpha is measured against: scrollY
     * divided by this value gives the alpha.
     */
    private val scrollThreshold = ConvertUtils.dp2px(100f)
    /**
     * Option list shown by the top-bar menu; the selection callback in initWidget compares against
     * the same literal, so both must change together.
     */
    private val menuItems = listOf("添加到桌面")
    /**
     * Loaded with Glide as the bitmap that becomes the pinned shortcut's icon.
     */
    private val qrUrl =
        "https://media-cdn.example/common/0_2022111416443394152157336.png"
    /**
     * Read from the intent on first access; defaults to false when the extra is absent, which
     * hides the favorite control.
     */
    private val showFavorite by lazy {
        intent.getBooleanExtra("isShowFavorite", false)
    }
    /**
     * Initial favorite state; it seeds ivCollect once and is never re-read after a toggle.
     */
    private val isFavorite by lazy {
        intent.getBooleanExtra("isFavorite", false)
    }
    /**
     * May be null when the extra is missing, and is sent as is in the favorite request.
     */
    private val serverIdLazy by lazy {
        intent.getStringExtra("serverId")
    }

    /**
     * Runs on the Timer's background thread, but loadAccessControl observes on the main thread, so
     * its view updates still happen there. A TimerTask cannot be scheduled again once it has been
     * cancelled.
     */
    private val refreshTask = object : TimerTask() {
        override fun run() {
            loadAccessControl()
        }
    }

    /**
     * The loading dialog is shown before the QR request, whose onNext or onError dismisses it; the
     * timer's first refresh comes 10 seconds after this.
     */
    override fun initView2() {
        showLoadingDialog()
        loadAccessControl()
        loadRecords()
        startRefreshTimer()
        loadErrorInfo()
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Does nothing when versionJsonPath is empty. Otherwise it checks for a new version, using an
     * AppUpdateChecker that retries once. The theme color is primaryColorValue only when the
     * library is not ready and mode three is off; in every other case it is color_22.
     */
    fun checkUpdate() {
        val url = AppThemeInstance.getInstance().versionJsonPath
        val appChecker = AppUpdateChecker().apply { retryCount = 1 }
        if (!TextUtils.isEmpty(url)) {
            UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(appChecker)
                .setUpdateUrl(url)
                .setThemeColor(
                    if (!AppThemeInstance.getInstance().isLibraryReady && !AppThemeInstance.getInstance().isModeThree) {
                        AppThemeInstance.getInstance().primaryColorValue
                    } else {
                        ContextCompat.getColor(context, R.color.color_22)
                    }
                )
                .dismissNotificationProgress()
                .build()
                .checkNewApp(object : UpdateCallback() {
                    // When the dialog is cancelled the activity finishes, and when it is confirmed
                    // the download starts; both go through UpdateDismissCallback.
                    override fun hasNewApp(updateApp: UpdateInfo, updateAppManager: UpdateAppManager) {
                        val updateAppDialog =
                            UpdateAppDialog(updateApp)
                        updateAppDialog.showDialog(this@AccessControlActivity.supportFragmentManager)
                        updateAppDialog.setUpdateListener(
                            UpdateDismissCallback(
                                updateAppManager,
                                this@AccessControlActivity
                            )
                        )
                    }

                    // Tells the user the app is current; the OK button has an empty handler and
                    // only closes the dialog.
                    override fun noNewApp() {
                        super.noNewApp()
                        val alertDialog = CustomAlertDialog(this@AccessControlActivity)
                            .build()
                        alertDialog.setTitle("您当前App已是最新版本！")
                            .setPositiveButton("确定") { _, _ -> }
                            .setCancelable(true)
                        alertDialog.show()
                    }
                })
        }
    }

    /**
     * The shortcut id is the MD5 of the fixed label, so repeated requests refer to the same
     * shortcut. Its intent opens the splash activity, found by route, with a deep-link URI and
     * ACTION_VIEW. Results are shown as toasts, and a denied permission leads to a dialog that can
     * open the system settings.
     */
    fun createShortcut(icon: Bitmap) {
        val shortcutManager = ShortcutHelper.getInstance()
        val shortcutInfoCompat =
            ShortcutInfoCompat.Builder(context, Md5Utils2.md5("智慧门禁"))
        val intent = Intent(context, RouteNavigator.getActivityClass("/main/SplashActivity"))
        intent.data = Uri.parse("yourappscheme://native?redirect_url=accessControl")
        ShortcutUtils.setAction(
            shortcutInfoCompat,
            intent,
            Intent.ACTION_VIEW
        )
        val shortcutInfo = shortcutInfoCompat
            .setIcon(IconCompat.createWithBitmap(icon))
            .setShortLabel("智慧门禁")
            .setAlwaysBadged()
            .build()
        shortcutManager.requestPinShortcut(
            context,
            shortcutInfo,
            object : ShortcutCallback {
                // A toast reports success or failure; the failure text points the user to the
                // shortcut permission in settings.
                override fun onCreateResult(success: Boolean, oprType: Int, status: ShortcutExecutor) {
                    ToastUtils2.show(if (success) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
                }

                override fun onUpdateResult(success: Boolean) {
                    ToastUtils2.show(if (success) "更新成功" else "更新失败")
                }

                // Cancel only closes the dialog; confirm opens the shortcut settings through
                // ShortcutHelper.
                override fun onPermissionDenied(context: Context, oprType: Int, status: ShortcutExecutor) {
                    CommonDialog.CommonDialogBuilder(this@AccessControlActivity.activity)
                        .setTitle("快捷方式未开启")
                        .setMessage("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
                        .setNegativeText("取消")
                        .setPositiveText("前往设置")
                        .setListener(object : CommonDialog.CommonDialogListener {
                            override fun onCancel() {

                            }

                            override fun onConfirm() {
                                ShortcutHelper.getInstance().openSettings(context)
                            }

                            override fun onInput(text: String?) {}
                        })
                        .build()
                        .showDialog()
                }
            }
        )
    }

    /**
     * When data is null the views keep their layout defaults. The error banner is shown only when
     * isOpen is 1. The count badge appears only for a positive errorNum; for example, 3 shows "3"
     * and 0 hides it. The tvPrior link is shown only when isPriorOpen is 1. Request errors are
     * ignored.
     */
    fun loadErrorInfo() {
        HttpManager.getInstance().createService(WalletAccessApi::class.java).getAccessErrorNum()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<AccessControlErrorBean?>> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(result: BaseResponse3<AccessControlErrorBean?>) {
                    if (result.data == null) return
                    binding.rlError.visibility =
                        if (result.data == null || result.data!!.isOpen != 1) View.GONE else View.VISIBLE
                    if (result.data?.errorNum!! > 0) {
                        binding.tvErrorNum.visibility = View.VISIBLE
                        binding.tvErrorNum.text = result.data?.errorNum.toString()
                    } else {
                        binding.tvErrorNum.visibility = View.GONE
                    }
                    binding.tvPrior.visibility =
                        if (result.data == null || result.data?.isPriorOpen != 1) View.GONE else View.VISIBLE
                    // The click listener captures this response's URL and does nothing when it is
                    // null; a later response replaces the listener.
                    binding.tvErrorView.setOnClickListener {
                        if (result.data?.url != null)
                            RouterHelper.getInstance().build("/main/url")
                                .withParcelable(
                                    "web_bean",
                                    WebBean(4, "", result.data?.url)
                                )
                                .navigation()
                    }
                    binding.tvPrior.setOnClickListener {
                        if (result.data?.priorUrl != null)
                            RouterHelper.getInstance().build("/main/url")
                                .withParcelable(
                                    "web_bean",
                                    WebBean(4, "", result.data?.priorUrl)
                                )
                                .navigation()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Runs before the layout is inflated so that the transparent, full-screen status bar with dark
     * icons applies from the first frame. FLAG_SECURE keeps the window out of screenshots and
     * non-secure displays.
     */
    override fun beforeInflate() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setDarkStatusBarIcons(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        // A zero initial delay fills the clock at once, and it then ticks every second.
        TimerHelper.interval(0L, 1000L) {
            updateTime()
        }

        // Choosing the add-to-desktop option loads the icon bitmap asynchronously; the shortcut is
        // requested only once Glide delivers the bitmap.
        val menu = WebBarOptionDialog(context) { selectedItem ->
            if ("添加到桌面" == selectedItem) {
                Glide.with(context)
                    .asBitmap()
                    .load(qrUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            createShortcut(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
        menu.setOptions(menuItems)

        binding.recycler.adapter = getRecordAdapter()


        // Each view is looked up with !!, so a layout without these ids throws here.
        with(binding.layoutBar) {
            findViewById<View>(R.id.iv_close)!!.setOnClickListener {
                finish()
            }
            findViewById<View>(R.id.iv_option)!!.setOnClickListener {
                menu.show()
            }
            rlCollect = findViewById(R.id.rl_collect)!!
            ivCollect = findViewById(R.id.iv_collect)!!
        }

        binding.toolBarBg.alpha = 0f
        // For example, with a threshold of 300 px (100 dp at density 3), scrolling 150 px gives
        // alpha 0.5.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val alpha = scrollY.toFloat() / scrollThreshold
                binding.toolBarBg.alpha = alpha
            }
        )

        // The selected state stands for "already a favorite" and decides whether the next toggle
        // removes or adds.
        ivCollect.isSelected = isCollected()

        // Shown only when the caller asked for the control and a user is logged in.
        rlCollect.visibility =
            if (isFavoriteShown() && UserManager.getInstance().isLogin()) View.VISIBLE else View.GONE

        ivCollect.setOnClickListener {
            toggleCollect()
        }

    }

    fun getRecordAdapter(): RecordAdapter {
        return recordAdapterLazy
    }

    /**
     * Called on every one-second tick and shows month, day and time to the second.
     */
    private fun updateTime() {
        val currentDateAndTime = System.currentTimeMillis()
        val sd =
            DateFormatter.format(currentDateAndTime, "MM月dd日 HH:mm:ss")
        binding.tvTime.text = sd
    }

    /**
     * One response decides the panel: no QR is drawn unless isError is 0 and visitType is 1. Null
     * data falls into the alert branch.
     */
    fun loadAccessControl() {
        HttpManager.getInstance().createService(WalletAccessApi::class.java).getOpenDoorQrCode()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<BaseResponse3<AccessControlBean?>> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(result: BaseResponse3<AccessControlBean?>) {
                    dismissLoadingDialog()
                    val data = result.data
                    // The refresh is stopped here so that the version check is not triggered again
                    // every 10 seconds.
                    if (data != null && data.isNeedUpdate == 1) {
                        checkUpdate()
                        refreshTask.cancel()
                        refreshTimer?.cancel()
                        refreshTimer?.purge()
                        return
                    }
                    if (data != null && data.isError == 0) {
                        binding.llQr.visibility = View.VISIBLE
                        binding.llAlert.visibility = View.GONE
                        if (result.data?.visitType == 1) {
                            // Encodes data.qrCode into a square bitmap 200 dp on each side, drawn
                            // in black.
                            val imgSize = ConvertUtils.dp2px(200f)
                            val bitmap = QrCodeUtils.createQrCode(
                                data.qrCode,
                                imgSize,
                                imgSize,
                                null,
                                Color.BLACK
                            )
                            binding.ivQr.setImageBitmap(bitmap)
                            binding.tvName.text = data.name
                            binding.tvDepartment.text = data.departmentName
                        } else {
                            // The refresh is stopped before finishing so that the timer does not
                            // keep sending requests after the screen is gone.
                            refreshTask.cancel()
                            refreshTimer?.cancel()
                            refreshTimer?.purge()
                            finish()
                            RouterHelper.getInstance().build("/main/url")
                                .withParcelable(
                                    "web_bean",
                                    WebBean(
                                        4,
                                        "",
                                        "http://door-portal.example/multi-H5/accessControlHome.html"
                                    )
                                )
                                .navigation()
                        }
                    } else {
                        binding.llQr.visibility = View.GONE
                        binding.llAlert.visibility = View.VISIBLE
                        binding.tvLabelAlert.text = result.data?.errorMsg
                    }
                }

                // The timer keeps running after an error, so the next tick tries again.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Replaces the whole adapter list with the response data; on error the current list stays.
     */
    fun loadRecords() {
        HttpManager.getInstance().createService(WalletAccessApi::class.java).listOpenRecords()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<BaseResponse3<MutableList<AccessControlRecordBean?>>?> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(result: BaseResponse3<MutableList<AccessControlRecordBean?>>) {
                    getRecordAdapter().setList(result.data)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun getServerId(): String? {
        return serverIdLazy
    }

    /**
     * Holds the activity so that cancelling the update dialog closes this screen.
     */
    class UpdateDismissCallback(
        private val updateAppManager: UpdateAppManager,
        private val activity: AccessControlActivity
    ) : UpdateAppDialog.UpdateListener {
        override fun onCancel() {
            activity.finish()
        }

        override fun onConfirm() {
            updateAppManager.download()
        }
    }

    /**
     * The first run is 10 seconds after this call, and then every 10 seconds, always with the same
     * refreshTask instance.
     */
    fun startRefreshTimer() {
        refreshTimer = Timer()
        refreshTimer!!.schedule(refreshTask, 10000L, 10000L)
    }

    /**
     * Stops both periodic sources so that neither keeps calling into this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The clock's ticker holds this activity and writes to its views.
        TimerHelper.cancel()
        refreshTask.cancel()
        refreshTimer?.cancel()
        refreshTimer?.purge()
    }

    /**
     * Ends the analytics page span that onResume starts under the same page name.
     */
    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("doorkey_page")
    }

    /**
     * The View parameter fits an XML onClick handler. It re-fetches the QR code and the records,
     * but not the error summary, and shows no loading dialog.
     */
    fun onRefresh(view: View) {
        loadAccessControl()
        loadRecords()
    }

    /**
     * Starts the analytics page span and sets an empty property map for the page.
     */
    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("doorkey_page")
        val param = HashMap<String, Any>()
        QtTrackAgent.setPageProperty(context, "doorkey_page", param)
    }

    /**
     * A new dialog is created only when none is showing, so repeated calls do not stack dialogs;
     * the dismiss callback is empty.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog!!.isShowing) loadingDialog =
            LoadingDialogUtil.showLoadingWithOptions(this, "", false) { dialog: DialogInterface? -> }
    }

    fun isCollected(): Boolean {
        return isFavorite
    }

    fun isFavoriteShown(): Boolean {
        return showFavorite
    }

    /**
     * For example, with the icon selected a tap sends type 0; if the server answers code 200 the
     * icon becomes unselected. The icon changes only on code 200; any other code shows the server
     * message, and the loading dialog is dismissed on every path.
     */
    fun toggleCollect() {
        showLoadingDialog()
        val param = FavoriteServeParam()
        param.serveId = getServerId()
        param.m2oId = UserManager.getInstance().user.m2oId
        //0：取消收藏，1：添加收藏
        param.type = if (ivCollect.isSelected) 0 else 1
        HttpManager.getInstance().createService(AppApi::class.java).setFavoriteServe(param)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<BaseResponse3<Boolean?>> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(result: BaseResponse3<Boolean?>) {
                    dismissLoadingDialog()
                    if (result.code == 200) {
                        ivCollect.isSelected = !ivCollect.isSelected
                    } else {
                        ToastUtils.showShort(result.mes)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Binds each record row to its equipment name and open time.
     */
    class RecordAdapter :
        BaseListAdapter<AccessControlRecordBean, BaseViewHolderKt>(R.layout.item_access_control_record) {
        override fun convert(holder: BaseViewHolderKt, item: AccessControlRecordBean) {
            holder.setText(R.id.tv_equipment_Name, item.equipmentName)
                .setText(R.id.tv_open_time, item.openTime)
        }
    }
}
