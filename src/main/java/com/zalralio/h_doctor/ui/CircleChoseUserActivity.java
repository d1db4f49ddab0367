/*
 * Lets the user pick people from the accounts they follow, fetched from the server, and returns
 * the picks to the caller through EventBus. setupAndLoad wires the index bar, the search box and
 * the search list, then posts the request. Its success callback fills allDoctors, seeds
 * selectedDoctors from the intent, and calls buildDoctorList and setupSelectedRecycler in that
 * order. The main list, the search list and the chip row of picks each hold DoctorInfo records
 * that are matched by userId, and the sync helpers copy the isSelected flag between them. Saving
 * posts the selectedDoctors list and closes the screen.
 */
package com.zalralio.h_doctor.ui;

import com.zalralio.h_doctor.listener.OnHttpResultListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalralio.h_doctor.adapter.FocusUserAdapter;
import com.zalralio.h_doctor.adapter.SelectedUserAdapter;
import com.zalralio.h_doctor.bean.ShowOrHideSoftInputEvent;
import com.zalralio.h_doctor.bean.SocialFocusUserBean;
import com.zalralio.h_doctor.models.LYHGetSocialFocusUserRequest;
import com.zalralio.h_doctor.models.LYHGetSocialFocusUserResponse;
import com.zalralio.h_doctor.models.LYHRequest;
import com.zalralio.h_doctor.net.HttpsRequestUtils;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.util.StringUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.PinyinUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.KeyFragLinearManager;
import com.zalralio.h_doctor.view.QuickIndexBar;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.milazo.app.R;

import org.json.JSONObject;

/**
 * Three views show the same people: the grouped main list, the filtered search list and the chip
 * row of current picks. Only one of the two lists is visible at a time.
 */
public class CircleChoseUserActivity extends SimpleBaseActivity {

    private EditText searchEdit;
    private RecyclerView doctorRecycler;
    private QuickIndexBar quickIndexBar;

    /**
     * Raw mixed list that backs doctorAdapter: String headers (a letter or "*") placed between
     * DoctorInfo rows. Its indexes are used directly for index-bar scrolling and for
     * notifyItemChanged in syncSelectionToDisplay.
     */
    private ArrayList displayItems = new ArrayList();
    /**
     * Header letters in display order, handed to the QuickIndexBar; buildDoctorList appends to it.
     */
    private List<String> letters = new ArrayList<>();

    /**
     * Server records; the success callback replaces them in place, and every search filters over
     * them.
     */
    private List<LYHGetSocialFocusUserResponse.DoctorInfo> allDoctors = new ArrayList<>();
    /**
     * Current picks, passed by reference to SelectedUserAdapter and posted as-is on save, so every
     * change here needs a notify on selectedAdapter.
     */
    private List<LYHGetSocialFocusUserResponse.DoctorInfo> selectedDoctors = new ArrayList<>();
    private FocusUserAdapter doctorAdapter;

    private KeyFragLinearManager linearManager;
    private InputMethodManager inputMethodManager;

    private RecyclerView searchRecycler;

    /**
     * Handed to searchAdapter as an ArrayList cast, so it must stay this same ArrayList instance;
     * afterTextChanged refills it with clear and add.
     */
    private List<LYHGetSocialFocusUserResponse.DoctorInfo> searchResults = new ArrayList<>();
    private FocusUserAdapter searchAdapter;
    /**
     * Holds the trimmed, upper-cased search text.
     */
    private String searchKeyword;

    private RecyclerView selectedRecycler;
    private SelectedUserAdapter selectedAdapter;
    private View listSection;

    private TextView noDoctorTipView;

