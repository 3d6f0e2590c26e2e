/*
 * Shows a meal-card screen: a header with the balance, the holder's name and department and a
 * payment QR code, above a two-column grid of the noon menu. loadData starts the QR, card-info and
 * menu requests, which run side by side. It also starts a one-second timer that asks the server
 * whether the QR code on screen has been paid, and fetches an ad popup. The qrCode field links
 * loadQrCode, which sets it, to the poll, which clears it on a paid reply, loads a fresh code and
 * opens the success page. Scanning a merchant code looks up the merchant before the payment page
 * opens, and a result code of 0 from either child page reloads the balance.
 */
package com.dravator.basic.me.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AppApi
import app.api.WalletAccessApi
import app.me.dialog.CanteenAdDialog
import app.network.HttpManager
import app.util.BusinessApi
import app.util.JsBridgeScanner
import app.util.RouteNavigator
import app.util2.Md5Utils2
import app.util2.QrCodeUtils
import app.util2.ToastUtils2
import dialog.CommonDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.FavoriteServeParam
import com.dravator.basic.dao.model.response.user.MealCardInfoBean
import com.dravator.basic.dao.model.response.user.MerchantInfo
import com.dravator.basic.dao.model.response.user.NoonMenuBean
import com.dravator.basic.dao.model.response.user.WalletPaySuccess
import com.dravator.basic.dao.model.response.wallet.CanteenPopBean
import com.dravator.basic.dao.model.response.wallet.WalletDialogBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivitySmartCanteenBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import shortcut.ShortcutCallback
import shortcut.ShortcutExecutor
import shortcut.ShortcutHelper
import shortcut.ShortcutUtils
import ui.dialog.LoadingDialogUtil
import ui.dialog.WebBarOptionDialog
import java.util.Timer
import java.util.TimerTask
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 智慧食堂
 */
@Route(path = "/me/activity/SmartCanteenActivity")
class SmartCanteenActivity : BaseRecyclerViewActivity<ActivitySmartCanteenBinding>() {

    /**
     * Shared by the initial load and the favorite toggle; showLoadingDialog only creates a new one
     * when none is showing, so overlapping calls reuse the visible dialog.
     */
    private var loadingDialog: Dialog? = null  //loading加载框

    private lateinit var headerView: View
    private lateinit var collectIcon: ImageView
    private lateinit var collectLayout: View

    private lateinit var balanceText: TextView
    private lateinit var qrImage: ImageView
    private lateinit var labelText: TextView
    private lateinit var nameText: TextView
    private lateinit var departmentText: TextView

    /**
     * Intent extras are read once, on first access; a missing extra gives false, or null for
     * serverIdArg.
     */
    private val showFavoriteArg:Boolean by lazy {
        intent.getBooleanExtra("isShowFavorite", false)
    }

    private val favoriteArg: Boolean by lazy {
        intent.getBooleanExtra("isFavorite", false)
    }

    private val serverIdArg: String? by lazy {
        intent.getStringExtra("serverId")
    }

    /**
     * The option dialog's callback compares the chosen label against the same literal, so the two
     * must change together.
     */
    private val shortcutOptions = listOf("添加到桌面")

    /**
     * Runs pollTask on its own background thread until onDestroy cancels it.
     */
    private var pollTimer: Timer? = null

    /**
     * The QR payload currently on screen. It is null until the first successful QR load and is set
     * back to null once a payment for it is confirmed, so the poll does nothing until the next
     * code arrives.
     */
    private var qrCode:String? = null

