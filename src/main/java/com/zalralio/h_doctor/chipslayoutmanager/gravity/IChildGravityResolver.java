package com.zalralio.h_doctor.chipslayoutmanager.gravity;

/**
 * Gives the gravity of the item at a position inside its row (Gravity.TOP, CENTER, BOTTOM...).
 */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
