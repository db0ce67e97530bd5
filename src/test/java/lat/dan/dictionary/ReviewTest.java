/*
 * Plays one quiz question (five history records) and one matching round (four), so the last nine
 * history entries are known. It then checks that Review lists each entry as a Danish row followed
 * by an indented Latvian row. Tapping a row speaks it and fills list2 in the matching direction. A
 * long press offers to clear the history: the negative button keeps it and the positive button
 * empties it.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

	@Test
	public void listsTheWordsThatTheGamesShowedSpeaksThemAndDeletesTheHistory() {
		Learn learn = Screens.open(R.id.Learn, Learn.class);
		((CheckBox) learn.findViewById(R.id.level)).setChecked(true);
		learn.findViewById(R.id.english).performClick();
		Screens.open(R.id.words, Match.class).findViewById(R.id.english).performClick();
		WordRec[] shown = new WordRec[9];
		// Learn adds five entries and Match four, so the last nine are exactly these two rounds,
		// in order.
		System.arraycopy(Menu.revRec, Menu.numrev - 9, shown, 0, 9);

		Review review = Screens.open(R.id.review, Review.class);
		ListView list = review.findViewById(R.id.list);
		ListView list2 = review.findViewById(R.id.list2);
		// first skips any rows already in the history before these nine, so only the last 18 rows
		// are checked.
		int first = list.getCount() - 18;
		for (int i = 0; i < 9; i++) {
			assertEquals(shown[i].getName(), list.getItemAtPosition(first + 2 * i));
			assertEquals("   " + shown[i].getType(), list.getItemAtPosition(first + 2 * i + 1));
		}

		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// Tapping a Danish row speaks it in Menu.tts1 and lists its translations. Tapping the
		// indented row below switches to Menu.tts2 and lists the Danish words for that
		// translation.
		list.performItemClick(null, first, 0);
		assertEquals(shown[0].getName(), tts.getLastSpokenText());
		assertEquals(Menu.tts1, tts.getCurrentLanguage().getLanguage());
		assertEquals(View.VISIBLE, list2.getVisibility());
		assertTrue(list2.getCount() > 0);
		for (int i = 0; i < list2.getCount(); i++) {
			assertTrue(Screens.holds(Menu.dicRec, Menu.num, shown[0].getName(), list2.getItemAtPosition(i).toString()));
		}

		list.performItemClick(null, first + 1, 0);
		assertEquals(Menu.tts2, tts.getCurrentLanguage().getLanguage());
		for (int i = 0; i < list2.getCount(); i++) {
			assertTrue(Screens.holds(Menu.dicRec, Menu.num, list2.getItemAtPosition(i).toString(), shown[0].getType()));
		}

		list.getOnItemLongClickListener().onItemLongClick(list, null, first, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The main looper is idled so that the dialog's posted work runs before the rows are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(first + 18, list.getCount());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getCount());
		// After clearing, numrev is expected to be 1, not 0.
		assertEquals(1, Menu.numrev);
	}
}
