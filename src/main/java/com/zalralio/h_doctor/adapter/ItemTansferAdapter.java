/*
 * Shows a list of LoginEvent options as a checkable list, where action 1 means checked and 0
 * unchecked, and changes that flag in place when a row is clicked. The adapter keeps the caller's
 * list: bind draws each row's icon and text from it, and the click listener rewrites the flags,
 * refills the list and calls notifyDataSetChanged so every row rebinds. The first row is an
 * exclusive choice, while the other rows toggle freely but clear the first. getData reads the same
 * list to return the checked entries, and the click handler uses it to check the first row again
 * when nothing is left checked.
 */
package com.zalralio.h_doctor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.bean.LoginEvent;
import com.zalralio.h_doctor.ui.suffer.DiseaseTransferActivity;
import com.zalralio.h_doctor.util.StringUtils;

import java.util.ArrayList;

public class ItemTansferAdapter extends RecyclerView.Adapter{
    private ArrayList<LoginEvent> items;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * The host must be a DiseaseTransferActivity because the click handler casts activity back to
     * it to read otherItem.level. The items reference is stored as given, so clicks change the
     * caller's list.
     */
    public ItemTansferAdapter(DiseaseTransferActivity activity, ArrayList<LoginEvent> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }
    /**
     * Collects the entries whose action is exactly 1, in list order. The result is empty when
     * nothing is checked or items is empty.
     */
    public ArrayList getData(){
        ArrayList<LoginEvent> data = new ArrayList<>();
        for (int i = 0;i<items.size();i++){
            if (items.get(i).action ==1)
                data.add(items.get(i));
        }
        return data;
    }
    public ArrayList<LoginEvent> getList(){return items;}
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_other_situation,parent,false);
        return new Holder(item);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Holder)holder).bind(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    protected class Holder extends RecyclerView.ViewHolder{
        private View itemView;
        private ImageView status;
        private TextView title;
        private EditText others;

        public Holder(View itemView) {
            super(itemView);
            status = (ImageView) itemView.findViewById(R.id.im_status);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            others = (EditText) itemView.findViewById(R.id.et_others);


            this.itemView = itemView;
        }

        private void bind(final LoginEvent item, final int position){
            // Only action 0 shows the unchecked icon; any other value shows the checked one.
            if (item.action == 0)
                Glide.with(activity).load(R.drawable.ic_suffer_unchecked).error(R.drawable.ic_suffer_unchecked).into(status);
            else
                Glide.with(activity).load(R.drawable.ic_suffer_checked).error(R.drawable.ic_suffer_checked).into(status);

            // String concatenation turns a null content into the text "null" instead of throwing.
            title.setText(""+item.content);
            if (position == items.size()-1){
                others.setVisibility(View.GONE);
            }else {
                others.setVisibility(View.GONE);

            }
            // The text is reset on an empty extra because holders are reused and would otherwise
            // keep a previous row's extra.
            if (StringUtils.isEmpty(item.extra)){
                others.setText("");
            }else
                others.setText(""+item.extra);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. Row 0 selects only itself: it
                    // is checked and every other entry is unchecked, so [0,1,1] becomes [1,0,0].
                    if (position==0){
                        ArrayList<LoginEvent> arrayList = new ArrayList<>();
                        for (int i = 0;i<items.size();i++){
                            LoginEvent loginEvent = items.get(i);
                            if (i==0){
                                loginEvent.action = 1;
                            }else {
                                loginEvent.action = 0;
                            }
                            arrayList.add(loginEvent);
                        }
                        items.clear();
                        items.addAll(arrayList);
                        notifyDataSetChanged();
                    }else {

                        ArrayList<LoginEvent> arrayList = new ArrayList<>();
                        // Any other row clears row 0 and toggles every entry whose content equals
                        // the clicked one, so duplicate contents flip together. For example,
                        // clicking row 1 of [1,0,0] gives [0,1,0], and clicking it again gives
                        // [0,0,0].
                        for (int i = 0;i<items.size();i++){
                            LoginEvent loginEvent = items.get(i);
                            if (i==0){
                                loginEvent.action = 0;
                            }
                            if (item.content.equals(loginEvent.content)){
                                if (loginEvent.action ==0)
                                    loginEvent.action = 1;
                                else
                                    loginEvent.action = 0;
                            }
                            arrayList.add(loginEvent);
                        }
                        // items is refilled with the same objects in the same order, then every
                        // row rebinds.
                        items.clear();
                        items.addAll(arrayList);
                        notifyDataSetChanged();

                        // If the click left nothing checked and the host's otherItem.level is 0,
                        // row 0 is checked again, so [0,0,0] ends as [1,0,0]. With any other level
                        // the list may stay all unchecked.
                        if (getData().size()==0 && ((DiseaseTransferActivity)activity).otherItem.level ==0){
                            LoginEvent loginEvent = arrayList.get(0);
                            loginEvent.action = 1;
                            arrayList.remove(0);
                            arrayList.add(0,loginEvent);
                            items.clear();
                            items.addAll(arrayList);
                            notifyDataSetChanged();

                        }
                    }
                }
            });
        }
    }
}
