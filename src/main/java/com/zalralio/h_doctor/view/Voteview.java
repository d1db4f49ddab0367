/*
 * Turns a list of vote options into one screen-wide radio button each inside a RadioGroup. Each
 * button is tagged with its option, so a checked button leads back to its data. With an empty list
 * it only builds a detached single-choice ListView and adds nothing to the group.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalralio.h_doctor.models.LYHVoteOption;
import app.util.DisplayUtils;
import java.util.ArrayList;

public class Voteview extends RadioGroup {


    private ArrayList<LYHVoteOption> options;
    private ListView listView;

    public Voteview(Context context) {
        super(context);
    }
    public void setData(ArrayList<LYHVoteOption> options){
        this.options=options;
        // These are RadioGroup.LayoutParams, since the radio buttons become children of this
        // group.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (options.size()>0) {
            // Buttons are appended without removing earlier ones, so a second setData call adds a
            // second set below the first.
            for (int i = 0; i < options.size(); i++) {
                LYHVoteOption option = options.get(i);
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(option.title);
                radioButton.setTag(option);
                // Each button is set to the full screen width, and the drawable padding is 200dp
                // converted to pixels.
                int width= DisplayUtils.getScreenWidth(getContext());
                int widthb= DisplayUtils.dip2px(getContext(),200);
                radioButton.setWidth(width);
                radioButton.setCompoundDrawablePadding(widthb);
                radioButton.setLayoutParams(layoutParams);
                addView(radioButton);
                setOrientation(VERTICAL);
            }
        } else {
            listView=new ListView(getContext());
            AbsListView.LayoutParams abslp = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(abslp);
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            LYHVoteOption option=options.isEmpty()?null:options.get(0);

        }

    }

    public Voteview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
