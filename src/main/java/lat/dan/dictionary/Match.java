/*
 * Runs a four-word matching drill: each round draws four random record indices, puts each record's
 * first string on an option button and its second string on a translation button, either
 * rearranged by one of the fixed layouts chosen by a random number from 0 to 12 (english button)
 * or in matching order (french button). The round's state lives in static fields, so the static
 * helper checkRecords can fill the slots and onCreate can reapply the last layout when the
 * activity is created again. Tapping any word speaks it through TextToSpeech. Outside test state,
 * tapping a translation colours it like the checked option; in test state or an in-order round, it
 * instead lists every dictionary entry with exactly that text, sorted, in list2. The test button
 * reveals coloured markers showing which option each translation belongs to.
 */
package lat.dan.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

/**
 * Also acts as its own TextToSpeech init listener, so the tts instance built in onCreate reports
 * back to onInit here.
 */
public class Match extends Activity implements TextToSpeech.OnInitListener {

    /**
     * Radio group holding the four option buttons; the translation handlers compare its checked id
     * against optionA to optionD to find the word the user paired a translation with.
     */
    static RadioGroup group;
    /**
     * One speech engine shared by all eight word buttons; each tap sets its language just before
     * speaking.
     */
    private TextToSpeech tts;
    /**
     * Chooses the word pool for the next round: checked draws from Menu.dicRec over Menu.num
     * records, unchecked from Menu.smallRec over Menu.numl records.
     */
    static CheckBox level;
    /**
     * Text of the most recently tapped word button, the string handed to tts.speak.
     */
    static String answer;
    static String colour;
    /**
     * Index of the record currently being passed to checkRecords; set to numa, numb, numc or numd
     * just before each call so checkRecords can tell which slot the record belongs to.
     */
    static int tot = 0;
    /**
     * Cleared whenever an option is tapped or a round starts, so a previous selection in this
     * group does not carry over.
     */
    static RadioGroup pair;
    static RadioButton optionA;
    static RadioButton optionB;
    static RadioButton optionC;
    static RadioButton optionD;
    static RadioButton translationA;
    static RadioButton translationB;
    static RadioButton translationC;
    static RadioButton translationD;

    /**
     * Indices of this round's four records, also used as slot keys in checkRecords; the starting
     * values only matter until the first round overwrites them.
     */
    static int numa = 1;
    static int numb = 2;
    static int numc = 3;
    static int numd = 4;
    static int nume = 5;
    static int numf = 0;
    /**
     * Layout selector: 0 to 12 pick a rearrangement of the translations for an english round, 20
     * marks a french round shown in order; static so onCreate can redraw the same layout.
     */
    static int numz = 0;
    /**
     * checkRecords leaves every slot untouched while this equals "right"; onCreate sets it to "c"
     * so the slots are filled.
     */
    static String answered;
    /**
     * Second strings of the records on optionA to optionD, held back in an "eng" round until the
     * numz layout decides which translation button shows each one; quit empties them.
     */
    static String teacha;
    static String teachb;
    static String teachc;
    static String teachd;
    static String teach1;
    static String learn1;
    /**
     * Counts rounds started by the english and french buttons since onCreate last reset it.
     */
    static int count = 0;
    static int wrong = 0;
    /**
     * Source of the record indices and of numz for every round.
     */
    final Random myRandom = new Random();
    static CheckBox learn;
    /**
     * Markers beside the four translation slots; each round gives a marker the text colour of the
     * option whose translation sits in that slot, and they stay hidden until the test button shows
     * them.
     */
    static TextView righta;
    static TextView rightb;
    static TextView rightc;
    static TextView rightd;
    /**
     * Drill state: "a" after quit or an english round, "b" once test is pressed, "c" during a
     * french round; "b" and "c" switch word taps to the lookup list.
     */
    static String tested;
    /**
     * Set to "eng" by the english button and "thai" by the french button; checkRecords branches on
     * it to either hold back or directly show each translation.
     */
    static String lingo;  // English or Thai?
    /**
     * Index 0 is never filled: checkRecords2 and checkRecords3 pre-increment synRec before
     * storing, so matches occupy 1 to synRec and at most 499 fit.
     */
    public static WordRec syn[] = new WordRec[500];  // to store fitting synonyms with selected word
    public static int foundRec = 0;
    /**
     * Equals the index of the last filled slot in syn, since matches start at index 1.
     */
    public static int synRec = 0;   // number of synonyms
    Button quit;
    Button test;
    Button french;
    Button english;
    ListView list2;

    private InterstitialAd interstitial;


