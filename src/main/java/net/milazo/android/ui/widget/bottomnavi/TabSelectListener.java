package net.milazo.android.ui.widget.bottomnavi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told when a bottom tab becomes current, is tapped again while current, or is tapped while not
 * granted (the tab stays as it was).
 */
public interface TabSelectListener {
    void onTabSelect(@Nullable TabItem tabItem, @NonNull String tag);

    void onTabReselect(@Nullable TabItem tabItem, @NonNull String tag);

    void onTabRequest(@Nullable TabItem tabItem, @NonNull String tag);
}