    /**
     * Sets the content view that the findViewById lookups in onCreate depend on.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_circle_choseuser);
    }

    /**
     * Back goes through exitOrClearSearch, so while a search is showing the first press clears it
     * instead of leaving.
     */
    @Override
    public void onBackPressed() {
        exitOrClearSearch();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home behaves the same as back; the tracking call runs on both branches before
        // returning.
        if (item.getItemId() == android.R.id.home) {
            exitOrClearSearch();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    /**
     * Uses the main list's visibility as the mode flag, because showSearchResults(true) hides it.
     * Setting empty text fires afterTextChanged, which calls showSearchResults(false) and brings
     * back the grouped list. On leaving, a ShowOrHideSoftInputEvent with type 1 is posted first.
     */
    private void exitOrClearSearch() {
        if (doctorRecycler.getVisibility() == View.VISIBLE) {
            ShowOrHideSoftInputEvent eventBean = new ShowOrHideSoftInputEvent();
            eventBean.type = 1;
            EventBus.getDefault().post(eventBean);
            finish();
        } else {
            searchEdit.setText("");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我关注的人");
        titleView.setTextColor(getResources().getColor(R.color.color_373747));

        // The base activity's back and share icons are hidden; shareView is reused below as a text
        // "save" button.
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);

        Intent intent = getIntent();
        // Read before setupAndLoad so the response callback can seed selectedDoctors and
        // buildDoctorList can mark matching server records.
        if (intent.hasExtra("selectDoctorList"))
            initialSelectedDoctors = (List<LYHGetSocialFocusUserResponse.DoctorInfo>) getIntent().getSerializableExtra("selectDoctorList");

        shareView.setText("保存");
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, R.dimen.sp_15));
        shareView.setTextColor(getResources().getColor(R.color.color_373747));
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Posts selectedDoctors itself, not a copy, then the type 1 soft-input event, then
                // finishes. Nothing on this path waits for the request, so saving before it
                // returns posts only the picks present at that moment.
                SocialFocusUserBean dataBean = new SocialFocusUserBean();
                dataBean.doctors = selectedDoctors;

                EventBus.getDefault().post(dataBean);

                ShowOrHideSoftInputEvent eventBean = new ShowOrHideSoftInputEvent();
                eventBean.type = 1;
                EventBus.getDefault().post(eventBean);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // These lookups must come before setupAndLoad, which attaches listeners to these views.
        searchEdit = findViewById(R.id.et_search);
        selectedRecycler = findViewById(R.id.rcy_selected);
        doctorRecycler = findViewById(R.id.rcy);
        quickIndexBar = findViewById(R.id.quickIndex);
        searchRecycler = findViewById(R.id.rcy_search);

        listSection = findViewById(R.id.rl_listsec);
        noDoctorTipView = findViewById(R.id.tv_nodoctor_tip);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Registers the listeners and starts the asynchronous fetch; the lists stay empty until
        // the callback runs.
        setupAndLoad();
    }

    /**
     * Consumed by buildDoctorList, which removes each entry it matches to a server record.
     * Afterwards it holds only the entries with no match.
     */
    private List<LYHGetSocialFocusUserResponse.DoctorInfo> initialSelectedDoctors;

    /**
     * For each server record this marks initial picks, chooses the display name, computes the
     * initials and full pinyin, and sorts the record into a lettered or an "other" group. It then
     * sorts the lettered group and builds displayItems with headers. For example, initials "WW",
     * "LS" and "ZS" become ["L", LS, "W", WW, "Z", ZS].
     */
    private void buildDoctorList() {
        boolean hasInitailSelected = false;
        if (initialSelectedDoctors != null && initialSelectedDoctors.size() > 0) {
            hasInitailSelected = true;
        }

        List<LYHGetSocialFocusUserResponse.DoctorInfo> sheQuDoctors = new ArrayList<>();
        List<LYHGetSocialFocusUserResponse.DoctorInfo> otherDoctors = new ArrayList<>();
        boolean isDelete = false;
        int deleteIndex = -1;
        // When a record matches an initial pick by userId, it is flagged selected and that pick is
        // removed. Later records therefore scan a shorter list, and once the list is empty the
        // flag turns off and the inner scan stops.
        for (int i = 0; i < allDoctors.size(); i++) {
            if (hasInitailSelected) {
                for (int j = 0; j < initialSelectedDoctors.size(); j++) {
                    if (initialSelectedDoctors.get(j).userId == allDoctors.get(i).userId) {
                        isDelete = true;
                        allDoctors.get(i).isSelected = true;
                        deleteIndex = j;
                        break;
                    }
                }

                if (isDelete && initialSelectedDoctors.size() > deleteIndex) {
                    initialSelectedDoctors.remove(deleteIndex);
                    isDelete = false;
                    deleteIndex = -1;
                }
                if (initialSelectedDoctors.size() == 0) {
                    hasInitailSelected = false;
                }
            }
            // A non-empty realName overwrites name, so search and initials use it from here on.
            if (!StringUtils.isEmpty(allDoctors.get(i).realName)) {
                allDoctors.get(i).name = allDoctors.get(i).realName;
            }
            // "%" is the fallback when the name is empty or the conversion throws. It fails the
            // letter test below, so that record falls into the "*" group.
            String pinyin1 = "%";
            if (!StringUtils.isEmpty(allDoctors.get(i).name)) {
                try {
                    pinyin1 = PinyinUtils.converterToFirstSpell(allDoctors.get(i).name);
                } catch (Exception ex) {
                }
            }
            // Full upper-cased pinyin, used only for prefix matching in search.
            allDoctors.get(i).pinyin = PinyinUtils.getPingYin(allDoctors.get(i).name).toUpperCase();

            char first = pinyin1.charAt(0);
            // ASCII letters only; any other first character sends the record to otherDoctors.
            if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
                // Stores every initial upper-cased, not just the first, so a search for "LS" can
                // match by prefix.
                allDoctors.get(i).pinyinFirst = pinyin1.toUpperCase();
                sheQuDoctors.add(allDoctors.get(i));
            } else {
                otherDoctors.add(allDoctors.get(i));
            }
        }

