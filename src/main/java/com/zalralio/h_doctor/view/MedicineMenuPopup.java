/*
 * Builds a popup window from the pop_medicine_menu layout with copy and collection actions and a
 * top text line, all set up in the constructor. The collection action starts hidden and appears
 * only once setCollectionVisible is called, setCommentVisible shows or removes the copy action,
 * and setData fills the top text.
 */
package com.zalralio.h_doctor.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.milazo.app.R;

public class MedicineMenuPopup extends PopupWindow {

    private View contentView;
    private FrameLayout layoutCopy;
    private FrameLayout flCollection;
    private TextView topText;

    public MedicineMenuPopup(Activity context, View.OnClickListener onClickListener, int width, int height) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_medicine_menu, null);
        layoutCopy = contentView.findViewById(R.id.layout_copy);
        flCollection = contentView.findViewById(R.id.fl_collection);
        // Hidden with GONE so it takes no space; setCollectionVisible is the only method that
        // shows it again.
        flCollection.setVisibility(View.GONE);
        topText = contentView.findViewById(R.id.tv_top);
        if (onClickListener != null) {
            layoutCopy.setOnClickListener(onClickListener);
            flCollection.setOnClickListener(onClickListener);
        }
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setCollectionVisible(){
        flCollection.setVisibility(View.VISIBLE);
    }

    public void setCommentVisible(boolean visible) {
        if (visible) {
            layoutCopy.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the menu closes the gap left by the copy entry.
            layoutCopy.setVisibility(View.GONE);
        }
    }
    public void setData(String message){
        // String concatenation turns a null message into the four letters null instead of passing
        // null to setText.
        topText.setText("" + message);
    }

}
