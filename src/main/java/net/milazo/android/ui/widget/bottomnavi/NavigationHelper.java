package net.milazo.android.ui.widget.bottomnavi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Keeps one fragment per bottom tab in a container, found by the tab's tag: showing a tab adds
 * its fragment the first time and hides the others.
 */
public class NavigationHelper {

    public static void show(FragmentManager manager, int containerId, TabItem tabItem, Bundle args) {
        if (tabItem == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == containerId && !tabItem.getTag().equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tabItem.getTag());
        if (fragment == null) {
            fragment = manager.getFragmentFactory().instantiate(
                    tabItem.getFragmentClass().getClassLoader(), tabItem.getFragmentClass().getName());
            if (args != null) {
                fragment.setArguments(args);
            }
            transaction.add(containerId, fragment, tabItem.getTag());
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    public static Fragment getFragment(FragmentManager manager, String tag) {
        return manager.findFragmentByTag(tag);
    }

    /**
     * Removes the fragments of the given tabs, so that they are made anew when next shown.
     */
    public static void remove(FragmentManager manager, List<TabItem> tabs) {
        if (tabs == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (TabItem tab : tabs) {
            Fragment fragment = manager.findFragmentByTag(tab.getTag());
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
