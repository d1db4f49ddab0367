/*
 * Lays out a list of pictures either as one sized image or as a grid of square cells, loading each
 * through GlideImageUtils. setList stores the list and, once a width is known, computes the cell
 * size and the single-image caps; layoutChildren then rebuilds the rows. The width comes from
 * onMeasure and is kept in a static field, so every instance shares it. Until it is known only an
 * empty placeholder child is added, and onMeasure later calls setList again to build the real
 * layout. Taps on images are reported with their list index.
 */
package com.zalralio.h_doctor.view.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalralio.h_doctor.models.LYHCommonPic;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

/**
 * @ClassName: MultiImageView
 */
public class MultiImageView extends LinearLayout {
    /**
     * Static: the first exact-width measure of any instance sets it for all instances, and the
     * shown code never resets it.
     */
    public static int measuredWidth = 0; //负责排列图片的区域实际大小
    /**
     * Grid cell side in px. It stays 0 until setList runs with a known width, which onMeasure uses
     * to tell that a rebuild is pending.
     */
    private int imageSize = 0;      //每张图片大小
    private List<LYHCommonPic> pics;  //图片集合
    private int spacing = DisplayUtils.dip2px(getContext(), 5);  //默认间隔
    private LayoutParams wrapParams;
    private LayoutParams columnParams;
    private LayoutParams firstColumnParams;
    private LayoutParams rowParams;
    /**
     * Set by layoutChildren to 2 or 3 and read later in createImageView to choose first-column
     * params.
     */
    private int columnCount = 3;
    private OnImageClickListener itemClickListener;
    /**
     * halfWidth and thirdWidth are fractions of the screen width, not of measuredWidth, and cap
     * the single-image size.
     */
    private int halfWidth;
    private int thirdWidth;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 根据图片的URL来创建ImageView
     *
     * @param position ImageView对应的位置
     * @return 根据图片的URL创建的一个ImageView
     */
    private ImageView createImageView(int position, boolean isGridView) {
        ImageView imageView = new ImageView(getContext());
        if (isGridView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cells share two LayoutParams objects: the first cell of each row has no margin, the
            // others a left margin of spacing.
            imageView.setLayoutParams(position % columnCount == 0 ? firstColumnParams : columnParams);
        } else {
            imageView.setAdjustViewBounds(true);

            // A single image keeps its own size unless it exceeds a cap, and then the other side
            // is scaled by the height/width ratio. With thirdWidth 360 and halfWidth 540: 600x900
            // becomes 360x540, 1200x800 becomes 540x360, 500x500 becomes 360x360, and 300x200
            // stays as is.
            int width = pics.get(position).width;
            int height = pics.get(position).height;

            // Unknown dimensions fall back to a portrait box of thirdWidth by 1.5 times
            // thirdWidth, e.g. 360x540.
            if (width == 0 || height == 0) {
                height = 3 * thirdWidth / 2;
                width = thirdWidth;
            } else {
                float ratio = ((float) height) / width;
                if (height > width) {
                    if (width > thirdWidth) {
                        width = thirdWidth;
                        height = (int) (width * ratio);
                    }
                } else if (height < width) {
                    if (width > halfWidth) {
                        width = halfWidth;
                        height = (int) (width * ratio);
                    }
                } else {
                    if (width > thirdWidth) {
                        height = thirdWidth;
                        width = thirdWidth;
                    }
                }
            }
            imageView.setLayoutParams(new LayoutParams(width, height));
        }
        String url = pics.get(position).url;
        // The view id is the url hash, so pictures with the same url get the same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageClickListener(position));
        imageView.setBackgroundColor(getResources().getColor(R.color.wide_divider_bg));
        GlideImageUtils.loadPicUrlCenterCrop(getContext(),url, imageView);
        return imageView;
    }

