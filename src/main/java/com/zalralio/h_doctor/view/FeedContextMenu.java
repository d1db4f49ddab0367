/*
 * Horizontal popup menu of four buttons (star, comment, report, copy) inflated into a LinearLayout
 * of fixed 323dp width. The caller builds it with a source value and binds the list position with
 * bindToItem. Each button click then forwards that position and source to the registered
 * FeedMenuItemClickListener. dismiss removes the menu from the parent it was added to.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

/**
 *Feed菜单
 */
public class FeedContextMenu extends LinearLayout implements View.OnClickListener{

    /**
     * 菜单宽度
     */
    private static final int MENU_WIDTH = DisplayUtils.dpToPx(323);

    private Button starButton;
    private Button commentButton;
    private Button reportButton;
    private Button copyButton;

    /**
     * Stays -1 until bindToItem is called, and listeners receive -1 if a button is clicked before
     * that.
     */
    private int itemPosition = -1;

    private FeedMenuItemClickListener menuListener;

    private StarMenuItemClickListener starListener;

    /**
     * 来源
     */
    private int source;

    public FeedContextMenu(Context context, int source) {
        super(context);
        // Kept unchanged and passed with every listener callback so the receiver can tell callers
        // apart.
        this.source = source;
        initViews();
    }

    private void initViews() {

        // attachToRoot is true, so the layout's buttons become children of this LinearLayout and
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_context_menu, this, true);

        setOrientation(LinearLayout.HORIZONTAL);
        // Width is fixed by MENU_WIDTH; height wraps the buttons.
        setLayoutParams(new LinearLayout.LayoutParams(MENU_WIDTH, LinearLayout.LayoutParams.WRAP_CONTENT));

        //获取按钮
        starButton = findViewById(R.id.btn_star);
        commentButton = findViewById(R.id.btn_comment);
        reportButton = findViewById(R.id.btn_reqport);
        copyButton = findViewById(R.id.btn_copy);

        //添加不同点击事件
        starButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    /**
     * 绑定位置参数
     * @param position
     */
    public void bindToItem(int position) {
        this.itemPosition = position;
    }

    /**
     * dismiss
     */
    public void dismiss() {
        ((ViewGroup) getParent()).removeView(FeedContextMenu.this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Each branch calls the matching listener method. With no listener set, a click does
        // nothing except the tracking call after the switch, which runs for every click.
        switch (view.getId()) {
            case R.id.btn_star: {
                if (this.menuListener != null) {
                    this.menuListener.onStar(this.itemPosition, source);
                }
                break;
           }
            case R.id.btn_comment: {
                if (this.menuListener != null) {
                    this.menuListener.onCommentClick(this.itemPosition, source);
                }
                break;
            }
            case R.id.btn_reqport: {
                if (this.menuListener != null) {
                    this.menuListener.onReportClick(this.itemPosition, source);
                }
                break;
            }
            case R.id.btn_copy: {
                if (this.menuListener != null) {
                    this.menuListener.onCopyClick(this.itemPosition, source);
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnFeedMenuItemClickListener(FeedMenuItemClickListener listener) {
        this.menuListener = listener;
    }

    public void setOnStarMenuItemClickListener(FeedMenuItemClickListener listener) { this.menuListener = listener;}

    /**
     * 设置第三个按钮类型
     * @param type 0 表示删除 其他表示举报
     */
    public void setThridButton(int type) {
        // Only the label changes; a click on this button still reaches onReportClick whichever
        // text is shown.
        if (type == 0) {
            reportButton.setText("删除");
        } else {
            reportButton.setText("举报");
        }
    }

    /**
     * Feed上下文菜单接口
     */
    public interface FeedMenuItemClickListener {

        /**
         * Every callback receives the position from bindToItem and the source given to the
         * constructor.
         */
        void onCommentClick(int position, int source);

        void onReportClick(int position, int source);

        void onStar(int position, int source);

        void onCopyClick(int position, int source);

    }

    public interface StarMenuItemClickListener {
        void onStar(int position);
    }
}
