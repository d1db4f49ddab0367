/*
 * Replacement for the labelselection library's LabelSelectionBottomDialog (not served): a bottom
 * sheet for the user's channels. "My channels" shows the fixed channels, then the user's own; a tap
 * opens that channel (onClickItem with its index in that order). In edit mode the user's own
 * channels can be dragged into a new order (told as "SORT" when the sheet closes) or tapped to be
 * removed (onRemoveItem; the channel goes back to the front of its section: category 1 to the
 * disease channels, 2 to the others); a tap on a disease or other channel adds it (onAddItem).
 * The listener is the parent fragment or the activity. Own code written from the callers.
 */
package com.talriren.labelselection;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LabelSelectionBottomDialog extends BottomSheetDialogFragment {

    private static final String TAG = "LabelSelectionBottomDialog";
    private static final String KEY_KESHI = "keshi";
    private static final String KEY_BINGZHONG = "bingzhong";
    private static final String KEY_ALL = "all";
    private static final String KEY_ELSE = "else";
    private static final String KEY_POSITION = "position";

    private ArrayList<Label> keshi;
    private ArrayList<Label> bingzhong;
    private ArrayList<Label> all;
    private ArrayList<Label> others;
    private int selectedPosition;
    private boolean editing;
    private boolean sorted;
    private OnEditFinishListener listener;
    private final List<LabelAdapter> adapters = new ArrayList<>();
    private TextView editButton;

    public static void show(ArrayList<Label> keshi, ArrayList<Label> bingzhong, ArrayList<Label> all,
                            ArrayList<Label> others, int selectedPosition, FragmentManager manager) {
        if (manager.findFragmentByTag(TAG) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_KESHI, keshi);
        args.putParcelableArrayList(KEY_BINGZHONG, bingzhong);
        args.putParcelableArrayList(KEY_ALL, all);
        args.putParcelableArrayList(KEY_ELSE, others);
        args.putInt(KEY_POSITION, selectedPosition);
        LabelSelectionBottomDialog dialog = new LabelSelectionBottomDialog();
        dialog.setArguments(args);
        dialog.show(manager, TAG);
    }

    public static void hidden(FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof LabelSelectionBottomDialog) {
            ((LabelSelectionBottomDialog) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnEditFinishListener) listener = (OnEditFinishListener) context;
        if (getParentFragment() instanceof OnEditFinishListener) listener = (OnEditFinishListener) getParentFragment();
    }

    private static ArrayList<Label> list(Bundle args, String key) {
        ArrayList<Label> labels = args == null ? null : args.<Label>getParcelableArrayList(key);
        return labels == null ? new ArrayList<Label>() : labels;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        keshi = list(args, KEY_KESHI);
        bingzhong = list(args, KEY_BINGZHONG);
        all = list(args, KEY_ALL);
        others = list(args, KEY_ELSE);
        selectedPosition = args == null ? 0 : args.getInt(KEY_POSITION);

        Context context = inflater.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(16), dp(12), dp(16), dp(24));
        content.setBackgroundColor(0xFFFFFFFF);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text(context, "我的频道", 16, 0xFF333340);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        editButton = text(context, "编辑", 14, 0xFFDA1572);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editing = !editing;
                editButton.setText(editing ? "完成" : "编辑");
                if (listener != null) {
                    if (editing) {
                        listener.onEditClick();
                    } else {
                        listener.onCompleteClick();
                    }
                }
                for (LabelAdapter adapter : adapters) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        header.addView(editButton);
        content.addView(header);

        final MineAdapter mine = new MineAdapter();
        RecyclerView mineGrid = grid(context, mine);
        content.addView(mineGrid);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
                return editing && holder.getAdapterPosition() >= all.size() ? super.getMovementFlags(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                int a = from.getAdapterPosition() - all.size();
                int b = to.getAdapterPosition() - all.size();
                if (a < 0 || b < 0) {
                    return false;
                }
                Collections.swap(keshi, a, b);
                mine.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                if (listener != null) {
                    listener.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                }
                sorted = true;
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(mineGrid);

        content.addView(text(context, "疾病频道", 14, 0xFF666666));
        content.addView(grid(context, new AddAdapter(bingzhong)));
        content.addView(text(context, "更多频道", 14, 0xFF666666));
        content.addView(grid(context, new AddAdapter(others)));

        NestedScrollView scroll = new NestedScrollView(context);
        scroll.addView(content);
        return scroll;
    }

    private TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    private RecyclerView grid(Context context, LabelAdapter adapter) {
        adapters.add(adapter);
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new GridLayoutManager(context, 4));
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            if (sorted) {
                listener.onEditFinish(keshi, bingzhong, all, "SORT");
            }
            listener.onDismiss();
        }
    }

    private void refresh() {
        for (LabelAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private abstract class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        abstract Label label(int position);

        abstract void onTap(int position);

        boolean highlighted(int position) {
            return false;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setBackgroundColor(0xFFF5F5F7);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(34));
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(label(position).getName());
            view.setTextColor(highlighted(position) ? 0xFFDA1572 : 0xFF333340);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        onTap(at);
                    }
                }
            });
        }
    }

    /** The fixed channels, then the user's own. */
    private class MineAdapter extends LabelAdapter {
        @Override
        public int getItemCount() {
            return all.size() + keshi.size();
        }

        @Override
        Label label(int position) {
            return position < all.size() ? all.get(position) : keshi.get(position - all.size());
        }

        @Override
        boolean highlighted(int position) {
            return !editing && position == selectedPosition;
        }

        @Override
        void onTap(int position) {
            if (!editing) {
                if (listener != null) {
                    listener.onClickItem(position);
                }
                return;
            }
            if (position < all.size()) {
                return;
            }
            Label label = keshi.remove(position - all.size());
            if (label.getCategory() == 1) {
                bingzhong.add(0, label);
            } else if (label.getCategory() == 2) {
                others.add(0, label);
            }
            refresh();
            if (listener != null) {
                listener.onRemoveItem(label);
            }
        }
    }

    /** Channels the user can add. */
    private class AddAdapter extends LabelAdapter {
        private final List<Label> labels;

        AddAdapter(List<Label> labels) {
            this.labels = labels;
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @Override
        Label label(int position) {
            return labels.get(position);
        }

        @Override
        void onTap(int position) {
            Label label = labels.remove(position);
            keshi.add(label);
            refresh();
            if (listener != null) {
                listener.onAddItem(label);
            }
        }
    }
}
