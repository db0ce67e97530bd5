/*
 * Tests the word-matching screen. english shows the last four history records' Danish words in
 * order, with their Latvian translations shuffled on the right. Tapping a word and then a
 * translation gives both the same colour. The test button shows per-row marks coloured like the
 * correct word, and tapping a word lists its dictionary translations in list2. french lays every
 * pair out already matched.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

	private static final int[] WORDS = { R.id.a, R.id.b, R.id.c, R.id.d };
	private static final int[] TRANSLATIONS = { R.id.e, R.id.f, R.id.g, R.id.h };
	private static final int[] MARKS = { R.id.righta, R.id.rightb, R.id.rightc, R.id.rightd };

	private Match match;

	private TextView view(int id) {
		return match.findViewById(id);
	}

	private String text(int id) {
		return view(id).getText().toString();
	}

	private int colour(int id) {
		return view(id).getCurrentTextColor();
	}

	@Test
	public void matchesFourWordsWithTheirShuffledTranslationsByColour() {
		match = Screens.open(R.id.words, Match.class);
		match.findViewById(R.id.english).performClick();
		WordRec[] shown = new WordRec[4];
		List<String> expected = new ArrayList<>();
		List<String> translations = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			// The four pairs on screen are the last four history entries, in row order.
			shown[i] = Menu.revRec[Menu.numrev - 4 + i];
			assertEquals(shown[i].getName(), text(WORDS[i]));
			expected.add(shown[i].getType());
			translations.add(text(TRANSLATIONS[i]));
			assertEquals(View.INVISIBLE, view(MARKS[i]).getVisibility());
		}
		Collections.sort(expected);
		Collections.sort(translations);
		// Sorting both lists checks that the right column is a permutation of the four
		// translations without fixing their order.
		assertEquals(expected, translations);

		view(R.id.a).performClick();
		view(R.id.f).performClick();
		// A pairing is shown by giving the word and the translation the same text colour.
		assertEquals(colour(R.id.a), colour(R.id.f));

		match.findViewById(R.id.test).performClick();
		for (int row = 0; row < 4; row++) {
			assertEquals(View.VISIBLE, view(MARKS[row]).getVisibility());
			int word = 0;
			// Each mark takes the colour of the word whose translation sits in that row. The loop
			// finds that word by colour, and if no word matches it runs past WORDS and fails.
			while (colour(WORDS[word]) != colour(MARKS[row])) {
				word++;
			}
			assertEquals(shown[word].getType(), text(TRANSLATIONS[row]));
		}

		view(R.id.a).performClick();
		ListView list2 = match.findViewById(R.id.list2);
		assertEquals(View.VISIBLE, list2.getVisibility());
		for (int i = 0; i < list2.getCount(); i++) {
			// Tapping word a lists in list2 the Latvian words the dictionary pairs with it.
			assertTrue(Screens.holds(Menu.dicRec, Menu.num, shown[0].getName(), list2.getItemAtPosition(i).toString()));
		}
	}

	@Test
	public void showsEachWordBesideItsOwnTranslation() {
		match = Screens.open(R.id.words, Match.class);
		match.findViewById(R.id.french).performClick();
		for (int i = 0; i < 4; i++) {
			WordRec shown = Menu.revRec[Menu.numrev - 4 + i];
			assertEquals(shown.getName(), text(WORDS[i]));
			assertEquals(shown.getType(), text(TRANSLATIONS[i]));
			assertEquals(colour(WORDS[i]), colour(TRANSLATIONS[i]));
		}
	}
}
