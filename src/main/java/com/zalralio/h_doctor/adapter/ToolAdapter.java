/*
 * Renders the configured tool tiles, each with a title, a background image and an optional red
 * dot, and opens the matching screen on tap. A tile's title is its name, or a fixed fallback
 * chosen by addtionalId when the name is empty. The red dot on the "临床指南" tile shows when the
 * label passed to setShowUpdateLabel differs from the value stored under LAST_UPDATE_TIME_KEY.
 * Tapping that tile saves the label and hides the dot. onToolClick first records analytics, then
 * either starts a native activity chosen by addtionalId (when flags is 1), or opens the item's
 * vstr URL with a page source attached.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.NumberOnlyBean;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper;
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.models.LYHMyMessageStatusRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.ChemotherapyIndexActivity;
import com.zalralio.h_doctor.ui.ClinicalTrialVolunteersActivity;
import com.zalralio.h_doctor.ui.ConferenceListActivity;
import com.zalralio.h_doctor.ui.FreeMedicatiomActivity;
import com.zalralio.h_doctor.ui.MedicinalInstructionActivity;
import com.zalralio.h_doctor.ui.NaviActivity;
import com.zalralio.h_doctor.ui.PPTActivity;
import com.zalralio.h_doctor.ui.SACalculatorActivity;
import com.zalralio.h_doctor.ui.TNMActivity;
import com.zalralio.h_doctor.ui.newui.FindWebActivity;
import com.zalralio.h_doctor.util.BuryUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.HandleUrl;
import com.zalralio.h_doctor.util.StringUtils;
import com.mikepenz.iconics.view.IconicsImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

public class ToolAdapter extends RecyclerView.Adapter {

  private Context context;
  private static final String LAST_UPDATE_TIME_KEY = "CLINICAL_LAST_UPDATE_TIME";
  // 是否需要显示红点
  private boolean showUpdate = false;
  LayoutInflater inflater;
  private List<LYHClientConfigItem> tools;
  /**
   * The value 1 or 2 picks the analytics event prefix, and any other value skips the aliBury call.
   */
  private int sourceType;
  /**
   * The label is kept so that a tap on the clinical-guideline tile can save exactly the label that
   * caused the red dot.
   */
  private String updateLabel;

  /**
   * The list is untyped, and each element is treated as an LYHClientConfigItem when it is used.
   */
  public ToolAdapter(Context context, List list, int sourceType) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    tools = list;
    this.sourceType = sourceType;
  }

  @Override
  public int getItemCount() {
    return tools.size();
  }

  /**
   * 控制红点显示
   * @param updateTime 更新时间
   */
  private boolean isUpdateNeeded(String updateTime) {
    // The dot is needed whenever the stored label differs from the given one. For example, stored
    // "A" with updateTime "B" returns true, and stored "B" with "B" returns false.
    String timeStr = PreferenceStore.getString(LAST_UPDATE_TIME_KEY);
    if (timeStr.equals(updateTime)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ((ToolViewHolder) holder).bindData(position);
  }

  public void setShowUpdateLabel(String updateLabel) {
    this.updateLabel = updateLabel;
    // The result is computed once here, and then all rows are rebound so the dot appears or
    // disappears.
    this.showUpdate = isUpdateNeeded(updateLabel);
    notifyDataSetChanged();
  }

  @Override
  public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Rows are inflated with the parent's context rather than the inflater created in the
    // constructor.
    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false);
    return new ToolViewHolder(root);
  }

  protected class ToolViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private ImageView backgroundView;
    private TextView titleView;
    private IconicsImageView updateIcon;

    public ToolViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
      this.backgroundView = (ImageView) itemView.findViewById(R.id.im_bg);
      this.updateIcon = (IconicsImageView) itemView.findViewById(R.id.iiv_update);
    }

    private void bindData(final int position) {
      final LYHClientConfigItem mData = tools.get(position);

      // Only addtionalId values 1, 2, 3 and 6 have fallback titles. Any other value leaves an
      // unnamed tile blank.
      if (StringUtils.isEmpty(mData.name)) {
        switch (mData.addtionalId.intValue()) {
          case 1:
            titleView.setText("药品说明");
            break;
          case 2:
            titleView.setText("TNM分期");
            break;
          case 3:
            titleView.setText("体表计算");
            break;
          case 6:
            titleView.setText("PPT图书馆");
            break;
          default:
            titleView.setText("");
            break;
        }
      } else {
        titleView.setText("" + mData.name);
      }

      // The dot depends on the raw name, not the displayed title, so a tile whose fallback title
      // matches would still get no dot.
      if ("临床指南".equals(mData.name) && showUpdate) {
        updateIcon.setVisibility(View.VISIBLE);
      } else {
        updateIcon.setVisibility(View.GONE);
      }

      // The same drawable is shown while the image loads and when loading fails.
      Glide
          .with(context)
          .load(mData.picUrl)
          .placeholder(R.drawable.glide_bg)
          .error(R.drawable.glide_bg)
          .into(backgroundView);
      // The listener is rebuilt on every bind, so it always captures the item currently shown.
      itemView.setOnClickListener(v -> onToolClick(mData, v));
    }

    @SensorsDataInstrumented
    private void onToolClick(LYHClientConfigItem mData, View v) {
      // The displayed title, which may be a fallback, is sent here, while the aliBury event below
      // appends the raw name.
      SensorsTrackFacade.getInstance().trackFindIconClick(titleView.getText().toString(), null);
      if (sourceType == 1) {
        BuryUtils.aliBury(AnalyticsEvents.blockRecommendToolClick + mData.name);
      } else if (sourceType == 2) {
        BuryUtils.aliBury(AnalyticsEvents.clickDiscoverClick + mData.name);
      }
      String url = mData.vstr;
      Intent intent;
      // With flags 1, vstr is ignored and addtionalId 1 to 6 picks the activity. Any other id
      // opens nothing and only records the click.
      if (mData.flags.intValue() == 1) {
        switch (mData.addtionalId.intValue()) {
          case 1:
            intent = new Intent(context, MedicinalInstructionActivity.class);//药品说明
            context.startActivity(intent);
            break;
          case 2:
            intent = new Intent(context, TNMActivity.class);//TNM计算
            context.startActivity(intent);
            break;
          case 3:
            intent = new Intent(context, SACalculatorActivity.class);//体表面积 计算器
            context.startActivity(intent);
            break;
          case 4:
            intent = new Intent(context, ClinicalTrialVolunteersActivity.class);//入组信息
            context.startActivity(intent);
            break;
          case 5:
            intent = new Intent(context, ConferenceListActivity.class);//会议列表
            context.startActivity(intent);
            break;
          case 6:
            intent = new Intent(context, PPTActivity.class);//PPT图书馆
            intent.putExtra(
                    "PageSource",
                    PageSourceHelper.createPageSource(
                            "app_navi_discover_tool_", mData.name));
            context.startActivity(intent);
            // Only the PPT tile also clears its message status after the activity starts.
            clearMessageStatus();
            break;
        }
      } else {
        // Each early return has to call trackViewOnClick itself, because the final call at the end
        // of the method is skipped.
        if (StringUtils.isEmpty(mData.vstr)) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        // These two names post a NumberOnlyBean with param 2 on the default EventBus instead of
        // opening a page.
        if ("全球会诊中心".equals(mData.name) || "会诊中心".equals(mData.name)) {
          NumberOnlyBean numberOnlyBean = new NumberOnlyBean();
          numberOnlyBean.param = 2;
          EventBus.getDefault().post(numberOnlyBean);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        } else if ("化疗手册".equals(mData.name)) {
          intent = new Intent(context, ChemotherapyIndexActivity.class);
        } else if ("慈善赠药".equals(mData.name)) {
          intent = new Intent(context, FreeMedicatiomActivity.class);
        } else {
          intent = new Intent(context, FindWebActivity.class);
          // Saving the label makes isUpdateNeeded return false for it. Clearing showUpdate keeps
          // the next rebinds from showing the dot, and the icon on this view is hidden at once.
          if ("临床指南".equals(mData.name)) {
            // 记录本次点入临床指南时的更新时间
            PreferenceStore.setString(LAST_UPDATE_TIME_KEY, updateLabel);
            showUpdate = false;
            updateIcon.setVisibility(View.GONE);
          }
        }
        // The page source is appended to the URL for all three activity choices in this branch.
        url =
                HandleUrl.refactorUrlWithPageSource(
                        url,
                        PageSourceHelper.createPageSource(
                                "app_navi_discover_tool_", mData.name));
        // The title extra uses the displayed title. The tool extra is always empty.
        intent.putExtra("title", "" + titleView.getText().toString());
        intent.putExtra("tool", "");
        intent.putExtra("url", url);
        context.startActivity(intent);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The request's result is ignored. If the context is a NaviActivity, its message marker for
     * "FindFragment" is hidden straight away without waiting for the response.
     */
    private void clearMessageStatus() {
      LYHMyMessageStatusRequest request = new LYHMyMessageStatusRequest();
      request.head = AppNavigator.getRequestHead(context);
      request.actionType = 17;
      request.clearQueryTime = 1;
      HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
        @Override
        public void onResult(int code, String result, JSONObject jsonObject) {
        }
      });
      if (context instanceof NaviActivity) {
        ((NaviActivity) context).hideMsg("FindFragment");
      }
    }
  }
}
