/*
 * Arranges every participant tile of a call inside this RelativeLayout and decides which tile is
 * the main picture. Entries live in the children list, where index 0 is the main window.
 * allocCloudVideoView appends an entry, recyclerCloudViewView removes one and makeFullVideoView
 * swaps one into index 0, and each then lays the tiles out again for the current mode. Scroll
 * mode, the starting mode, puts entry 0 in a full-size container and the rest in a horizontal
 * strip, while float and grid place tiles directly in this view using slot lists from
 * LayoutParamFactory sized to this view. Clicking a tile in float or scroll mode makes it the main
 * window.
 */
package com.zalralio.h_doctor.view.txvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalralio.h_doctor.models.LYHMultiVideoUserInfoResponse;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.LayoutParamFactory;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import net.milazo.app.R;

import callback.OnCallListener;

/**
 * 1. 适用于房间视频通话、直播等有【多个】云端视频进行显示的场景。
 * 2. 这里只是做 界面管理 和 计算View坐标
 */
public class TRTCVideoLayoutManager extends RelativeLayout {
    public static final int MODE_FLOAT = 1;//悬浮窗模式
    public static final int MODE_GRID = 2;//网格模式
    public static final int MODE_SCROLL = 3;//滚动模式

    public static final int MAX_FLOAT_COUNT = 9;

    private static final String TAG = "TRTCVideoLayoutManager";
    /**
     * Ordered tiles: position 0 is the main window in float and scroll modes, and the layouts
     * assign slots by list position.
     */
    private LinkedList<VideoEntry> children;
    /**
     * Kept equal to children.size(); grid layout uses it to choose between the 4-slot and 9-slot
     * lists.
     */
    private int cloudViewCount = 0;//增删的时候，1. list.remove  2.始终 -- cloudViewCount;
    private int layoutMode;//3种显示模式
    private Context context;
    /**
     * Called with the main tile's user info and audio-mute flag each time scroll layout places a
     * tile in the main container.
     */
    private OnCallListener<LYHMultiVideoUserInfoResponse,Boolean> largeWindowCallback;
    //悬浮窗模式下的布局参数
    private ArrayList<LayoutParams> floatParams;
    //网格模式下的布局参数
    private ArrayList<LayoutParams> grid4Params;
    /**
     * Built lazily together with grid4Params on the first grid layout.
     */
    private ArrayList<LayoutParams> grid9Params;
    //滚动模式下的容器
    private RelativeLayout smallVideoContainer;
    /**
     * Full-size container for entry 0 in scroll mode; null until the first scroll layout.
     */
    private RelativeLayout mainVideoContainer;
    /**
     * The inflated scroll layout, non-null only while in scroll mode; switchMode checks it to know
     * it must move tiles back out.
     */
    private View rootView;

    //浮窗默认小视窗宽度
    private int smallWindowWidth = DisplayUtils.dpToPx(90);
    /**
     * Grid mode gives this user slot 0, and removing the main tile hands the main window to this
     * user.
     */
    private String mySelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * VideoEntry 视频窗口数据结构
     * .userId 云端视频的唯一标识
     * .view 对应的视频窗口
     */
    public static class VideoEntry {
        public String userId = "";
        public TRTCVideoLayout view;
        /**
         * The values 1 and 2 equal MODE_FLOAT and MODE_GRID, which layoutScrollMode relies on when
         * it passes them as window types.
         */
        public int windowMode;  //0未添加，1大窗口，2小窗口
    }

    private void init(Context context) {
        children = new LinkedList<>();
        // Scroll is only the starting mode; switchMode afterwards alternates between float and
        // grid.
        layoutMode = MODE_SCROLL;
        //post 是放到队列中，因此在当前函数做完后才会回调
        post(new Runnable() {
            @Override
            public void run() {
                // Runs whatever the current mode is, so float slots are built and applied to any
                // children already present, even in scroll mode.
                layoutFloatMode();
            }
        });
    }

