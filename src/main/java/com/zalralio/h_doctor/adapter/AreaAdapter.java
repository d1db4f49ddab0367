/*
 * Shows a list of area names and reports taps to an OnItemClickListener in two stages: a province
 * stage, then a single-pick stage. Each AreaViewHolder records its row's default background, text
 * colours and icon visibility when it is created, so bind can restore them on rows that are not
 * selected. While showProvince is true, a tap is forwarded as a province click and switches the
 * adapter to the pick stage. In the pick stage, the first tap highlights that row, stores it in
 * selectedPosition and reports it. All holders share the adapter's selection fields.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHNewAreaInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class AreaAdapter extends RecyclerView.Adapter {

  /**
   * The caller's list is stored by reference, so any change to it must be followed by a notify
   * call before getItemCount and bind see it.
   */
  private List<LYHNewAreaInfo> areas;
  /**
   * While true, the next tap counts as a province tap. Every tap clears it, and only
   * setIsShowProvince sets it again.
   */
  private boolean showProvince = true;
  // 列表项是否可选
  private boolean selectable = true;
  /**
   * Starts at NO_POSITION (-1), so bind highlights no row until a pick-stage tap stores a real
   * position.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;
  public Context context;
  private OnItemClickListener listener;

  LayoutInflater inflater;

  public AreaAdapter(List<LYHNewAreaInfo> list, Context context) {
    this.areas = list;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return areas.size();
  }

  @Override
  public long getItemId(int i) {
    // The adapter position doubles as the item id.
    return i;
  }

  @Override
  public int getItemViewType(int position) {
    // There is a single view type, so onCreateViewHolder ignores viewType.
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // This guards the cast, although onCreateViewHolder only ever creates AreaViewHolder
    // instances.
    if (holder instanceof AreaViewHolder) {
      ((AreaViewHolder) holder).bind(areas.get(position), position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View convertView = inflater.inflate(R.layout.item_area, parent, false);
    return new AreaViewHolder(convertView);
  }

  /**
   * This only changes the mode for the next tap. It neither rebinds the rows nor clears the stored
   * selection.
   */
  public void setIsShowProvince(boolean show) {
    this.showProvince = show;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  protected class AreaViewHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private RelativeLayout container;
    private View root;
    private ImageView selectIcon;
    private final Drawable defaultBackground;
    private final ColorStateList defaultTextColors;
    private final int defaultIconVisibility;

    public AreaViewHolder(View itemView) {
      super(itemView);
      this.root = itemView;
      this.container = (RelativeLayout) itemView.findViewById(R.id.rl_contain);
      this.nameView = (TextView) itemView.findViewById(R.id.tv_area);
      this.selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
      // The defaults are captured before any bind changes the views, so a recycled holder that was
      // highlighted can be reset to the layout's own look.
      this.defaultBackground = container.getBackground();
      this.defaultTextColors = nameView.getTextColors();
      this.defaultIconVisibility = selectIcon.getVisibility();
    }

    private void bind(final LYHNewAreaInfo mData, final int position) {
      nameView.setText(mData.areaName);
      // For example, with selectedPosition 3, row 3 gets the f4f4fa background, red text and a
      // visible icon, and every other row is reset to its captured defaults.
      if (position == selectedPosition) {
        container.setBackgroundColor(context.getResources().getColor(R.color.color_f4f4fa));
        nameView.setTextColor(context.getResources().getColor(R.color.red));
        selectIcon.setVisibility(View.VISIBLE);
      } else {
        container.setBackground(defaultBackground);
        nameView.setTextColor(defaultTextColors);
        selectIcon.setVisibility(defaultIconVisibility);
      }
      // The listener is replaced on every bind, so the captured position always matches the row
      // currently shown.
      this.root.setOnClickListener(
        new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
            if (showProvince) {
              if (listener != null) {
                listener.onItemClicked(position, showProvince);
              }
            } else {
              // Nothing in this class sets selectable back to true, so only the first pick-stage
              // tap is applied and reported.
              if (selectable) {
                selectable = false;
                selectedPosition = position;
                // The highlight is applied straight to this view rather than through a rebind, so
                // it shows at once.
                container.setBackgroundColor(context.getResources().getColor(R.color.color_f4f4fa));
                nameView.setTextColor(context.getResources().getColor(R.color.red));
                selectIcon.setVisibility(View.VISIBLE);
                if (listener != null) {
                  listener.onItemClicked(position, showProvince);
                }
              }
            }
            // This runs after either branch, so after a province tap the next tap is handled as a
            // pick unless setIsShowProvince(true) is called in between.
            showProvince = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        }
      );
    }
  }

  /**
   * 列表项单击事件接口定义
   */
  public interface OnItemClickListener {
    /**
     * @param isProvince  点击的是否是省份区域
     */
    void onItemClicked(int position, boolean isProvince);
  }
}
