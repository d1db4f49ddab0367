/*
 * Builds list, tag, calendar, popup and adapter views with the application context, lays them out
 * by hand at fixed sizes, and checks how they react to selection, scrolling, data and taps. The
 * layout helper measures a view at an exact size and places it at the origin. That lets a list
 * work out its visible rows and lets a tap land on a known child. Adapters are fed model objects
 * whose fields are set directly, and the text or child count they produce is read back.
 */
package com.zalralio.h_doctor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralio.h_doctor.flowLayout.FlowLayout;
import com.zalralio.h_doctor.flowLayout.TagAdapter;
import com.zalralio.h_doctor.flowLayout.TagFlowLayout;
import com.zalralio.h_doctor.loadmore.LoadMoreContainer;
import com.zalralio.h_doctor.loadmore.LoadMoreHandler;
import com.zalralio.h_doctor.loadmore.LoadMoreListViewContainer;
import com.zalralio.h_doctor.models.LYHVoteOption;
import com.zalralio.h_doctor.ui.ScreenTestBase;
import com.zalralio.h_doctor.view.calendar.component.CalendarAttr;
import com.zalralio.h_doctor.view.calendar.model.CalendarDate;

import net.milazo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import listener.CalendarSelectListener;

/**
 * The list behaviour screens rest on: load-more at the end of a list, tag selection, flow wrapping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListAndTagViewsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Both measure specs are EXACTLY, so the view takes the given size whatever its layout params
     * say. Calling it again re-runs layout after the selection or the data changes.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void loadMoreAsksOnceAtTheEndUntilThePageArrives() {
        // Inflates a real screen layout so that the load-more container wraps the list as it does
        // in the app.
        View page = LayoutInflater.from(context).inflate(R.layout.activity_answer_comment, null);
        LoadMoreListViewContainer container = page.findViewById(R.id.load_more_list_view_container);
        ListView list = page.findViewById(R.id.list_answers);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        final int[] asked = {0};
        container.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                asked[0]++;
            }
        });
        // Called with false and true before the first layout. The last step of the test shows that
        // false as the second argument stops further requests, so true here leaves more pages to
        // load.
        container.loadMoreFinish(false, true);

        // 300 px shows only the first few of the 40 rows, so this layout does not reach the end.
        layout(list, 400, 300);
        assertEquals("not at the end yet", 0, asked[0]);

        list.setSelection(rows.size() - 1);
        // Laying out twice at the end shows the request is not repeated while the first page is
        // still outstanding.
        layout(list, 400, 300);
        layout(list, 400, 300);
        assertEquals("the end asks once while loading", 1, asked[0]);

        // Twenty more rows arrive, 60 in all, and loadMoreFinish opens loading again, so reaching
        // the new end asks a second time.
        adapter.addAll(rows.subList(0, 20));
        container.loadMoreFinish(false, true);
        list.setSelection(adapter.getCount() - 1);
        layout(list, 400, 300);
        assertEquals("at the end of the next page it asks again", 2, asked[0]);

        adapter.addAll(rows.subList(0, 20));
        // This time the second argument is false: the new end is reached but the count stays at 2.
        container.loadMoreFinish(false, false);
        list.setSelection(adapter.getCount() - 1);
        layout(list, 400, 300);
        assertEquals("no more pages: nothing asked", 2, asked[0]);
    }

    @Test
    public void aHeaderSetOnTheNotificationListShowsAboveItsRows() {
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        com.zalralio.h_doctor.models.LYHMessageItem message = new com.zalralio.h_doctor.models.LYHMessageItem();
        message.messageType = 3;
        message.messageTitle = "系统通知";
        com.zalralio.h_doctor.adapter.NotificationMessagesAdapter adapter =
                new com.zalralio.h_doctor.adapter.NotificationMessagesAdapter(new ArrayList<>(List.of(message)), context);
        list.setAdapter(adapter);
        // Laid out once with only the message row before the header is set, so the second layout
        // shows the header entering a list that is already on screen.
        layout(list, 400, 600);
        TextView header = new TextView(context);
        header.setText("公告");
        adapter.setHeaderView(header);
        layout(list, 400, 600);
        // The header takes adapter position 0, which moves the message to 1; the two children are
        // the header and that single row.
        assertEquals(0, list.getChildAdapterPosition(header));
        assertEquals(2, list.getChildCount());
    }

    /**
     * Builds a TagFlowLayout over four tags, a to d, each shown as a TextView, with the given
     * selection limit set before the adapter.
     */
    private TagFlowLayout tags(int maxSelect) {
        TagFlowLayout layout = new TagFlowLayout(context);
        layout.setMaxSelectCount(maxSelect);
        layout.setAdapter(adapter());
        return layout;
    }

    private TagAdapter<String> adapter() {
        return new TagAdapter<String>(Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = new TextView(parent.getContext());
                view.setText(s);
                return view;
            }
        };
    }

    @Test
    public void tagTapsSelectUpToTheMaximumAndTapAgainDeselects() {
        // With a limit of 2, taps on tags 0 and 2 select them and the tap on tag 3 is refused, so
        // tag 3 stays unselected.
        TagFlowLayout layout = tags(2);
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(3).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), layout.getSelectedList());
        assertFalse(layout.getChildAt(3).isSelected());

        // Tapping a selected tag clears it, in both the set and the view state.
        layout.getChildAt(0).performClick();
        assertEquals(new HashSet<>(Arrays.asList(2)), layout.getSelectedList());
        assertFalse(layout.getChildAt(0).isSelected());
    }

    @Test
    public void tagsSelectedThroughTheAdapterReplaceTheSelection() {
        TagFlowLayout layout = tags(-1);
        layout.getChildAt(0).performClick();
        // setSelectedList on the adapter drops the tap-selected tag 0 and selects exactly 1 and 3,
        // in the set and in the child views' state.
        layout.getAdapter().setSelectedList(1, 3);
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), layout.getSelectedList());
        assertTrue(layout.getChildAt(3).isSelected());
    }

    /**
     * Native graphics mode makes drawing produce real pixels, so the two tags can be told apart by
     * colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedTagLooksUnlikeAnUnpickedOne() {
        TagGroup group = new TagGroup(context);
        group.setTags(Arrays.asList("肺癌", "乳腺癌"));
        TextView picked = (TextView) group.getChildAt(0);
        TextView unpicked = (TextView) group.getChildAt(1);
        picked.performClick();
        assertNotEquals(corner(unpicked), corner(picked));
        assertNotEquals(unpicked.getCurrentTextColor(), picked.getCurrentTextColor());
    }

    /** The colour tag is drawn with just inside its top-left corner. */
    private static int corner(View tag) {
        // Lays the tag out at 100 by 40, draws it into a fresh bitmap and returns the colour of
        // the pixel at (3, 3), near its top-left corner.
        layout(tag, 100, 40);
        Bitmap drawn = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        tag.draw(new Canvas(drawn));
        return drawn.getPixel(3, 3);
    }

    @Test
    public void flowLayoutWrapsAChildThatNoLongerFitsTheLine() {
        FlowLayout flow = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(context), new ViewGroup.MarginLayoutParams(120, 40));
        }
        // The width is fixed at 300 and the height is unspecified, so the layout picks its own
        // height from the lines it needs.
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 300, flow.getMeasuredHeight());

        // Two 120 px children fit in 300 (240 px). A third would need 360, so it starts a second
        // line at top 40, and two 40 px lines give a height of 80.
        assertEquals(80, flow.getMeasuredHeight());
        assertEquals(120, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(40, flow.getChildAt(2).getTop());
    }

    @Test
    public void aTapOnTheFloatingVideoWindowReachesItsListener() {
        android.widget.FrameLayout window = new android.widget.FrameLayout(context);
        // The floating view fills a 90 by 160 window, and the tap at (45, 80) reaches its centre
        // through the window's touch dispatch.
        BaseFloatingView floating = new BaseFloatingView(context);
        window.addView(floating, new ViewGroup.LayoutParams(90, 160));
        layout(window, 90, 160);
        boolean[] tapped = {false};
        floating.setClickListener(() -> tapped[0] = true);
        ScreenTestBase.tap(window, 45, 80);
        assertTrue(tapped[0]);
    }

    @Test
    public void aTapOnTheSelectedDayOfTheMonthBeforeTurnsBackToThatMonth() {
        List<Integer> turns = new ArrayList<>();
        CalendarSelectListener taps = new CalendarSelectListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                turns.add(offset);
            }
        };
        com.zalralio.h_doctor.view.calendar.view.Calendar april =
                new com.zalralio.h_doctor.view.calendar.view.Calendar(context, taps, date -> { });
        // 1 April 2026 is a Wednesday: the first row starts 29, 30, 31 March, and 31 March is selected
        april.showDate(new CalendarDate(2026, 4, 1), CalendarAttr.CalendayType.MONTH, new CalendarDate(2026, 3, 31));
        layout(april, 700, 600);
        // At 700 px wide each of the seven day columns is 100 px, so x = 250 falls in the third
        // column of the first row, 31 March. Tapping that selected day of the month before reports
        // an offset of -1.
        ScreenTestBase.tap(april, 250, 50);
        assertEquals(Arrays.asList(-1), turns);
    }

    @Test
    public void aPatientPopupTakesTheSizeItIsBuiltWith() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // null as the second constructor argument is enough to build the popup; its width and
        // height are the last two arguments.
        PatientInfoPopup popup = new PatientInfoPopup(activity, null, 300, 200);
        assertEquals(300, popup.getWidth());
        assertEquals(200, popup.getHeight());
    }

    @Test
    public void aVoteShowsOneButtonPerOption() {
        LYHVoteOption yes = new LYHVoteOption();
        yes.title = "yes";
        LYHVoteOption no = new LYHVoteOption();
        no.title = "no";
        Voteview vote = new Voteview(context);
        vote.setData(new ArrayList<>(Arrays.asList(yes, no)));
        // Two options give two children in order, and the second one shows its title.
        assertEquals(2, vote.getChildCount());
        assertEquals("no", ((TextView) vote.getChildAt(1)).getText().toString());
    }

    @Test
    public void aVoteWithoutOptionsShowsNoButtons() {
        Voteview vote = new Voteview(context);
        vote.setData(new ArrayList<>());
        assertEquals(0, vote.getChildCount());
    }

    @Test
    public void anExamResultRowShowsItsScore() {
        com.zalralio.h_doctor.models.LYHExamResult result = new com.zalralio.h_doctor.models.LYHExamResult();
        result.title = "心内科月考";
        result.score = 86;
        result.handinTime = 1500000000000L;
        com.zalralio.h_doctor.adapter.GetTestScoresAdapter adapter = new com.zalralio.h_doctor.adapter.GetTestScoresAdapter(context);
        adapter.setDatas(List.of(result));
        // Called with no convert view and no parent, so the adapter builds a fresh row; the score
        // shows after a label prefix.
        View row = adapter.getView(0, null, null);
        assertEquals("得分：86", ((TextView) row.findViewById(R.id.text_score)).getText().toString());
    }

    @Test
    public void anInsertedArticleShowsItsTitle() {
        com.zalralio.h_doctor.models.LYHQuestionContentItem article = new com.zalralio.h_doctor.models.LYHQuestionContentItem();
        article.type = "article";
        article.title = "高血压指南";
        article.timestamp = 1500000000L;
        com.zalralio.h_doctor.adapter.ItemInsertArticleAdapter adapter =
                new com.zalralio.h_doctor.adapter.ItemInsertArticleAdapter(context, List.of(article));
        // Creates and binds the holder by hand, the way a RecyclerView would for position 0,
        // without attaching it to a list.
        android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("高血压指南", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
