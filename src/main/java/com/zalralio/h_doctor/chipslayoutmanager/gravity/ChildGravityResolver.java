package com.zalralio.h_doctor.chipslayoutmanager.gravity;

/**
 * The IChildGravityResolver of ChipsLayoutManager under the name some screens implement.
 */
public interface ChildGravityResolver extends IChildGravityResolver {
}
