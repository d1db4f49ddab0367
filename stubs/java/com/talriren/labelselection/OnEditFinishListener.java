/*
 * Replacement for the labelselection library's OnEditFinishListener (not served): implemented by
 * the activity or parent fragment of LabelSelectionBottomDialog; told of taps, additions, removals,
 * the new order ("SORT"), each drag step (moveItem, tab positions), the edit/complete button and
 * the dialog's closing.
 */
package com.talriren.labelselection;

import java.util.ArrayList;

public interface OnEditFinishListener {
    void onEditFinish(ArrayList<Label> tabKeshi, ArrayList<Label> tabBingzhong, ArrayList<Label> tabAll, String action);

    void onClickItem(int position);

    void onRemoveItem(Label label);

    void onAddItem(Label label);

    void onDismiss();

    void moveItem(int from, int to);

    void onEditClick();

    void onCompleteClick();
}