    //悬浮窗模式布局
    private void layoutFloatMode() {
        // Built once from this view's size at that moment and reused afterwards; a later size
        // change does not rebuild them.
        if (floatParams == null || floatParams.size() == 0) {
            floatParams = LayoutParamFactory.initFloatParamList(getContext(),getWidth(), getHeight());
        }
        for (int i = 0, count = children.size(); i < count; i++) {
            VideoEntry entity = children.get(i);
            // Slot i of the float list goes to entry i, so the main entry always gets the first
            // float slot.
            LayoutParams params = floatParams.get(i);
            entity.view.setLayoutParams(params);


            if (i == 0) {
                // Both branches disable dragging, so every float tile stays in its slot.
                entity.view.setMoveAble(false);
            } else {
                entity.view.setMoveAble(false);
            }
            // Rebound on each layout, so a click makes that tile the main window.
            bindClickListener(entity);


            // Called in list order, so later entries end up stacked above earlier ones.
            bringChildToFront(entity.view); //提升当前view显示的z轴
        }
    }

    /**
     * 网格模式布局，自己的画面放在第一个位置
     */
    private void layoutGridMode(boolean allowChangeZLevel) {
        if (grid4Params == null || grid4Params.size() == 0 || grid9Params == null || grid9Params.size() == 0) {
            grid4Params = LayoutParamFactory.initGrid4Param(getContext(),getWidth(), getHeight());
            grid9Params = LayoutParamFactory.initGrid9Param(getContext(),getWidth(), getHeight());
        }
        if (allowChangeZLevel) {
            ArrayList<LayoutParams> currentParamList = null;
            // Example: with 4 tiles the 4-slot list is used; a fifth tile switches every tile to
            // the 9-slot list.
            if (cloudViewCount <= 4) {
                currentParamList = grid4Params;
            } else {
                currentParamList = grid9Params;
            }
            // Slot 0 is reserved for the local user, so other users start from slot 1.
            int tempCount = 1;
            for (int i = 0; i < children.size(); ++i) {
                VideoEntry videoEntry = children.get(i);
                videoEntry.view.setMoveAble(false);
                // Grid tiles lose their click handler, so clicking does not change the main window
                // in this mode.
                videoEntry.view.setOnClickListener(null);
                // If mySelfUserId is null, equals returns false and no tile takes slot 0.
                if (videoEntry.userId.equals(mySelfUserId)) {
                    RelativeLayout.LayoutParams params = currentParamList.get(0);
                    videoEntry.view.setLayoutParams(params);
                } else {
                    // Tiles beyond the last slot keep their old parameters. Example: [B, self, C]
                    // gives self slot 0, B slot 1 and C slot 2.
                    if (tempCount < currentParamList.size()) {
                        RelativeLayout.LayoutParams params = currentParamList.get(tempCount);
                        videoEntry.view.setLayoutParams(params);
                        tempCount++;
                    }

                }
            }
        }
    }

