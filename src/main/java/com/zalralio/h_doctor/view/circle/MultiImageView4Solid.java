/*
 * Lays out pictures as one fixed-shape image or as a grid of square cells, keeping every created
 * ImageView in a list and reporting both taps and long presses. setList clears that list and
 * stores the pictures. When this instance's own measured width is known, setList also computes the
 * cell size and the single-image boxes, and then layoutChildren rebuilds the rows. onMeasure
 * records the first positive exact width and at once runs setList again, so a layout built before
 * measuring is replaced. A single picture gets its own box only when singlePicLarge is true, and
 * grid cells use the scale mode chosen by setImgScaleType.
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

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

/**
 * @ClassName: MultiImageView4Solid
 */
public class MultiImageView4Solid extends LinearLayout {
    /**
     * Per instance; onMeasure sets it once from the first positive exact width, and it is not
     * reset afterwards.
     */
    private int measuredWidth = 0; //负责排列图片的区域实际大小
    private int imageSize = 0;      //每张图片大小
    private List<LYHCommonPic> pics;  //图片集合
    private int spacingPx = DisplayUtils.dip2px(getContext(), 5);  //默认间隔
    private LayoutParams wrapParams;
    private LayoutParams columnParams;
    private LayoutParams firstColumnParams;
    private LayoutParams rowParams;
    /**
     * Set by layoutChildren to 2 for four pictures and to 3 otherwise; read in createImageView to
     * choose first-column params.
     */
    private int columnCount = 3;
    private ImageItemListener itemClickListener;
    private int halfWidth;
    private int thirdWidth;
    /**
     * When false, a lone picture goes into the grid as one square cell instead of a sized box; it
     * takes effect on the next setList.
     */
    private boolean singlePicLarge = true;// 单张是否按照原图显示
    /**
     * Every ImageView built by createImageView, in creation order. setList creates or clears it,
     * so it is null before the first setList.
     */
    private List<ImageView> imageViews;


    public MultiImageView4Solid(Context context) {
        super(context);
    }

    public MultiImageView4Solid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //    1  centerCrop   2 拉伸
    private int scaleType = 1;
    /**
     * 根据图片的URL来创建ImageView
     *
     * @param position ImageView对应的位置
     * @return 根据图片的URL创建的一个ImageView
     */
    private ImageView createImageView(final int position, boolean isGridView) {
        ImageView imageView = new ImageView(getContext());
        if (isGridView) {
            switch (scaleType){
                case 1:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case 2:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                default:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
            }
            imageView.setLayoutParams(position % columnCount == 0 ? firstColumnParams : columnParams);
        } else {
            imageView.setAdjustViewBounds(true);
            // The single image gets a fixed shape from the screen size, whatever the picture's own
            // size. With thirdWidth 360 and halfWidth 540, a portrait or unknown size gives
            // 360x540, landscape gives 540x360, and square gives 360x360.
            int width = pics.get(position).width;
            int height = pics.get(position).height;
            if (width == 0 || height == 0) {
                height = 3 * thirdWidth / 2;
                width = thirdWidth;
            } else {
                if (height > width) {
                    height = 3 * thirdWidth / 2;
                    width = thirdWidth;
                } else if (height < width) {
                    width = halfWidth;
                    // Landscape height is two thirds of halfWidth, e.g. 2 * 540 / 3 = 360.
                    height = 2 * width / 3;
                } else {
                    height = thirdWidth;
                    width = thirdWidth;
                }
            }
            imageView.setLayoutParams(new LayoutParams(width, height));
        }
        String url = pics.get(position).url;
        // The view id is the url hash, so pictures with the same url get the same id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageClickListener(position));
        // The long press notifies the listener with the position and returns false, so it is not
        // reported as consumed.
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemLongClick(v, position);
                return false;
            }
        });
        imageView.setBackgroundColor(getResources().getColor(R.color.wide_divider_bg));
        GlideImageUtils.loadPicUrlNoScale(getContext(),url, imageView);
        // Recorded here, so imageViews follows the order in which pictures are placed in the rows.
        imageViews.add(imageView);
        return imageView;
    }

    /**
     * 根据不同的imageView的count数为每个imageView设置上不同的LayoutParams
     */
    private void initLayoutParams() {
        wrapParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstColumnParams = new LayoutParams(imageSize, imageSize);
        columnParams = new LayoutParams(imageSize, imageSize);
        columnParams.setMargins(spacingPx, 0, 0, 0);
        rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 循环为MultiImageView添加图片ImageView
     */
    private void layoutChildren() {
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

        // With singlePicLarge false, one picture takes the grid path: one row holding one
        // imageSize cell, since 1 % 3 = 1.
        if (pics.size() == 1 && singlePicLarge) {
            addView(createImageView(0, false));
        } else {
            int size = pics.size();
            // Four pictures use two columns; every other count uses three.
            if (size == 4) {
                columnCount = 2;
            } else {
                columnCount = 3;
            }
            // Ceiling division: 7 pictures give 7 / 3 + 1 = 3 rows, and the last row holds 7 % 3 =
            // 1.
            int rowCount = size / columnCount + (size % columnCount > 0 ? 1 : 0);

            for (int i = 0; i < rowCount; i++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (i != 0) rowLayout.setPadding(0, spacingPx, 0, 0);

                // 最后一行只显示剩余的图片数
                int columnCount = (size % this.columnCount == 0) ? this.columnCount : size % this.columnCount;
                if (i != rowCount - 1) {
                    columnCount = this.columnCount;
                }

                addView(rowLayout);

                int rowOffset = i * this.columnCount;// 行偏移
                for (int j = 0; j < columnCount; j++) {
                    rowLayout.addView(createImageView(rowOffset + j, true));
                }
            }
        }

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
     * Returns the live list, not a copy; it changes on the next setList and is null before the
     * first one.
     */
    public List<ImageView> getImageViews() {
        return imageViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //loadImage时可能还没获取图片宽度 这里的值为0，在控件大小变化时，重新布局第一个imageView的高度也能自适应
        if (measuredWidth == 0) {
            // Only an EXACTLY spec gives a positive value. Once the width is set, later measures
            // skip this block, so a size change does not rebuild the layout.
            int resolveSizeAndState = resolveSpecSize(widthMeasureSpec);
            if (resolveSizeAndState > 0) {
                measuredWidth = resolveSizeAndState;
                if (pics != null && pics.size() > 0) {
                    // Pictures set before measuring were shown as an empty placeholder; running
                    // setList again now builds the real layout.
                    setList(pics);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Read by layoutChildren, so call it before setList for it to apply.
     */
    public void setSinglePicLarge(boolean singlePicLarge) {
        this.singlePicLarge = singlePicLarge;
    }

    public void setImgScaleType(int scaleType){
        this.scaleType = scaleType;
    }

    /**
     * 设置要显示的图片集合
     */
    public void setList(List<LYHCommonPic> lists) throws IllegalArgumentException {
        // Null throws. The ImageView list is reset before the new pictures are laid out, so it
        // only holds views from the latest call.
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        if(imageViews == null){
            imageViews = new ArrayList<>();
        }else{
            imageViews.clear();
        }
        this.pics = lists;
        if (measuredWidth > 0) {
            // e.g. measuredWidth 1000 with spacingPx 15 gives (1000 - 30) / 3 = 323 px per cell.
            imageSize = (measuredWidth - spacingPx * 2) / 3;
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
            // Taps go to the listener first, then to Sensors tracking.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Both callbacks receive the view that was pressed and its picture index.
     */
    public interface ImageItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    public void setOnItemClickListener(ImageItemListener itemListener) {
        this.itemClickListener = itemListener;
    }
}