        // Compares only the first initial. Collections.sort is stable, so records with the same
        // letter keep their server order.
        Collections.sort(sheQuDoctors, new Comparator() {

            public int compare(Object o1, Object o2) {
                String name1 = "" + ((LYHGetSocialFocusUserResponse.DoctorInfo) o1).pinyinFirst.charAt(0);
                String name2 = "" + ((LYHGetSocialFocusUserResponse.DoctorInfo) o2).pinyinFirst.charAt(0);
                if (name1.compareTo(name2) > 0) {
                    return 1;
                } else if (name1.compareTo(name2) < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }

            @Override
            public boolean equals(Object o) {
                return false;
            }
        });


        // Because the list is sorted, each letter starts one contiguous run. A header is inserted
        // only where the first initial differs from the previous row's, so each letter gets
        // exactly one header.
        String firstLetter = "";
        displayItems.clear();
        for (int i = 0; i < sheQuDoctors.size(); i++) {
            if (!TextUtils.equals("" + sheQuDoctors.get(i).pinyinFirst.charAt(0), firstLetter)) {
                firstLetter = "" + sheQuDoctors.get(i).pinyinFirst.charAt(0);
                letters.add(firstLetter);

                displayItems.add(firstLetter);

            }
            displayItems.add(sheQuDoctors.get(i));

        }
        // The records without a letter go last, under a single "*" header that the index bar also
        // lists.
        if (otherDoctors.size() > 0) {
            letters.add("*");
            displayItems.add("*");
            displayItems.addAll(otherDoctors);
        }

        // The adapter, layout manager and click handling are only set up when at least one header
        // exists.
        if (letters.size() > 0) {
            quickIndexBar.setLetters(letters);
            linearManager = new KeyFragLinearManager(this);
            doctorRecycler.setLayoutManager(linearManager);
            doctorAdapter = new FocusUserAdapter(displayItems, this);
            doctorRecycler.setAdapter(doctorAdapter);
            doctorRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Hides the keyboard when a single scroll step moves more than 10dp
                    // vertically.
                    if (Math.abs(dy) > DisplayUtils.dpToPx(10)) {
                        hideSoftInput();
                    }
                }
            });
            // Treats isSelected as the state after the tap: false removes the pick and true adds
            // it. The userId scans stop duplicates or stray removals. Only the main list and the
            // chips are refreshed here.
            doctorAdapter.setOnItemClickedListener(new FocusUserAdapter.OnDoctorClickListener() {
                @Override
                public void onclick(LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo) {
                    if (doctorInfo != null) {
                        int selectedIndex = -1;
                        if (!doctorInfo.isSelected) {
                            for (int i = 0; i < selectedDoctors.size(); i++) {
                                if (selectedDoctors.get(i).userId == doctorInfo.userId) {
                                    selectedIndex = i;
                                    break;
                                }
                            }

                            if (selectedIndex != -1) {
                                syncSelectionToAll(doctorInfo);
                                selectedDoctors.remove(selectedIndex);
                            }
                        } else {

                            selectedIndex = -1;
                            for (int i = 0; i < selectedDoctors.size(); i++) {
                                if (selectedDoctors.get(i).userId == doctorInfo.userId) {
                                    selectedIndex = i;
                                    break;
                                }
                            }

                            if (selectedIndex == -1) {
                                syncSelectionToAll(doctorInfo);
                                selectedDoctors.add(doctorInfo);
                            }
                        }

                        // The chip row is shown only while there is at least one pick.
                        if (selectedDoctors.size() > 0) {
                            selectedRecycler.setVisibility(View.VISIBLE);
                        } else {
                            selectedRecycler.setVisibility(View.GONE);
                        }

                        if (selectedAdapter != null) {
                            selectedAdapter.notifyDataSetChanged();
                        }
                        if (doctorAdapter != null) {
                            doctorAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    private void hideSoftInput(){
        if (inputMethodManager != null) {
            // Uses the decor view's window token, so it works whichever view holds focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void setupAndLoad() {

        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {

                for (int i = 0; i < displayItems.size(); i++) {
                    if (!(displayItems.get(i) instanceof String)) {
                        continue;
                    }

                    if (TextUtils.equals((String) displayItems.get(i), letter)) {
                        if (linearManager != null) {
                            linearManager.scrollToPositionWithOffset(i, 0);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onReset() {
            }
        });


        KeyFragLinearManager searchLinearManager = new KeyFragLinearManager(this);
        searchRecycler.setLayoutManager(searchLinearManager);
        searchAdapter = new FocusUserAdapter((ArrayList) searchResults, this);
        searchRecycler.setAdapter(searchAdapter);
        // Same add and remove rules as the main list. It also calls syncSelectionToDisplay, so the
        // matching row in the hidden main list shows the new state when the search is cleared.
        searchAdapter.setOnItemClickedListener(new FocusUserAdapter.OnDoctorClickListener() {
            @Override
            public void onclick(LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo) {
                if (doctorInfo != null) {
                    int selectedIndex = -1;
                    if (!doctorInfo.isSelected) {
                        for (int i = 0; i < selectedDoctors.size(); i++) {
                            if (selectedDoctors.get(i).userId == doctorInfo.userId) {
                                selectedIndex = i;
                                break;
                            }
                        }

                        if (selectedIndex != -1) {
                            syncSelectionToAll(doctorInfo);
                            syncSelectionToDisplay(doctorInfo);
                            selectedDoctors.remove(selectedIndex);
                        }
                    } else {
                        selectedIndex = -1;
                        for (int i = 0; i < selectedDoctors.size(); i++) {
                            if (selectedDoctors.get(i).userId == doctorInfo.userId) {
                                selectedIndex = i;
                                break;
                            }
                        }

                        if (selectedIndex == -1) {
                            syncSelectionToAll(doctorInfo);
                            syncSelectionToDisplay(doctorInfo);
                            selectedDoctors.add(doctorInfo);
                        }
                    }

                    if (selectedDoctors.size() > 0) {
                        selectedRecycler.setVisibility(View.VISIBLE);
                    } else {
                        selectedRecycler.setVisibility(View.GONE);
                    }

                    if (selectedAdapter != null) {
                        selectedAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only entry restores the main list. Otherwise the keyword
                // is upper-cased so that Latin input matches the upper-case pinyin. A record
                // matches if its name contains the keyword, or if its initials or full pinyin
                // start with it; typing "l" becomes "L" and matches initials "LS".
                if (s != null) {
                    searchKeyword = s.toString().trim();
                    if (StringUtils.isEmpty(searchKeyword)) {
                        showSearchResults(false);
                        return;
                    }
                    searchKeyword = searchKeyword.toUpperCase();
                    searchResults.clear();
                    for (LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo : allDoctors) {
                        if (doctorInfo.name.contains(searchKeyword)
                                || (!StringUtils.isEmpty(doctorInfo.pinyinFirst) && doctorInfo.pinyinFirst.startsWith(searchKeyword))
                                || doctorInfo.pinyin.startsWith(searchKeyword)) {
                            searchResults.add(doctorInfo);
                        }
                    }
                    searchAdapter.notifyDataSetChanged();
                    showSearchResults(true);
                } else {
                    showSearchResults(false);
                }
            }
        });

        LYHRequest sharedRequest = new LYHGetSocialFocusUserRequest();
        sharedRequest.head = AppNavigator.getHead();

        // The callback handles only status 0; any other status leaves the screen as it is.
        HttpsRequestUtils.postJson(sharedRequest, new OnHttpResultListener() {
            @Override
            public void onResult(int status, String response, JSONObject exception) {
                if (status == 0) {
                    LYHGetSocialFocusUserResponse responseBean1 = JSON.parseObject(response, LYHGetSocialFocusUserResponse.class);
                    // Needs both a parsed body and ack 0. An empty doctor list skips the rebuild
                    // but still reaches the empty-state check below.
                    if (responseBean1 != null && responseBean1.responseStatus.ack == 0) {
                        if (responseBean1.doctors != null && responseBean1.doctors.size() > 0) {
                            allDoctors.clear();
                            allDoctors.addAll(responseBean1.doctors);
                            // Seeding happens before buildDoctorList removes matched entries from
                            // initialSelectedDoctors. As a result, selectedDoctors keeps every
                            // initial pick, including ones the server no longer returns.
                            if (initialSelectedDoctors != null && initialSelectedDoctors.size() > 0) {
                                selectedDoctors.clear();
                                selectedDoctors.addAll(initialSelectedDoctors);
                            }
                            buildDoctorList();
                            // Runs after buildDoctorList so the chip adapter starts with the
                            // seeded picks.
                            setupSelectedRecycler();
                        }
                    }

                    // Without any records, the list area is replaced by the empty tip.
                    if (allDoctors.size() == 0) {
                        listSection.setVisibility(View.GONE);
                        noDoctorTipView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Exactly one of the two lists is visible, and the index bar follows the main list.
     */
    private void showSearchResults(boolean flag) {
        searchRecycler.setVisibility(flag ? View.VISIBLE : View.GONE);
        doctorRecycler.setVisibility(flag ? View.GONE : View.VISIBLE);
        quickIndexBar.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    /**
     * Chips are laid out in a wrapping flex row. The adapter shares the selectedDoctors list, so
     * it only needs notify calls after changes.
     */
    private void setupSelectedRecycler() {
        // init adapter
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        selectedRecycler.setLayoutManager(layoutManager);
        selectedAdapter = new SelectedUserAdapter(this, selectedDoctors);
        selectedRecycler.setAdapter(selectedAdapter);
        if (selectedDoctors.size() > 0) {
            selectedRecycler.setVisibility(View.VISIBLE);
        }
        // Copies the removed entry's isSelected onto the matching records in all three lists
        // before removing it, so the main list and the search results update their rows too.
        selectedAdapter.setOnItemRemovedListener(new SelectedUserAdapter.OnItemRemovedListener() {
            @Override
            public void onclick(LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo) {
                int selectedIndex = -1;
                for (int i = 0; i < selectedDoctors.size(); i++) {
                    if (selectedDoctors.get(i).userId == doctorInfo.userId) {
                        selectedIndex = i;
                        break;
                    }
                }

                if (selectedIndex != -1) {
                    syncSelectionToAll(doctorInfo);
                    syncSelectionToDisplay(doctorInfo);
                    syncSelectionToSearch(doctorInfo);
                    selectedDoctors.remove(selectedIndex);
                    selectedAdapter.notifyDataSetChanged();
                    // Hides the chip row once the last pick is removed.
                    if (selectedDoctors.size() == 0) {
                        selectedRecycler.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    // sync item selected to allDoctors list
    private void syncSelectionToAll(LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo) {
        // Stops at the first record with the same userId; a record that is the same object just
        // gets its own flag back.
        for (LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo2 : allDoctors) {
            if (doctorInfo2.userId == doctorInfo.userId) {
                doctorInfo2.isSelected = doctorInfo.isSelected;
                break;
            }
        }
    }

    /**
     * Header Strings are skipped. The index i is the position in displayItems, the list given to
     * doctorAdapter, and it is the position passed to notifyItemChanged.
     */
    private void syncSelectionToDisplay(LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo) {
        for (int i = 0; i < displayItems.size(); i++) {
            if (!(displayItems.get(i) instanceof LYHGetSocialFocusUserResponse.DoctorInfo)) {
                continue;
            }

            if (((LYHGetSocialFocusUserResponse.DoctorInfo) displayItems.get(i)).userId == doctorInfo.userId) {
                ((LYHGetSocialFocusUserResponse.DoctorInfo) displayItems.get(i)).isSelected = doctorInfo.isSelected;
                if (doctorAdapter != null) {
                    doctorAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    // sync item selected to searchResults list
    private void syncSelectionToSearch(LYHGetSocialFocusUserResponse.DoctorInfo doctorInfo) {
        // Only the current search results are touched; a userId not in them leaves this list
        // unchanged.
        for (int i = 0; i < searchResults.size(); i++) {
            if (searchResults.get(i).userId == doctorInfo.userId) {
                searchResults.get(i).isSelected = doctorInfo.isSelected;
                if (searchAdapter != null) {
                    searchAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }
}
