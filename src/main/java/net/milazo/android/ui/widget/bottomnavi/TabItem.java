package net.milazo.android.ui.widget.bottomnavi;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: the fragment it shows (found again by its tag), its title and its icons, from
 * resources or from URLs (a URL wins). A tab that is not granted asks for login instead of
 * opening.
 */
public class TabItem {
    private final Class<? extends Fragment> fragmentClass;
    private final String tag;
    private String title;
    private Integer selectedIcon;
    private Integer unSelectedIcon;
    private String selectedIconUrl;
    private String unSelectedIconUrl;
    private boolean granted = true;

    public TabItem(Class<? extends Fragment> fragmentClass, String tag) {
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Integer getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
    }

    public String getUnSelectedIconUrl() {
        return unSelectedIconUrl;
    }

    public void setUnSelectedIconUrl(String unSelectedIconUrl) {
        this.unSelectedIconUrl = unSelectedIconUrl;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }
}
