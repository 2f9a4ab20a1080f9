/*
 * A singleton that builds popup views for the app and shows them through the XPopup library. Most
 * methods construct a popup from the caller's context, data and callbacks, then show it through a
 * new XPopup.Builder with a shadow background plus any per-popup dismiss or keyboard options. The
 * loading popup and the bind-failure popup are kept in this object's fields and reused across
 * calls. showLoading and hideLoading work as a pair: the cached loading view is reused until
 * hideLoading dismisses it and clears the field.
 */
package com.landalor.surveying.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.landalor.surveying.bean.data.BrandModelData
import com.landalor.surveying.bean.data.JoinBean
import com.landalor.surveying.bean.data.ShareData
import com.landalor.surveying.ui.pop.BindDeviceView
import com.landalor.surveying.ui.pop.BindFailPopupView
import com.landalor.surveying.ui.pop.BluetoothPopupView
import com.landalor.surveying.ui.pop.BoardPopView
import com.landalor.surveying.ui.pop.BottomOptionView
import com.landalor.surveying.ui.pop.CarTeamPopView
import com.landalor.surveying.ui.pop.CenterTipPopView
import com.landalor.surveying.ui.pop.DealPopupView
import com.landalor.surveying.ui.pop.DeleteMachinePopupView
import com.landalor.surveying.ui.pop.DialogPopupView
import com.landalor.surveying.ui.pop.JoinCarTeamView
import com.landalor.surveying.ui.pop.LayoutPopupView
import com.landalor.surveying.ui.pop.LoadingPopView
import com.landalor.surveying.ui.pop.ModelPopView
import com.landalor.surveying.ui.pop.MuSettingPopupView
import com.landalor.surveying.ui.pop.PermissionPopView
import com.landalor.surveying.ui.pop.PriceSettingPopupView
import com.landalor.surveying.ui.pop.RemarkPopView
import com.landalor.surveying.ui.pop.SharePopupView
import com.landalor.surveying.ui.pop.ShareView
import com.landalor.surveying.ui.pop.SingleMapView
import com.landalor.surveying.ui.pop.SlopeSettingPopupView
import com.landalor.surveying.ui.pop.UploadPopView
import com.landalor.surveying.utils.ext.isNull

object XpopUtils {
    /**
     * Shared by showLoading and hideLoading. It is non-null from a showLoading call until the next
     * hideLoading, and every showLoading in that span returns this same instance.
     */
    private var loading: LoadingPopView? = null
    /**
     * Keeps the popup built with the first caller's context, which showDevideFial reuses on later
     * calls.
     */
    private var bindFailPopupView: BindFailPopupView? = null

    fun showOption(
        context: Context,
        index: Int,
        list: List<String>,
        empty: String = "",
        onSuccess: ((String, Int) -> Unit)
    ) {
        val pop = BottomOptionView(context, index, list, empty ,onSuccess)
        // No dismiss options are set here, so the builder's defaults decide whether a back press
        // or an outside tap closes the list.
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }

    fun showCreateCar(
        context: Context,
        title: String = "创建车队",
        input: String = "",
        onSuccess: ((DialogPopupView, String) -> Unit)
    ) {
        val pop = DialogPopupView(context, title, input, onSuccess)
        // autoOpenSoftInput opens the keyboard as soon as the dialog appears, so the user can type
        // without tapping the field first.
        XPopup.Builder(context).hasShadowBg(true).autoOpenSoftInput(true).asCustom(pop).show()
    }

    fun showInvite(context: Context, shareData: ShareData) {
        val pop = SharePopupView(context, shareData)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }

    fun showCenterTip(
        context: Context,
        content: String,
        successColor: Int = -1,
        successText: String = "",
        cancelColor: Int = -1,
        cancelText: String = "",
        isBack: Boolean = true,
        onCancel: () -> Unit = {},
        onSuccess: ((CenterTipPopView) -> Unit)
    ) {
        val pop = CenterTipPopView(context, successColor, content, successText, cancelColor, cancelText, onCancel, onSuccess)
        // isBack drives both dismiss paths. With isBack false, neither a back press nor an outside
        // tap closes the tip. It must then be closed from code, for example through the
        // CenterTipPopView handed to onSuccess.
        XPopup.Builder(context).hasShadowBg(true).dismissOnTouchOutside(isBack).dismissOnBackPressed(isBack).asCustom(pop).show()
    }

    fun showBoard(
        context: Context,
        num: String,
        onSuccess: ((BoardPopView, String) -> Unit)
    ) {
        val pop = BoardPopView(context, num, onSuccess)
        // The number typed on the board comes back as a String together with the popup, so the
        // caller parses the text and can dismiss the popup itself.
        XPopup.Builder(context).hasShadowBg(true).autoOpenSoftInput(true).asCustom(pop).show()
    }

    fun openBluetooth(
        context: Context,
        onSuccess: ((BluetoothPopupView) -> Unit)
    ) {
        val pop = BluetoothPopupView(context, onSuccess)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }


    /**
     * Only the first call builds this popup, since nothing here resets the field to null. The
     * context and onSuccess of later calls are ignored, and the popup is shown again only when
     * isShow reports false.
     */
    fun showDevideFial(context: Context, onSuccess: ((BindFailPopupView) -> Unit)) {
        if (bindFailPopupView == null) {
            bindFailPopupView = BindFailPopupView(context, onSuccess)
            XPopup.Builder(context).hasShadowBg(true).asCustom(bindFailPopupView).show()
        } else {
            // The isShow check avoids calling show on the cached popup while it is already on
            // screen.
            if (!bindFailPopupView!!.isShow) {
                bindFailPopupView!!.show()
            }
        }
    }


