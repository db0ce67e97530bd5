/*
 * Checks that the app's launcher activity is Menu and that starting it loads both word lists with
 * their exact sizes and boundary words. It then checks that each of six buttons starts its own
 * screen inside the app's package, and that quit finishes Menu.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void launcherIsMenuLoadingBothListsAndOpeningEachScreen() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("lat.dan.dictionary");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		assertEquals(Menu.class.getName(), info.activityInfo.name);

		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		Menu menu = (Menu) Robolectric.buildActivity(launcher, launch).setup().get();
		// There are 20490 full-dictionary records starting with "aar" and 1147 learning-list
		// records whose last, at index 1146, is "vrede". Any change to the word lists must update
		// these numbers.
		assertEquals(20490, Menu.num);
		assertEquals(1147, Menu.numl);
		assertEquals("aar", Menu.dicRec[0].getName());
		assertEquals("vrede", Menu.smallRec[1146].getName());

		// buttons and screens are parallel arrays: button i must start screen i.
		int[] buttons = { R.id.Dictionary, R.id.Learn, R.id.words, R.id.hang, R.id.review, R.id.flash };
		Class<?>[] screens = { Dict.class, Learn.class, Match.class, Help.class, Review.class, Word.class };
		for (int i = 0; i < buttons.length; i++) {
			Intent started = Screens.press(menu, buttons[i]);
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(info.activityInfo.packageName, started.getComponent().getPackageName());
		}

		menu.findViewById(R.id.quit).performClick();
		assertTrue(menu.isFinishing());
	}
}