    /**
     * Binds the views, starts speech and an interstitial ad, redraws the stored layout from numz
     * and the teach strings, and wires every button; all round logic then runs in the click
     * handlers.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match);

        // Ensure Check TTS Data is in place
        Intent checkIntent = new Intent();
        // Asks the installed speech engine to check its voice data, using request code 0.
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, 0);
        // Create TTS Instance
        tts = new TextToSpeech(this, this);

        french = (Button) findViewById(R.id.french);
        quit = (Button) findViewById(R.id.quit);
        test = (Button) findViewById(R.id.test);
        english = (Button) findViewById(R.id.english);
        level = (CheckBox) findViewById(R.id.level);
        group = (RadioGroup) findViewById(R.id.group);
        pair = (RadioGroup) findViewById(R.id.pair);
        optionA = (RadioButton) findViewById(R.id.a);
        optionB = (RadioButton) findViewById(R.id.b);
        optionC = (RadioButton) findViewById(R.id.c);
        optionD = (RadioButton) findViewById(R.id.d);
        translationA = (RadioButton) findViewById(R.id.e);
        translationB = (RadioButton) findViewById(R.id.f);
        translationC = (RadioButton) findViewById(R.id.g);
        translationD = (RadioButton) findViewById(R.id.h);
        righta = (TextView) findViewById(R.id.righta);
        rightb = (TextView) findViewById(R.id.rightb);
        rightc = (TextView) findViewById(R.id.rightc);
        rightd = (TextView) findViewById(R.id.rightd);
        list2 = (ListView) findViewById(R.id.list2);

        // add advertising
        interstitial = new InterstitialAd(this);
        // The ad is requested once here so that showAd, called on quit, can display it only if
        // loading has finished by then.
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        list2.setVisibility(View.INVISIBLE);


        list2.setVisibility(View.INVISIBLE);  // false
        // hide the list again when an item is tapped
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping any entry hides the lookup list again; the item itself is not read.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list2.setVisibility(View.INVISIBLE);  // false
            }
        });

        // Starts a fresh round count each time the activity is created, even though the other
        // static state survives.
        learn1 = "";
        teach1 = "";
        count = 0;
        wrong = 0;

        // Because the fields are static, numz and the teach strings kept from an earlier run
        // decide what the new views show. Example, numz 1: translationA shows teachb, the
        // translation of optionB, so righta takes optionB's colour; likewise B shows C's, C shows
        // D's and D shows A's.
        if (numz == 1) {
            translationA.setText(teachb);
            righta.setTextColor(optionB.getTextColors());
            translationB.setText(teachc);
            rightb.setTextColor(optionC.getTextColors());
            translationC.setText(teachd);
            rightc.setTextColor(optionD.getTextColors());
            translationD.setText(teacha);
            rightd.setTextColor(optionA.getTextColors());
        }

        if (numz == 2) {
            translationA.setText(teachb);
            righta.setTextColor(optionB.getTextColors());
            translationB.setText(teacha);
            rightb.setTextColor(optionA.getTextColors());
            translationC.setText(teachd);
            rightc.setTextColor(optionD.getTextColors());
            translationD.setText(teachc);
            rightd.setTextColor(optionC.getTextColors());
        }

        // Layout 3: A shows B's translation, B shows D's, C shows A's, D shows C's; each marker
        // copies the colour of the option whose word it now stands beside.
        if (numz == 3) {
            translationA.setText(teachb);
            righta.setTextColor(optionB.getTextColors());
            translationB.setText(teachd);
            rightb.setTextColor(optionD.getTextColors());
            translationC.setText(teacha);
            rightc.setTextColor(optionA.getTextColors());
            translationD.setText(teachc);
            rightd.setTextColor(optionC.getTextColors());
        }

        if (numz == 4) {
            translationA.setText(teachc);
            righta.setTextColor(optionC.getTextColors());
            translationB.setText(teachd);
            rightb.setTextColor(optionD.getTextColors());
            translationC.setText(teacha);
            rightc.setTextColor(optionA.getTextColors());
            translationD.setText(teachb);
            rightd.setTextColor(optionB.getTextColors());
        }

        if (numz == 5) {
            translationA.setText(teachc);
            righta.setTextColor(optionC.getTextColors());
            translationB.setText(teacha);
            rightb.setTextColor(optionA.getTextColors());
            translationC.setText(teachd);
            rightc.setTextColor(optionD.getTextColors());
            translationD.setText(teachb);
            rightd.setTextColor(optionB.getTextColors());
        }

        if (numz == 6) {
            translationA.setText(teachd);
            righta.setTextColor(optionD.getTextColors());
            translationB.setText(teachc);
            rightb.setTextColor(optionC.getTextColors());
            translationC.setText(teachb);
            rightc.setTextColor(optionB.getTextColors());
            translationD.setText(teacha);
            rightd.setTextColor(optionA.getTextColors());
        }

        if (numz == 7) {
            translationA.setText(teachc);
            righta.setTextColor(optionC.getTextColors());
            translationB.setText(teachd);
            rightb.setTextColor(optionD.getTextColors());
            translationC.setText(teacha);
            rightc.setTextColor(optionA.getTextColors());
            translationD.setText(teachb);
            rightd.setTextColor(optionB.getTextColors());
        }

        if (numz == 8) {
            translationA.setText(teachd);
            righta.setTextColor(optionD.getTextColors());
            translationB.setText(teachc);
            rightb.setTextColor(optionC.getTextColors());
            translationC.setText(teacha);
            rightc.setTextColor(optionA.getTextColors());
            translationD.setText(teachb);
            rightd.setTextColor(optionB.getTextColors());
        }

        if (numz == 9) {
            translationA.setText(teachd);
            righta.setTextColor(optionD.getTextColors());
            translationB.setText(teacha);
            rightb.setTextColor(optionA.getTextColors());
            translationC.setText(teachb);
            rightc.setTextColor(optionB.getTextColors());
            translationD.setText(teachc);
            rightd.setTextColor(optionC.getTextColors());
        }

        // Layout 0 keeps optionA's translation in slot A and rotates the other three: B gets D's,
        // C gets B's, D gets C's.
        if (numz == 0) {
            translationA.setText(teacha);
            righta.setTextColor(optionA.getTextColors());
            translationB.setText(teachd);
            rightb.setTextColor(optionD.getTextColors());
            translationC.setText(teachb);
            rightc.setTextColor(optionB.getTextColors());
            translationD.setText(teachc);
            rightd.setTextColor(optionC.getTextColors());
        }

        // Layout 10 leaves optionB's translation in slot B, so rightb takes optionB's own colour.
        if (numz == 10) {
            translationA.setText(teachd);
            righta.setTextColor(optionD.getTextColors());
            translationB.setText(teachb);
            rightb.setTextColor(optionB.getTextColors());
            translationC.setText(teacha);
            rightc.setTextColor(optionA.getTextColors());
            translationD.setText(teachc);
            rightd.setTextColor(optionC.getTextColors());
        }

        if (numz == 11) {
            translationA.setText(teachd);
            righta.setTextColor(optionD.getTextColors());
            translationB.setText(teacha);
            rightb.setTextColor(optionA.getTextColors());
            translationC.setText(teachc);
            rightc.setTextColor(optionC.getTextColors());
            translationD.setText(teachb);
            rightd.setTextColor(optionB.getTextColors());
        }

        if (numz == 12) {
            translationA.setText(teachc);
            righta.setTextColor(optionC.getTextColors());
            translationB.setText(teacha);
            rightb.setTextColor(optionA.getTextColors());
            translationC.setText(teachb);
            rightc.setTextColor(optionB.getTextColors());
            translationD.setText(teachd);
            rightd.setTextColor(optionD.getTextColors());
        }

        // A french round's translations are already in matching order, so only each translation's
        // colour is restored to its option's; the texts are not set in this block.
        if (numz == 20) {
            // give the translations the colours of their words
            translationA.setTextColor(optionA.getTextColors());
            translationB.setTextColor(optionB.getTextColors());
            translationC.setTextColor(optionC.getTextColors());
            translationD.setTextColor(optionD.getTextColors());
        }

        // Any value other than "right" lets checkRecords write the slots in later rounds.
        answered = "c";

        // Markers stay visible only if the test button had been pressed before the activity was
        // recreated.
        if (tested != "b") {
            righta.setVisibility(View.INVISIBLE);
            rightb.setVisibility(View.INVISIBLE);
            rightc.setVisibility(View.INVISIBLE);
            rightd.setVisibility(View.INVISIBLE);
        }

        // Quit resets the drill to state "a" and empties the held translations, so the next
        // onCreate redraws blank translation slots.
        quit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tested = "a";
                teacha = "";
                teachb = "";
                teachc = "";
                teachd = "";
                // Shows the interstitial only if it has loaded, then closes the activity.
                showAd();
                finish();
            }
        });

        // Speaks the option's word and, in state "b" or "c", fills list2 with every dictionary
        // entry whose first string equals this text exactly.
        optionA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answer = optionA.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts1, "", "");
                tts.setLanguage(loc);
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so a new tap cuts off any word still
                // being spoken.
                tts.speak(answer, 0, null);

                // Clears pair whenever a new option is picked, so nothing checked there carries
                // over to the next pairing.
                pair.clearCheck();
                // Only in test state or an in-order round does the tap turn into a lookup;
                // otherwise it just records and speaks the word.
                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    // Restarting the count at zero makes each lookup overwrite syn from index 1
                    // instead of appending to the last one.
                    synRec = 0;
                    String t = optionA.getText().toString();
                    // Walks every record of the full dictionary, not the easy pool; WordRec.str
                    // and WordRec.str1 are read right after each getAll call and passed to
                    // checkRecords2.
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        checkRecords2(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    // Exchange sort over slots 1 to synRec by lowercased getName. Example: cat,
                    // apple, bat becomes apple, cat, bat after the first swap, then apple, bat,
                    // cat when j is 2.
                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            // A swap rebuilds both records from the lowercased strings in
                            // (getName, getType) order, so swapped entries come out lowercased.
                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    // Sized to the match count, so no match gives an empty list that is still made
                    // visible; entry j of syn lands at position j - 1.
                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    // Each row is drawn in italic black text on light grey, overriding whatever
                    // list_item defines.
                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                }
            }
        });

        // Same speak-then-lookup flow as optionA's handler, driven by optionB's text.
        optionB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answer = optionB.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts1, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);

                pair.clearCheck();
                // Lookup only in state "b" or "c"; the rest of this block repeats optionA's scan,
                // sort and list build.
                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    synRec = 0;
                    String t = optionB.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        checkRecords2(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    // One row per match; an empty array when optionB's text matched no first
                    // string.
                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                }

            }
        });


        // Same speak-then-lookup flow as optionA's handler, driven by optionC's text.
        optionC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answer = optionC.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts1, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);

                pair.clearCheck();
                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    // Reset so this lookup replaces the previous one instead of extending it.
                    synRec = 0;
                    String t = optionC.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        checkRecords2(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    // Rows come from slots 1 to synRec of syn, shifted down by one.
                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                }

            }
        });

        // Same speak-then-lookup flow as optionA's handler, driven by optionD's text.
        optionD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answer = optionD.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts1, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);

                pair.clearCheck();

                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    synRec = 0;
                    String t = optionD.getText().toString();
                    // Full dictionary scan; every exact match on the first string becomes a row.
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        checkRecords2(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    // Built after sorting, so the rows appear in the order of the sorted getName
                    // values.
                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                }

            }
        });

        // Translation A button clicked
        translationA.setOnClickListener(new View.OnClickListener() {
            // Speaks the translation and then either looks it up (state "b" or "c") or colours it
            // to record the user's pairing.
            public void onClick(View v) {
                answer = translationA.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts2, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);

                // In lookup mode the handler returns after building the list, so a translation is
                // never recoloured while tested is "b" or "c".
                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    synRec = 0;
                    String t = translationA.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        // checkRecords3 matches on the second string of each record, the side the
                        // translation buttons show.
                        checkRecords3(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    // Each row is a match's lowercased getType value, shown in list2.
                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });

                    // Stops here so the pairing colours below are not applied in lookup mode.
                    return;
                }

                // Paints translationA in the checked option's colour to mark the user's match;
                // with no option checked the id is -1, none of the four tests pass and the colour
                // stays as it was.
                if (group.getCheckedRadioButtonId() == optionA.getId())
                    translationA.setTextColor(optionA.getTextColors());

                if (group.getCheckedRadioButtonId() == optionB.getId())
                    translationA.setTextColor(optionB.getTextColors());

                if (group.getCheckedRadioButtonId() == optionC.getId())
                    translationA.setTextColor(optionC.getTextColors());

                if (group.getCheckedRadioButtonId() == optionD.getId())
                    translationA.setTextColor(optionD.getTextColors());
            }
        });

        // Translation B button clicked
        translationB.setOnClickListener(new View.OnClickListener() {
            // Speaks translationB's text, then looks it up or colours it like the checked option.
            public void onClick(View v) {
                answer = translationB.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts2, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);

                // Lookup mode mirrors translationA's handler, matching second strings through
                // checkRecords3.
                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    synRec = 0;
                    String t = translationB.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        checkRecords3(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                    // Returning here keeps the pairing colours below from applying in lookup mode.
                    return;
                }
                // Takes the colour of whichever option is checked in group; later taps with
                // another option checked repaint it.
                if (group.getCheckedRadioButtonId() == optionA.getId())
                    translationB.setTextColor(optionA.getTextColors());

                if (group.getCheckedRadioButtonId() == optionB.getId())
                    translationB.setTextColor(optionB.getTextColors());

                if (group.getCheckedRadioButtonId() == optionC.getId())
                    translationB.setTextColor(optionC.getTextColors());

                if (group.getCheckedRadioButtonId() == optionD.getId())
                    translationB.setTextColor(optionD.getTextColors());
            }
        });

        // Translation C button clicked
        translationC.setOnClickListener(new View.OnClickListener() {
            // Speaks translationC's text, then looks it up or colours it like the checked option.
            public void onClick(View v) {
                answer = translationC.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts2, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);


                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    synRec = 0;
                    String t = translationC.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        // Matches on the second string of each record, as the other translation
                        // handlers do.
                        checkRecords3(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                    // Lookup mode ends the handler here.
                    return;
                }
                // Colours translationC after the checked option; no change when group has nothing
                // checked.
                if (group.getCheckedRadioButtonId() == optionA.getId())
                    translationC.setTextColor(optionA.getTextColors());

                if (group.getCheckedRadioButtonId() == optionB.getId())
                    translationC.setTextColor(optionB.getTextColors());

                if (group.getCheckedRadioButtonId() == optionC.getId())
                    translationC.setTextColor(optionC.getTextColors());

                if (group.getCheckedRadioButtonId() == optionD.getId())
                    translationC.setTextColor(optionD.getTextColors());
            }
        });

        // Translation D button clicked
        translationD.setOnClickListener(new View.OnClickListener() {
            // Speaks translationD's text, then looks it up or colours it like the checked option.
            public void onClick(View v) {
                answer = translationD.getText().toString();
                // Read the selected word aloud
                Locale loc = new Locale(Menu.tts2, "", "");
                tts.setLanguage(loc);
                tts.speak(answer, 0, null);


                if (tested == "b" || tested == "c") {
                    list2.setVisibility(View.VISIBLE);  // true
                    synRec = 0;
                    String t = translationD.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        // Each exact second-string match is stored with the second string first,
                        // so the sort orders by the tapped language's side.
                        checkRecords3(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;

                    for (j = 1; j < synRec + 1; j++) {
                        for (l = j + 1; l < synRec + 1; l++) {
                            String tempThaij = new String(syn[j].getName().toLowerCase());
                            String tempThail = new String(syn[l].getName().toLowerCase());
                            String tempEngl = new String(syn[l].getType().toLowerCase());
                            String tempEngj = new String(syn[j].getType().toLowerCase());

                            if (tempThaij.compareTo(tempThail) > 0) {
                                syn[j] = new WordRec(tempThail, tempEngl);
                                syn[l] = new WordRec(tempThaij, tempEngj);
                            }
                        }
                    }

                    String arrayList[] = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_item, arrayList) {
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);

                            ((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return v;
                        }
                    });
                    // Lookup mode ends the handler here.
                    return;
                }

                // Colours translationD after the checked option; no change when group has nothing
                // checked.
                if (group.getCheckedRadioButtonId() == optionA.getId())
                    translationD.setTextColor(optionA.getTextColors());

                if (group.getCheckedRadioButtonId() == optionB.getId())
                    translationD.setTextColor(optionB.getTextColors());

                if (group.getCheckedRadioButtonId() == optionC.getId())
                    translationD.setTextColor(optionC.getTextColors());

                if (group.getCheckedRadioButtonId() == optionD.getId())
                    translationD.setTextColor(optionD.getTextColors());
            }
        });

        // Shows the answer markers for an english round; always hides an open lookup list first.
        test.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                list2.setVisibility(View.INVISIBLE);  // false

                // In a french round (state "c") the markers stay hidden, and a second press in
                // state "b" changes nothing.
                if (tested == "b" || tested == "c")  // in the middle of a test then change nothing
                    return;

                // Entering state "b" also switches later word taps from pairing colours to
                // lookups.
                tested = "b";

                righta.setVisibility(View.VISIBLE);
                rightb.setVisibility(View.VISIBLE);
                rightc.setVisibility(View.VISIBLE);
                rightd.setVisibility(View.VISIBLE);
            }
        });

        // match 4 English words with 4 Thai
        english.setOnClickListener(new View.OnClickListener() {
            // Starts a shuffled round: resets selections and colours, loads four records with
            // held-back translations, then places the translations according to numz.
            public void onClick(View v) {

                list2.setVisibility(View.INVISIBLE);  // false
                count++;
                tot = 0;
                lingo = "eng";
                tested = "a";
                // nextInt(13) gives 0 to 12, one of the layouts handled below.
                numz = myRandom.nextInt(13);
                group.clearCheck();
                pair.clearCheck();

                // Markers are hidden again, so every round starts unchecked until test is pressed.
                righta.setVisibility(View.INVISIBLE);   // show if "test" pressed
                rightb.setVisibility(View.INVISIBLE);   // show if "test" pressed
                rightc.setVisibility(View.INVISIBLE);   // show if "test" pressed
                rightd.setVisibility(View.INVISIBLE);   // show if "test" pressed

                // Resets the translations to the checkbox's text colour, wiping the pairing
                // colours from the last round.
                translationA.setTextColor(level.getTextColors());
                translationB.setTextColor(level.getTextColors());
                translationC.setTextColor(level.getTextColors());
                translationD.setTextColor(level.getTextColors());


                // The pool arrays need at least one record, since nextInt throws for a bound of
                // zero or less.
                if (level.isChecked()) {

                    // Indices are drawn independently and can repeat; with numa and numb both 7,
                    // record 7 fills slots A and B.
                    numa = myRandom.nextInt(Menu.num);
                    numb = myRandom.nextInt(Menu.num);
                    numc = myRandom.nextInt(Menu.num);
                    numd = myRandom.nextInt(Menu.num);
                    Menu.dicRec[numa].getAll();
                    // Every shown record is also appended to Menu.revRec, four entries per round,
                    // advancing Menu.numrev each time.
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    // Setting tot just before the call tells checkRecords that this record belongs
                    // to slot A.
                    tot = numa;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.dicRec[numb].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numb;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.dicRec[numc].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numc;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.dicRec[numd].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numd;
                    checkRecords(WordRec.str, WordRec.str1);

                } else {   // easy level
                    // Easy level: the same four draws and loads, taken from Menu.smallRec with
                    // indices below Menu.numl.
                    numa = myRandom.nextInt(Menu.numl);
                    numb = myRandom.nextInt(Menu.numl);
                    numc = myRandom.nextInt(Menu.numl);
                    numd = myRandom.nextInt(Menu.numl);

                    Menu.smallRec[numa].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numa;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.smallRec[numb].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numb;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.smallRec[numc].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numc;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.smallRec[numd].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numd;
                    checkRecords(WordRec.str, WordRec.str1);
                }

                // shuffle the Thai translations of the 4 English words
                if (numz == 1) {
                    // Runs after all four records are loaded, because the layout reads teacha to
                    // teachd, which checkRecords only fills in an "eng" round.
                    translationA.setText(teachb);
                    righta.setTextColor(optionB.getTextColors());
                    translationB.setText(teachc);
                    rightb.setTextColor(optionC.getTextColors());
                    translationC.setText(teachd);
                    rightc.setTextColor(optionD.getTextColors());
                    translationD.setText(teacha);
                    rightd.setTextColor(optionA.getTextColors());
                }

                // Layout 2 swaps in pairs: A and B exchange translations, as do C and D.
                if (numz == 2) {
                    translationA.setText(teachb);
                    righta.setTextColor(optionB.getTextColors());
                    translationB.setText(teacha);
                    rightb.setTextColor(optionA.getTextColors());
                    translationC.setText(teachd);
                    rightc.setTextColor(optionD.getTextColors());
                    translationD.setText(teachc);
                    rightd.setTextColor(optionC.getTextColors());
                }

                // Layout 3 leaves no translation beside its own option.
                if (numz == 3) {
                    translationA.setText(teachb);
                    righta.setTextColor(optionB.getTextColors());
                    translationB.setText(teachd);
                    rightb.setTextColor(optionD.getTextColors());
                    translationC.setText(teacha);
                    rightc.setTextColor(optionA.getTextColors());
                    translationD.setText(teachc);
                    rightd.setTextColor(optionC.getTextColors());
                }

                // Layout 4: A shows C's, B shows D's, C shows A's, D shows B's.
                if (numz == 4) {
                    translationA.setText(teachc);
                    righta.setTextColor(optionC.getTextColors());
                    translationB.setText(teachd);
                    rightb.setTextColor(optionD.getTextColors());
                    translationC.setText(teacha);
                    rightc.setTextColor(optionA.getTextColors());
                    translationD.setText(teachb);
                    rightd.setTextColor(optionB.getTextColors());
                }

                // Layout 5: A shows C's, B shows A's, C shows D's, D shows B's.
                if (numz == 5) {
                    translationA.setText(teachc);
                    righta.setTextColor(optionC.getTextColors());
                    translationB.setText(teacha);
                    rightb.setTextColor(optionA.getTextColors());
                    translationC.setText(teachd);
                    rightc.setTextColor(optionD.getTextColors());
                    translationD.setText(teachb);
                    rightd.setTextColor(optionB.getTextColors());
                }

                // Layout 6 reverses the order: D, C, B, A.
                if (numz == 6) {
                    translationA.setText(teachd);
                    righta.setTextColor(optionD.getTextColors());
                    translationB.setText(teachc);
                    rightb.setTextColor(optionC.getTextColors());
                    translationC.setText(teachb);
                    rightc.setTextColor(optionB.getTextColors());
                    translationD.setText(teacha);
                    rightd.setTextColor(optionA.getTextColors());
                }

                // Layout 7: A shows C's, B shows D's, C shows A's, D shows B's.
                if (numz == 7) {
                    translationA.setText(teachc);
                    righta.setTextColor(optionC.getTextColors());
                    translationB.setText(teachd);
                    rightb.setTextColor(optionD.getTextColors());
                    translationC.setText(teacha);
                    rightc.setTextColor(optionA.getTextColors());
                    translationD.setText(teachb);
                    rightd.setTextColor(optionB.getTextColors());
                }

                // Layout 8: A shows D's, B shows C's, C shows A's, D shows B's.
                if (numz == 8) {
                    translationA.setText(teachd);
                    righta.setTextColor(optionD.getTextColors());
                    translationB.setText(teachc);
                    rightb.setTextColor(optionC.getTextColors());
                    translationC.setText(teacha);
                    rightc.setTextColor(optionA.getTextColors());
                    translationD.setText(teachb);
                    rightd.setTextColor(optionB.getTextColors());
                }

                // Layout 9 moves each translation one slot down: A shows D's, B shows A's, C shows
                // B's, D shows C's.
                if (numz == 9) {
                    translationA.setText(teachd);
                    righta.setTextColor(optionD.getTextColors());
                    translationB.setText(teacha);
                    rightb.setTextColor(optionA.getTextColors());
                    translationC.setText(teachb);
                    rightc.setTextColor(optionB.getTextColors());
                    translationD.setText(teachc);
                    rightd.setTextColor(optionC.getTextColors());
                }

                // Layout 0 keeps slot A matched and rotates B, C and D.
                if (numz == 0) {
                    translationA.setText(teacha);
                    righta.setTextColor(optionA.getTextColors());
                    translationB.setText(teachd);
                    rightb.setTextColor(optionD.getTextColors());
                    translationC.setText(teachb);
                    rightc.setTextColor(optionB.getTextColors());
                    translationD.setText(teachc);
                    rightd.setTextColor(optionC.getTextColors());
                }

                // Layout 10 keeps slot B matched.
                if (numz == 10) {
                    translationA.setText(teachd);
                    righta.setTextColor(optionD.getTextColors());
                    translationB.setText(teachb);
                    rightb.setTextColor(optionB.getTextColors());
                    translationC.setText(teacha);
                    rightc.setTextColor(optionA.getTextColors());
                    translationD.setText(teachc);
                    rightd.setTextColor(optionC.getTextColors());
                }

                // Layout 11 keeps slot C matched.
                if (numz == 11) {
                    translationA.setText(teachd);
                    righta.setTextColor(optionD.getTextColors());
                    translationB.setText(teacha);
                    rightb.setTextColor(optionA.getTextColors());
                    translationC.setText(teachc);
                    rightc.setTextColor(optionC.getTextColors());
                    translationD.setText(teachb);
                    rightd.setTextColor(optionB.getTextColors());
                }

                // Layout 12 keeps slot D matched.
                if (numz == 12) {
                    translationA.setText(teachc);
                    righta.setTextColor(optionC.getTextColors());
                    translationB.setText(teacha);
                    rightb.setTextColor(optionA.getTextColors());
                    translationC.setText(teachb);
                    rightc.setTextColor(optionB.getTextColors());
                    translationD.setText(teachd);
                    rightd.setTextColor(optionD.getTextColors());
                }
            }
        });

        // show 4 words with their translations in matching order
        french.setOnClickListener(new View.OnClickListener() {
            // Starts an in-order round: the same four-record load as the english button, but each
            // translation is written straight into its own option's slot and nothing is
            // rearranged.
            public void onClick(View v) {

                list2.setVisibility(View.INVISIBLE);  // false
                count++;
                // State "c" makes the test button do nothing and sends word taps to the lookup
                // list.
                tested = "c";
                tot = 0;
                lingo = "thai";
                // Value 20 matches no layout in the english handler and tells onCreate to restore
                // only the colours.
                numz = 20;
                group.clearCheck();
                pair.clearCheck();

                righta.setVisibility(View.INVISIBLE);   // show if "test" pressed
                rightb.setVisibility(View.INVISIBLE);   // show if "test" pressed
                rightc.setVisibility(View.INVISIBLE);   // show if "test" pressed
                rightd.setVisibility(View.INVISIBLE);   // show if "test" pressed

                // Each translation already sits beside its own word, so it simply takes that
                // option's colour.
                translationA.setTextColor(optionA.getTextColors());
                translationB.setTextColor(optionB.getTextColors());
                translationC.setTextColor(optionC.getTextColors());
                translationD.setTextColor(optionD.getTextColors());
                group.clearCheck();

                // Same pool choice as the english round: full dictionary when checked, the smaller
                // set otherwise.
                if (level.isChecked()) {
                    numa = myRandom.nextInt(Menu.num);
                    numb = myRandom.nextInt(Menu.num);
                    numc = myRandom.nextInt(Menu.num);
                    numd = myRandom.nextInt(Menu.num);

                    // With lingo "thai", checkRecords sets both the option and the translation
                    // text for this slot.
                    Menu.dicRec[numa].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numa;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.dicRec[numb].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numb;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.dicRec[numc].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numc;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.dicRec[numd].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numd;
                    checkRecords(WordRec.str, WordRec.str1);
                } else {   // easy level
                    numa = myRandom.nextInt(Menu.numl);
                    numb = myRandom.nextInt(Menu.numl);
                    numc = myRandom.nextInt(Menu.numl);
                    numd = myRandom.nextInt(Menu.numl);

                    // Easy-level draws from Menu.smallRec; repeated indices again fill more than
                    // one slot with the same record.
                    Menu.smallRec[numa].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numa;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.smallRec[numb].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numb;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.smallRec[numc].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numc;
                    checkRecords(WordRec.str, WordRec.str1);

                    Menu.smallRec[numd].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    tot = numd;
                    checkRecords(WordRec.str, WordRec.str1);
                }
            }
        });
    } // end onCreate()

    /**
     * Writes one record into every slot whose index equals tot. In an "eng" round the second
     * string goes to the matching teach field for later placement; otherwise it goes straight onto
     * the translation button of the same slot.
     */
    private static void checkRecords(String english, String thai) {

        // While answered is "right" no slot is written; onCreate sets it to "c" so this normally
        // proceeds.
        if (answered != "right") { // if not already got right answer
            // load the paired records into the text view
            if (tot == numa) {
                // Checks all four slots rather than stopping at the first, so a repeated index
                // updates each slot that shares it. Example: numa 5 and numc 5 both match tot 5.
                if (lingo == "eng") {
                    optionA.setText(english);
                    teacha = thai;
                } else {
                    optionA.setText(english);
                    translationA.setText(thai);
                }
            }
            // Slot B follows the same rule as slot A.
            if (tot == numb) {
                if (lingo == "eng") {
                    optionB.setText(english);
                    teachb = thai;
                } else {
                    optionB.setText(english);
                    translationB.setText(thai);
                }
            }
            // Slot C follows the same rule as slot A.
            if (tot == numc) {
                if (lingo == "eng") {
                    optionC.setText(english);
                    teachc = thai;
                } else {
                    optionC.setText(english);
                    translationC.setText(thai);
                }
            }
            // Slot D follows the same rule as slot A.
            if (tot == numd) {
                if (lingo == "eng") {
                    optionD.setText(english);
                    teachd = thai;
                } else {
                    optionD.setText(english);
                    translationD.setText(thai);
                }
            }
        }
    } // end checkRecords()

    /**
     * Called once per dictionary record during an option lookup; appends the record to syn when
     * its first string equals the tapped text.
     */
    private static void checkRecords2(String english, String thai, String t) {

        // String equals is exact and case-sensitive, so the tapped text must match the stored
        // first string character for character.
        if (t.equals(english)) {
            ++synRec;
            // Pre-increment stores the first match at index 1, the range the sort and list
            // builders read.
            syn[synRec] = new WordRec(english, thai);
        }
    } // checkRecords2

    /**
     * Counterpart of checkRecords2 for translation taps: matches on the second string and stores
     * the pair reversed.
     */
    private static void checkRecords3(String english, String thai, String t) {

        // Exact, case-sensitive match against the record's second string.
        if (t.equals(thai)) {
            ++synRec;
            // Storing the second string first makes the sort order by the translation side and the
            // list show the first strings.
            syn[synRec] = new WordRec(thai, english);
        }
    } // checkRecords3

    /**
     * Leaves the status unused; each tap sets the language itself before speaking.
     */
    @Override
    public void onInit(int status) {

    } // end onInit()

    /**
     * Shows the interstitial requested in onCreate only if it has finished loading; otherwise
     * quitting goes ahead with no ad.
     */
    private void showAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
