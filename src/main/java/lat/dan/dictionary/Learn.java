/*
 * Runs a vocabulary quiz screen: each tap of the english or french button draws five random
 * records from Menu (the full dicRec list when the level box is checked, otherwise smallRec), logs
 * them in Menu.revRec, and lets checkrecords pick the question pair and, in multiple-choice mode,
 * fill the five radio options. The test button grades the answer in answerText, and in free-text
 * mode it also accepts any dictionary entry that pairs the question word with the typed answer; it
 * then updates the right/wrong label and a running percentage. After grading, tapping the question
 * or an option lists dictionary matches through checkRecords2 or checkRecords3 and the shared syn
 * array. Nearly all state is static, so it outlives each instance and the handlers talk to each
 * other through it. Text-to-speech reads the question and each chosen option aloud, and quitting
 * shows the interstitial ad if it has loaded.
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
import android.view.inputmethod.InputMethodManager;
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
 * Implements OnInitListener so the activity can serve as both context and listener in the
 * TextToSpeech constructor in onCreate.
 */
public class Learn extends Activity implements TextToSpeech.OnInitListener {
    /**
     * Speech engine created in onCreate; its language is reset before every speak call, with
     * Menu.tts1 voicing first-value text (teachWord side) and Menu.tts2 voicing second-value text
     * (learnWord side).
     */
    private TextToSpeech tts;
    /**
     * Lookup result list, made visible only after a question has been graded and hidden again on
     * any item tap or when a new question is drawn.
     */
    ListView listView;
    /**
     * Static view references are reassigned on each onCreate; the static helper methods below read
     * and write them directly.
     */
    static TextView questionText;
    static TextView answerText;
    static TextView rightText;
    static TextView percentText;
    /**
     * Source of both the record indexes and the correct option slot.
     */
    final Random myRandom = new Random();
    /**
     * Index of the record just loaded; set before each checkrecords call so that method can tell
     * which option slot or slots the record belongs to.
     */
    static int currentIndex = 0;
    /**
     * Five record indexes drawn per question, one per option A to E. They are drawn independently,
     * so two slots can hold the same index and then the same record fills both. In free-text mode
     * only choiceIndexA decides the question.
     */
    static int choiceIndexA = 0;
    static int choiceIndexB = 0;
    static int choiceIndexC = 0;
    static int choiceIndexD = 0;
    static int choiceIndexE = 0;
    static int choiceIndexF = 0;
    /**
     * Slot holding the right answer, 0 to 4 from nextInt(5): values 1 to 4 map to options A to D
     * and 0 maps to option E.
     */
    static int correctChoice = 0;
    /**
     * Grading flag: "check" while the test button scans the dictionary for an accepted alternate,
     * "right" once one is found, "c" after grading and "q" at start. checkrecords uses it to
     * choose between scanning and building a question.
     */
    static String answerState;
    /**
     * "eng" after the english button, "thai" after the french button; decides which value of the
     * pair is asked and which is expected as the answer.
     */
    static String direction;
    /**
     * First value of the current question pair, learnWord holds the second; checkrecords sets both
     * while building a question, and only the quit button clears them.
     */
    static String teachWord;
    static String learnWord;
    /**
     * Questions drawn: incremented on every english or french tap whether or not the answer is
     * later graded, and used as the percentage denominator.
     */
    static int testCount = 0;
    static int wrongCount = 0;
    /**
     * When checked, questions are multiple-choice: the five options are filled, and grading
     * accepts only an exact match with the expected answer.
     */
    static CheckBox multiCheck;
    static CheckBox learnCheck;
    static RadioGroup choiceGroup;
    static RadioButton optionA;
    static RadioButton optionB;
    static RadioButton optionC;
    static RadioButton optionD;
    static RadioButton optionE;
    Button englishButton;
    Button frenchButton;
    Button testButton;
    Button quitButton;
    /**
     * "a" while the current question awaits grading, empty once graded. The empty state enables
     * lookups on the question and options and makes the test button reveal the answer instead of
     * grading again.
     */
    static String testState="a";
    /**
     * Checked draws from Menu.dicRec over Menu.num records, unchecked from Menu.smallRec over
     * Menu.numl records.
     */
    CheckBox levelCheck;
    private InterstitialAd interstitial;

