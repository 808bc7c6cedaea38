/*
 * Checks the home screen's tab switching, the screens its entries start, and StubActivity's
 * layout. shown finds the visible fragment. Each tab click is followed by an idle of the main
 * looper so the fragment transaction has run. The entry test reads the intent Robolectric recorded
 * rather than starting the next screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.fragment.EditFragment;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.ProFragment;
import free.bfq.shengl.R;
import free.bfq.shengl.ui.stub.StubActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Returns the first visible fragment the manager holds, or null when none is visible, so a
     * failed switch fails the instanceof check.
     */
    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void startsOnThePlayTabAndOpensEachTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the first tab's commit run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof PlayFragment);
        home.findViewById(R.id.tvHomeEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof EditFragment);
        // A view from the edit tab's layout shows its content was inflated, not just that the
        // fragment was attached.
        assertNotNull(home.findViewById(R.id.ivEditCut));
        home.findViewById(R.id.tvHomePro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof ProFragment);
        home.findViewById(R.id.tvHomePlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof PlayFragment);
    }

    @Test
    public void opensTheOnlineListsAndTheFavourites() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // isKind is static and is set by the click itself, so it can be read right after: the
        // second entry sets it true and the first clears it.
        home.findViewById(R.id.tvHomeMore2).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(HomeMoreActivity.isKind);
        home.findViewById(R.id.tvHomeMore1).performClick();
        assertEquals(HomeMoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!HomeMoreActivity.isKind);
        home.findViewById(R.id.ivHomeColl).performClick();
        assertEquals(MyCollActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stubActivityShowsItsLayout() {
        StubActivity stub = Robolectric.buildActivity(StubActivity.class).setup().get();
        TextView text = stub.findViewById(R.id.tvStub);
        // The stub's text view shows the app name string.
        assertEquals(stub.getString(R.string.app_name), text.getText().toString());
    }
}
