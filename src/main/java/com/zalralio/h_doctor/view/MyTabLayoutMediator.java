<<<<<<< ours
package com.zalralio.h_doctor.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * TabLayoutMediator that also reports clicks on the tabs it creates (setOnTabClickListener).
 * Swiping the pager selects tabs without calling the listener.
 */
public class MyTabLayoutMediator {

    public interface OnTabClickListener {
        void onTabClick(@NonNull TabLayout.Tab tab);
    }

    private final TabLayoutMediator mediator;
    @Nullable
    private OnTabClickListener onTabClickListener;

    public MyTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
            boolean autoRefresh, boolean smoothScroll,
            @NonNull TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll,
                (tab, position) -> {
                    strategy.onConfigureTab(tab, position);
                    // The tab view still selects its tab after this listener has run.
                    tab.view.setOnClickListener(v -> {
                        if (onTabClickListener != null) {
                            onTabClickListener.onTabClick(tab);
                        }
                    });
                });
    }

    public void attach() {
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }

    public void setOnTabClickListener(@Nullable OnTabClickListener listener) {
        onTabClickListener = listener;
    }
}
||||||| base
=======
package com.zalralio.h_doctor.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout in step with a ViewPager2: one tab a page (each set up by the strategy), the
 * pager follows the selected tab and the tabs follow the pager. With autoRefresh the tabs are
 * built again whenever the pager's adapter changes. Unlike the library mediator it also tells an
 * OnTabClickListener when the user taps a tab.
 */
public class MyTabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    public interface OnTabClickListener {
        void onTabClick(TabLayout.Tab tab);
    }

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final boolean smoothScroll;
    private final TabConfigurationStrategy strategy;
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;
    private OnTabClickListener onTabClickListener;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabLayout.setScrollPosition(position, positionOffset, true);
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    };

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populateTabs();
        }
    };

    public MyTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                               boolean smoothScroll, @NonNull TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.strategy = strategy;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Builds the tabs and starts following both sides. The pager must have its adapter already.
     */
    public void attach() {
        if (attached) {
            throw new IllegalStateException("MyTabLayoutMediator is already attached");
        }
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("MyTabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        viewPager.registerOnPageChangeCallback(pageCallback);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        if (autoRefresh) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        populateTabs();
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    public void detach() {
        if (autoRefresh && adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        viewPager.unregisterOnPageChangeCallback(pageCallback);
        adapter = null;
        attached = false;
    }

    private void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
            tab.view.setOnClickListener(v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(tab);
                }
            });
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }
}
>>>>>>> theirs
