package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a query screen in one container: all are added at once, the first is shown and
 * setFragments(index) shows another (for example the chat page after the detail page once the
 * query is accepted). The caller removes the old pages before building a new pager.
 */
public class ChatFragmentPager {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;

    public ChatFragmentPager(FragmentManager fragmentManager, int containerId, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments != null ? fragments : new ArrayList<>();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : this.fragments) {
            ft.add(containerId, fragment);
        }
        ft.commitAllowingStateLoss();
        setFragments(0);
    }

    public List<Fragment> getChildFragments() {
        return fragments;
    }

    public void setFragments(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
        }
        ft.commitAllowingStateLoss();
    }
}
