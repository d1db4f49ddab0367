/*
 * Binds columnist entries into list items with an avatar, name, hospital, department and a follow
 * button. Followed state is stored as one boolean per column id in the store shared through
 * PeerProvider.cache, and every bind reads it to style the button. Tapping the button when not
 * followed posts a subscribe request; on success it writes the flag, updates this row's button and
 * shows a push dialog. Tapping the button when already followed, or tapping the row, opens the
 * column detail screen.
 */
package com.zalralio.h_doctor.ui.home

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RadioButton
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.models.LYHResponse
import com.zalralio.h_doctor.models.PeerInfoListResponse
import com.zalralio.h_doctor.models.SubscribePeerRequest
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.home.provider.PeerProvider
import com.zalralio.h_doctor.ui.newui.ColumnDetailActivity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.SubscribePushDialog
import com.zalralio.h_doctor.view.MediumRadioButton
import com.zalralio.h_doctor.util.transform.HeadPortraitTransform
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.setStatTag
import net.milazo.app.R
import org.json.JSONObject

class PeerItemAdapter(data: MutableList<PeerInfoListResponse.Peer>? = ArrayList()) :
  BaseQuickAdapter<PeerInfoListResponse.Peer, BaseViewHolder>(
    R.layout.doc_list_peer_child_recycle_item, data) {

  override fun convert(helper: BaseViewHolder, it: PeerInfoListResponse.Peer) {
    helper.itemView.setStatTag(it)
    helper.getView<View>(R.id.cb_subscribe).applySingleDebouncing { _view ->
      // 订阅以后跳转详情 播客详情
      val cache = PeerProvider.cache
      // The column id, turned into a string, is the key, and a missing key reads as not followed.
      if (!cache.sp.getBoolean(it.colId.toString(), false)) {
        subscribeColumn(helper, it.colId, it.name, _view.context)
      } else {
        ColumnDetailActivity.start(_view.context, it.colId);

      }
    }
    // Row taps record a content click before opening the details, while button taps do not.
    helper.itemView.applySingleDebouncing { _ ->
      SensorsTrackFacade.getInstance().trackContentClick(it)
      ColumnDetailActivity.start(helper.itemView.context, it.colId);
    }

    val cache = PeerProvider.cache
    // A followed column gets the normal style and any other column the medium one, so the button's
    // look, label and checked state all come from the same flag.
    if(cache.sp.getBoolean(it.colId.toString(),false)){
      helper.getView<MediumRadioButton>(R.id.cb_subscribe).setNormalStyle()
    }else{
      helper.getView<MediumRadioButton>(R.id.cb_subscribe).setMediumStyle()
    }
    helper.getView<RadioButton>(R.id.cb_subscribe).text = if(cache.sp.getBoolean(it.colId.toString(),false)) "已关注" else "关注"
    helper.getView<RadioButton>(R.id.cb_subscribe).isChecked = cache.sp.getBoolean(it.colId.toString(),false)
    helper.setText(R.id.tv_title, it.title)
    // The name view shows only when the name is non-empty.
    helper.setGone(R.id.tv_name, !TextUtils.isEmpty(it.name))
    helper.setText(R.id.tv_name, it.name)
    helper.setText(R.id.tv_hospital, it.hospital)
    helper.setText(R.id.tv_dept, it.dept)
    // The avatar goes through the head-portrait transform and then a circle crop, and falls back
    // to the default expert drawable on error.
    Glide.with(helper.itemView).load(it.pic)
      .apply(RequestOptions.bitmapTransform(
        MultiTransformation(HeadPortraitTransform(), CircleCrop()))).error(R.drawable.iv_expert_defalut)
      .into(helper.getView<ImageView>(R.id.iv_img))
  }

  @SuppressLint("CommitPrefEdits")
  private fun subscribeColumn(
    holder: BaseViewHolder,
    columnId: Int,
    columnName: String?,
    context: Context,
  ) {
    val subscribePeer = SubscribePeerRequest()
    subscribePeer.head = AppNavigator.getHead()
    subscribePeer.Columnists = listOf(SubscribePeerRequest.Column(columnId))
    HttpsRequestUtils.postJson(
      subscribePeer
    ) { code: Int, response: String?, header: JSONObject? ->
      if (code == 0) {
        val info = JSON.parseObject(response, LYHResponse::class.java)
        if ((null != info) && (0 == info.responseStatus.ack)) {
          SensorsTrackFacade.getInstance().trackFollow("feed流", columnName, columnId)
          val cache = PeerProvider.cache
          // The flag is written before the views are updated, so any later bind of a row for this
          // column shows it as followed.
          cache.sp.edit().putBoolean(columnId.toString(), true).apply()
          holder.getView<RadioButton>(R.id.cb_subscribe).text = "已关注"
          holder.getView<RadioButton>(R.id.cb_subscribe).isChecked = true
          holder.getView<MediumRadioButton>(R.id.cb_subscribe).setNormalStyle()

          SubscribePushDialog(context).showDialog(1, columnId, null, null)
        } else {
          ToastUtils.showShort("关注失败")
        }
      }
    }
  }
}
