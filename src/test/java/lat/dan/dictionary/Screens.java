package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Starts a screen as the app does: Menu loads the lists, then one of its buttons opens it. */
final class Screens {

	private Screens() {
	}

	static Menu menu() {
		return Robolectric.buildActivity(Menu.class).setup().get();
	}

	static Intent press(Menu menu, int button) {
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Whether the list holds the record (Danish, Latvian), as the screens show it: lower-cased. */
	static boolean holds(WordRec[] list, int size, String danish, String latvian) {
		for (int i = 0; i < size; i++) {
			if (list[i].getName().toLowerCase().equals(danish) && list[i].getType().toLowerCase().equals(latvian)) {
				return true;
			}
		}
		return false;
	}

	static <T extends Activity> T open(int button, Class<T> screen) {
		Intent intent = press(menu(), button);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
