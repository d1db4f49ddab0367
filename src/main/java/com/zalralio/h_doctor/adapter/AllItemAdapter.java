/*
 * Feeds a ListView with LYHDocumentItem rows and picks one of three row layouts from each item's
 * docType. getItemViewType maps the type; getView inflates that layout once, keeps a matching
 * holder in the view's tag, and reuses the tag on later calls. Every call ends with the holder
 * binding the item at that position. Each holder looks up its child views once in its constructor,
 * and its bindData fills titles, sources, dates and images, loading pictures with Glide through
 * the adapter's context. Item timestamps are taken as seconds and multiplied by 1000 before
 * formatting.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.models.LYHDocumentItem;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllItemAdapter extends BaseAdapter {

    /**
     * Starts empty, so the one-argument constructor gives a count of zero. The two-argument
     * constructor replaces it with the caller's own list, so later changes to that list are what
     * getView reads.
     */
    private List<LYHDocumentItem> items = new ArrayList<LYHDocumentItem>();
    private Context context;
    private LayoutInflater inflater;

    public AllItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public AllItemAdapter(List<LYHDocumentItem> objects, Context context) {
        this.items = objects;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // docType is unboxed, so it must be non-null; the returned value must stay in 0..2, below
        // getViewTypeCount.
        int docType = items.get(position).docType.intValue();
        if (docType == 6) {           //Item为公开课
            return 1;
        } else if (docType == 7) {    //Item为病例讨论
            return 2;
        } else {                      //其他普通Item
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns. The ListView recycles a row only
        // into a position of the same type, which is what lets getView cast a reused tag without
        // checking it.
        return 3;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LYHDocumentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View converView = convertView;
        NormalHolder normalHolder = null;
        OpenClassHolder openClassHolder = null;
        CaseDiscussHolder caseDiscussHolder = null;
        // The type decides both the layout to inflate and which holder variable is set; the other
        // two stay null and are not used for this position.
        int type = getItemViewType(position);
        // First use of a row view: inflate it, build its holder and keep the holder in the tag, so
        // the findViewById lookups run once per row view.
        if (converView == null) {
            switch (type) {
                case 0:
                    converView = inflater.inflate(R.layout.item_list_home_two, null);
                    normalHolder = new NormalHolder(converView);
                    converView.setTag(normalHolder);
                    break;
                case 1:
                    converView = inflater.inflate(R.layout.public_class_item, null);
                    openClassHolder = new OpenClassHolder(converView);
                    converView.setTag(openClassHolder);
                    break;
                case 2:
                    converView = inflater.inflate(R.layout.case_discussion_item, null);
                    caseDiscussHolder = new CaseDiscussHolder(converView);
                    converView.setTag(caseDiscussHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    // A reused row comes from the same view type, so its tag holds this holder
                    // class.
                    normalHolder = (NormalHolder) convertView.getTag();
                    break;
                case 1:
                    openClassHolder = (OpenClassHolder) convertView.getTag();
                    break;
                case 2:
                    caseDiscussHolder = (CaseDiscussHolder) convertView.getTag();
                    break;
            }
        }

        // Binding runs on every call, for new and reused rows alike, so each holder must set every
        // field it shows on all branches, or a recycled row keeps another item's values.
        switch (type) {
            case 0:
                normalHolder.bindData(items.get(position));
                break;
            case 1:
                openClassHolder.bindData(items.get(position));
                break;
            case 2:
                caseDiscussHolder.bindData(items.get(position));
                break;
        }
        return converView;
    }


    protected class OpenClassHolder {
        View rootView;
        TextView titleView ;
        FrameLayout bottomLayout ;
        TextView sourceView;
        TextView kindView ;
        TextView dateView;
        LinearLayout timeLayout;
        TextView timeView;
        TextView hospitalView;
        Button applyButton;
        ImageView imageView;
        TextView placeholderView;
        ImageView shareImage;

        public OpenClassHolder(View rootView) {
            imageView = (ImageView) rootView.findViewById(R.id.imageview);
            titleView = (TextView) rootView.findViewById(R.id.item_title);
            bottomLayout = (FrameLayout) rootView.findViewById(R.id.bottom);
            sourceView = (TextView) rootView.findViewById(R.id.collect_from);
            hospitalView = (TextView) rootView.findViewById(R.id.tv_hosipital);
            timeLayout = (LinearLayout) rootView.findViewById(R.id.ll_time);
            dateView = (TextView) rootView.findViewById(R.id.tv_date);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            kindView = (TextView) rootView.findViewById(R.id.tv_kind);
            applyButton = (Button) rootView.findViewById(R.id.btn_apply);
            shareImage  = (ImageView)rootView.findViewById(R.id.im_share);

        }

        /**
         * masters must be non-null. Its first entry supplies hospital plus department for one line
         * and hospital plus title for the other; with no masters both lines are blanked, so a
         * recycled row shows no stale names.
         */
        public void bindData(final LYHDocumentItem bean){
            titleView.setText(bean.title + "");
            if (bean.masters.size() > 0) {
                hospitalView.setText(bean.masters.get(0).hospital + " " + bean.masters.get(0).department);
                sourceView.setText(bean.masters.get(0).hospital + " " + bean.masters.get(0).title);
            } else {
                hospitalView.setText("");
                sourceView.setText("");
            }
            // startTime is in seconds. Multiplying by the long literal 1000L converts it to
            // milliseconds in long arithmetic, so large second counts do not overflow int.
            timeView.setText("" + DateUtil.translateDateType3(bean.startTime * 1000L));
            kindView.setText(bean.feature + "");
            Glide.with(context).load(bean.picUrl + "").into(imageView);
        }
    }

    protected class CaseDiscussHolder {
        View rootView;
        TextView titleView ;
        FrameLayout bottomLayout ;
        TextView sourceView;
        TextView kindView ;
        TextView dateView;
        TextView numView;
        ImageView imageView;

        public CaseDiscussHolder(View rootView) {
            titleView = (TextView) rootView.findViewById(R.id.item_title);
            bottomLayout = (FrameLayout) rootView.findViewById(R.id.bottom);
            sourceView = (TextView) rootView.findViewById(R.id.collect_from);
            kindView = (TextView) rootView.findViewById(R.id.tv_kind);
            dateView = (TextView) rootView.findViewById(R.id.tv_date);
            numView = (TextView) rootView.findViewById(R.id.tv_num);
            imageView = (ImageView) rootView.findViewById(R.id.imageview);
        }

        /**
         * Only the first master's hospital is shown here. readAmount is unboxed, so it must be
         * non-null; it is shown after the 阅读 prefix, so 12 becomes 阅读12.
         */
        public void bindData(LYHDocumentItem bean) {
            titleView.setText(bean.title + "");
            Glide.with(context).load(bean.picUrl).into(imageView);
            if (bean.masters.size() > 0) {
                sourceView.setText(bean.masters.get(0).hospital + "");
            } else {
                sourceView.setText("");
            }
            dateView.setText(DateUtil.translateDateType3(bean.releaseTime * 1000L));
            kindView.setText(bean.feature + "");
            numView.setText("阅读" + bean.readAmount.intValue() + "");
        }
    }

    public class NormalHolder  {

        View rootView;
        TextView titleView ;
        TextView sourceView;
        TextView dateView;
        ImageView imageView;

        public NormalHolder(View item_view) {
            titleView = (TextView) item_view.findViewById(R.id.item_title);
            sourceView = (TextView) item_view.findViewById(R.id.collect_from);
            dateView = (TextView) item_view.findViewById(R.id.collect_time);
            imageView = (ImageView) item_view.findViewById(R.id.imageview);
        }

        /**
         * The release date takes one of two forms. If it falls in the device's current year and
         * month, it uses the R.string.current_time pattern filled with the day; otherwise it is
         * shown as MM月dd日.
         */
        public void bindData(LYHDocumentItem bean) {
            titleView.setText(bean.title);


            Date date = new Date(bean.releaseTime * 1000L);
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM月dd日");
            //设备当前年月
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            // 0代表1月
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            // The date is rendered as yyyyMMdd and cut into fixed slices: characters 0-4 are the
            // year, 4-6 the month and 6-8 the day. parseInt drops leading zeros, so a day slice of
            // "05" goes into the pattern as 5. The formatter and Calendar both use the device's
            // default time zone, so the comparison is made in local time.
            SimpleDateFormat sdfYMin = new SimpleDateFormat("yyyyMMdd");
            String dateTimeStr = sdfYMin.format(date);
            int queryYear = Integer.parseInt(dateTimeStr.substring(0, 4));
            int queryMonth = Integer.parseInt(dateTimeStr.substring(4, 6));
            int queryDay = Integer.parseInt(dateTimeStr.substring(6, 8));
            if (queryYear == currentYear && currentMonth == queryMonth) {
                dateView.setText(String.format(context.getResources().getString(R.string.current_time), queryDay + ""));
            } else {
                dateView.setText(timeFormat.format(date));
            }

            // An empty or null feature hides the source line instead of leaving a blank gap. The
            // other branch sets VISIBLE again because the row may be recycled from a hidden state.
            if (TextUtils.isEmpty(bean.feature)) {
                sourceView.setVisibility(View.GONE);
            } else {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(bean.feature);
            }

            // The picture follows the same recycling rule: it is hidden when there is no URL and
            // shown again otherwise. Glide is asked for a 100 x 62 dp image converted to pixels.
            if (bean.picUrl != null && bean.picUrl.length() != 0) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.picUrl).override(DisplayUtils.dpToPx(100) , DisplayUtils.dpToPx(62)).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

}