    // -----------------MODE_SCROLL--------------
    private void layoutScrollMode() {
        if (rootView == null) {
            // Inflated once with attachToRoot false and then added explicitly; switchMode clears
            // rootView, so the next scroll layout inflates it again.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_multivideo_horizonscroll, this, false);
            addView(rootView);
            mainVideoContainer = rootView.findViewById(R.id.rl_mainVideo);
            smallVideoContainer = rootView.findViewById(R.id.ll_contain);
        }
        //第一个为主画面，其余放入底部滚动容器
        for (int i = 0, count = children.size(); i < count; i++) {
            VideoEntry child = children.get(i);
            boolean allowMainFlag = true;
            if (i == 0) {
                // windowMode records where the tile sits now: 0 not yet placed, 1 in the main
                // container, 2 in the strip.
                switch (child.windowMode) {
                    case 0://初始化，直接addView到主画面
                        break;
                    case 1:// 主画面现在是大画面，无需重新添加
                        allowMainFlag = false;
                        break;
                    case 2://主画面现在是小画面
                        ViewGroup parent = (ViewGroup) child.view.getParent();
                        // A view cannot have two parents, so the tile is detached from the strip
                        // before it joins the main container.
                        parent.removeView(child.view);
                        allowMainFlag = true;
                        break;
                    default:
                        allowMainFlag = false;
                        break;
                }
                if (allowMainFlag) {
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    child.view.setLayoutParams(params);
                    child.view.hideUserInfo();
                    child.view.setVisibility(View.VISIBLE);
                    if (largeWindowCallback != null){
                        largeWindowCallback.onCall(child.view.getUserInfo(),child.view.isAudioMute());
                    }
                    // MODE_FLOAT is 1, the big-window value, so the two calls below render the
                    // big-window overlays.
                    child.windowMode = MODE_FLOAT;
                    child.view.onWindowNoVideo(child.view.isVideoMute(), child.windowMode);
                    child.view.onWindowNoAudio(child.view.isAudioMute(), child.windowMode);
                    mainVideoContainer.addView(child.view);
                }
            } else {
                switch (child.windowMode) {
                    case 0://初始化，直接把小画面直接addView到bottomPannel
                        smallVideoContainer.addView(child.view);
                        break;
                    case 1:// 该画面现在是大画面
                        // The former main tile, swapped out of index 0, returns to the strip;
                        // MODE_GRID is 2, which the tile treats as a small window.
                        ViewGroup parent = (ViewGroup) child.view.getParent();
                        parent.removeView(child.view);
                        child.view.onWindowNoVideo(child.view.isVideoMute(), MODE_GRID);
                        child.view.onWindowNoAudio(child.view.isAudioMute(), MODE_GRID);
                        smallVideoContainer.addView(child.view);
                        break;
                    case 2://该画面现在是小画面
                        break;
                }
                // Strip tiles are 90dp by 120dp with 16dp gaps: leftMargin is (90dp + 16dp) × (i −
                // 1), so entry 3 sits 212dp from the left.
                LayoutParams params = new LayoutParams(smallWindowWidth, DisplayUtils.dpToPx(120));
                params.leftMargin = ((smallWindowWidth + DisplayUtils.dpToPx(16)) * (i - 1));
                child.view.setLayoutParams(params);
                child.view.setVisibility(View.VISIBLE);
                // Re-applies the stored user info so the small tile shows its labels and audio
                // icon.
                child.view.setUserInfo(child.view.getUserInfo(), true);
                child.windowMode = 2;
                child.view.setWindowType(2);
            }
            child.view.setMoveAble(false);
            bindClickListener(child);

            bringChildToFront(child.view);
        }
    }

    /**
     * 按当前布局模式重新布局
     */
    private void relayout() {
        // MODE_SCROLL falls through into default, which only breaks.
        switch (layoutMode) {
            case MODE_FLOAT:
                layoutFloatMode();
                break;
            // Grid mode re-lays out on add or remove so every view gets its grid slot.
            case MODE_GRID:
                layoutGridMode(true);
                break;
            case MODE_SCROLL:
                layoutScrollMode();
            default:
                break;
        }
    }