    // Slot 0 is unused; matches are stored from index 1 up to synRec
    public static WordRec[] syn = new WordRec[500];
    public static int foundRec = 0;
    /**
     * Count of matches in syn and index of the last one; reset to 0 before each lookup and
     * incremented before each store, so the first match lands in slot 1.
     */
    public static int synRec = 0;

    /**
     * Binds the views, starts loading the ad and wires every handler; all quiz logic runs from the
     * listeners set up here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.learn);
        // Asks the speech engine to check its installed voice data, using request code 0.
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, 0);
        // The activity itself is passed as the init listener.
        tts = new TextToSpeech(this, this);
        answerText = (TextView) findViewById(R.id.answer);
        questionText = (TextView) findViewById(R.id.question);
        frenchButton = (Button) findViewById(R.id.french);
        quitButton = (Button) findViewById(R.id.quit);
        testButton = (Button) findViewById(R.id.test);
        englishButton = (Button) findViewById(R.id.english);
        multiCheck = (CheckBox) findViewById(R.id.multi);
        levelCheck = (CheckBox) findViewById(R.id.level);
        listView = (ListView) findViewById(R.id.list2);
        choiceGroup = (RadioGroup) findViewById(R.id.group);
        optionA = (RadioButton) findViewById(R.id.a);
        optionB = (RadioButton) findViewById(R.id.b);
        optionC = (RadioButton) findViewById(R.id.c);
        optionD = (RadioButton) findViewById(R.id.d);
        optionE = (RadioButton) findViewById(R.id.e);
        rightText = (TextView) findViewById(R.id.right);
        percentText = (TextView) findViewById(R.id.percent);
        // A neutral start value, neither "check" nor "right", so the first question build goes to
        // checkrecords' option-filling or pair-choosing path.
        answerState="q";
        // Kept hidden until a graded question or option is tapped.
        listView.setVisibility(View.INVISIBLE);
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading the interstitial.
        interstitial.loadAd(adRequest);
        // Tapping any lookup entry only closes the list; the entry itself is not used.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 listView.setVisibility(View.INVISIBLE);
             }
        });
        // Lookup from the question side; it runs only once the current question has been graded,
        // that is, when testState is empty.
        questionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (testState.length() <= 0) {
                        listView.setVisibility(View.VISIBLE);
                        // Reset so matches from an earlier lookup are overwritten starting at slot
                        // 1.
                        synRec = 0;
                        String t = questionText.getText().toString();
                        // Scans every dictionary record. Each getAll() is followed at once by
                        // reading the static WordRec.str and WordRec.str1, so the pair passed on
                        // is whatever that call leaves in those fields.
                        for (int i = 0; i < Menu.num; i++) {
                            Menu.dicRec[i].getAll();
                            checkRecords2(WordRec.str, WordRec.str1, t);
                        }
                        int j, l;
                        // Exchange sort over slots 1..synRec by lowercased name: for each j, any
                        // later slot l whose name sorts before j's is swapped into j. Swapped
                        // entries are rebuilt with both values lowercased, while unswapped ones
                        // keep their case. Example: names "b", "a" in slots 1 and 2 end as "a",
                        // "b".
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
                        // Shifts syn's 1-based slots into the adapter's 0-based array: with synRec
                        // 2, syn[1] and syn[2] become arrayList[0] and arrayList[1]. Only the type
                        // value is shown, lowercased. With no matches the list opens empty.
                        String[] arrayList = new String[synRec];
                        for (j = 1; j < synRec + 1; j++) {
                            arrayList[j - 1] = syn[j].getType().toLowerCase();
                        }

                        // This ArrayAdapter constructor needs list_item to be a TextView, and the
                        // casts in getView rely on that too.
                        listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.list_item, arrayList) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                // Style 2 is Typeface.ITALIC; each row gets black italic text on a
                                // light gray background.
                                View v = super.getView(position, convertView, parent);
                                ((TextView) v).setTypeface(Typeface.DEFAULT, 2);
                                ((TextView) v).setTextColor(Color.BLACK);
                                ((TextView) v).setBackgroundColor(Color.LTGRAY);
                                return (v);
                            }
                        });
                    }
            }
        });
        // Clears the question pair and the score before finishing, because these static values
        // would otherwise carry over to the next visit to this screen; testState, direction and
        // answerState keep their values.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Learn.teachWord = "";
                Learn.learnWord = "";
                Learn.testCount = 0;
                Learn.wrongCount = 0;
                // The ad appears only if it has finished loading; finish() runs either way.
                showAd();
                finish();
            }
        });
        // Choosing an option copies its text into answerText, where the test button will grade it,
        // and speaks it aloud.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerText.setText(optionA.getText().toString());
                // In "eng" direction the options hold second values, so Menu.tts2 voices them;
                // otherwise they hold first values and Menu.tts1 is used.
                if (direction == "eng") {
                    Locale loc = new Locale(Menu.tts2, "", "");
                    tts.setLanguage(loc);
                } else {
                    Locale loc = new Locale(Menu.tts1, "", "");
                    tts.setLanguage(loc);
                }
                // QUEUE_FLUSH drops any speech still playing, so rapid taps only voice the last
                // choice.
                tts.speak(answerText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                // After grading, tapping an option lists matches for that answer: checkRecords3
                // compares against the value opposite the one checkRecords2 uses, so the list
                // shows question-side words paired with the tapped answer.
                if (testState.length() <= 0) {
                    listView.setVisibility(View.VISIBLE);
                    synRec = 0;
                    String t = answerText.getText().toString();
                    for (int i = 0; i < Menu.num; i++) {
                        Menu.dicRec[i].getAll();
                        // Same getAll-then-read pattern as the question lookup, but matching on
                        // the answer side.
                        checkRecords3(WordRec.str, WordRec.str1, t);
                    }
                    int j, l;
                    // Same lowercased-name exchange sort as the question lookup.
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
                    // Same 1-based to 0-based copy: syn[j] goes to arrayList[j - 1].
                    String[] arrayList = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.list_item, arrayList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v).setTypeface(Typeface.DEFAULT, 2);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return (v);
                        }
                    });
                }
            }
        });
        // Same behavior as option A, for option B: fill answerText, speak it in the answer
        // language, and list answer-side matches after grading.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerText.setText(optionB.getText().toString());
                if (direction == "eng") {
                    Locale loc = new Locale(Menu.tts2, "", "");
                    tts.setLanguage(loc);
                } else {
                    Locale loc = new Locale(Menu.tts1, "", "");
                    tts.setLanguage(loc);
                }
                tts.speak(answerText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                if (testState.length() <= 0) {
                    listView.setVisibility(View.VISIBLE);
                    synRec = 0;
                    String t = answerText.getText().toString();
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
                    String[] arrayList = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.list_item, arrayList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v).setTypeface(Typeface.DEFAULT, 2);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return (v);
                        }
                    });
                }
            }
        });
        // Same behavior as option A, for option C.
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerText.setText(optionC.getText().toString());
                if (direction == "eng") {
                    Locale loc = new Locale(Menu.tts2, "", "");
                    tts.setLanguage(loc);
                } else {
                    Locale loc = new Locale(Menu.tts1, "", "");
                    tts.setLanguage(loc);
                }
                tts.speak(answerText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                if (testState.length() <= 0) {
                    listView.setVisibility(View.VISIBLE);
                    synRec = 0;
                    String t = answerText.getText().toString();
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
                    String[] arrayList = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.list_item, arrayList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v).setTypeface(Typeface.DEFAULT, 2);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return (v);
                        }
                    });
                }
            }
        });
        // Same behavior as option A, for option D.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerText.setText(optionD.getText().toString());
                if (direction == "eng") {
                    Locale loc = new Locale(Menu.tts2, "", "");
                    tts.setLanguage(loc);
                } else {
                    Locale loc = new Locale(Menu.tts1, "", "");
                    tts.setLanguage(loc);
                }
                tts.speak(answerText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                if (testState.length() <= 0) {
                    listView.setVisibility(View.VISIBLE);
                    synRec = 0;
                    String t = answerText.getText().toString();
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
                    String[] arrayList = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.list_item, arrayList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v).setTypeface(Typeface.DEFAULT, 2);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return (v);
                        }
                    });
                }
            }
        });
        // Same behavior as option A, for option E, which holds the answer when correctChoice is 0.
        optionE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerText.setText(optionE.getText().toString());
                if (direction == "eng") {
                    Locale loc = new Locale(Menu.tts2, "", "");
                    tts.setLanguage(loc);
                } else {
                    Locale loc = new Locale(Menu.tts1, "", "");
                    tts.setLanguage(loc);
                }
                tts.speak(answerText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                if (testState.length() <= 0) {
                    listView.setVisibility(View.VISIBLE);
                    synRec = 0;
                    String t = answerText.getText().toString();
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
                    String[] arrayList = new String[synRec];
                    for (j = 1; j < synRec + 1; j++) {
                        arrayList[j - 1] = syn[j].getType().toLowerCase();
                    }

                    listView.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.list_item, arrayList) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View v = super.getView(position, convertView, parent);
                            ((TextView) v).setTypeface(Typeface.DEFAULT, 2);
                            ((TextView) v).setTextColor(Color.BLACK);
                            ((TextView) v).setBackgroundColor(Color.LTGRAY);
                            return (v);
                        }
                    });
                }
            }
        });
        // Grades the typed or chosen answer once per question; if the question was already graded,
        // it shows the expected answer instead.
        testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before showing the result.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(answerText.getWindowToken(), 0);
                // testCount 0 means no question yet and also keeps the percentage from dividing by
                // zero. && short-circuits, so teachWord, null before any question, is read only
                // once testCount is nonzero. An empty teachWord follows the quit button's reset.
                if (testCount != 0 && teachWord.length() != 0) {
                    // Already graded: a second tap shows the expected answer for the current
                    // direction and closes the lookup list.
                    if (testState.length() == 0) {
                        if (direction == "eng") {
                            answerText.setText(learnWord);
                        } else {
                            answerText.setText(teachWord);
                        }
                        listView.setVisibility(View.INVISIBLE);
                    } else {
                        // Marks the question graded before the result is shown, so this grading
                        // branch runs once per question.
                        testState = "";
                        // Both sides are lowercased and trimmed before comparing: a typed " Chat "
                        // matches an expected "chat".
                        String s = answerText.getText().toString();
                        s = s.toLowerCase().trim();
                        String t = learnWord.toString();
                        t = t.toLowerCase().trim();
                        String u = teachWord.toString();
                        u = u.toLowerCase().trim();
                        // In "eng" direction the expected answer is learnWord; otherwise it is
                        // teachWord.
                        if (direction == "eng") {
                            if (s.compareTo(t) == 0) {
                                rightText.setText(R.string.right);
                            } else {
                                // Free-text mode: before marking the answer wrong, scan the whole
                                // dictionary for another entry that pairs the question word with
                                // the typed answer. checkrecords flips answerState to "right" on
                                // the first such entry and ignores the rest.
                                if (!multiCheck.isChecked()) {
                                    answerState = "check";
                                    // Each record's name is passed as the first value and its type
                                    // as the second, both lowercased.
                                    for (int i = 0; i < Menu.num; i++) {
                                        String str1 = new String(Menu.dicRec[i].getType().toLowerCase());
                                        String str = new String(Menu.dicRec[i].getName().toLowerCase());
                                        checkrecords(str, str1);
                                    }
                                    // Still "check" means no entry accepted the answer: show the
                                    // expected answer and count one wrong.
                                    if (answerState == "check") {
                                        answerText.setText(learnWord);
                                        rightText.setText(R.string.wrong);
                                        wrongCount++;
                                    } else {
                                        rightText.setText(R.string.right);
                                    }
                                } else {
                                    // Multiple-choice mode: anything other than the exact expected
                                    // answer is wrong, with no dictionary scan.
                                    answerText.setText(learnWord);
                                    rightText.setText(R.string.wrong);
                                    wrongCount++;
                                }
                            }
                        } else {
                            // Mirror of the branch above, with teachWord as the expected answer.
                            if (s.compareTo(u) == 0) {
                                rightText.setText(R.string.right);
                            } else {
                                if (!multiCheck.isChecked()) {
                                    answerState = "check";
                                    for (int i = 0; i < Menu.num; i++) {
                                        String str1 = new String(Menu.dicRec[i].getType().toLowerCase());
                                        String str = new String(Menu.dicRec[i].getName().toLowerCase());
                                        checkrecords(str, str1);
                                    }
                                    if (answerState == "check") {
                                        answerText.setText(teachWord);
                                        rightText.setText(R.string.wrong);
                                        wrongCount++;
                                    } else {
                                        rightText.setText(R.string.right);
                                    }
                                } else {
                                    answerText.setText(teachWord);
                                    rightText.setText(R.string.wrong);
                                    wrongCount++;
                                }
                            }
                        }
                        // Integer percentage of drawn questions not marked wrong, truncated:
                        // testCount 3 and wrongCount 1 give 200 / 3 = 66.
                        int per = ((testCount - wrongCount) * 100) / testCount;
                        percentText.setText(per + "");
                        // Leaves the "check" and "right" states so the next question build takes
                        // checkrecords' option-filling or pair-choosing path.
                        answerState = "c";
                    }

                }

            }

        });
        // Draws a new question that shows the first value and expects the second.
        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.setVisibility(View.INVISIBLE);
                answerText.setText("");
                // The question is counted as soon as it is drawn.
                testCount++;
                currentIndex = 0;
                direction = "eng";
                // Re-arms grading for the new question.
                testState="a";
                rightText.setText("");
                // The correct slot must be chosen before the options are filled, because
                // checkrecords reads it as each record arrives.
                correctChoice = myRandom.nextInt(5);
                // Clears the previous selection and option texts; in free-text mode the options
                // stay empty.
                choiceGroup.clearCheck();
                optionA.setText("");
                optionB.setText("");
                optionC.setText("");
                optionD.setText("");
                optionE.setText("");
                // Level checked: indexes come from Menu.dicRec across Menu.num records; nextInt
                // throws unless Menu.num is positive.
                if (levelCheck.isChecked()) {
                    choiceIndexA = myRandom.nextInt(Menu.num);
                    choiceIndexB = myRandom.nextInt(Menu.num);
                    choiceIndexC = myRandom.nextInt(Menu.num);
                    choiceIndexD = myRandom.nextInt(Menu.num);
                    choiceIndexE = myRandom.nextInt(Menu.num);
                    // Each pick is loaded, appended to Menu.revRec at Menu.numrev, and passed to
                    // checkrecords with currentIndex set to its own index, so every question adds
                    // five revRec entries.
                    Menu.dicRec[choiceIndexA].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexA;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexB].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexB;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexC].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexC;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexD].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexD;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexE].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexE;
                    checkrecords(WordRec.str, WordRec.str1);
                } else {
                    // Level unchecked: the same five steps over Menu.smallRec with Menu.numl
                    // records, which must also be positive.
                    choiceIndexA = myRandom.nextInt(Menu.numl);
                    choiceIndexB = myRandom.nextInt(Menu.numl);
                    choiceIndexC = myRandom.nextInt(Menu.numl);
                    choiceIndexD = myRandom.nextInt(Menu.numl);
                    choiceIndexE = myRandom.nextInt(Menu.numl);
                    Menu.smallRec[choiceIndexA].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexA;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexB].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexB;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexC].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexC;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexD].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexD;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexE].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexE;
                    checkrecords(WordRec.str, WordRec.str1);
                }
                // Shows teachWord, the first value, which Menu.tts1 then voices.
                if (direction == "eng") {
                    questionText.setText(teachWord);
                } else {
                    questionText.setText(learnWord);
                }
                Locale loc = new Locale(Menu.tts1, "", "");
                tts.setLanguage(loc);
                tts.speak(questionText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        // Same draw as the english button, but it shows the second value and expects the first.
        frenchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.setVisibility(View.INVISIBLE);
                answerText.setText("");
                testCount++;
                testState="a";
                currentIndex = 0;
                // "thai" flips the option text and the expected answer to the first value.
                direction = "thai";
                rightText.setText("");
                correctChoice = myRandom.nextInt(5);
                optionA.setText("");
                optionB.setText("");
                optionC.setText("");
                optionD.setText("");
                optionE.setText("");
                choiceGroup.clearCheck();
                // Same level choice and five-pick sequence as the english handler, each pick
                // logged in Menu.revRec.
                if (levelCheck.isChecked()) {
                    choiceIndexA = myRandom.nextInt(Menu.num);
                    choiceIndexB = myRandom.nextInt(Menu.num);
                    choiceIndexC = myRandom.nextInt(Menu.num);
                    choiceIndexD = myRandom.nextInt(Menu.num);
                    choiceIndexE = myRandom.nextInt(Menu.num);
                    Menu.dicRec[choiceIndexA].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexA;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexB].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexB;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexC].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexC;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexD].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexD;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.dicRec[choiceIndexE].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexE;
                    checkrecords(WordRec.str, WordRec.str1);
                } else {
                    choiceIndexA = myRandom.nextInt(Menu.numl);
                    choiceIndexB = myRandom.nextInt(Menu.numl);
                    choiceIndexC = myRandom.nextInt(Menu.numl);
                    choiceIndexD = myRandom.nextInt(Menu.numl);
                    choiceIndexE = myRandom.nextInt(Menu.numl);
                    Menu.smallRec[choiceIndexA].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexA;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexB].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexB;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexC].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexC;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexD].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexD;
                    checkrecords(WordRec.str, WordRec.str1);
                    Menu.smallRec[choiceIndexE].getAll();
                    Menu.revRec[Menu.numrev] = new WordRec(WordRec.str, WordRec.str1);
                    Menu.numrev++;
                    currentIndex = choiceIndexE;
                    checkrecords(WordRec.str, WordRec.str1);
                }
                // Shows learnWord, the second value, which Menu.tts2 then voices.
                if (direction == "thai") {
                    questionText.setText(learnWord);
                } else {
                    questionText.setText(teachWord);
                }
                Locale loc = new Locale(Menu.tts2, "", "");
                tts.setLanguage(loc);
                tts.speak(questionText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

    }
    /**
     * Handles one record in one of three modes picked by answerState and multiCheck: grading scan,
     * filling multiple-choice options, or choosing the free-text question pair. English is the
     * first value and Thai the second.
     */
    private static void checkrecords(String English, String Thai) {
        // Once a scan has found an accepted entry, later records are ignored.
        if (answerState != "right") {
            // Grading scan: the record is accepted if it pairs the question with the typed answer
            // in either direction.
            if (answerState == "check") {
                // Accepted when the second value equals learnWord exactly, with no trim or case
                // folding on this side, and the first value matches the typed answer after trim
                // and lowercase.
                if(Thai.compareTo(learnWord)==0){
                    String t=English.toString();
                    t=t.toLowerCase().trim();
                    String s=answerText.getText().toString();
                    if(s.toLowerCase().trim().compareTo(t)==0){
                        answerState = "right";
                    }
                }
                // Also accepted when the first value equals teachWord exactly and the second value
                // matches the typed answer.
                if (English.compareTo(teachWord)==0) {
                    String t=Thai.toString();
                    t=t.toLowerCase().trim();
                    String s=answerText.getText().toString();
                    if(s.toLowerCase().trim().compareTo(t)==0){
                        answerState = "right";
                    }
                }
            } else if (multiCheck.isChecked()) {
                    if (currentIndex == choiceIndexA) {
                        if (correctChoice == 1) {
                            teachWord = English;
                            learnWord = Thai;
                        }
                        // Options show the second value in "eng" direction and the first value
                        // otherwise.
                        if (direction == "eng") {
                            optionA.setText(Thai);
                        } else {
                            optionA.setText(English);
                        }
                    }
                    if (currentIndex == choiceIndexB) {
                        if (correctChoice == 2) {
                            teachWord = English;
                            learnWord = Thai;
                        }
                        if (direction == "eng") {
                            optionB.setText(Thai);
                        } else {
                            optionB.setText(English);
                        }
                    }
                    if (currentIndex == choiceIndexC) {
                        if (correctChoice == 3) {
                            teachWord = English;
                            learnWord = Thai;
                        }
                        if (direction == "eng") {
                            optionC.setText(Thai);
                        } else {
                            optionC.setText(English);
                        }
                    }
                    if (currentIndex == choiceIndexD) {
                        if (correctChoice == 4) {
                            teachWord = English;
                            learnWord = Thai;
                        }
                        if (direction == "eng") {
                            optionD.setText(Thai);
                        } else {
                            optionD.setText(English);
                        }
                    }
                    // correctChoice 0 selects option E.
                    if (currentIndex == choiceIndexE) {
                        if (correctChoice == 0) {
                            teachWord = English;
                            learnWord = Thai;
                        }
                        if (direction == "eng") {
                            optionE.setText(Thai);
                        } else {
                            optionE.setText(English);
                        }
                    }
            }else{
                    if (currentIndex == choiceIndexA) {
                        teachWord = English;
                        learnWord = Thai;
                    }
                }
            }
    }
    /**
     * Collects entries whose question-side value equals t exactly, with case counting: the first
     * value in "eng" direction, the second otherwise. Each match is stored with that value as name
     * and the opposite value as type, which the list displays.
     */
    private static void checkRecords2(String English, String Thai, String t) {
        if (direction == "eng") {
            if (t.equals(English)) {
                synRec++;
                syn[synRec] = new WordRec(English, Thai);
            }
        } else {
            if (t.equals(Thai)) {
                synRec++;
                syn[synRec] = new WordRec(Thai, English);
            }
        }
    }
    /**
     * Mirror of checkRecords2 for the answer side: in "eng" direction t is compared with the
     * second value, otherwise with the first, and the opposite value is stored as type for
     * display.
     */
    private static void checkRecords3(String English, String Thai, String t) {
        if (direction == "eng") {
            if (t.equals(Thai)) {
                synRec++;
                syn[synRec] = new WordRec(Thai, English);
            }
        } else {
            if (t.equals(English)) {
                synRec++;
                syn[synRec] = new WordRec(English, Thai);
            }
        }
    }
    /**
     * Required by OnInitListener; the init status is not used.
     */
    @Override
    public void onInit(int status) {
    }
    /**
     * Called from the quit handler just before finish().
     */
    private void showAd(){
        // Only show the interstitial once it has finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }
}
