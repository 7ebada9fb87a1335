/*
 * Walks the screens near the start at a 360×740 dp configuration with two checks. touch() sends a
 * real down and up MotionEvent at the centre of a control's visible area and requires that
 * control, and no view drawn over it, to report the click. fits() walks a screen's view tree and
 * requires every shown, clickable or non-empty text view with a resource id to have a size and to
 * lie inside the window, except below scrolling containers. Each touch ends with TestApp.settle,
 * so the next fits sees the screen after the app's requests have finished.
 */
package sa.eldarel.matajer;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sa.eldarel.matajer.activites.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens within three touches of the start, on a phone of 360 by 740 dp: each control is touched where it is drawn, and no control or text shown is 0 px or off the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {

    /**
     * Set when the test launches the app; screen() reads its fragments.
     */
    private MainActivity main;

    @Test
    public void eachScreenWithinThreeTouchesFitsAPhone() throws ReflectiveOperationException {
        // With no @Before in this class, the test itself resets the bus and starts the store
        // before launching.
        TestApp.freshEventBus();
        TestApp.store();
        main = (MainActivity) TestApp.launch();
        fits(main.getWindow().getDecorView());

        touch(main.findViewById(R.id.navigation_category));
        fits(screen("nav2"));
        touch(TestApp.row(list(screen("nav2"), R.id.rv_main_cats), "إلكترونيات"));
        touch(screen("nav2").findViewById(R.id.lbl_more));
        fits(screen("7"));
        // The filter button opens fragment "33", which is checked as its own screen.
        touch(screen("7").findViewById(R.id.btn_filter));
        fits(screen("33"));

        touch(main.findViewById(R.id.navigation_cart));
        fits(screen("nav3"));
        touch(main.findViewById(R.id.navigation_favourit));
        fits(screen("nav4"));

        touch(main.findViewById(R.id.navigation_account));
        fits(screen("nav5"));
        touch(screen("nav5").findViewById(R.id.layout_sign_in));
        Activity sign = TestApp.follow(shadowOf(main).getNextStartedActivity());
        fits(sign.getWindow().getDecorView());
        // The sign-in button is touched with empty fields; only its placement and click matter
        // here, not whether a sign-in happens.
        touch(sign.findViewById(R.id.button));

        touch(main.findViewById(R.id.navigation_home));
        touch(((TabLayout) screen("nav1").findViewById(R.id.homeTabLayout)).getTabAt(2).view);
        // The offers page is a child fragment of nav1, found by its "offers" tag.
        View offers = main.getSupportFragmentManager().findFragmentByTag("nav1").getChildFragmentManager().findFragmentByTag("offers").getView();
        fits(offers);
        touch(offers.findViewById(R.id.btn_sort));
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The sort sheet is dismissed so that the product row below is not covered and the next
        // latest dialog is the add-to-cart popup.
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView products = list(offers, R.id.rv_products);
        touch(products.getChildAt(0));
        fits(screen("41"));
        // The add button is taken from buttonPanel so that a suggested product's button with the
        // same id is not used.
        touch(screen("41").findViewById(R.id.buttonPanel).findViewById(R.id.btn_addToCart));
        fits(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private View screen(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    // the list as the screen lays it out
    private static RecyclerView list(View screen, int id) {
        // Idles the main looper once so that pending layout passes run; unlike TestApp.list, the
        // list keeps the size the screen gives it, so only rows that fit are there.
        TestApp.waitFor(() -> true);
        return screen.findViewById(id);
    }

    /** A finger's tap where the control is drawn (scrolled into view first): it must click that control. */
    private static void touch(View control) {
        // With immediate set to true, the scrolling parents bring the whole control into view
        // before its position is read.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        TestApp.waitFor(() -> true);
        View root = control.getRootView();
        Rect shown = new Rect();
        // An empty visible area means the control is fully scrolled out or clipped, and a finger
        // could not reach it.
        assertTrue(describe(control) + " is not on the screen", control.isShown() && control.getGlobalVisibleRect(shown) && !shown.isEmpty());
        boolean[] clicked = new boolean[1];
        // The delegate records the TYPE_VIEW_CLICKED event that View.performClick sends, so a
        // click is seen whatever listener the control has; a view drawn over the control would
        // take the touch and send nothing here.
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, eventType);
            }
        });
        // The centre is moved into the root's coordinates by subtracting the root's position on
        // screen; for example, a centre at 180,400 under a root at 0,24 becomes 180,376.
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        float x = shown.exactCenterX() - window[0];
        float y = shown.exactCenterY() - window[1];
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the gesture is a
        // plain tap and not a long press or a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click to the looper when the up event arrives, so the looper is idled
        // before the flag is read.
        TestApp.waitFor(() -> true);
        assertTrue(describe(control) + " did not get the touch at " + x + "," + y, clicked[0]);
        TestApp.settle();
    }

    /** Each control and text shown under the view has a size; out of scrolling lists and pages, it lies on the screen. */
    private static void fits(View screen) {
        TestApp.waitFor(() -> true);
        Rect window = new Rect();
        // The root's visible area is the window that every checked control must fit inside.
        screen.getRootView().getGlobalVisibleRect(window);
        check(screen, window, false);
    }

    private static void check(View view, Rect window, boolean scrolled) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown())
            return;
        // Only views a person can use or read are checked: clickable views, and text views with
        // non-empty text.
        boolean used = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (used && named(view)) {
            assertTrue(describe(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // Below a scrolling container, being off the screen is allowed, since scrolling can
            // bring the view into view.
            assertTrue(describe(view) + " is off the screen",
                    scrolled || window.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
        }
        if (view instanceof ViewGroup) {
            // Once a scrolling ancestor is found, the flag stays true for every view below it.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                check(((ViewGroup) view).getChildAt(i), window, scrolls);
        }
    }

    // an id of the app's or a library's layouts (not one made by code)
    private static boolean named(View view) {
        // App and library resource ids carry their package in the top byte, while ids made by
        // View.generateViewId are below 0x01000000; a generated id of 5 gives 5 >>> 24 = 0, so it
        // is not named.
        return view.getId() != View.NO_ID && (view.getId() >>> 24) != 0;
    }

    private static String describe(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A resource entry name exists only for named ids, so other views are described by their
        // class name.
        String id = !named(view) ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        return id + " (" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + ")";
    }
}