    /**
     * 新增一路视频流，为参数userId对应的视频流创建一个View
     *
     * @param userId 云端视频的唯一标识
     */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        // Only float mode limits the count: with 10 tiles, cloudViewCount 10 > 9, so null is
        // returned and nothing is added.
        if (layoutMode == MODE_FLOAT && cloudViewCount > 9) {
            return null;
        }
        VideoEntry entry = new VideoEntry();
        entry.userId = userId;
        entry.view = new TRTCVideoLayout(context);
        entry.view.setVisibility(VISIBLE);
        // The drag listener is attached even though every layout keeps the tile unmovable.
        bindDragListener(entry.view);
        children.add(entry);
        if (layoutMode != MODE_SCROLL) {//滚动模式下在 layoutScrollMode 中添加到容器
            addView(entry.view);
        }
        // Incremented before relayout, so grid mode picks its slot list from the new total.
        cloudViewCount++;
        relayout();
        return entry.view;
    }

    public void recyclerCloudViewView(String userId) {
        if (userId == null) {
            return;
        }
        // When the leaving user is the main tile, the local user is swapped into index 0 first; in
        // scroll mode this moves the leaving tile to the strip, so the loop below removes it from
        // there.
        if ((layoutMode == MODE_FLOAT || layoutMode == MODE_SCROLL) && userId.equals(children.get(0).userId)) {
            makeFullVideoView(mySelfUserId);
        }
        //遍历中删除需要使用iterator
        Iterator<VideoEntry> iterator = children.iterator();

        while (iterator.hasNext()) {
            VideoEntry entity = iterator.next();
            // Only the first entry with this id is removed; an unknown id removes nothing but
            // still triggers a relayout.
            if (entity.userId.equals(userId)) {
                if (layoutMode == MODE_SCROLL) {//滚动条模式
                    // In scroll mode a tile belongs to one of the two containers, chosen by its
                    // windowMode.
                    if (entity.windowMode == 1 && mainVideoContainer != null) {//当前为主窗口
                        mainVideoContainer.removeView(entity.view);
                    } else if (entity.windowMode == 2 && smallVideoContainer != null) {//当前为滚动小窗口
                        smallVideoContainer.removeView(entity.view);
                    }
                } else {//其他模式
                    removeView(entity.view);
                }
                iterator.remove();
                cloudViewCount--;
                break;
            }
        }
        relayout();
    }

    public void setLargeWindowUserInfo(OnCallListener<LYHMultiVideoUserInfoResponse,Boolean> callback){
        largeWindowCallback = callback;
    }

    /**
     * 视频通话中，需要显示大视频窗口的用户userId
     *
     * @param userId 云端视频的唯一标识
     */
    public void makeFullVideoView(String userId) {
        if (children == null || children.size() == 0) {
            return;
        }
        VideoEntry mainVideo = children.get(0);//当前主画面信息
        if (mainVideo != null) {
            if (TextUtils.equals(mainVideo.userId, userId)) {
                return;
            }
        }

        //找到需要切换为主画面的下标
        int subIndex = 0;
        // If userId is not found, subIndex stays 0, the swap changes nothing and the layout still
        // reruns.
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry videoEntry = children.get(i);
            if (videoEntry.userId.equals(userId)) {
                subIndex = i;
                break;
            }
        }
        //下标为0的为主窗口
        Collections.swap(children, 0, subIndex);

        // Example: clicking C in [A, B, C] gives [C, B, A]; scroll layout then moves C into the
        // main container and A back to the strip at position 2. Grid mode only reorders the list.
        if (layoutMode == MODE_FLOAT) {
            layoutFloatMode();
        } else if (layoutMode == MODE_SCROLL) {
            layoutScrollMode();
        }
    }

    /**
     * @return 当前的视频窗口列表
     */
    public LinkedList<VideoEntry> getChildList() {
        // Returns the live list, so changes by callers alter the layout state directly.
        return children;
    }

    /**
     * 更新某一路流的声音大小
     */
    public void updateAudioVolume(String userId, int volume) {
        if (userId == null) {
            return;
        }
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry child = children.get(i);
            if (child.view.getVisibility() != View.VISIBLE) { //未使用状态
                continue;
            }
            if (userId.equals(child.userId)) {

            } else {

            }
        }
    }

    /**
     * 隐藏音量进度条
     */
    public void hideAllAudioVolumeProgressBar() {
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry child = children.get(i);
        }
    }

    /**
     * 显示音量进度条
     */
    public void showAllAudioVolumeProgressBar() {
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry child = children.get(i);
        }
    }

    public void setMySelfUserId(String mySelfUserId) {
        this.mySelfUserId = mySelfUserId;
    }

    /**
     * 切换显示模式
     *
     * @return 切换后的布局模式
     */
    public int switchMode() {
        if (layoutMode == MODE_FLOAT) {
            layoutMode = MODE_GRID;
            layoutGridMode(true);
        } else {
            // Leaving scroll mode: each tile is detached from its container and re-added directly
            // to this view, windowMode is reset to 0, and the scroll layout is dropped.
            if (layoutMode == MODE_SCROLL && rootView != null) {
                for (VideoEntry entry : children) {
                    ViewGroup parent = (ViewGroup) entry.view.getParent();
                    if (parent != null) {
                        parent.removeView(entry.view);
                    }
                    addView(entry.view);
                    entry.windowMode = 0;
                }
                removeView(rootView);
                rootView = null;
            }
            // Both grid and scroll switch to float.
            layoutMode = MODE_FLOAT;
            layoutFloatMode();
        }
        return layoutMode;
    }

    /**
     * 查找一个云端视频的View，该View应该已经被占用
     *
     * @param userId 云端视频的唯一标识
     * @return 与userId对应的View
     */
    public TRTCVideoLayout findCloudViewView(String userId) {
        // Linear search that returns the first entry with a matching id.
        if (userId == null || children == null || children.size() == 0) {
            return null;
        }
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry child = children.get(i);
            if (child.userId.equals(userId)) {
                return child.view;
            }
        }
        return null;
    }

    /**
     * @param userId 查找一个云端视频的VideoEntry对象
     * @return 与userId对应的VideoEntry
     */
    public VideoEntry findCloudViewEntity(String userId) {
        // Unlike findEntity, a null id is rejected up front.
        if (userId == null) {
            return null;
        }
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry child = children.get(i);
            if (child.userId.equals(userId)) {
                return child;
            }
        }
        return null;
    }

    /**
     * 查找一个云端视频的VideoEntry对象
     *
     * @param userId
     * @return 与userId对应的VideoEntry
     */
    public VideoEntry findEntity(String userId) {
        // A null userId returns null, because equals(null) is false for every entry.
        for (int i = 0; i < children.size(); ++i) {
            VideoEntry child = children.get(i);
            if (child.userId.equals(userId)) {
                return child;
            }
        }
        return null;
    }

    /**
     * 绑定某一个视频View的点击事件
     *
     * @param entry 视频窗口数据
     */
    private void bindClickListener(VideoEntry entry) {
        // The id is captured at bind time; a tile with an empty id ignores clicks.
        final String userId = entry.userId;
        entry.view.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(userId)) {
                    makeFullVideoView(userId);
                }
                // Analytics click tracking runs after the main-window swap.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void bindDragListener(final TRTCVideoLayout layout) {

        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the following move and up
                // events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Every layout in this class sets moveAble to false, so drags only work if a
                // caller enables it afterwards.
                if (!layout.isMoveAble()) {
                    return false;
                }
                if (layout.getLayoutParams() instanceof LayoutParams) {
                    LayoutParams params = (LayoutParams) layout.getLayoutParams();
                    // The offset from the initial down point is added to the current margins.
                    int newLeft = (int) (params.leftMargin + (e2.getX() - e1.getX()));
                    int newTop = (int) (params.topMargin + (e2.getY() - e1.getY()));
                    // The step is applied only if the whole tile stays inside this view; leaving
                    // the bounds on either axis drops the whole step.
                    if (newLeft >= 0 && newLeft <= getWidth() - layout.getWidth()
                            && newTop >= 0 && newTop <= getHeight() - layout.getHeight()) {
                        params.leftMargin = newLeft;
                        params.topMargin = newTop;
                        layout.setLayoutParams(params);
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The touch listener consumes the events, so a tap is turned back into a click
                // here and the click listener still fires.
                layout.performClick();
                return false;
            }
        });

        layout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return detector.onTouchEvent(event);
            }
        });
    }
}
