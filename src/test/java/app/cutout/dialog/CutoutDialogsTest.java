/*
 * Robolectric tests for the cutout dialogs. Each test opens real activities, shows a dialog on one
 * of them, clicks a view by id, and then checks which activities are finishing, what was started
 * and which Statistics events were logged. ActivityManager's singleton list of open activities
 * survives from one test to the next, so it is emptied before each one.
 */
package app.cutout.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.aplus.camera.android.cutout.ui.CutoutActivity;
import com.aplus.camera.android.cutout.ui.CutoutCompoundActivity;
import com.aplus.camera.android.cutout.ui.CutoutCompoundNewActivity;
import com.aplus.camera.android.cutout.ui.CutoutTemplateActivity;
import com.aplus.camera.android.gallery.BigPhotoActivity;
import com.gd.mg.camera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.manager.ActivityManager;

@RunWith(RobolectricTestRunner.class)
public class CutoutDialogsTest {

    @Before
    public void forgetActivitiesOfEarlierTests() {
        ActivityManager.getInstance().activities.clear();
    }

    public static <T extends Activity> T open(Class<T> activityClass) {
        // setup() drives create, start and resume, so the returned activity is live before a
        // dialog uses it.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    public static void click(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Collects the messages logged under the Statistics tag, in logging order.
     */
    public static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Statistics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void backDialogYesFinishesTheOpenCompoundScreens() {
        CutoutCompoundActivity compound = open(CutoutCompoundActivity.class);
        CutoutCompoundNewActivity compoundNew = open(CutoutCompoundNewActivity.class);
        CutoutBackDialog dialog = new CutoutBackDialog(compound);
        dialog.show();

        // Back is swallowed: the dialog stays up, so the user has to choose.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Yes dismisses and finishes both compound screens, including the one the dialog was not
        // shown on.
        click(dialog, R.id.back_yes);
        assertFalse(dialog.isShowing());
        assertTrue(compound.isFinishing());
        assertTrue(compoundNew.isFinishing());
    }

    @Test
    public void backDialogYesWithNoCompoundScreenOpenOnlyDismisses() {
        CutoutActivity host = open(CutoutActivity.class);
        CutoutBackDialog dialog = new CutoutBackDialog(host);
        dialog.show();

        click(dialog, R.id.back_yes);
        assertFalse(dialog.isShowing());
        assertFalse(host.isFinishing());
    }

    @Test
    public void backDialogListenerReplacesTheFinishingAndNoOnlyDismisses() {
        CutoutCompoundActivity compound = open(CutoutCompoundActivity.class);
        CutoutBackDialog dialog = new CutoutBackDialog(compound);
        final List<View> chosen = new ArrayList<>();
        // A listener replaces the default behaviour: yes hands it the clicked view and finishes
        // nothing.
        dialog.listener = new CutoutBackDialog.ChoiceListener() {
            @Override
            public void onChoice(View v) {
                chosen.add(v);
            }
        };
        dialog.show();
        click(dialog, R.id.back_yes);
        assertEquals(1, chosen.size());
        // The listener receives the yes view itself.
        assertSame(dialog.findViewById(R.id.back_yes), chosen.get(0));
        assertFalse(compound.isFinishing());

        // The dialog can be shown again after dismissal, and no dismisses it without calling the
        // listener.
        dialog.show();
        click(dialog, R.id.back_no);
        assertFalse(dialog.isShowing());
        assertEquals(1, chosen.size());
        assertFalse(compound.isFinishing());
    }

    @Test
    public void closeDialogHomeOnlyDismissesAndCloseFinishesCutout() {
        // On this dialog, home only dismisses, while close also finishes the CutoutActivity.
        CutoutActivity cutout = open(CutoutActivity.class);
        CutoutCloseDialog dialog = new CutoutCloseDialog(cutout);
        dialog.show();
        click(dialog, R.id.home_tv);
        assertFalse(dialog.isShowing());
        assertFalse(cutout.isFinishing());

        dialog.show();
        click(dialog, R.id.close_tv);
        assertFalse(dialog.isShowing());
        assertTrue(cutout.isFinishing());
    }

    @Test
    public void homeDialogHomeFinishesTemplateAndCompound() {
        CutoutTemplateActivity template = open(CutoutTemplateActivity.class);
        CutoutCompoundActivity compound = open(CutoutCompoundActivity.class);
        // Home finishes both the template and the compound screen, although the dialog was shown
        // only on the compound screen.
        CutoutHomeDialog dialog = new CutoutHomeDialog(compound);
        dialog.show();
        click(dialog, R.id.home_tv);
        assertFalse(dialog.isShowing());
        assertTrue(template.isFinishing());
        assertTrue(compound.isFinishing());
    }

    @Test
    public void homeDialogCloseOpensBigPhoto() {
        CutoutTemplateActivity template = open(CutoutTemplateActivity.class);
        // Close keeps the template running and starts BigPhotoActivity.
        CutoutHomeDialog dialog = new CutoutHomeDialog(template);
        dialog.show();
        click(dialog, R.id.close_tv);
        assertFalse(dialog.isShowing());
        assertFalse(template.isFinishing());
        assertEquals(BigPhotoActivity.class.getName(),
                shadowOf(template).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void demoDialogNextMovesOnUntilTheLastPage() {
        CutoutDemoDialog dialog = new CutoutDemoDialog(open(CutoutActivity.class));
        dialog.show();
        // The demo has four pages.
        assertEquals(4, dialog.viewPager.getAdapter().getCount());

        // Each card's next button sends its page index to the dialog's listener, as the card's
        // onClick shows. On pages 0 to 2 that advances one page and logs CutoutNextCli, three
        // events in all.
        for (int page = 0; page < 3; page++) {
            dialog.cards.get(page).findViewById(R.id.right_tv).performClick();
            assertEquals(page + 1, dialog.viewPager.getCurrentItem());
        }
        assertEquals(3, events().size());
        assertEquals("CutoutNextCli", events().get(0));
        assertTrue(dialog.isShowing());

        // resetPage(3) puts the pager back on page 0.
        dialog.resetPage(3);
        assertEquals(0, dialog.viewPager.getCurrentItem());

        // Next on the last card dismisses instead of advancing and logs no event, so the count
        // stays at 3.
        dialog.cards.get(3).findViewById(R.id.right_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, events().size());
    }

    @Test
    public void demoDialogSkipDismissesOnAnyPage() {
        CutoutDemoDialog dialog = new CutoutDemoDialog(open(CutoutActivity.class));
        dialog.show();
        // Skip (left_tv) on page 1 dismisses at once and logs CutoutSkipCli.
        dialog.cards.get(1).findViewById(R.id.left_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("CutoutSkipCli", events().get(0));
    }
}
