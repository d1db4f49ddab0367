/*
 * Shows live and upcoming-live items in a RecyclerView. An item with a null docId acts as a "more"
 * placeholder that opens the full live list. The placeholder is shown only when the list has more
 * than two items, and its height comes from the first normal row's measured height, stored in the
 * shared moreHeight field. Each normal row shows a status badge, a cover (preferring the first
 * columnist's picture), a label, a comment count and a start time, and opens the live detail
 * screen when tapped.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.constant.AppConstants;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import com.zalralio.h_doctor.ui.ClassAllActivity;
import com.zalralio.h_doctor.ui.newui.LiveDetailActivity;
import com.zalralio.h_doctor.util.DateUtil;
import com.zalralio.h_doctor.util.ListItemRelateUtil;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.milazo.app.R;

public class LiveListAdapter2 extends RecyclerView.Adapter {

  private Context context;
  private LayoutInflater inflater;
  private List<LYHDocumentItem> items;
  private boolean expanded;

  /**
   * This value is passed to the image loader as the corner radius for the top-rounded covers.
   */
  private int cornerRadius = AppConstants.ITEM_TYPE_A;
  // height of the "more" item, taken from the first normal item once it is laid out
  private int moreHeight = DisplayUtils.dpToPx(243);

  public LiveListAdapter2(Context context, List<LYHDocumentItem> items) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * This builds the same intent as the placeholder's click handler, with allLive set to 1 and the
   * same title.
   */
  public void jumpToDestPage() {
    Intent intent = new Intent(context, ClassAllActivity.class);
    intent.putExtra("allLive", "1");
    intent.putExtra("title", "直播.预告");
    context.startActivity(intent);
  }

  /**
   * The cast is safe only because onCreateViewHolder always returns a LiveViewHolder.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((LiveViewHolder) holder).bindData(items.get(position), position);
  }

  @NonNull
  @Override
  public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating with the parent but attachToRoot false keeps the item's layout params from the
    // RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_live, parent,
        false);
    LiveViewHolder vh = new LiveViewHolder(view);

    return vh;

  }

  protected class LiveViewHolder extends RecyclerView.ViewHolder {

    private ImageView coverImage;
    private TextView authorText;
    private TextView titleText;
    private FrameLayout subscriptionLayout;
    private TextView tagText;
    private TextView timeText;
    private View normalLayout;
    private View moreLayout;
    private TextView commentText;

    public LiveViewHolder(View itemView) {
      super(itemView);

      coverImage = itemView.findViewById(R.id.iv_column);
      authorText = itemView.findViewById(R.id.tv_author);
      titleText = itemView.findViewById(R.id.tv_title);
      subscriptionLayout = itemView.findViewById(R.id.fl_subscription);
      tagText = itemView.findViewById(R.id.tv_tag);
      timeText = itemView.findViewById(R.id.tv_time);
      normalLayout = itemView.findViewById(R.id.normal);
      moreLayout = itemView.findViewById(R.id.more);
      commentText = itemView.findViewById(R.id.tv_comment);

    }

    private void bindData(LYHDocumentItem item, int position) {

      // Height is only known after layout, hence the post. The measured height of the first normal
      // item is copied into moreHeight. If the last item is a different row, it is then refreshed
      // so the placeholder there matches it. This reruns every time position 0 is bound.
      if (position == 0) {

        normalLayout.post(new Runnable() {
          @Override
          public void run() {
            moreHeight = normalLayout.getHeight();
            if (items.size() > 1) {
              notifyItemChanged(items.size() - 1);
            }
          }
        });
      }

      // A null docId marks the placeholder row. The return below skips all the normal-row binding
      // for it.
      if (item.docId == null) {

        // With two or fewer items, for example one live item plus the placeholder, both layouts
        // are hidden so the placeholder takes no space.
        if (items.size() <= 2) {
          moreLayout.setVisibility(View.GONE);
          normalLayout.setVisibility(View.GONE);
        } else {

          moreLayout.setVisibility(View.VISIBLE);
          normalLayout.setVisibility(View.GONE);

          // This cast assumes the more view's parent is a FrameLayout. moreHeight is the default
          // 243dp until position 0 has been laid out and measured.
          FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moreLayout.getLayoutParams();
          params.height = moreHeight;
          moreLayout.setLayoutParams(params);

          moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(context, ClassAllActivity.class);
              intent.putExtra("allLive", "1");
              intent.putExtra("title", "直播.预告");
              context.startActivity(intent);
            }
          });
        }

        return;
      } else {
        moreLayout.setVisibility(View.GONE);
        normalLayout.setVisibility(View.VISIBLE);
      }

      // Status 1 shows the preview badge, 2 shows the live badge and 3 hides the badge. Any other
      // value leaves the badge as the holder's last binding left it.
      switch (item.videoStatus) {
        case 1:
          authorText.setText("预告");
          authorText.setBackgroundResource(R.drawable.bg_keylist_openclass_foreshow);

          authorText.setVisibility(View.VISIBLE);
          break;
        case 2:
          // 直播中
          authorText.setText("直播中");
          authorText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
          authorText.setBackgroundResource(R.drawable.bg_keylist_openclass_live);
          authorText.setVisibility(View.VISIBLE);
          break;
        case 3:
          authorText.setVisibility(View.GONE);
          break;
      }

      String artiCleTitle = item.title;
      titleText.setText(artiCleTitle);

      String picUrl = item.picUrl;
      // 专栏logo
      if (item.columnists.size() > 0 && item.columnists.get(0) != null &&
          item.columnists.get(0).picurl != null) {
        // The first columnist's picture wins only when the list is non-empty and both the entry
        // and its picurl are non-null. Otherwise the item's own picUrl is used.
        GlideImageUtils.loadRoundCornerCenterCropPic(context, item.columnists.get(0).picurl,
            cornerRadius, coverImage, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.TOP);
      } else {
        GlideImageUtils.loadRoundCornerCenterCropPic(
            context,
            picUrl,
            cornerRadius,
            coverImage,
            R.drawable.glide_bg,
            RoundedCornersTransformation.CornerType.TOP);
      }

      // 标签数据
      String label = ListItemRelateUtil.getKeyFragItemLabel(item);
      if (!TextUtils.isEmpty(label)) {
        tagText.setText(label);
        tagText.setVisibility(View.VISIBLE);
      } else {
        tagText.setVisibility(View.GONE);
      }

      // A zero count hides the view. For example, 12 shows "12评论".
      if (item.commentAmount != 0) {
        commentText.setText((item.commentAmount) + "评论");
        commentText.setVisibility(View.VISIBLE);
      } else {
        commentText.setVisibility(View.GONE);
      }

      // startTime is in seconds, held as a long, so the multiply cannot overflow int:
      // 1700000000 s becomes 1700000000000 ms.
      long timeLong = 1000 * item.startTime;
      String timeRe = DateUtil.translateDateType1(timeLong);
      timeText.setText(timeRe + "");

      // Both branches open LiveDetailActivity. The detail URL and title extras are added only when
      // documentDetailUrl is non-empty.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent;
          if (StringUtils.isEmpty(item.documentDetailUrl)) {
            intent = new Intent(LiveListAdapter2.this.context, LiveDetailActivity.class);
          } else {
            intent = new Intent(LiveListAdapter2.this.context, LiveDetailActivity.class);
            intent.putExtra("documentDetailUrl", "" + item.documentDetailUrl);
            intent.putExtra("title", "" + item.title);
          }
          intent.putExtra("docId", "" + item.docId);
          intent.putExtra("status", "" + item.videoStatus);
          // The count sent is one more than the stored value, so a readAmount of 10 passes "11".
          intent.putExtra("readCount", "" + (item.readAmount + 1));
          LiveListAdapter2.this.context.startActivity(intent);
        }
      });
    }
  }
}
