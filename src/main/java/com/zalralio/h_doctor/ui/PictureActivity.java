/*
 * Full-screen image viewer that pages through one or more image URLs taken from the intent.
 * initView merges a single url (or the first entry of select_result) with an optional urlList,
 * sets the starting page and 1-based counters, and hands the list to PictureAdapter. For each page
 * the adapter creates a SubsamplingScaleImageView, has Glide download the image to a file, reads
 * its size and picks a scale mode before showing it. onCreate first lets the layout run under a
 * black status bar and then builds the views; onResume and onPause report page start and end to
 * analytics.
 */
package com.zalralio.h_doctor.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalralio.h_doctor.util.LogUtils;
import com.zalralio.h_doctor.view.FixMultiViewPager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import net.milazo.app.R;

import java.io.File;
import java.util.ArrayList;

public class PictureActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PictureActivity";
    private String url;
    private String thumbnail;
    private ImageView backButton;
    private ArrayList imageList;
    private Bitmap bitmap;
    private TextView positionText;
    private TextView sizeText;
    private FixMultiViewPager viewPager;
    private PagerIndicator indicator;
    PictureAdapter adapter;

    ArrayList urlList;
    ArrayList thumbnailList;


    private ProgressBar progressBar;
    /**
     * Zero-based index of the page to open; the position extra overrides it.
     */
    private int position = 0;

    public void initView() {
        url = getIntent().getStringExtra("url");
        thumbnail = getIntent().getStringExtra("thumbnail");
        indicator =  findViewById(R.id.indicator);
        positionText =  findViewById(R.id.tv_position);
        sizeText =  findViewById(R.id.tv_size);

        progressBar =  findViewById(R.id.progress_bar);
        // A select_result list replaces the url extra with its first entry, so that list must not
        // be empty.
        if (getIntent().hasExtra("select_result")) {
            ArrayList<String> mSelected = getIntent().getStringArrayListExtra("select_result");
            url = mSelected.get(0);
        }


        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        viewPager =  findViewById(R.id.view_pager);
        urlList = new ArrayList();
        thumbnailList = new ArrayList();
        if (getIntent().hasExtra("urlList")) {
            urlList = getIntent().getStringArrayListExtra("urlList");
            // The count is taken before the single url is appended further down, so it only
            // reflects the urlList extra.
            sizeText.setText(urlList.size() + "");
            LogUtils.d("urlList", JSON.toJSONString(urlList));
            viewPager.setVisibility(View.VISIBLE);
        }



        if (getIntent().hasExtra("thumbnailList")) {
            thumbnailList = getIntent().getStringArrayListExtra("thumbnailList");
            LogUtils.d("thumbnailList", JSON.toJSONString(thumbnailList));
        }

        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
            // Shown 1-based: position 0 displays "1".
            positionText.setText((position + 1) + "");
        }


        // The single url is appended after any list entries, so with a list it is the last page
        // and without one it is the only page.
        if (url != null && url.length() > 0) {
            urlList.add(url);
        }
        if (thumbnail != null && thumbnail.length() > 0) {
            thumbnailList.add(thumbnail);
        }


        // The adapter keeps a reference to urlList itself, so it pages over exactly the entries
        // collected above.
        adapter = new PictureAdapter(urlList);
        viewPager.setAdapter(adapter);


        // The listener is attached after setCurrentItem, so the initial page does not go through
        // onPageSelected; its text comes from the position extra instead.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                LogUtils.d("onPageScrolled", v + "");
                LogUtils.d("onPageScrolled", i1 + "");
                // Runs on every scroll callback, so the pager background turns black once paging
                // starts.
                viewPager.setBackgroundResource(R.color.black);

            }

            @Override
            public void onPageSelected(int i) {

                // Page index i is zero-based; adding 1 matches the counter set in initView.
                positionText.setText((i + 1) + "");

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }




    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        //清除半透明状态栏的flag，加上flag DecorView布局就不会受影响啦！
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Stable, full-screen layout flags let content draw beneath the status bar, which is then
        // painted black.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局延伸到状态栏下
        //再把状态栏的背景设置为黑色
        window.setStatusBarColor(Color.BLACK);
        setContentView(R.layout.activity_picture);

        // initView runs after setContentView because every findViewById it calls needs the
        // inflated layout.
        initView();


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PictureActivity");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PictureActivity");
    }

    /**
     * Each page is a freshly built view that is both returned as the page key and added to the
     * container; isViewFromObject matches by identity and destroyItem removes that same view.
     */
    public class PictureAdapter extends PagerAdapter {
        private ArrayList pictureUrls;

        public PictureAdapter(ArrayList pictureUrls) {
            this.pictureUrls = pictureUrls;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pictureUrls.size();
        }

        /**
         * Every branch that matches returns screenWidth / imageWidth, so the result is the width
         * fit: a 2160-pixel-wide image on a 1080-pixel screen gives 0.5, a 540-wide one gives 2.0.
         * Only when the width equals the screen's and the height is not taller, or the width is
         * narrower and the height equals the screen's, does it fall through to 1.0.
         */
        public float getInitImageScale(String imagePath) {

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            //得到屏幕的分辨率  
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
            //得到图片的高、宽
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            //如果图片宽>屏幕宽&&图片高>屏幕高，则需要缩小
            //计算缩小比例：以宽的缩放比例为准
            if (imageWidth > screenWidth && imageHeight > screenHeight) {
                return 1.0f * screenWidth / imageWidth;
            }
            //如果图片宽<屏幕宽&&图片高<屏幕高，则需要放大
            //计算放大比例：以宽的放大比例为准
            else if (imageWidth < screenWidth && imageHeight < screenHeight) {
                return 1.0f * screenWidth / imageWidth;
            }
            //如果图片宽<=屏幕宽&&图片高>屏幕高，则需要放大
            //计算放大比例：以宽的放大比例为准
            else if (imageWidth <= screenWidth && imageHeight > screenHeight) {

                return 1.0f * screenWidth / imageWidth;
            }
            //如果图片宽>屏幕宽&&图片高<=屏幕高，则需要缩小
            //计算缩小比例：以宽的缩放比例为准
            else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
                return 1.0f * screenWidth / imageWidth;
            }

            return 1.0f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Only swaps the list; the pager is not told, so callers need to notify the adapter
         * themselves.
         */
        public void setPictures(ArrayList pictures) {
            this.pictureUrls = pictures;
        }
        @Override
        public View instantiateItem(ViewGroup container, int position) {


            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The progress bar is shared by all pages; it is shown for each new page and hidden
            // once a download succeeds.
            progressBar.setVisibility(View.VISIBLE);


            imageView.setMaxScale(15);

            // Custom scale type is a placeholder until the downloaded size decides between
            // center-crop and center-inside.
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);


            // downloadOnly gives a cached File rather than a decoded image, which the subsampling
            // view needs as a URI source.
            Glide.with(PictureActivity.this).downloadOnly()
                    .load((String) pictureUrls.get(position))

                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                            progressBar.setVisibility(View.GONE);
                            // The full bitmap is decoded only to read its width and height; a file
                            // that cannot be decoded leaves the page empty.
                            Bitmap decoded = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            if (decoded == null) {
                                return false;
                            }
                            int width = decoded.getWidth();
                            int height = decoded.getHeight();


                            WindowManager wm = ContextCompat.getSystemService(PictureActivity.this, WindowManager.class);
                            Point screenSize = new Point();

                            // If no WindowManager is available the screen size stays 0x0, so the
                            // height test below always passes and only the aspect ratio decides.
                            if (wm != null) {
                                wm.getDefaultDisplay().getSize(screenSize);
                            }


                            // Integer division: a 1000x3200 image gives 3 and counts as tall,
                            // while 1000x2999 gives 2 and does not.
                            if (height >= screenSize.y && height / width >= 3) {
                                imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                                // Tall images open at screenWidth / width, e.g. 1080 / 1000 =
                                // 1.08, so the width fills the screen, with the centre point set
                                // to the image origin.
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                        new ImageViewState(1.0f * screenWidth / width, new PointF(0, 0), 0));

                            } else {

                                imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                            }
                            // Returning false leaves Glide's own handling of the result in place.
                            return false;
                        }


                    }).preload();


            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }
    }
}