    /**
     * 根据不同的imageView的count数为每个imageView设置上不同的LayoutParams
     */
    private void initLayoutParams() {
        wrapParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstColumnParams = new LayoutParams(imageSize, imageSize);
        columnParams = new LayoutParams(imageSize, imageSize);
        columnParams.setMargins(spacing, 0, 0, 0);
        rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 循环为MultiImageView添加图片ImageView
     */
    private void layoutChildren() {
        // Children are cleared before anything else, so each call fully replaces the previous
        // layout.
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();

        //measuredWidth是由实际父容器决定 和图片数量无关，这里在item高度刷新的时候由于界面没有提前绘制，
        //这里可以提前判断，填充一个无高度的空视图，返回节约时间和流量
        if (measuredWidth == 0) {
            addView(new View(getContext()));
            return;
        }

        if (pics == null || pics.size() == 0) {
            return;
        }

        if (pics.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int size = pics.size();
            // Four pictures use a 2x2 grid; any other count of two or more uses three columns.
            if (size == 4) {
                columnCount = 2;
            } else {
                columnCount = 3;
            }
            // Ceiling division: 5 pictures in 3 columns give 1 + 1 = 2 rows, and 4 pictures in 2
            // columns give 2 rows.
            int rowCount = size / columnCount + (size % columnCount > 0 ? 1 : 0);

            for (int i = 0; i < rowCount; i++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (i != 0) {
                    rowLayout.setPadding(0, spacing, 0, 0);
                }

                // 最后一行只显示剩余的图片数
                int columnCount = (size % this.columnCount == 0) ? this.columnCount : size % this.columnCount;
                if(i != rowCount - 1) {
                    columnCount = this.columnCount;
                }

                addView(rowLayout);

                // Index of the row's first picture, e.g. row 1 of a three-column grid starts at 3.
                int rowOffset = i * this.columnCount;// 行偏移
                for (int j = 0; j < columnCount; j++) {
                    rowLayout.addView(createImageView(rowOffset + j, true));
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //loadImage时可能还没获取图片宽度 这里的值为0，在控件大小变化时，重新布局第一个imageView的高度也能自适应
        if (measuredWidth == 0) {
            // Only an EXACTLY width spec gives a positive size here, so an AT_MOST or unspecified
            // width leaves measuredWidth at 0.
            int resolveSizeAndState = resolveSpecSize(widthMeasureSpec);
            if (resolveSizeAndState > 0) {
                measuredWidth = resolveSizeAndState;
            }
        }
        // imageSize 0 with pictures pending means the last setList ran without a width; running it
        // again builds the real grid.
        if (measuredWidth > 0 && imageSize == 0 && pics != null && pics.size() > 0) {
            setList(pics);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    private int resolveSpecSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int size = 0;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                size = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // size is still 0 here, so AT_MOST yields min(0, specSize), which is 0 for any
                // non-negative spec.
                size = Math.min(size, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        return size;
    }


    /**
     * 设置要显示的图片集合
     */
    public void setList(List<LYHCommonPic> lists) throws IllegalArgumentException {
        // A null list throws IllegalArgumentException; an empty list leaves no pictures shown.
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.pics = lists;

        if (measuredWidth > 0) {
            // Three cells and two gaps fill the width: 1000 px with 15 px spacing gives (1000 -
            // 30) / 3 = 323 px per cell.
            imageSize = (measuredWidth - spacing * 2) / 3;
            //判断单独一张图片是否超过宽度的一半
            halfWidth = DisplayUtils.getScreenWidth(getContext()) / 2;
            thirdWidth = DisplayUtils.getScreenWidth(getContext()) / 3;

            initLayoutParams();
        }

        layoutChildren();
    }

    private class ImageClickListener implements OnClickListener {
        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The listener is told first, then the tap is sent to Sensors tracking.
            if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public interface OnImageClickListener {
        void onItemClick(View view, int position);
    }


    public void setOnItemClickListener(OnImageClickListener itemListener) {
        this.itemClickListener = itemListener;
    }
}
