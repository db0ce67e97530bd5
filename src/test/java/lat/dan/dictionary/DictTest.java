/*
 * Tests the dictionary screen, opened through Menu. lookUp types a query and presses a search
 * button: thai searches Latvian words and english searches Danish ones. assertFound checks the
 * resulting rows, which come in pairs of a found word followed by its indented translation. The
 * first test also taps a translation row to fill the search box, fill list2 and speak the word.
 * The second covers whole-word matching for short queries and a blank query.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DictTest {

	private Dict dict;
	private TextView search;
	private ListView list;

	private void lookUp(String query, int button) {
		search.setText(query);
		dict.findViewById(button).performClick();
	}

	private String row(int position) {
		return list.getItemAtPosition(position).toString();
	}

	/** Each pair of rows is a found word and its indented translation, ordered by where the query stands. */
	private void assertFound(String query, boolean danishFirst) {
		// 80 rows are 40 word/translation pairs, so each query passed here must yield exactly that
		// many rows.
		assertEquals(80, list.getCount());
		for (int i = 0; i < list.getCount(); i += 2) {
			String word = row(i);
			String translation = row(i + 1);
			assertTrue(word, word.contains(query));
			assertTrue(translation, translation.startsWith("   "));
			// In a Latvian search (danishFirst false) the found word is Latvian, and the indented
			// row minus its three spaces is Danish. Screens.holds then checks that the lower-cased
			// pair exists in the full dictionary.
			String danish = danishFirst ? word : translation.substring(3);
			String latvian = danishFirst ? translation.substring(3) : word;
			assertTrue(danish + " / " + latvian, Screens.holds(Menu.dicRec, Menu.num, danish, latvian));
			if (i > 0) {
				// The position of the query in the word may not decrease from one pair to the
				// next. For example, a match at index 0 may not follow one at index 3.
				assertTrue(row(i - 2) + " before " + word, row(i - 2).indexOf(query) <= word.indexOf(query));
			}
		}
	}

	@Test
	public void looksUpBothWaysAndShowsTheWordsForATappedTranslation() {
		dict = Screens.open(R.id.Dictionary, Dict.class);
		search = dict.findViewById(R.id.search);
		list = dict.findViewById(R.id.list);
		ListView list2 = dict.findViewById(R.id.list2);
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

		lookUp("ība", R.id.thai);
		assertFound("ība", false);

		// The query "Hed " is checked as "hed", so the screen is expected to trim and lower-case
		// it before searching.
		lookUp("Hed ", R.id.english);
		assertFound("hed", true);

		String latvian = row(1).trim();
		// Row 1 is the translation of the first Danish word found. Clicking it must copy that
		// Latvian word into the search box, speak it in Menu.tts2 and list in list2 the Danish
		// words paired with it.
		list.performItemClick(null, 1, 1);
		assertEquals(latvian, search.getText().toString());
		assertEquals(View.VISIBLE, list2.getVisibility());
		assertTrue(list2.getCount() > 0);
		for (int i = 0; i < list2.getCount(); i++) {
			assertTrue(Screens.holds(Menu.dicRec, Menu.num, list2.getItemAtPosition(i).toString(), latvian));
		}
		assertEquals(latvian, tts.getLastSpokenText().trim());
		assertEquals(Menu.tts2, tts.getCurrentLanguage().getLanguage());

		list2.performItemClick(null, 0, 0);
		assertEquals(View.INVISIBLE, list2.getVisibility());
	}

	@Test
	public void shortQueriesMatchWholeWordsAndAnEmptyOneChangesNothing() {
		dict = Screens.open(R.id.Dictionary, Dict.class);
		search = dict.findViewById(R.id.search);
		list = dict.findViewById(R.id.list);

		lookUp("æg", R.id.english);
		int records = 0;
		for (int i = 0; i < Menu.num; i++) {
			records += Menu.dicRec[i].getName().equals("æg") ? 1 : 0;
		}
		// Whole-word matching means "æg" yields one pair per record named exactly "æg", not one
		// for every record that merely contains it.
		assertEquals(2 * records, list.getCount());
		for (int i = 0; i < list.getCount(); i += 2) {
			assertEquals("æg", row(i));
		}

		lookUp("es", R.id.thai);
		assertTrue(list.getCount() > 0);
		for (int i = 0; i < list.getCount(); i += 2) {
			assertEquals("es", row(i));
		}

		int rows = list.getCount();
		// A blank query must leave the previous "es" results in place.
		lookUp("  ", R.id.english);
		assertEquals(rows, list.getCount());
		assertEquals("es", row(0));
	}
}
