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
