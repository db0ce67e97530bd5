/*
 * Tests the quiz screen. Each question appends five records to the review history, and the asked
 * record is the first of them. Typed answers are scored ignoring case and surrounding spaces, and
 * any translation of the word found in the full dictionary counts as right. In multiple-choice
 * mode the right option sits at Learn.correctChoice. A wrong answer replaces the typed text with
 * the expected one and lowers the percentage.
 */
package lat.dan.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

	private Learn learn;
	private TextView question;
	private TextView answer;
	private TextView right;

	@Before
	public void openQuiz() {
		learn = Screens.open(R.id.Learn, Learn.class);
		question = learn.findViewById(R.id.question);
		answer = learn.findViewById(R.id.answer);
		right = learn.findViewById(R.id.right);
	}

	/** Leaving the quiz resets its score. */
	@After
	public void quit() {
		learn.findViewById(R.id.quit).performClick();
	}

	/** Asks a question; the record asked is the first of the five that it shows and records. */
	private WordRec ask(int button) {
		learn.findViewById(button).performClick();
		return Menu.revRec[Menu.numrev - 5];
	}

	private String reply(String text) {
		answer.setText(text);
		// The test button scores the answer box, and the verdict is read back from right as
		// R.string.right or R.string.wrong.
		learn.findViewById(R.id.test).performClick();
		return right.getText().toString();
	}

	private int percent() {
		return Integer.parseInt(((TextView) learn.findViewById(R.id.percent)).getText().toString());
	}

	@Test
	public void typedAnswersAreCheckedAndScoredBothWays() {
		WordRec asked = ask(R.id.english);
		assertEquals(asked.getName(), question.getText().toString());
		// Without the level box, questions come from the learning list smallRec.
		assertTrue(Screens.holds(Menu.smallRec, Menu.numl, asked.getName(), asked.getType()));
		// A leading space and upper case are still accepted as right.
		assertEquals(learn.getString(R.string.right), reply(" " + asked.getType().toUpperCase()));
		int before = percent();

		asked = ask(R.id.english);
		assertEquals(learn.getString(R.string.wrong), reply("zzz"));
		assertEquals(asked.getType(), answer.getText().toString());
		// before is the percentage after one right answer, and a wrong answer must lower it.
		assertTrue(percent() < before);

		((CheckBox) learn.findViewById(R.id.level)).setChecked(true);
		asked = ask(R.id.french);
		assertEquals(asked.getType(), question.getText().toString());
		// With level ticked, french asks the Latvian word from the full dictionary and expects the
		// Danish one back.
		assertTrue(Screens.holds(Menu.dicRec, Menu.num, asked.getName(), asked.getType()));
		assertEquals(learn.getString(R.string.right), reply(asked.getName()));
	}

	@Test
	public void anotherTranslationInTheDictionaryCountsAsRight() {
		// Draws up to 100 questions until one's Danish word has a different Latvian translation
		// elsewhere in the full dictionary. Answering with that translation must count as right,
		// and the test fails if no such word turns up.
		for (int tries = 0; tries < 100; tries++) {
			WordRec asked = ask(R.id.english);
			for (int i = 0; i < Menu.num; i++) {
				WordRec other = Menu.dicRec[i];
				if (other.getName().toLowerCase().equals(asked.getName())
						&& !other.getType().toLowerCase().equals(asked.getType())) {
					assertEquals(learn.getString(R.string.right), reply(other.getType()));
					return;
				}
			}
		}
		throw new AssertionError("no word of the learning list has a second translation");
	}

	@Test
	public void multipleChoiceHoldsTheRightTranslationWhereCorrectChoiceSays() {
		((CheckBox) learn.findViewById(R.id.multi)).setChecked(true);
		int[] options = { R.id.e, R.id.a, R.id.b, R.id.c, R.id.d };
		learn.findViewById(R.id.english).performClick();
		int place = Learn.correctChoice;
		// The asked record sits at offset (place + 4) % 5 among the last five entries: place 1
		// gives offset 0, the first record, and place 0 gives offset 4. options maps place 0 to
		// R.id.e and places 1..4 to a..d.
		WordRec asked = Menu.revRec[Menu.numrev - 5 + (place + 4) % 5];
		assertEquals(asked.getName(), question.getText().toString());
		TextView choice = learn.findViewById(options[place]);
		assertEquals(asked.getType(), choice.getText().toString());

		// Tapping a choice copies its text into the answer box, which the test button then scores.
		choice.performClick();
		assertEquals(asked.getType(), answer.getText().toString());
		learn.findViewById(R.id.test).performClick();
		assertEquals(learn.getString(R.string.right), right.getText().toString());
	}
}
