/*
 * Shows the chosen doctors as name chips, each with a close button. Pressing close clears the
 * bound doctor's isSelected flag and passes that doctor to the registered listener. The adapter
 * does not remove the doctor from its own list, so the listener is left to update the list and
 * refresh the adapter.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralio.h_doctor.models.LYHGetSocialFocusUserResponse;

import java.util.List;

import net.milazo.app.R;

public class SelectedUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<LYHGetSocialFocusUserResponse.DoctorInfo> doctors;
  /**
   * This stays null until setOnItemRemovedListener is called, and close taps do nothing while it
   * is null.
   */
  OnItemRemovedListener listener;

  public SelectedUserAdapter(Context context, List<LYHGetSocialFocusUserResponse.DoctorInfo> doctors) {
    this.context = context;
    this.doctors = doctors;
  }

  @Override
  public int getItemCount() {
    return doctors.size();
  }

  /**
   * All rows use a single view type.
   */
  @Override
  public int getItemViewType(int position) {

    return 1;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((SelectedUserViewHolder) holder).bindData(doctors.get(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_selected_user, parent, false);
    RecyclerView.ViewHolder vh = new SelectedUserViewHolder(view);
    return vh;
  }

  public void setOnItemRemovedListener(OnItemRemovedListener listener) {
    this.listener = listener;
  }

  public class SelectedUserViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    public TextView nameText;
    public ImageView closeButton;
    private int adapterPosition;
    private LYHGetSocialFocusUserResponse.DoctorInfo doctor;

    public SelectedUserViewHolder(@NonNull View itemView) {
      super(itemView);

      rootView = itemView;
      nameText = itemView.findViewById(R.id.tv_name);
      closeButton = itemView.findViewById(R.id.iv_close);

      adapterPosition = getAdapterPosition();

      // The handler is attached once per holder but reads the doctor field, which bindData
      // replaces on every bind. A recycled holder therefore reports the doctor it currently shows.
      closeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


          // Without a listener the flag is left unchanged, so a tap has no effect at all.
          if (listener != null) {
            // 执行去掉已选的操作
            doctor.isSelected = false;
            listener.onclick(doctor);
          }
        }
      });
    }

    public void bindData(LYHGetSocialFocusUserResponse.DoctorInfo doctor) {
      this.doctor = doctor;
      nameText.setText(doctor.name);
    }
  }

  /**
   * The doctor passed in already has isSelected set to false when onclick runs.
   */
  public interface OnItemRemovedListener {

    // doctor 为已移除的用户
    void onclick(LYHGetSocialFocusUserResponse.DoctorInfo doctor);
  }
}
