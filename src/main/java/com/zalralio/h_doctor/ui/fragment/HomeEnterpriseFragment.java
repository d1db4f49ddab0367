/*
 * Drives the enterprise work page. It has a header that shows the company name or a prompt to get
 * verified, a grid of three counts that also sets a dot on the parent WorkTabFragment, a product
 * grid that folds to four items, and a two-tab pager of EnterpTabFragment pages. onViewCreated
 * binds the views, builds both tabs, seeds zero counts and calls loadData, which fires the
 * tab-state request and, when a company is known, the product request. Pull-to-refresh and
 * setListToTop fetch enterprise info, then doRefresh reloads this page and both tabs. Picking a
 * company runs requestEnterpList, setUserEnterp, a user reload and then loadData. An
 * EnterpWorkSelectTypeEvent collapses the app bar and opens a filter popup whose picks reach the
 * tabs through FilterClickHandler.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.adapter.ChannelFragmentPagerAdapter;
import com.zalralio.h_doctor.adapter.ProductGridAdapter;
import com.zalralio.h_doctor.adapter.WorkDoctorAdapter;
import com.zalralio.h_doctor.bean.DoctorTabCountItemBean;
import com.zalralio.h_doctor.bean.EnterpWorkSelectTypeEvent;
import com.zalralio.h_doctor.data.user.User;
import com.zalralio.h_doctor.data.user.UserMessenger;
import com.zalralio.h_doctor.models.LYHGetEnterpListRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpListResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpProdListRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpProdListResponse;
import com.zalralio.h_doctor.models.LYHGetEnterpTabStateInfoRequest;
import com.zalralio.h_doctor.models.LYHGetEnterpTabStateInfoResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.models.LYHResponse;
import com.zalralio.h_doctor.models.LYHSetUserEnterpRequest;
import com.zalralio.h_doctor.models.LYHSetUserEnterpResponse;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.popwindow.EnterpSelectTypeWindow;
import com.zalralio.h_doctor.ui.EnterpAddDoctorActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.LessHorizonInterceptSwipeLayout;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.ToastUtils2;
import com.zalralio.h_doctor.view.EnterpriseListDialog;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import de.greenrobot.event.EventBus;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import app.feedback.FeedBackLauncher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.milazo.app.R;

import org.json.JSONObject;

@Deprecated
public class HomeEnterpriseFragment extends BaseFragment implements View.OnClickListener {


    private TextView workplaceText;
    private TextView addDoctorText;
    private RelativeLayout verifyLayout;
    private RecyclerView unsolvedRecyclerView;
    private WorkDoctorAdapter unsolvedAdapter;
    private RecyclerView productRecyclerView;
    private TextView chooseCompanyText;
    private LinearLayout noCompanyLayout;
    private LinearLayout noProductLayout;
    private TextView noProductText;
    private ProductGridAdapter productAdapter;
    private TextView productLoadStateText;
    private LessHorizonInterceptSwipeLayout swipeRefreshLayout;
    private RelativeLayout containerLayout;
    private CoordinatorLayout coordinateLayout;

    /**
     * Handed by reference to WorkDoctorAdapter in loadData, so setTabCounts refilling this list
     * plus notifyDataSetChanged updates the grid. Entries are always in the order unread,
     * operational data, my doctors.
     */
    private List<DoctorTabCountItemBean> countItems = new ArrayList<>();
    /**
     * The product list the grid actually shows: either all of allProductItems or its first four.
     */
    private List<LYHGetEnterpProdListResponse.ProductInfosBean> productItems = new ArrayList<>();
    /**
     * Full product list from the last successful response, kept so expanding can restore every
     * item after a collapse.
     */
    private List<LYHGetEnterpProdListResponse.ProductInfosBean> allProductItems = new ArrayList<>();
    /**
     * Starts true, so the first load with more than four products shows them all.
     */
    private boolean expanded = true;
    /**
     * Null or empty means the user has no company, which switches the product area to the
     * no-company layout in loadData.
     */
    private String firstCompanyName;

    /**
     * Package-visible so FilterClickHandler can post its delayed work on this view.
     */
    AppBarLayout appBarLayout;
    private RelativeLayout topHeadLayout;
    private LinearLayout appbarTopLayout;
    private NewSlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private ChannelFragmentPagerAdapter tabPagerAdapter;

    private EnterpSelectTypeWindow selectTypeWindow;
    /**
     * Index 0 is the "list" tab and index 1 the "relay" tab, matching tabTitles. Package-visible
     * so FilterSelectRunnable can pick one.
     */
    ArrayList<Fragment> tabFragments;
    /**
     * Set only by FilterSelectRunnable, just before it forwards a filter pick.
     */
    EnterpTabFragment currentTabFragment;
    private String[] tabTitles = {"新进展", "我转发的"};
    /**
     * Last shift applied to the app bar by onEventMainThread; always zero or negative when the
     * bar's bottom is below the top header's height.
     */
    private int appBarOffset;
    private FragmentManager fragmentManager;

    /**
     * Fetches the company list and shows a picker dialog; each branch that fails (bad code, null
     * body, nonzero ack, empty list) ends with nothing shown to the user.
     */
    private void requestEnterpList() {
        LYHRequest request = new LYHGetEnterpListRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject headers) {
                if (code == 0) {
                    LYHGetEnterpListResponse response = JSON.parseObject(result, LYHGetEnterpListResponse.class);
                    if (response != null) {
                        if (response.responseStatus.ack == 0) {
                            List<LYHGetEnterpListResponse.ItemsBean> items = response.items;
                            if (items != null && items.size() != 0) {
                                List<LYHGetEnterpListResponse.ItemsBean> datas = response.items;
                                // An extra "其他" entry is appended to the server's list in place;
                                // only its name is set.
                                LYHGetEnterpListResponse.ItemsBean item = new LYHGetEnterpListResponse.ItemsBean();
                                item.name = "其他";
                                datas.add(item);
                                if (datas.size() > 0) {
                                    EnterpriseListDialog pickerDialog = new EnterpriseListDialog(getActivity(), datas);
                                    pickerDialog.setTitle("选择公司");
                                    pickerDialog.setPickerSelectListener3(new EnterpriseListDialog.OnEnterpriseSelectListener() {
                                        @Override
                                        public void handleSelect(LYHGetEnterpListResponse.ItemsBean item) {
                                            // The chosen id and name go to setUserEnterp, which
                                            // ignores the pick unless the id is nonzero and the
                                            // name non-empty.
                                            setUserEnterp(item.enterpriseId, item.name);
                                        }
                                    });
                                    pickerDialog.show();
                                }

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the three counts. On success it refills countItems, redraws the grid and
     * recalculates the dot. Any failure, whether transport or a nonzero ack, hides the parent's
     * dot. It relies on unsolvedAdapter, which loadData creates before its first call here.
     */
    private void requestTabStateInfo() {
        LYHRequest request = new LYHGetEnterpTabStateInfoRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject headers) {
                if (code == 0) {
                    LYHGetEnterpTabStateInfoResponse response = JSON.parseObject(result, LYHGetEnterpTabStateInfoResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        setTabCounts(response.notReadNote, response.operationalData, response.myDoctor);
                        unsolvedAdapter.notifyDataSetChanged();
                        updateDot();
                    } else {
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment != null) {
                            if (parentFragment instanceof WorkTabFragment) {
                                ((WorkTabFragment) parentFragment).hideDot();
                            }
                        }
                    }
                } else {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment != null) {
                        if (parentFragment instanceof WorkTabFragment) {
                            ((WorkTabFragment) parentFragment).hideDot();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads products into the four-column grid. Inside a WorkTabFragment, a stored user whose
     * enterprise info reports isEtpValid() == 1 gets the no-product layout and no request at all.
     */
    private void loadProductList() {
        User userData = PreferenceStore.getUserData();
        if (getParentFragment() != null && getParentFragment() instanceof WorkTabFragment) {
            if (userData != null && userData.getEtpInfo().isEtpValid() == 1) {
                noProductLayout.setVisibility(View.VISIBLE);
                noCompanyLayout.setVisibility(View.GONE);
                productRecyclerView.setVisibility(View.GONE);
                productLoadStateText.setVisibility(View.GONE);
                return;
            }
        }

        // The adapter and layout manager are built once and reused. Later loads only change
        // productItems and notify.
        if (productAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            productRecyclerView.setLayoutManager(layoutManager);
            productAdapter = new ProductGridAdapter(getActivity(), productItems, (WorkTabFragment) getParentFragment());
            productRecyclerView.setAdapter(productAdapter);
        }
        LYHRequest request = new LYHGetEnterpProdListRequest();
        request.head = AppNavigator.getHead();
        HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
            @Override
            public void onResult(int code, String result, JSONObject headers) {
                if (code == 0) {
                    LYHGetEnterpProdListResponse response = JSON.parseObject(result, LYHGetEnterpProdListResponse.class);
                    if (response != null && response.responseStatus.ack == 0) {
                        List<LYHGetEnterpProdListResponse.ProductInfosBean> infosBeanList = response.productInfos;
                        if (infosBeanList != null && infosBeanList.size() > 0) {
                            productRecyclerView.setVisibility(View.VISIBLE);
                            noProductLayout.setVisibility(View.GONE);
                            // The fold toggle appears only when there are more than four products;
                            // the collapse in onClick depends on this to keep subList(0, 4) in
                            // range.
                            if (response.productInfos.size() > 4) {
                                productLoadStateText.setVisibility(View.VISIBLE);
                            } else {
                                productLoadStateText.setVisibility(View.GONE);
                            }

                            allProductItems.clear();
                            allProductItems.addAll(response.productInfos);
                            productItems.clear();
                            // Example: with 7 products and expanded false, productItems gets items
                            // 0 to 3 and the toggle shows; with 3 products all three go in and the
                            // toggle hides, whatever expanded is.
                            if (response.productInfos.size() > 4) {
                                if (expanded) {
                                    productItems.addAll(response.productInfos);
                                } else {
                                    productItems.addAll(response.productInfos.subList(0, 4));
                                }
                            } else {
                                productItems.addAll(response.productInfos);
                            }
                            productAdapter.notifyDataSetChanged();
                        } else {
                            noProductLayout.setVisibility(View.VISIBLE);
                            noCompanyLayout.setVisibility(View.GONE);
                            productRecyclerView.setVisibility(View.GONE);
                            productLoadStateText.setVisibility(View.GONE);
                        }
                    } else {
                        // On a failed or rejected response only the toggle is hidden; the grid and
                        // empty layouts keep their earlier visibility.
                        productLoadStateText.setVisibility(View.GONE);
                    }
                } else {
                    productLoadStateText.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Rebuilds countItems as three new beans in a fixed order; updateDot later picks out the third
     * by its title, so that title and this order go together.
     */
    private void setTabCounts(Number num1, Number num2, Number num3) {
        countItems.clear();

        DoctorTabCountItemBean doctorTabCountItemBean = new DoctorTabCountItemBean();
        doctorTabCountItemBean.title = "未读资讯";
        doctorTabCountItemBean.num = num1;
        countItems.add(doctorTabCountItemBean);

        doctorTabCountItemBean = new DoctorTabCountItemBean();
        doctorTabCountItemBean.title = "运营数据";
        doctorTabCountItemBean.num = num2;
        countItems.add(doctorTabCountItemBean);

        doctorTabCountItemBean = new DoctorTabCountItemBean();
        doctorTabCountItemBean.title = "我的医生";
        doctorTabCountItemBean.num = num3;
        countItems.add(doctorTabCountItemBean);
    }


    /**
     * Reloads the page and both tabs, then stops the refresh spinner 800 ms later without waiting
     * for those requests to finish. The return value only fills the callback's Unit return type.
     */
    private Unit onEtpInfoReceived(final User user) {
        doRefresh();
        appBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 800);
        return null;
    }

    /**
     * Dot value is the sum of the non-null counts except the one titled "我的医生". Example: counts 3,
     * 2, 9 give 5, so the dot shows 5; counts 0, 0, 9 give 0, so it hides. The parent cast assumes
     * this fragment sits inside a WorkTabFragment.
     */
    private void updateDot() {
        int num = 0;
        for (int i = 0; i < countItems.size(); i++) {
            if (countItems.get(i).num != null && !TextUtils.equals(countItems.get(i).title, "我的医生")) {
                num += countItems.get(i).num.intValue();
            }
        }
        WorkTabFragment parent = (WorkTabFragment) getParentFragment();
        if (parent != null) {
            if (num > 0) {
                parent.showDot(num);
            } else {
                parent.hideDot();
            }
        }
    }


    /**
     * Used by pull-to-refresh and setListToTop. The full reload happens only once UserMessenger
     * delivers the enterprise info.
     */
    private void refreshUserEtpInfo() {
        UserMessenger userMessenger = UserMessenger.getUserMessenger();
        userMessenger.requestEtpInfo(user -> {
            return onEtpInfoReceived(user);
        });
    }

    /**
     * Sends the chosen company to the server. A zero id or empty name makes this a no-op, and a
     * failed or rejected reply is dropped without a message.
     */
    private void setUserEnterp(int enterpriseId, String name) {
        if (enterpriseId != 0 && !StringUtils.isEmpty(name)) {
            LYHSetUserEnterpRequest request = new LYHSetUserEnterpRequest();
            request.head = AppNavigator.getHead();
            request.id = enterpriseId;
            HttpsRequestUtils.postJson(request, new OnHttpResultListener() {
                // Runs after the user data is reloaded, so loadData reads the new company name
                // from PreferenceStore.
                private Unit onUserReloaded() {
                    loadData();
                    return null;
                }

                @Override
                public void onResult(int code, String result, JSONObject headers) {
                    if (code == 0) {
                        LYHResponse response = JSON.parseObject(result, LYHSetUserEnterpResponse.class);
                        if (response != null && response.responseStatus.ack == 0) {
                            ToastUtils2.show(getActivity(), "已为您设置好企业!");
                            // reload the user so the new company shows up, then refresh the page
                            UserMessenger.getUserMessenger().requestUser(() -> onUserReloaded());
                        }
                    }
                }
            });
        }
    }

    /**
     * Reloads this page and then each tab. The cast holds because onViewCreated fills tabFragments
     * only with EnterpTabFragment instances, so this must not run before onViewCreated.
     */
    public void doRefresh() {
        loadData();
        for (Fragment fragment : tabFragments) {
            EnterpTabFragment enterpTabFragment = (EnterpTabFragment) fragment;
            enterpTabFragment.doRefresh();
        }
    }

    /**
     * Rebuilds the page from the stored user. Header and counts are always refreshed; products
     * load only when a company name is known.
     */
    public void loadData() {
        User loggedUser = PreferenceStore.getUserData();
        if (loggedUser != null) {
            // With no stored user, firstCompanyName keeps whatever value it had from an earlier
            // call.
            firstCompanyName = loggedUser.getProfessionalFirstCompanyName();
        }

        if (loggedUser != null) {
            // Users whose level is not 2 see the verify entry and a plain title. Level 2 hides it
            // and shows the company name, or the plain title if that name is empty.
            if (loggedUser.getLevel() != 2) {
                verifyLayout.setVisibility(View.VISIBLE);
                workplaceText.setText("工作");
            } else {
                if (StringUtils.isEmpty(firstCompanyName)) {
                    workplaceText.setText("工作");
                } else {
                    workplaceText.setText(firstCompanyName);
                }
                verifyLayout.setVisibility(View.GONE);
            }
        } else {
            // With no user, only the title is reset; the verify layout keeps its current
            // visibility.
            workplaceText.setText("工作");
        }

        // The first call builds the grid around the shared countItems list; later calls just
        // redraw it.
        if (unsolvedAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            unsolvedRecyclerView.setLayoutManager(layoutManager);
            unsolvedAdapter = new WorkDoctorAdapter(getActivity(), countItems, (WorkTabFragment) getParentFragment());
            unsolvedRecyclerView.setAdapter(unsolvedAdapter);
        } else {
            unsolvedAdapter.notifyDataSetChanged();
        }

        requestTabStateInfo();

        if (StringUtils.isEmpty(firstCompanyName)) {
            noCompanyLayout.setVisibility(View.VISIBLE);
            noProductLayout.setVisibility(View.GONE);
            productRecyclerView.setVisibility(View.GONE);
            productLoadStateText.setVisibility(View.GONE);
        } else {
            noCompanyLayout.setVisibility(View.GONE);
            loadProductList();
        }

    }


    /**
     * Dispatches taps from the views that onViewCreated registers with this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_verify://去认证
                // The cast assumes the parent is a WorkTabFragment; dealCertify(false) starts
                // verification from this entry.
                WorkTabFragment workTabFragment = (WorkTabFragment) getParentFragment();
                workTabFragment.dealCertify(false);
                break;
            case R.id.tv_add_doctor://添加医生
                User loggedUser = PreferenceStore.getUserData();
                if (getParentFragment() != null && getParentFragment() instanceof WorkTabFragment) {
                    // Adding a doctor goes ahead only when dealCertify(false) returns true. A user
                    // whose enterprise info reports isEtpValid() == 1 gets the contact tip instead
                    // of the add screen.
                    if (((WorkTabFragment) getParentFragment()).dealCertify(false)) {
                        if (loggedUser != null && loggedUser.getEtpInfo().isEtpValid() == 1) {
                            popShowNoEnterpTip();
                        } else {
                            Intent intent = new Intent(getActivity(), EnterpAddDoctorActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_no_product://没有产品了
                FeedBackLauncher.startFeedBack(getActivity());
                break;
            case R.id.tv_product_loadstate://展开/收起
                // Collapsing takes the first four items of allProductItems. This is only reachable
                // when the toggle is visible, that is when there are more than four products.
                if (expanded) {
                    expanded = false;
                    productLoadStateText.setText("展开");
                    productItems.clear();
                    productItems.addAll(allProductItems.subList(0, 4));
                } else {
                    expanded = true;
                    productLoadStateText.setText("收起");
                    productItems.clear();
                    productItems.addAll(allProductItems);
                }
                productAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_choose_company:
                requestEnterpList();
                break;

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_worktab_enterprise, container, false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by EventBus on the main thread while the view exists. It collapses the app bar so the
     * tab strip stays in view, hides the top header and opens the filter popup for the event's
     * tab.
     */
    public void onEventMainThread(final EnterpWorkSelectTypeEvent event) {
        if (event != null) {
            // Offset moves the app bar up until only the top header's height would remain.
            // Example: bottom 600 and header height 120 give -480, so a behavior offset of 0
            // becomes -480.
            appBarOffset = -appBarLayout.getBottom() + topHeadLayout.getHeight();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            if (params != null) {
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior != null) {
                    behavior.setTopAndBottomOffset(behavior.getTopAndBottomOffset() + appBarOffset);
                }
            }
            topHeadLayout.setVisibility(View.GONE);

            // The popup is created and styled once, then reused for later events.
            if (selectTypeWindow == null) {
                selectTypeWindow = new EnterpSelectTypeWindow(getActivity());
                selectTypeWindow.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .setBackground(R.color.transparent)
                        .setBackPressEnable(true)
                        .setAlignBackground(true);
            }
            selectTypeWindow.setWindowType(event.tabIndex);
            selectTypeWindow.changeFilterArrow(event.type);
            selectTypeWindow.showPopupWindow(slidingTabLayout);
            // A new handler is set on every event, so each pick is routed by the tab index of the
            // event that opened the popup this time.
            selectTypeWindow.setOnFilterItemClicked(new FilterClickHandler(this, event));
            selectTypeWindow.setOnWindowDismissListener(new EnterpSelectTypeWindow.WindowDismissListener() {
                @Override
                public void onWindowDismiss() {
                }
            });
        }
    }


    /**
     * Public entry that refreshes only the counts and the parent's dot, without reloading products
     * or tabs.
     */
    public void onGetPageState() {
        requestTabStateInfo();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addDoctorText = (TextView) view.findViewById(R.id.tv_add_doctor);
        addDoctorText.setOnClickListener(this);
        containerLayout = (RelativeLayout) view.findViewById(R.id.rl_container);
        swipeRefreshLayout = (LessHorizonInterceptSwipeLayout) view.findViewById(R.id.swipe_refresh);
        coordinateLayout = (CoordinatorLayout) view.findViewById(R.id.coordinate_layout);

        workplaceText = (TextView) view.findViewById(R.id.tv_workplace);
        verifyLayout = (RelativeLayout) view.findViewById(R.id.rl_verify);
        verifyLayout.setOnClickListener(this);

        unsolvedRecyclerView = (RecyclerView) view.findViewById(R.id.rv_unsolved);

        productRecyclerView = (RecyclerView) view.findViewById(R.id.rv_product);
        productLoadStateText = (TextView) view.findViewById(R.id.tv_product_loadstate);
        productLoadStateText.setOnClickListener(this);
        noCompanyLayout = (LinearLayout) view.findViewById(R.id.ll_no_company);
        chooseCompanyText = (TextView) view.findViewById(R.id.tv_choose_company);
        chooseCompanyText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        chooseCompanyText.setOnClickListener(this);

        noProductLayout = (LinearLayout) view.findViewById(R.id.ll_no_product);
        noProductText = (TextView) view.findViewById(R.id.tv_no_product);
        noProductText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        noProductText.setOnClickListener(this);

        topHeadLayout = (RelativeLayout) view.findViewById(R.id.rl_tophead);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        // Hides the top header once the app bar is fully collapsed. Pull-to-refresh is enabled
        // only at offset 0 or above, when the app bar is fully expanded, so a downward drag while
        // collapsed scrolls instead of refreshing.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    topHeadLayout.setVisibility(View.GONE);
                } else {
                    topHeadLayout.setVisibility(View.VISIBLE);
                }

                new StringBuilder().append("EnterFrag-VertOffset:").append(verticalOffset);
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUserEtpInfo();
            }
        });

        appbarTopLayout = (LinearLayout) view.findViewById(R.id.ll_appbar_top);
        slidingTabLayout = (NewSlidingTabLayout) view.findViewById(R.id.slide_appbar);
        viewPager = (ViewPager) view.findViewById(R.id.vp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager uses this fragment's child FragmentManager.
        fragmentManager = getChildFragmentManager();
        // Tabs are built before loadData so doRefresh and FilterSelectRunnable can index them;
        // their order must stay aligned with tabTitles.
        tabFragments = new ArrayList<>();
        tabFragments.add(EnterpTabFragment.newInstance("list", this));
        tabFragments.add(EnterpTabFragment.newInstance("relay", this));
        tabPagerAdapter = new ChannelFragmentPagerAdapter(fragmentManager, tabFragments);
        viewPager.setAdapter(tabPagerAdapter);
        slidingTabLayout.setViewPager(viewPager, tabTitles);
        // Seeds three zero counts so the grid has its three cells before the first tab-state
        // response arrives.
        setTabCounts(0, 0, 0);
        loadData();
    }


    /**
     * Confirm opens the feedback screen; cancel just closes the dialog.
     */
    public void popShowNoEnterpTip() {
        new AlertDialog.Builder(getActivity())
                .setMessage("联系合作解锁功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FeedBackLauncher.startFeedBack(getActivity());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }


    /**
     * Shows the spinner, expands the app bar by setting its offset to 0, scrolls the visible tab's
     * list to the top and then refreshes. The spinner stops 800 ms after the enterprise info
     * arrives, in onEtpInfoReceived.
     */
    public void setListToTop() {
        swipeRefreshLayout.setRefreshing(true);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setTopAndBottomOffset(0);

        int currentItem = viewPager.getCurrentItem();
        // Only pages 0 and 1 exist, matching the two entries in tabFragments.
        switch (currentItem) {
            case 0:
                EnterpTabFragment fragment = (EnterpTabFragment) tabFragments.get(0);
                fragment.setListToTop();
                break;
            case 1:
                EnterpTabFragment fragment1 = (EnterpTabFragment) tabFragments.get(1);
                fragment1.setListToTop();
                break;

        }
        refreshUserEtpInfo();
    }


}
