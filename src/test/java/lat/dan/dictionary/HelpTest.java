/*
 * Tests the hangman screen. A clue is shown in one language and the answer is masked with ● except
 * for its spaces. Each letter typed into the find field is consumed and fills in the mask, and the
 * completed word is spoken. Each miss advances the picture from a through h, and the seventh miss
 * reveals the answer.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void guessingEveryLetterLastFirstRevealsTheWordInBothDirections() {
		Help help = Screens.open(R.id.hang, Help.class);
		TextView clue = help.findViewById(R.id.search);
		TextView mask = help.findViewById(R.id.TextView01);
		EditText find = help.findViewById(R.id.find);
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

		for (int button : new int[] { R.id.english, R.id.french }) {
			help.findViewById(button).performClick();
			// The word drawn is the newest history entry. english gives a Danish clue and a
			// Latvian answer, and french gives the reverse.
			WordRec shown = Menu.revRec[Menu.numrev - 1];
			boolean danishClue = button == R.id.english;
			String answer = danishClue ? shown.getType() : shown.getName();
			assertEquals(danishClue ? shown.getName() : shown.getType(), clue.getText().toString());
			// Every non-space character is masked, so an answer "ab c" must show "●● ●".
			assertEquals(answer.replaceAll("[^ ]", "\u25CF"), mask.getText().toString());

			for (int i = answer.length() - 1; i >= 0; i--) {
				String letter = answer.substring(i, i + 1);
				// Each distinct letter is typed once, at its last occurrence. For "anna", the scan
				// types 'a' at index 3 and 'n' at index 2, and skips the rest.
				if (answer.indexOf(letter, i + 1) == -1) {
					find.append(letter);
				}
			}
			assertEquals(answer, mask.getText().toString());
			assertEquals(answer, tts.getLastSpokenText());
			// Each typed letter is expected to be cleared from the find field.
			assertEquals("", find.getText().toString());
		}
	}

	@Test
	public void eachMissShowsTheNextPictureAndTheSeventhShowsTheAnswer() {
		Help help = Screens.open(R.id.hang, Help.class);
		TextView mask = help.findViewById(R.id.TextView01);
		EditText find = help.findViewById(R.id.find);
		ImageView hangman = help.findViewById(R.id.hangman);

		help.findViewById(R.id.english).performClick();
		String answer = Menu.revRec[Menu.numrev - 1].getType();
		String maskAtStart = mask.getText().toString();
		assertEquals(R.drawable.a, shadowOf(hangman.getDrawable()).getCreatedFromResId());

		int[] pictures = { R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h };
		String misses = "";
		// Misses are the digits absent from the answer. Seven are needed, so this relies on the
		// answer holding at most three distinct digits.
		for (char digit = '0'; digit <= '9'; digit++) {
			if (answer.indexOf(digit) == -1) {
				misses += digit;
			}
		}
		for (int miss = 0; miss < 7; miss++) {
			find.append(misses.substring(miss, miss + 1));
			assertEquals(pictures[miss], shadowOf(hangman.getDrawable()).getCreatedFromResId());
			// After six misses the mask is unchanged, and the seventh miss shows picture h and the
			// full answer.
			assertEquals(miss < 6 ? maskAtStart : answer, mask.getText().toString());
		}
	}
}
