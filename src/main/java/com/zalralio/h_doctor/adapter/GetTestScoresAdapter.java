/*
 * Lists exam results given through setDatas, one row each with title, score and hand-in time. Rows
 * are inflated once and reused, with their text views looked up again on every bind.
 */
package com.zalralio.h_doctor.adapter;

import com.zalralio.h_doctor.ui.base.MyBaseAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalralio.h_doctor.models.LYHExamResult;
import com.zalralio.h_doctor.util.AppNavigator;
import java.util.List;

import net.milazo.app.R;

public class GetTestScoresAdapter extends MyBaseAdapter {

    List<LYHExamResult> results;
    private Context context;

    public GetTestScoresAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getCount() {
        return results == null ? 0:results.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.get_test_score_item_layout,null);
        }
        TextView title = findViewInView(convertView, R.id.text_title);
        TextView score = findViewInView(convertView, R.id.text_score);
        TextView rank = findViewInView(convertView, R.id.text_rank);
        title.setText(results.get(position).title);
        // The (int) cast drops any fractional part of the score before it is shown.
        score.setText("得分："+(int) results.get(position).score);
        // Keeps characters 5 through 17 of the formatted hand-in time, so getDateToString must
        // return at least 18 characters or substring throws StringIndexOutOfBoundsException.
        rank.setText("交卷时间: "+ AppNavigator.getDateToString(results.get(position).handinTime).substring(5,18));

        return convertView;
    }

    public void setDatas(List<LYHExamResult> results) {
        this.results = results;
        notifyDataSetChanged();
    }
}
