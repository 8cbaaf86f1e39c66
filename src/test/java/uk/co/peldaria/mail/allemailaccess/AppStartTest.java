/*
 * Checks the first start. A name stored beforehand through PrefManager must show in the drawer
 * header after the launcher, the tutorial and MainActivity. The drawer menu must hold ten items,
 * from All Email first to Settings last.
 */
package uk.co.peldaria.mail.allemailaccess;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.peldaria.mail.allemailaccess.activity.MainActivity;
import uk.co.peldaria.mail.allemailaccess.utils.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherLeadsToMainWithDrawerAndStoredUserName() {
        // Stored before launch, so the header has to read it while MainActivity sets up.
        new PrefManager(RuntimeEnvironment.getApplication()).setUserName("Ada");

        MainActivity main = AppFlow.launchMain(new Intent(Intent.ACTION_MAIN)).get();

        NavigationView drawer = main.findViewById(R.id.navigation_view);
        Menu menu = drawer.getMenu();
        // Pins the size and both ends of the menu; adding or moving an item changes these checks.
        assertEquals(10, menu.size());
        assertEquals(R.id.nav_all_email, menu.getItem(0).getItemId());
        assertEquals(R.id.nav_settings, menu.getItem(9).getItemId());
        TextView name = drawer.getHeaderView(0).findViewById(R.id.tv_user_name);
        assertEquals("Ada", name.getText().toString());
    }
}
