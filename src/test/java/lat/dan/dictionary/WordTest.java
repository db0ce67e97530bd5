/*
 * Tests the flash cards. Tapping before any card is drawn shows nothing. A Danish-up card is
 * spoken in Menu.tts1 and turns over to a Latvian translation from the learning list, spoken in
 * Menu.tts2, and a Latvian-up card works the other way round. Both cards must then be the last
 * four rows of the Review list.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class WordTest {

	@Test
	public void cardsShowAWordAndTurnToItsTranslationAndAreReviewed() {
		Word word = Screens.open(R.id.flash, Word.class);
		TextView question = word.findViewById(R.id.question);
		TextView answer = word.findViewById(R.id.answer);
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

		// No card has been drawn yet, so tapping the question must leave the answer empty.
		question.performClick();
		assertEquals("", answer.getText().toString());

		word.findViewById(R.id.english).performClick();
		String danish = question.getText().toString();
		assertEquals(danish, tts.getLastSpokenText());
		assertEquals(Menu.tts1, tts.getCurrentLanguage().getLanguage());
		assertEquals("", answer.getText().toString());
		question.performClick();
		String latvian = answer.getText().toString();
		// Without the level box the card comes from the learning list, and the pair is checked
		// lower-cased through Screens.holds.
		assertTrue(danish + " / " + latvian, Screens.holds(Menu.smallRec, Menu.numl, danish, latvian));
		assertEquals(latvian, tts.getLastSpokenText());
		assertEquals(Menu.tts2, tts.getCurrentLanguage().getLanguage());

		word.findViewById(R.id.french).performClick();
		String front = question.getText().toString();
		assertEquals(Menu.tts2, tts.getCurrentLanguage().getLanguage());
		question.performClick();
		String back = answer.getText().toString();
		// On a Latvian-up card the back is Danish, so the arguments to holds are swapped.
		assertTrue(back + " / " + front, Screens.holds(Menu.smallRec, Menu.numl, back, front));
		assertEquals(Menu.tts1, tts.getCurrentLanguage().getLanguage());

		ListView list = Screens.open(R.id.review, Review.class).findViewById(R.id.list);
		int rows = list.getCount();
		// Review shows every record Danish first, so the Latvian-up card appears as back followed
		// by the indented front.
		assertEquals(danish, list.getItemAtPosition(rows - 4));
		assertEquals("   " + latvian, list.getItemAtPosition(rows - 3));
		assertEquals(back, list.getItemAtPosition(rows - 2));
		assertEquals("   " + front, list.getItemAtPosition(rows - 1));
	}
}
