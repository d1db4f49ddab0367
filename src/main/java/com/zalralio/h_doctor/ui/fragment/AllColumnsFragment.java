/*
 * Lazy web fragment that picks its page URL from stored client config. The first item whose type
 * is 61 supplies the URL. Without one, the type goes to AppNavigator.jumpWebDestPage, whose
 * callback loads the URL it yields.
 */
package com.zalralio.h_doctor.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalralio.h_doctor.PreferenceStore;
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent;
import com.zalralio.h_doctor.models.LYHClientConfigItem;
import com.zalralio.h_doctor.util.AppNavigator;
import de.greenrobot.event.EventBus;

import java.util.List;

import net.milazo.app.R;

import org.jetbrains.annotations.NotNull;

public class AllColumnsFragment extends BaseFixedWebLazyFragment {

    private Context context;

    private static final String TAG = "AllColumnsFragment";

    public static AllColumnsFragment newInstance() {
        AllColumnsFragment fragment = new AllColumnsFragment();
        return fragment;
    }


    @Override
    protected void loadData() {
        List<LYHClientConfigItem> configItems = PreferenceStore.getUrl();
        if (configItems != null && configItems.size() > 0) {
            for (LYHClientConfigItem item : configItems) {
                // Only the first matching item is used; the return keeps the fallback below from
                // loading a second page.
                if (item.type == 61) {
                    AppNavigator.doWebLoadUrl(webView, item.vstr);
                    return;
                }
            }
        }
        // Reached when the stored list is null, empty or has no type 61 item; it relies on the
        // context saved in onAttach.
        AppNavigator.jumpWebDestPage(context, 61, (url) -> loadWebUrl(url));
    }

    @Override
    public View loadView(LayoutInflater initInflater, ViewGroup container) {
        View view = initInflater.inflate(R.layout.fragment_columnslist, container, false);
        // Assigns the inherited progressBar so the base chrome client can show load progress; the
        // layout must also hold the web_container the base adds the WebView to.
        progressBar = (NumberProgressBar) view.findViewById(R.id.progressbar);
        return view;
    }

    private void loadWebUrl(String url) {
        AppNavigator.doWebLoadUrl(webView, url);
    }


    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts an UpdataSubscribeEvent on the default EventBus as the fragment is destroyed, so
        // any registered subscriber receives it.
        EventBus.getDefault().post(new UpdataSubscribeEvent());
    }
}
