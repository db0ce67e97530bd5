/*
 * Runs a word-guessing game with a hangman picture, speaking words through TextToSpeech. Pressing
 * english or french while no round is running picks a random record from Menu's arrays, adds it to
 * Menu.revRec, and passes it to checkrecords. checkrecords shows one string as the clue and puts a
 * dotted mask of the other in letterView18. Each edit of the find box reaches onTextChanged, which
 * reveals matching positions, counts misses up to seven and ends the round on a loss or a full
 * reveal. All game state is held in static fields, so it outlives a single instance of the
 * activity.
 */
package lat.dan.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

public class Help extends Activity implements TextWatcher, TextToSpeech.OnInitListener
{

	/**
	 * Source of the record index for each new round.
	 */
	final Random					myRandom			= new Random();
	static TextView					search, find;
	Button							english, french, quit;
	static CheckBox					level, learn;
	/**
	 * displayMask is the text shown in letterView18, answerWord is the hidden string, and
	 * previousInput is reused as the last seen input and as a one-character scratch value.
	 */
	static String					displayMask			= "", language, colour, inputText, maskedText, guessLetter, answerWord;
	static String					previousInput		= "";
	/**
	 * These start values mean no round has been played yet: correctCount 100 makes onTextChanged
	 * clear any typing, and wrongCount 7 shows the last hangman image when the screen opens.
	 */
	static int						randomIndex			= 1, answerLength = 18, inputLength = 1, inputNonEmpty = 0, hintCount = 0,
											correctCount = 100, wrongCount = 7;
	static TextView					letterView1, letterView2, letterView3, letterView4, letterView5, letterView6, letterView7, letterView8,
											letterView9, letterView10, letterView11, letterView12, letterView13, letterView14, letterView15,
											letterView16, letterView17, letterView18;
	static ImageView				hangman;
	/**
	 * "a" marks a round in progress and blocks both start buttons; "y" lets a new round start.
	 */
	static String					testState			= "y";
	public static int				foundRec			= 0;
	static TextToSpeech				tts;
	private com.google.android.gms.ads.InterstitialAd	interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		/** Find all layout elements **/

