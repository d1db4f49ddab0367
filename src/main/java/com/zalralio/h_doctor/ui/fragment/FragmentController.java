/*
 * Keeps five tab fragments in one container of a FragmentActivity and switches tabs by hiding
 * every fragment and then showing the chosen one. The constructor, reached through getInstance,
 * builds the list, adopts fragments the FragmentManager already holds under the tags
 * FragmentController:0 to FragmentController:4, and adds the rest in one transaction. showFragment
 * records the position, tells the optional listener and swaps visibility. A lifecycle observer
 * clears the static instance when its activity is destroyed.
 */
package com.zalralio.h_doctor.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class FragmentController {

    private int containerId;
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private static FragmentController instance;
    private PostionChangeListener positionListener;

    public interface PostionChangeListener {
        void change(int position);
    }

    public void setListener(PostionChangeListener onPositionChangeListener) {
        this.positionListener = onPositionChangeListener;
    }

    /**
     * Each call builds a new controller, replaces the static instance, and reuses the tab
     * fragments the manager already holds, adding any that are missing.
     */
    public static FragmentController getInstance(FragmentActivity activity, int containerId) {
        instance = new FragmentController(activity, containerId);
        return instance;
    }

    private FragmentController(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        fragmentManager = activity.getSupportFragmentManager();
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // The identity check keeps an earlier activity's destroy event from clearing a
                // controller created later, for example after rotation.
                if (event == Lifecycle.Event.ON_DESTROY && instance == FragmentController.this) {
                    instance = null;
                }
            }
        });
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new NaviFragment());
        fragments.add(new FindFragment());
        fragments.add(new ConsultDoctorFragment());
        fragments.add(new SuffererManageFragment());
        fragments.add(new MySpaceFragment());
        
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // After recreation the manager restores fragments under the same tags, and using those
            // avoids a second copy of each tab in the container; on rotation, for example, all
            // five tags are found and the new instances are dropped unused.
            Fragment restored = fragmentManager.findFragmentByTag("FragmentController:" + i);
            if (restored != null) {
                fragments.set(i, restored);
            } else {
                ft.add(containerId, fragments.get(i), "FragmentController:" + i);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void showFragment(int position) {
        // position must be 0 to 4, since fragments.get throws IndexOutOfBoundsException otherwise;
        // the listener hears of the change before any transaction runs.
        this.position = position;
        if(positionListener != null) {
            positionListener.change(position);
        }
        hideFragments();
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    public void hideFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // Only fragments still visible get a hide operation, so a tab that is already hidden
            // adds nothing to the transaction.
            if (fragment != null && !fragment.isHidden()){
                ft.hide(fragment);
            }
        }
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int position;

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
