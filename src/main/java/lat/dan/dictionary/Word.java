/*
 * Shows flash cards. Each press of the english or french button draws a random record, either from
 * the whole dictionary when the level box is ticked or from the learning list. The card shows and
 * speaks one side and keeps the other side in backWord and backLanguage until the question is
 * tapped. Every card drawn is also appended to Menu's review history. All speech goes through the
 * one TextToSpeech instance created in onCreate.
 */
package lat.dan.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

public class Word extends Activity implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    final Random myRandom = new Random();
    TextView questionText;
    TextView answerText;
    CheckBox levelCheck;
    Button englishButton;
    Button frenchButton;
    Button quitButton;
    /**
     * backWord starts empty, so tapping the question before any card is drawn shows and says
     * nothing. backLanguage is set in the same step as backWord, so it is never read while unset.
     */
    String backWord = "";
    String backLanguage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.word);
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, 0);
        // The activity is its own init listener, but onInit does nothing, so speak does not check
        // whether the engine has finished starting.
        tts = new TextToSpeech(this, this);
        questionText = (TextView) findViewById(R.id.question);
        answerText = (TextView) findViewById(R.id.answer);
        levelCheck = (CheckBox) findViewById(R.id.level);
        englishButton = (Button) findViewById(R.id.english);
        frenchButton = (Button) findViewById(R.id.french);
        quitButton = (Button) findViewById(R.id.quit);
        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCard(true);
            }
        });
        frenchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCard(false);
            }
        });
        // turn the card over: show and speak the translation
        questionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backWord.length() != 0) {
                    answerText.setText(backWord);
                    speak(backWord, backLanguage);
                }
            }
        });
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    // a random card, Danish (english) or Latvian (french) side up, recorded for Review
    private void showCard(boolean danish) {
        if (levelCheck.isChecked()) {
            // With the level box ticked the index runs over 0..Menu.num-1 of the full list,
            // otherwise over 0..Menu.numl-1 of the learning list. getAll() is called only for its
            // effect, since the words are read back from WordRec.str and str1 below.
            Menu.dicRec[myRandom.nextInt(Menu.num)].getAll();
        } else {
            Menu.smallRec[myRandom.nextInt(Menu.numl)].getAll();
        }
        // The card goes into the next free history slot and numrev advances, so Review lists it
        // after the words from earlier games.
        Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
        Menu.numrev++;
        String frontWord = danish ? WordRec.str : WordRec.str1;
        backWord = danish ? WordRec.str1 : WordRec.str;
        // backLanguage is the language of the hidden side. A Danish-up card (danish true) speaks
        // its front in Menu.tts1 and its back in Menu.tts2, and a Latvian-up card does the
        // reverse.
        backLanguage = danish ? Menu.tts2 : Menu.tts1;
        questionText.setText(frontWord);
        // Clears the previous card's answer so the new back stays hidden until the question is
        // tapped.
        answerText.setText("");
        speak(frontWord, danish ? Menu.tts1 : Menu.tts2);
    }
    private void speak(String text, String language) {
        // Menu.tts1 and tts2 are used as bare language codes, with an empty country and variant.
        Locale loc = new Locale(language, "", "");
        tts.setLanguage(loc);
        // QUEUE_FLUSH drops anything still being spoken, so turning a card cuts off the front word
        // instead of queuing behind it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
    @Override
    public void onInit(int status) {
    }
}