    /**
     * Downloaded and used as the desktop shortcut's icon.
     */
    private val picUrl = "http://images.example/read/userId_0_1648866602744_1981648866354_.pic.jpg"

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null
    /**
     * Two menu items per row under the header view.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 2)
    override fun createAdapter(): BaseQuickAdapter<*, *> = MenuAdapter()

    fun handleClick(view: View) {
        ToastUtils.showShort("建设中")
    }

    /**
     * Opens the account web page through the "/main/url" route, passing a WebBean with type 4.
     */
    fun handleClick1(view: View) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url").withParcelable("web_bean",
            WebBean(4, "", "https://canteen.example/smart-dining/#/account")).navigation()
    }

    @SuppressLint("CutPasteId")
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The header holds the balance, QR and identity views; it is inflated without a parent and
        // given to the adapter so it scrolls above the menu grid.
        headerView = View.inflate(context, R.layout.header_smart_canteen, null)
        adapter.setHeaderView(headerView)

        // Pull-to-refresh and load-more are both switched off, so the refresh gesture never
        // triggers onRefresh; the loaders' finishRefresh calls then close a refresh that is not
        // running.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        // Picking the add-to-desktop option downloads picUrl as a bitmap with Glide, and the
        // shortcut is only built once that bitmap is ready; if the download fails, no shortcut is
        // requested.
        var dialog = WebBarOptionDialog(context) { option ->
            if ("添加到桌面" == option) {
                Glide.with(context).asBitmap()
                    .load(picUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            createDesktopShortcut(resource)
                        }

                        // Required by CustomTarget; the bitmap is only passed on and never kept,
                        // so there is nothing to release here.
                        override fun onLoadCleared(placeholder: Drawable?) {}


                    }
                    )
            }
        }
        dialog.setOptions(shortcutOptions)

        //bar
        binding.layoutBar.findViewById<View>(R.id.iv_close)!!.setOnClickListener { finish() }
        binding.layoutBar.findViewById<View>(R.id.iv_option)!!.setOnClickListener { dialog.show() }
        binding.layoutBar.findViewById<TextView>(R.id.tv_title)!!.setText("智慧食堂")
        binding.layoutBar.findViewById<TextView>(R.id.tv_title)!!.setVisibility(View.VISIBLE)

        collectLayout = binding.layoutBar.findViewById(R.id.rl_collect)!!
        collectIcon = binding.layoutBar.findViewById(R.id.iv_collect)!!

        headerView.findViewById<View>(R.id.tv_scan)!!.setOnClickListener { scanQrCode() }
        headerView.findViewById<View>(R.id.tv_refresh)!!.setOnClickListener { loadQrCode() }

        balanceText = headerView.findViewById(R.id.tv_balance)!!
        qrImage = headerView.findViewById(R.id.iv_img)!!
        labelText = headerView.findViewById(R.id.tv_label)!!
        nameText = headerView.findViewById(R.id.tv_name)!!
        departmentText = headerView.findViewById(R.id.tv_department)!!

        // The starting favorite state comes from the intent; afterwards only a successful
        // toggleFavorite reply changes it.
        collectIcon.isSelected = isFavorite()

        // The favorite control appears only when the caller asked for it and a user is logged in,
        // since toggleFavorite reads the logged-in user's m2oId.
        collectLayout.visibility = if(isShowFavorite() && UserManager.getInstance().isLogin) View.VISIBLE else View.GONE

        collectIcon.setOnClickListener {
            toggleFavorite()
        }
    }

    /**
     * 将[bitmap]作为图标，创建桌面图标
     */
    private fun createDesktopShortcut(bitmap: Bitmap) {
        val shortcutHelper = ShortcutHelper.getInstance()
        // The shortcut ID is the MD5 hex of the fixed title, so every request uses the same ID
        // rather than adding a new one.
        val builder = ShortcutInfoCompat.Builder(
            context,
            Md5Utils2.md5Hex("智慧食堂")
        )
        // The shortcut reopens the app at its splash activity with a deep-link URI carrying the
        // redirect target, launched as ACTION_VIEW.
        val shortcutIntent = Intent(context, RouteNavigator.getDestinationClass("/main/SplashActivity")).apply {
            data = Uri.parse("app-scheme-placeholder://native?redirect_url=smartCanteen")
        }
        ShortcutUtils.setAction(builder, shortcutIntent, Intent.ACTION_VIEW)
        val shortcutInfo = builder
            .setIcon(IconCompat.createWithBitmap(bitmap))
            .setShortLabel("智慧食堂")
            .setAlwaysBadged()
            .build()
        // Success or failure of creating or updating is reported by toast; a denied permission
        // instead shows a dialog whose confirm button opens the system settings.
        shortcutHelper.requestPinShortcut(context, shortcutInfo, object : ShortcutCallback {
            override fun onCreateResult(
                success: Boolean,
                code: Int,
                executor: ShortcutExecutor
            ) {
                ToastUtils2.show(if (success) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
            }

            override fun onUpdateResult(success: Boolean) {
                ToastUtils2.show(if (success) "更新成功" else "更新失败")
            }

            override fun onPermissionDenied(
                context: Context,
                code: Int,
                executor: ShortcutExecutor
            ) {
                CommonDialog.CommonDialogBuilder(activity)
                    .setTitle("快捷方式未开启")
                    .setMessage("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
                    .setNegativeText("取消")
                    .setPositiveText("前往设置")
                    .setListener(object : CommonDialog.CommonDialogListener {
                        override fun onConfirm() {
                            ShortcutHelper.getInstance().openSettings(context)
                        }

                        override fun onCancel() {
                        }

                        override fun onInput(text: String?) {
                        }
                    })
                    .build()
                    .show()
            }

        })
    }

    /**
     * The requests below finish in any order. Only loadQrCode dismisses the loading dialog, on
     * success or error.
     */
    override fun loadData() {
        showLoadingDialog()
        loadQrCode()
        loadUserInfo()
        loadNoonMenu()
        // The first poll runs at once but returns early until loadQrCode has set qrCode.
        startPolling()
        BusinessApi.instance.fetchCanteenPop(object : BusinessApi.NetSuccessCallBack<CanteenPopBean> {
            override fun onSuccess(t: CanteenPopBean) {
                // The ad popup is shown only when isPop is 1.
                if(t.isPop == 1){
                    // The popup's image, link and month are mapped onto a WalletDialogBean so
                    // CanteenAdDialog can show them; the title is left empty.
                    var bean = WalletDialogBean().apply {
                        title = ""
                        cover = t.img
                        link = t.url
                        date = t.month
                    }
                    CanteenAdDialog(context).showAd(bean)
                }
            }
        })
    }

    fun showLoadingDialog() {
        // A dialog is created when none exists or the last one is no longer showing, so repeated
        // calls never stack dialogs.
        if (loadingDialog == null || loadingDialog?.isShowing != true) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(this, "", false) {
            }
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Analytics page start, paired with onPageEnd in onPause.
        QtTrackAgent.onPageStart("canteen_page")
        QtTrackAgent.setPageProperty(this, "canteen_page", HashMap())
    }

    private fun toggleFavorite() {
        showLoadingDialog()
        val param = FavoriteServeParam()
        param.serveId = getServerId()
        param.m2oId = UserManager.getInstance().userInfo.m2oId
        // Sends 1 to add when the icon is not selected and 0 to remove. The icon is flipped only
        // after a 200 reply, so a failed or rejected call leaves it unchanged.
        param.type = if(!collectIcon.isSelected) 1 else 0
        HttpManager.getInstance().createService(AppApi::class.java)
            .setFavoriteServe(param)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<Boolean?>> {
                override fun onNext(t: BaseResponse3<Boolean?>) {
                    dismissLoadingDialog()
                    if (t.code == 200) {
                        collectIcon.isSelected = !collectIcon.isSelected
                    } else {
                        ToastUtils.showShort(t.mes)
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Runs on the Timer's thread; checkIsPaySuccess only starts the request there, and replies are
     * observed on the main thread.
     */
    private val pollTask: TimerTask = object : TimerTask() {
        override fun run() {
            checkIsPaySuccess()
        }
    }

    fun checkIsPaySuccess(){
        // Captures the code being checked so the reply can be matched against whatever is on
        // screen when it arrives.
        val code = qrCode ?: return
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .checkPaySuccess(code).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseResponse3<WalletPaySuccess?>> {
                override fun onNext(t: BaseResponse3<WalletPaySuccess?>) {
                    // A request goes out every second, so several replies for one code can be
                    // pending. Clearing qrCode before anything else means only the first paid
                    // reply opens the success page. Example: checks sent at 0 s and 1 s both
                    // return isPay 1; the first clears qrCode and navigates, the second finds
                    // qrCode null and is ignored. The same check drops replies for a code already
                    // replaced by a fresh one.
                    if (t.code == 200 && t.data?.isPay == 1 && qrCode == code) {
                        // 支付成功
                        qrCode = null
                        loadQrCode()
                        var bundle = Bundle()
                        bundle.putString("price", t.data?.payScore)
                        bundle.putString("orderNo", t.data?.orderNo)
                        bundle.putString("orderTime", t.data?.payTime)
                        // Request code 0; onActivityResult looks only at resultCode, so it reloads
                        // the balance after returning from this page.
                        RouteNavigator.startRouteForResult(this@SmartCanteenActivity, "/me/activity/SmartCanteenSuccessActivity", bundle, 0)
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun startPolling() {
        pollTimer = Timer()
        // Delay 0 and period 1000 ms, so the first check runs at once and then roughly every
        // second.
        pollTimer?.schedule(pollTask, 0, 1000)
    }

    /**
     * Fills the balance, name and department; a non-200 reply shows the server message, and
     * network errors are ignored.
     */
    private fun loadUserInfo(){
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .getMealCardInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseResponse3<MealCardInfoBean?>> {
                override fun onNext(t: BaseResponse3<MealCardInfoBean?>) {
                    refreshLayout.finishRefresh()
                    if (t.code == 200) {
                        //刷新余额文字
                        balanceText.text = t.data?.balanceFormat

                        nameText.text = t.data?.name
                        departmentText.text = t.data?.departmentName

                    } else {
                        ToastUtils.showShort(t.mes)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun loadNoonMenu(){
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .getNoonMenu().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseResponse3<MutableList<NoonMenuBean?>>?> {
                override fun onNext(t: BaseResponse3<MutableList<NoonMenuBean?>>) {
                    refreshLayout.finishRefresh()
                    // The server list replaces the whole grid each time, with no merging.
                    adapter.setList(t.data)
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun loadQrCode(){
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .getMealCardQrCode().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseResponse3<MealCardInfoBean?>> {
                override fun onNext(t: BaseResponse3<MealCardInfoBean?>) {
                    refreshLayout.finishRefresh()
                    dismissLoadingDialog()
                    if (t.code == 200) {
                        // The QR is drawn as a 170 dp square converted to pixels; at density 3
                        // that is 510 × 510 px.
                        val w = ConvertUtils.dp2px(170F)
                        val bitmap = QrCodeUtils
                            .createBitmap(
                                t.data?.qrCode,
                                w,
                                w,
                                null,
                                Color.BLACK
                            )
                        qrImage.visibility = View.VISIBLE
                        labelText.visibility = View.GONE
                        qrImage.setImageBitmap(bitmap)
                        // qrCode is set only after the new image is shown, so the poll checks the
                        // code the user sees. On a non-200 reply qrCode keeps its previous value
                        // while the message replaces the image.
                        qrCode = t.data?.qrCode
                    }else {
                        qrImage.visibility = View.GONE
                        labelText.visibility = View.VISIBLE
                        labelText.text = t.mes
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun scanQrCode(){
        JsBridgeScanner.scan(this){
            // The scanned text is passed on as the merchant code for the lookup.
            openCanteenPayment(it)
        }
    }

    private fun openCanteenPayment(qrCode:String){
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .getMerchantInfo(qrCode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<BaseResponse3<MerchantInfo?>> {
                override fun onNext(t: BaseResponse3<MerchantInfo?>) {
                    // The merchant lookup runs before the payment page opens. Only a 200 response
                    // opens it, with both the scanned code and merchantId. Request errors show
                    // a network message.
                    if (t.code == 200) {
                        var bundle = Bundle()
                        bundle.putString("qrCode", qrCode)
                        bundle.putString("merchantId", t.data?.merchantId)
                        // Also request code 0, so returning from the payment page reloads the
                        // balance in the same way.
                        RouteNavigator.startRouteForResult(this@SmartCanteenActivity, "/me/activity/CanteenQrPaymentActivity", bundle, 0)
                    }else{
                        ToastUtils.showShort(t.mes)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("网络异常")
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        loadData()
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity; images load with the
     * adapter's own context, and prices are shown as ￥ followed by scoreStr.
     */
    class MenuAdapter : BaseQuickAdapter<NoonMenuBean, BaseViewHolderKt>(R.layout.item_diash) {
        override fun convert(helper: BaseViewHolderKt, item: NoonMenuBean) {
            helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_score, "￥${item.scoreStr}")
            val imgView = helper.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.image).into(imgView)
        }

    }

    override fun onPause() {
        super.onPause()
        // Ends the analytics page started in onResume.
        QtTrackAgent.onPageEnd("canteen_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both the task and the timer stops further payment checks after the screen is
        // gone; purge drops cancelled tasks from the timer's queue.
        pollTask.cancel()
        pollTimer?.cancel()
        pollTimer?.purge()
    }

    private fun isFavorite():Boolean{
        return favoriteArg
    }

    private fun isShowFavorite():Boolean{
        return showFavoriteArg
    }

    private fun getServerId():String?{
        return serverIdArg
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 0 is RESULT_CANCELED, so the balance reloads after returning from
        // either child page by any route that leaves the result unset, whatever the request code.
        if(resultCode == 0){
            //刷新余额
            loadUserInfo()
        }
    }

}