    fun showDevideSuccess(context: Context, tip: String = "已完成") {
        XPopup.Builder(context).hasShadowBg(true).asCustom(BindDeviceView(context, tip)).show()
    }

    fun showMuView(
        context: Context,
        d: Double,
        onSuccess: ((MuSettingPopupView, String) -> Unit)
    ) {
        // The edited mu value is returned as a String rather than a Double, so the caller converts
        // it and handles text that does not parse.
        val pop = MuSettingPopupView(context, d, onSuccess)
        XPopup.Builder(context).hasShadowBg(true).autoOpenSoftInput(true).asCustom(pop).show()
    }


    fun showPriceView(
        context: Context,
        unitPrice: Double,
        onSuccess: ((PriceSettingPopupView, String) -> Unit)
    ) {
        val pop = PriceSettingPopupView(context, unitPrice, onSuccess)
        // Like the mu and slope editors, this opens the keyboard at once and hands back the raw
        // input text together with the popup.
        XPopup.Builder(context).hasShadowBg(true).autoOpenSoftInput(true).asCustom(pop).show()
    }


    fun showSlopeView(
        context: Context,
        slopeValue: Double, //坡度值，不带数字符号
        onSuccess: ((SlopeSettingPopupView, String) -> Unit)
    ) {
        val pop = SlopeSettingPopupView(context, slopeValue, onSuccess)
        XPopup.Builder(context).hasShadowBg(true).autoOpenSoftInput(true).asCustom(pop).show()
    }

    fun showSingleView(context: Context, content: String) {
        XPopup.Builder(context).hasShadowBg(true).asCustom(LayoutPopupView(context, content)).show()
    }


    fun showDelete(context: Context, doConfirm: ((DeleteMachinePopupView) -> Unit)) {
        val pop = DeleteMachinePopupView(context, doConfirm)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }

    fun showShare(context: Context, data: ShareData, onDelete: ((ShareView) -> Unit)) {
        val pop = ShareView(context, data, onDelete)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }


    fun showUpload(context: Context, isCancelable: Boolean, desc: String, onUpload: ((UploadPopView) -> Unit)) {
        val pop = UploadPopView(context, isCancelable, desc, onUpload)
        // Back press and outside touch can close this popup exactly when isCancelable is true. The same
        // flag is also passed into UploadPopView.
        XPopup.Builder(context).hasShadowBg(true).dismissOnBackPressed(isCancelable).dismissOnTouchOutside(isCancelable).asCustom(pop).show()
    }

    fun showCarTeam(
        context: Context,
        isCaptain: Boolean,
        leftListener: ((CarTeamPopView) -> Unit),//左按钮事件
        rightListener: ((CarTeamPopView) -> Unit)//右按钮事件
    ) {
        val pop = CarTeamPopView(context, isCaptain, leftListener, rightListener)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }


    fun showJoinCarTeam(
        context: Context,
        data: JoinBean,
        onCancelListener: (() -> Unit),//拒绝按钮事件
        onJoinListener: ((JoinCarTeamView) -> Unit) //加入按钮事件
    ) {
        val pop = JoinCarTeamView(context, data, onCancelListener, onJoinListener)
        // The invitation cannot be closed by a back press or an outside tap. Unlike
        // onJoinListener, onCancelListener receives no reference to the popup, so closing on the
        // reject path rests with JoinCarTeamView itself.
        XPopup.Builder(context).hasShadowBg(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(pop).show()
    }

    fun showModel(context: Context, list: MutableList<BrandModelData>, onSuccess: ((BrandModelData) -> Unit)) {
        val pop = ModelPopView(context,list,onSuccess)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()

    }

    fun showRemark(context: Context, remark: String, success: ((String) -> Unit)) {
        val pop = RemarkPopView(context,remark,success)
        XPopup.Builder(context).hasShadowBg(true).autoOpenSoftInput(true).asCustom(pop).show()
    }

    fun showMap(context: Context, list: MutableList<Double>, onSuccess: ((Int) -> Unit)) {
        val pop = SingleMapView(context,list,onSuccess)
        XPopup.Builder(context).hasShadowBg(true).asCustom(pop).show()
    }

    fun showDeal(context: Context) {
        val pop = DealPopupView(context)
        // Both dismiss paths are disabled, so this popup stays up until its own code closes it.
        XPopup.Builder(context).hasShadowBg(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(pop).show()
    }

    fun showLoading(context: Context): LoadingPopView {
        if (loading.isNull()) {
            loading = LoadingPopView(context)

        }
        // A new builder is made on every call, even when the cached view is reused. For example,
        // showLoading(A) followed by showLoading(B) with no hideLoading in between shows the view
        // built with A's context through B's builder.
        XPopup.Builder(context).hasShadowBg(true).asCustom(loading).show()
        // The field was set above if it was empty, so the non-null assertion holds here. Returning
        // the view lets callers dismiss it directly or keep a reference.
        return loading!!
    }

    fun hideLoading() {
        // The safe call makes hideLoading do nothing when no loading popup exists, so extra calls
        // are harmless.
        loading?.dismiss()
        // Clearing the field makes the next showLoading build a fresh view with its own context
        // instead of reusing the dismissed one.
        loading = null
    }

    fun showPermission(context: Context) {
        // A new PermissionPopView is built on each call, so repeated calls can stack several
        // copies.
        XPopup.Builder(context).hasShadowBg(true).asCustom(PermissionPopView(context)).show()
    }


}
