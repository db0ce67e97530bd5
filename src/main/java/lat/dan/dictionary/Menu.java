/*
 * Shows the main menu and loads the shared word lists. onCreate resets the counters and sets
 * answered to "q" before thirteen OtherRecords check() calls, then to "b" before
 * OtherRecords.check(), then to "c". loadrecords uses answered to decide whether a pair goes into
 * dicRec, into smallRec, or nowhere. Each button starts another activity of the package by class
 * name, and the game screen reads these static arrays and counters.
 */
package lat.dan.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Menu extends Activity
{
	Button														Dictionary, Match, Learn, quit, Review, Flash, Hang;
	/**
	 * Fixed capacities: loadrecords does no bounds check, so more than 65000 or 2500 loads would
	 * overflow these arrays.
	 */
	public static WordRec[]										dicRec						= new WordRec[65000];
	public static WordRec[]										smallRec					= new WordRec[2500];
	public static WordRec[]										revRec						= new WordRec[1000];
	public static String										learningMode				= "y";

	static String												answered;
	static TextView												search;
	/**
	 * numrev starts at 1, so revRec slot 0 is never filled by the game screen; unlike num and
	 * numl, it is not reset in onCreate.
	 */
	public static int											num							= 0, numl = 0, numrev = 1;
	public static String										tts1						= "da", tts2 = "lv";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// Find your Button View
		Dictionary = (Button) findViewById(R.id.Dictionary);
		quit = (Button) findViewById(R.id.quit);
		Learn = (Button) findViewById(R.id.Learn);
		Match = (Button) findViewById(R.id.words);
		Review = (Button) findViewById(R.id.review);
		Flash = (Button) findViewById(R.id.flash);
		Hang = (Button) findViewById(R.id.hang);
		answered = "q";
		// Resetting both counts makes a recreated menu refill the arrays from index 0 instead of
		// appending.
		numl=0;
		num=0;
		OtherRecords1.check();
		OtherRecords2.check();
		OtherRecords3.check();
		OtherRecords4.check();
		OtherRecords5.check();
		OtherRecords6.check();
		OtherRecords7.check();
		OtherRecords8.check();
		OtherRecords9.check();
		OtherRecords10.check();
		OtherRecords11.check();
		OtherRecords12.check();
		OtherRecords13.check();
		// Loads made after this point go to smallRec.
		answered = "b";
		OtherRecords.check();
		// From here on loadrecords stores nothing.
		answered = "c";

		// set a listener
		Dictionary.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// create an intent and launch the activity
				Intent i = new Intent();
				// Activities are named by package and class name, so each target class must exist
				// under this package.
				i.setClassName("lat.dan.dictionary",
						"lat.dan.dictionary.Dict");
				startActivity(i);
			}
		});
		Learn.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// create an intent and launch the activity
				Intent i = new Intent();
				i.setClassName("lat.dan.dictionary",
						"lat.dan.dictionary.Learn");
				startActivity(i);
			}
		});
		Match.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// create an intent and launch the activity
				Intent i = new Intent();
				i.setClassName("lat.dan.dictionary",
						"lat.dan.dictionary.Match");
				startActivity(i);
			}
		});
		Hang.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// create an intent and launch the activity
				Intent i = new Intent();
				i.setClassName("lat.dan.dictionary",
						"lat.dan.dictionary.Help");
				startActivity(i);
			}
		});
		Flash.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// create an intent and launch the activity
				Intent i = new Intent();
				i.setClassName("lat.dan.dictionary",
						"lat.dan.dictionary.Word");
				startActivity(i);
			}
		});
		Review.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// create an intent and launch the activity
				Intent i = new Intent();
				i.setClassName("lat.dan.dictionary",
						"lat.dan.dictionary.Review");
				startActivity(i);
			}
		});
		quit.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});

	}

	/**
	 * Appends one pair to the array selected by answered and advances that array's count.
	 */
	public static void loadrecords(String english, String thai)
	{
		/** load records into word record array **/
		{
			// answered is compared by reference; this matches because onCreate assigns it these
			// same string literals.
			if (answered == "q")
			{
				dicRec[num] = new WordRec(english, thai);
				num++;
			} else if (answered == "b")
			{
				smallRec[numl] = new WordRec(english, thai);
				numl++;
			}
		}
	}
}