		french = (Button) findViewById(R.id.french);
		quit = (Button) findViewById(R.id.quit);
		english = (Button) findViewById(R.id.english);
		level = (CheckBox) findViewById(R.id.level);
		search = (TextView) findViewById(R.id.search);
		find = (TextView) findViewById(R.id.find);
		letterView1 = (TextView) findViewById(R.id.TextView18);
		letterView2 = (TextView) findViewById(R.id.TextView17);
		letterView3 = (TextView) findViewById(R.id.TextView16);
		letterView4 = (TextView) findViewById(R.id.TextView15);
		letterView5 = (TextView) findViewById(R.id.TextView14);
		letterView6 = (TextView) findViewById(R.id.TextView13);
		letterView7 = (TextView) findViewById(R.id.TextView12);
		letterView8 = (TextView) findViewById(R.id.TextView11);
		letterView9 = (TextView) findViewById(R.id.TextView10);
		letterView10 = (TextView) findViewById(R.id.TextView09);
		letterView11 = (TextView) findViewById(R.id.TextView08);
		letterView12 = (TextView) findViewById(R.id.TextView07);
		letterView13 = (TextView) findViewById(R.id.TextView06);
		letterView14 = (TextView) findViewById(R.id.TextView05);
		letterView15 = (TextView) findViewById(R.id.TextView04);
		letterView16 = (TextView) findViewById(R.id.TextView03);
		letterView17 = (TextView) findViewById(R.id.TextView02);
		letterView18 = (TextView) findViewById(R.id.TextView01);
		hangman = (ImageView) findViewById(R.id.hangman);
		/**
		 * attach a keylistener to detect whenever text is entered in text input
		 * box
		 **/
		find.addTextChangedListener(this);

		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkIntent, 0);
		// The activity is its own init listener, and onInit ignores the status.
		tts = new TextToSpeech(this, this);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		/** hide the letter views at the start **/

		if (answerLength != 0)
		{
			letterView1.setVisibility(View.INVISIBLE);
			letterView2.setVisibility(View.INVISIBLE);
			letterView3.setVisibility(View.INVISIBLE);
			letterView4.setVisibility(View.INVISIBLE);
			letterView5.setVisibility(View.INVISIBLE);
			letterView6.setVisibility(View.INVISIBLE);
			letterView7.setVisibility(View.INVISIBLE);
			letterView8.setVisibility(View.INVISIBLE);
			letterView9.setVisibility(View.INVISIBLE);
			letterView10.setVisibility(View.INVISIBLE);
			letterView11.setVisibility(View.INVISIBLE);
			letterView12.setVisibility(View.INVISIBLE);
			letterView13.setVisibility(View.INVISIBLE);
			letterView14.setVisibility(View.INVISIBLE);
			letterView15.setVisibility(View.INVISIBLE);
			letterView16.setVisibility(View.INVISIBLE);
			letterView17.setVisibility(View.INVISIBLE);
			letterView18.setVisibility(View.INVISIBLE);
		}

		/** Show the hangman image for the current number of wrong guesses **/

		if (wrongCount == 0)
			hangman.setImageResource(R.drawable.a);
		if (wrongCount == 1)
			hangman.setImageResource(R.drawable.b);
		if (wrongCount == 2)
			hangman.setImageResource(R.drawable.c);
		if (wrongCount == 3)
			hangman.setImageResource(R.drawable.d);
		if (wrongCount == 4)
			hangman.setImageResource(R.drawable.e);
		if (wrongCount == 5)
			hangman.setImageResource(R.drawable.f);
		if (wrongCount == 6)
			hangman.setImageResource(R.drawable.g);
		if (wrongCount == 7)
			hangman.setImageResource(R.drawable.h);
		// Restores the last mask from static state, so a reopened screen shows the previous
		// round's progress.
		letterView18.setText(displayMask);

		if (answerLength > 0)
		{
			if (language == "eng")
			{
				letterView18.setVisibility(View.VISIBLE);
			} else
				letterView18.setVisibility(View.VISIBLE);
		}
		/** Quit button **/
		quit.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Resetting wrongCount to 7 makes later typing only clear the box and repeat the
				// answer until a new round starts.
				testState = "y";
				displayMask = "";
				wrongCount = 7;
				showAd();
				finish();
			}
		});

		english.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Ignored while a round is running, so a word cannot be swapped out halfway
				// through.
				if (testState.equals("a"))
				{

				} else
				{
					// Clears the previous round's guesses, picture and counters before a new word
					// is chosen.
					hintCount = 0;
					previousInput = "";
					hangman.setImageResource(R.drawable.a);
					letterView1.setText("_");
					letterView2.setText("_");
					letterView3.setText("_");
					letterView4.setText("_");
					letterView5.setText("_");
					letterView6.setText("_");
					letterView7.setText("_");
					letterView8.setText("_");
					letterView9.setText("_");
					letterView10.setText("_");
					letterView11.setText("_");
					letterView12.setText("_");
					letterView13.setText("_");
					letterView14.setText("_");
					letterView15.setText("_");
					letterView16.setText("_");
					letterView17.setText("_");
					letterView18.setText("_");
					wrongCount = 0;
					correctCount = 0;
					language = "eng";
					testState = "a";
					// Checked picks from all num records in dicRec, otherwise from the numl
					// records in smallRec; nextInt throws when its bound is zero, so the menu must
					// have loaded records first.
					if (level.isChecked())
					{
						randomIndex = myRandom.nextInt(Menu.num);
						Menu.dicRec[randomIndex].getAll();
						// The pair is whatever WordRec.str and WordRec.str1 hold after getAll();
						// it is stored at numrev, which then advances, so revRec's 1000 slots cap
						// the number of rounds.
						Menu.revRec[Menu.numrev] = new WordRec(WordRec.str,
								WordRec.str1);
						Menu.numrev++;
						// str becomes the clue and str1 the hidden answer; the french button
						// passes them the other way round.
						checkrecords(WordRec.str, WordRec.str1);
					} else
					{
						randomIndex = myRandom.nextInt(Menu.numl);
						Menu.smallRec[randomIndex].getAll();
						Menu.revRec[Menu.numrev] = new WordRec(WordRec.str,
								WordRec.str1);
						Menu.numrev++;
						checkrecords(WordRec.str, WordRec.str1);
					}
					// checkrecords has already spoken the clue with tts1, so switching to tts2
					// makes later readouts of the answer use that language.
					Locale loc = new Locale(Menu.tts2, "", "");
					tts.setLanguage(loc);
				}
			}
		});
		french.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (testState.equals("a"))
				{

				} else
				{
					hintCount = 0;
					previousInput = "";
					hangman.setImageResource(R.drawable.a);
					letterView1.setText("_");
					letterView2.setText("_");
					letterView3.setText("_");
					letterView4.setText("_");
					letterView5.setText("_");
					letterView6.setText("_");
					letterView7.setText("_");
					letterView8.setText("_");
					letterView9.setText("_");
					letterView10.setText("_");
					letterView11.setText("_");
					letterView12.setText("_");
					letterView13.setText("_");
					letterView14.setText("_");
					letterView15.setText("_");
					letterView16.setText("_");
					letterView17.setText("_");
					letterView18.setText("_");
					wrongCount = 0;
					correctCount = 0;
					language = "thai";
					testState = "a";
					if (level.isChecked())
					{
						randomIndex = myRandom.nextInt(Menu.num);
						Menu.dicRec[randomIndex].getAll();
						Menu.revRec[Menu.numrev] = new WordRec(WordRec.str,
								WordRec.str1);
						Menu.numrev++;
						checkrecords(WordRec.str1, WordRec.str);
					} else
					{
						randomIndex = myRandom.nextInt(Menu.numl);
						Menu.smallRec[randomIndex].getAll();
						Menu.revRec[Menu.numrev] = new WordRec(WordRec.str,
								WordRec.str1);
						Menu.numrev++;
						checkrecords(WordRec.str1, WordRec.str);
					}
					// Mirror of the english case: the clue was spoken with tts2, and answers are
					// read with tts1.
					Locale loc = new Locale(Menu.tts1, "", "");
					tts.setLanguage(loc);
				}
			}
		});
	}

	/** Show the clue and a masked answer, then speak the clue **/

	private static void checkrecords(String english, String thai)
	{
		// Sets up a round: clue text, answer length, and a mask of the answer.
		search.setText(english);
		answerLength = thai.length();
		answerWord = thai;
		maskedText = "";
		letterView1.setVisibility(View.INVISIBLE);
		letterView2.setVisibility(View.INVISIBLE);
		letterView3.setVisibility(View.INVISIBLE);
		letterView4.setVisibility(View.INVISIBLE);
		letterView5.setVisibility(View.INVISIBLE);
		letterView6.setVisibility(View.INVISIBLE);
		letterView7.setVisibility(View.INVISIBLE);
		letterView8.setVisibility(View.INVISIBLE);
		letterView9.setVisibility(View.INVISIBLE);
		letterView10.setVisibility(View.INVISIBLE);
		letterView11.setVisibility(View.INVISIBLE);
		letterView12.setVisibility(View.INVISIBLE);
		letterView13.setVisibility(View.INVISIBLE);
		letterView14.setVisibility(View.INVISIBLE);
		letterView15.setVisibility(View.INVISIBLE);
		letterView16.setVisibility(View.INVISIBLE);
		letterView17.setVisibility(View.INVISIBLE);
		letterView18.setVisibility(View.INVISIBLE);
		// All letter views are hidden and only letterView18 is shown, because it holds the whole
		// mask as one string.
		letterView18.setVisibility(View.VISIBLE);
		displayMask = "";
		// Each non-space character becomes a dot and spaces stay, so "ab c" becomes "●● ●"; the
		// mask always has the answer's length.
		for (int i = 1; i < answerLength + 1; i++)
		{
			previousInput = thai.substring(i - 1, i);
			if (previousInput.equals(" "))
			{
				displayMask = displayMask + " ";
			} else
			{
				displayMask = displayMask + "\u25CF";
			}
		}
		previousInput = "";
		letterView18.setText(displayMask);
		maskedText = displayMask;
		// In "eng" mode the clue is read with tts1, otherwise with tts2.
		if (language == "eng")
		{
			Locale loc = new Locale(Menu.tts1, "", "");
			tts.setLanguage(loc);
			tts.speak(english, 0, null);
		} else
		{
			Locale loc = new Locale(Menu.tts2, "", "");
			tts.setLanguage(loc);
			tts.speak(english, 0, null);
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}

	/**
	 * 
	 * check each guessed letter against the answer and reveal the matches
	 **/
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// No round has started yet, so typing is just erased.
		if (correctCount == 100)
		{
			// The listener is removed around setText so that clearing the box does not call this
			// method again.
			find.removeTextChangedListener(this);
			find.setText("");
			find.addTextChangedListener(this);
		} else
		{
			inputText = find.getText().toString();
			inputLength = inputText.length();
			// Empty input, for example after a deletion, changes nothing.
			if (answerWord.length() == 0 || inputLength == 0)
			{

			} else
			{
				inputNonEmpty = 0;
				// out of guesses
				if (wrongCount == 7)
				{
					find.removeTextChangedListener(this);
					find.setText("");
					find.addTextChangedListener(this);
					// Typing after a loss or a win clears the box and reads the answer aloud
					// again.
					tts.speak(answerWord, 0, null);
				}
				/** word correct **/
				else if (correctCount == answerLength)
				{
					find.removeTextChangedListener(this);
					find.setText("");
					find.addTextChangedListener(this);
					tts.speak(answerWord, 0, null);
				} else
				{
					// Only the last typed character counts as the guess, so "xa" guesses "a".
					if (inputLength < 2)
					{
						guessLetter = inputText.substring(0, inputLength);
					} else
					{
						guessLetter = inputText.substring(inputLength - 1,
								inputLength);
					}
					// The guess is lowercased before matching, so only lowercase characters in
					// answerWord can be revealed.
					guessLetter = guessLetter.toLowerCase();
					// A letter already present in the previous input text counts as a repeat: it
					// is neither scored nor counted as a miss.
					if (previousInput.indexOf(guessLetter) != -1)
						previousInput = inputText;
					else
					{
						// A miss raises wrongCount by one; the picture updates below.
						if (answerWord.indexOf(guessLetter) == -1)
						{
							wrongCount++;
						}
						displayMask = "";
						// Rebuilds the mask from the current letterView18 text, which must match
						// the answer's length. With answer "cat", mask "●●●" and guess "a", the
						// result is "●a●" and correctCount rises by one. Each matching position
						// adds one, so a repeated letter can add several. Spaces count toward
						// answerLength but add to correctCount only when a space is typed.
						for (int i = 1; i < answerLength + 1; i++)
						{
							previousInput = answerWord.substring(i - 1, i);
							maskedText = letterView18.getText().toString()
									.substring(i - 1, i);
							if (guessLetter.equals(previousInput))
							{
								correctCount++;
								displayMask = displayMask + previousInput;
							} else
							{
								displayMask = displayMask + maskedText;
							}
						}
						letterView18.setText(displayMask);

						// Misses one to six step through pictures b to g.
						if (wrongCount == 1)
						{
							hangman.setImageResource(R.drawable.b);
						}
						if (wrongCount == 2)
						{
							hangman.setImageResource(R.drawable.c);
						}
						if (wrongCount == 3)
						{
							hangman.setImageResource(R.drawable.d);
						}
						if (wrongCount == 4)
						{
							hangman.setImageResource(R.drawable.e);
						}
						if (wrongCount == 5)
						{
							hangman.setImageResource(R.drawable.f);
						}
						if (wrongCount == 6)
						{
							hangman.setImageResource(R.drawable.g);
						}
						// The seventh miss ends the round: it frees the start buttons, shows
						// picture h, shows the full answer and speaks it.
						if (wrongCount == 7)
						{
							testState = "y";
							find.removeTextChangedListener(this);
							find.setText("");
							find.addTextChangedListener(this);
							hangman.setImageResource(R.drawable.h);
							letterView18.setText(answerWord);
							tts.speak(answerWord, 0, null);
						}
						// The round is won once every position has been matched.
						if (correctCount == answerLength)
						{
							find.removeTextChangedListener(this);
							find.setText("");
							find.addTextChangedListener(this);
							testState = "y";
							tts.speak(answerWord, 0, null);
						}
						// This input becomes the baseline for the next repeat check.
						previousInput = inputText;
					}
				}
			}
		}
	}

	@Override
	public void onInit(int status)
	{

	}
	
	private void showAd()
	{
		// The interstitial is shown only if loading has finished; otherwise quitting shows
		// nothing.
		if (interstitial.isLoaded())
		{
			interstitial.show();
		}
	}
}
