/*
 * Hosts the open-class channel tabs: a sliding tab bar over a ViewPager whose pages are
 * OpenClassListPerTabFragment instances. onActivityCreated requests static data item 1, and the
 * first entry of the reply supplies the channel list. The tabs and pages are built from that list,
 * with an extra all tab at position 0. An icon opens OpenClassChannelDialog over the same list;
 * the dialog's choice comes back as an OpenClassJumpTabEvent through EventBus, which is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.AppConfig;
import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.ChannelPagerAdapter;
import com.zalralio.h_doctor.bean.OpenClassJumpTabEvent;
import com.zalralio.h_doctor.dialog.OpenClassChannelDialog;
import com.zalralio.h_doctor.models.LYHChannelType;
import com.zalralio.h_doctor.models.LYHDataForItem;
import com.zalralio.h_doctor.models.LYHDocumentListItem;
import com.zalralio.h_doctor.models.LYHGetStaticDataRequest;
import com.zalralio.h_doctor.net.ApiCallback;
import com.zalralio.h_doctor.net.BaseEntity;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.flyco.tablayout.NewSlidingTabLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class OpenClassListTab1Fragment extends BaseFragment {
    /**
     * Replaced by the list in the reply, and read again each time the channel dialog opens.
     */
    List<LYHChannelType> channelTypes = new ArrayList<>();

    NewSlidingTabLayout tabLayout;
    ViewPager viewPager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fresh list each time onActivityCreated runs, so the reply appends to an empty list
        // rather than to pages from an earlier view.
        fragments = new ArrayList<>();
        loadChannelTypes();
    }

    List<Fragment> fragments;

    ChannelPagerAdapter pagerAdapter;
    OpenClassChannelDialog channelDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }

    }

    /**
     * Pages are added through the child manager, so their lifecycle follows this fragment rather
     * than the activity.
     */
    FragmentManager childFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_openclass_tab1, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    //channelDialog item click event
    public void onEventMainThread(OpenClassJumpTabEvent event) {
        // desIndex is a pager position, where 0 is the all tab and channel k is at k.
        viewPager.setCurrentItem(event.desIndex, false);

        channelDialog.dismiss();
    }

    View loadingView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        childFragmentManager = getChildFragmentManager();

        loadingView = view.findViewById(R.id.loadingview);
        tabLayout = ((NewSlidingTabLayout) view.findViewById(R.id.slide_all));
        tabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager) view.findViewById(R.id.vp_container);

        // One dialog is reused. It gets the current channel list each time before it is shown.
        view.findViewById(R.id.iv_alltab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (channelDialog == null) {
                    channelDialog = new OpenClassChannelDialog();
                }

                channelDialog.updateChannels(channelTypes);
                channelDialog.show(getFragmentManager(), "open_class_channelstab");

            }
        });


    }


    private void loadChannelTypes() {

        LYHDataForItem item = new LYHDataForItem();

        item.dataforId = 1;
        // The request is for static data item 1, with the app's configured version.
        item.version = AppConfig.version;

        List<LYHDataForItem> dataforItems = new ArrayList<>();
        dataforItems.add(item);

        LYHGetStaticDataRequest lyhGetStaticDataRequest = new LYHGetStaticDataRequest();
        lyhGetStaticDataRequest.head = AppNavigator.getHead(getActivity());
        lyhGetStaticDataRequest.dataforItems = dataforItems;
        // A reply that comes after this view is destroyed (the screen left) builds nothing.
        final View requestView = getView();
        HttpsRequestUtils.<BaseEntity<List<LYHDataForItem>>>postJson(getActivity(), lyhGetStaticDataRequest, new ApiCallback<BaseEntity<List<LYHDataForItem>>>(getActivity()) {
            @Override
            public void onXError(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void loadSuccess(Call<ResponseBody> call, BaseEntity<List<LYHDataForItem>> listBaseEntity) {
                if (getView() != requestView) return;
                List<LYHDataForItem> list = listBaseEntity.data;
                // An empty or null reply leaves the pager without an adapter, so no tabs appear;
                // the two error callbacks also leave it that way.
                if (list != null && list.size() > 0) {

                    LYHDataForItem lyhDataForItem = list.get(0);
                    channelTypes.clear();
                    // The first entry's data is cast to a list of channels, replacing the list
                    // cleared just above.
                    channelTypes = (ArrayList<LYHChannelType>) lyhDataForItem.data;

                    if (channelTypes != null && channelTypes.size() >0) {


                        final ArrayList<LYHDocumentListItem> channels = new ArrayList<>();

                        for (LYHChannelType channelType : channelTypes) {
                            channels.add(new LYHDocumentListItem(channelType.channelName, ""));
                        }

                        // The all title is inserted at 0 so that title positions match the
                        // fragment positions added below.
                        channels.add(0, new LYHDocumentListItem("全部", ""));

                        fragments.add(OpenClassListPerTabFragment.newInstance(0, "全部"));

                        // Page i gets channelId i, its own tab position, so the first channel is
                        // 1. Nothing from LYHChannelType except the name is passed on.
                        for (int i = 1; i < channelTypes.size() + 1; i ++) {
                            LYHChannelType type = channelTypes.get(i-1);
                            fragments.add(OpenClassListPerTabFragment.newInstance((i), type.channelName));
                        }


                        pagerAdapter = new ChannelPagerAdapter(childFragmentManager, fragments, channels);
                        viewPager.setAdapter(pagerAdapter);

                        viewPager.setCurrentItem(0);

                        // One page on each side of the current page stays created, so a
                        // neighbouring tab's list is kept when the user swipes back.
                        viewPager.setOffscreenPageLimit(1);

                        tabLayout.setViewPager(viewPager);

                    }

                }
            }

            @Override
            public void onLoadError(Call<ResponseBody> call, Throwable t) {

            }


        });
    }

}
