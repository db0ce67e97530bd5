/*
 * Runs a two-way dictionary screen: a search box, a results list, a synonym list and an optional
 * spoken pronunciation. The English or Thai button scans every record in Menu.dicRec through
 * checkRecords into the static 1-based found array, sorts it and shows each hit as two rows, name
 * then indented type. Clicking a result row fills the search box with it, collects matching
 * records into syn through checkRecords2 or checkRecords3, shows them in the second list and
 * speaks the row. Quit shows an interstitial ad if one has loaded, then finishes.
 */
package lat.dan.dictionary;

import android.app.Activity;
import android.app.Service;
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

/**
 * The activity is its own text-to-speech init listener, so onInit receives the engine status once
 * tts is constructed.
 */
public class Dict extends Activity implements TextToSpeech.OnInitListener {
	
	/**
	 * These fields are static, so query, lingo and the search results outlive a single activity
	 * instance and are shared with the static checkRecords helpers.
	 */
	static TextView search;
	static String query = "", learn1, teach1, answer, 
				lingo, answered, sourceText="";
	final Random myRandom = new Random();
	ListView list, list2;
	Button thai, quit, english;
	private InterstitialAd interstitial;
	/**
	 * foundIndex is reused: the click handler first sets it to a record offset, then overwrites it
	 * with the even row index of the clicked pair.
	 */
	static int foundIndex = 0, selectedPosition = 0,
				spare1=0, spare2=0, spare3=0,
				tot=0;
	static CheckBox learn;
	private TextToSpeech tts;
	
	/**
	 * Both arrays are filled from index 1, so slot 0 stays unused; foundRec and synRec hold the
	 * index of the last filled slot.
	 */
	public static WordRec[] found = new WordRec[500];
	public static WordRec[] syn = new WordRec[500];
	public static int foundRec = 0, synRec = 0;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

		// Asks the speech engine to check its installed voice data; request code 0 is used.
		Intent checkIntent = new Intent();
		checkIntent
				.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkIntent, 0);

		tts = new TextToSpeech(this, this);
				
		
		search = (TextView) findViewById(R.id.search);
		list = (ListView) findViewById(R.id.list);
		list2 = (ListView) findViewById(R.id.list2);
		thai = (Button) findViewById(R.id.thai);
		quit = (Button) findViewById(R.id.quit);
		english = (Button) findViewById(R.id.english);
		
		
		//hide the synonyms list for now
		list2.setVisibility(View.INVISIBLE);
		
		
		answered = "n";
		
		//startup the search box and list
		search.setText(query.trim());
		// Because found, foundRec and query are static, a recreated activity restores the last
		// search text and result rows here; on first launch foundRec is 0 and the list is empty.
		String[] arrayList = new String[foundRec*2];
		for (int i=1; i<foundRec+1; i++) {
			arrayList[i*2-2] = found[i].getName().toLowerCase();
			arrayList[i*2-1] = "   "+found[i].getType();}
		list.setAdapter(new ArrayAdapter<String>(this.getApplicationContext(),
					R.layout.list_item, arrayList) {
				});
		
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    
		  // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // The ad is loaded at creation so it has time to be ready before quit; showAd skips it
	    // otherwise.
	    interstitial.loadAd(adRequest);

		//CLICK LIST RECORDS (translation list)
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			  @Override
			  public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				  list2.setVisibility(View.VISIBLE);	//show synonym list
				  String temp;
					if (lingo=="rev"){
						//show the translation you clicked (for REV lookups)
						temp = list.getItemAtPosition(position).toString();
						search.setText(temp.trim());
					} else {
						
						selectedPosition = position;
						// Rows come in pairs per record, so integer division maps a row to its
						// record: row 5 gives 2, and since 5 differs from 2*2 it is the type row
						// of found[3].
						foundIndex = (int) Math.rint(selectedPosition / 2); 	//results line can have two parts (eng/thai)
						if (selectedPosition != foundIndex * 2) {
					
							// The +1 converts the zero-based pair number to the 1-based slot in
							// found.
							String temp1 = found[foundIndex+1].getType().toLowerCase();
						
							search.setText(temp1.trim());
							synRec = 0;     //hook to search for syms
							// An empty type text ends the click here, before any synonym list or
							// speech.
							if (temp1.length()==0){return;}
							String target = found[foundIndex+1].getType().toLowerCase();
							// Every dictionary record is read with getAll, and the values then
							// found in WordRec.str and WordRec.str1 are compared against the
							// clicked text.
							for (int i=0;i<Menu.num;i++){
								Menu.dicRec[i].getAll();
								checkRecords3(WordRec.str, WordRec.str1, target);
							}
							
							//sort synslist alpha
					        String thaij; 
					    	String thail;
					    	String engl;
					    	String engj;
				    	  
					    	  // A simple exchange sort over syn[1..synRec], swapping by building
					    	  // new WordRec objects whenever an earlier name sorts after a later
					    	  // one.
					    	  for (int i=1; i < synRec+1 ; i++){
					    		  for (int j=i+1; j < synRec+1 ; j++){
					    			  thaij = new String(syn[i].getName().toLowerCase());
					    			  thail = new String(syn[j].getName().toLowerCase());
					    			  engl = new String(syn[j].getType().toLowerCase());
					    			  engj = new String(syn[i].getType().toLowerCase());
					    		  
					    			  if (thaij.compareTo(thail) > 0){
					    				  syn[i] = new WordRec(thail,engl);
					    				  syn[j] = new WordRec(thaij,engj);}}}
				    		
							// Only the type side of each synonym is shown, shifted from the
							// 1-based syn slots to zero-based rows.
							String arrayList2[] = new String[synRec];
							for (int k=1; k<synRec+1; k++){
								arrayList2[k-1] = syn[k].getType().toLowerCase();}
							// Styling is overridden per row so the synonym list reads as italic
							// black on light grey, distinct from the results list.
							list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
									R.layout.list_item, arrayList2) {
										@Override
										public View getView(int position, View convertView, ViewGroup parent){
											View view = super.getView(position, convertView, parent);
											((TextView)view).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
											((TextView)view).setTextColor(Color.BLACK);
											((TextView)view).setBackgroundColor(Color.LTGRAY);
											return view;}}
								);	
					
						} else {
							// An even row is the name side of the record, so its name becomes both
							// the search text and the synonym target.
							String temp2 = found[foundIndex+1].getName().toLowerCase();
						
							search.setText(temp2.trim());
							synRec = 0;     //hook to search for syms
							
							String target = found[foundIndex+1].getName().toLowerCase();
							for (int i=0;i<Menu.num;i++){
								Menu.dicRec[i].getAll();
								// checkRecords2 matches the target against the same language side
								// as the search, while checkRecords3 matches it against the
								// opposite side.
								checkRecords2(WordRec.str, WordRec.str1, target);
							}
							
							//sort synslist alpha
						    String thaij; 
				    	    String thail;
				        	String engl;
				        	String engj;
			    	  
				        	for (int i=1; i < synRec+1 ; i++){
				        		for (int j=i+1; j < synRec+1 ; j++){
				        			thaij = new String(syn[i].getName().toLowerCase());
				        			thail = new String(syn[j].getName().toLowerCase());
				        			engl = new String(syn[j].getType().toLowerCase());
				        			engj = new String(syn[i].getType().toLowerCase());
				        		  
				        			if (thaij.compareTo(thail) > 0){
				        				syn[i] = new WordRec(thail,engl);
				        				syn[j] = new WordRec(thaij,engj);}}}
				    		
							String arrayList2[] = new String[synRec];
							for (int k=1; k<synRec+1; k++){arrayList2[k-1] = syn[k].getType().toLowerCase();}
							list2.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
										R.layout.list_item, arrayList2) 
									{
									@Override
									public View getView(int position, View convertView, ViewGroup parent){
										View view = super.getView(position, convertView, parent);
										((TextView)view).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
										((TextView)view).setTextColor(Color.BLACK);
										((TextView)view).setBackgroundColor(Color.LTGRAY);
										return view;}}
								);						
						}
					
						selectedPosition = position;
						foundIndex = (int) Math.rint(selectedPosition / 2);         //results line can have two parts (eng/thai)
						// Doubling gives the even row of the clicked pair, so equality below means
						// the name row was clicked: row 4 gives 4, row 5 also gives 4.
						foundIndex = foundIndex * 2;
						// For an English search the name rows are English text, so they use the
						// Menu.tts1 locale and type rows use Menu.tts2; a Thai search swaps the
						// two.
						if (lingo=="eng"){        
							if (foundIndex==selectedPosition){
								Locale loc = new Locale(Menu.tts1,"","");
					            tts.setLanguage(loc);
				
							} else {
								Locale loc = new Locale(Menu.tts2,"","");
					            tts.setLanguage(loc);
				
							}
						} else {
							if (foundIndex==selectedPosition){
								Locale loc = new Locale(Menu.tts2,"","");
					            tts.setLanguage(loc);
				
							} else {
								Locale loc = new Locale(Menu.tts1,"","");
					            tts.setLanguage(loc);
				
							}
						}
						temp = list.getItemAtPosition(position).toString();
						// The row text is spoken as shown, including the leading spaces on type
						// rows.
						tts.speak(temp, 
								TextToSpeech.QUEUE_FLUSH,  // Drop all pending entries in the playback queue.
								null);
						
					}
			  }
			});
		//CLICK LIST2 RECORDS (SYNONYMS)
		 list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			  @Override
			  public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				  // Clicking any synonym only hides the list again; the clicked position is not
				  // used.
				  list2.setVisibility(View.INVISIBLE);	//hide synonym list

	       }
			});
		 //QUIT BUTTON CLICKED
		quit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { 
            // The ad must be requested before finish so it appears as the activity closes.
            showAd();        
            finish();
            } });
		
		//ENGLISH BUTTON CLICKED
		english.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { 
            	InputMethodManager imm = (InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
               	list2.setVisibility(View.INVISIBLE);	//hide synonym list
                // Counters are reset before scanning so found is refilled from slot 1.
                foundRec = 0;
                tot = 0;
                lingo = "eng";
                
                query = search.getText().toString();
                query=query.toLowerCase();
                query=query.trim();
				// An empty query scans nothing and leaves the current list adapter in place.
				if (query.length() != 0){
					for (int i=0;i<Menu.num;i++){
						Menu.dicRec[i].getAll();
							checkRecords(WordRec.str, WordRec.str1);
					}
                        
					//sort found list by where the query is found in each record
                        String thaij; 
                        String thail;
                        String engl;
                        String engj;
                       
                        for (int i=1; i < foundRec+1 ; i++){
                        	for (int j=i+1; j < foundRec+1 ; j++){
                                thaij = new String(found[i].getName().toLowerCase());
                                thail = new String(found[j].getName().toLowerCase());
                                engl = new String(found[j].getType().toLowerCase());
                                engj = new String(found[i].getType().toLowerCase());
                           
                                // Records whose match appears earlier in the name move ahead;
                                // exact matches from short queries sit at index 0 and therefore
                                // rise to the top.
                                if (thaij.indexOf(query) > thail.indexOf(query))	{
                                    found[i] = new WordRec(thail,engl);
                                    found[j] = new WordRec(thaij,engj);}}} 
                        
                        // Trimming after sorting keeps the 40 best-placed matches; later entries
                        // stay in found but are not shown.
                        if (foundRec>40) {foundRec=40;}   //limit results to 40
             
                        // Each record yields two rows, so 40 records give 80 rows: name at 2i-2,
                        // indented type at 2i-1.
                        String arrayList[] = new String[foundRec*2];
                        for (int i=1; i<foundRec+1; i++){
                                arrayList[i*2-2] = found[i].getName().toLowerCase();
                                arrayList[i*2-1] = "   "+found[i].getType();}
                        list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
                                        R.layout.list_item, arrayList) {
                        });
                    }
            }
            
			});
		//THAI BUTTON CLICKED
		thai.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { 
            	InputMethodManager imm = (InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);
            	
                imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
               	list2.setVisibility(View.INVISIBLE);	//hide synonym list
				
        		foundRec = 0;
				lingo = "thai";

				query = search.getText().toString();
                query=query.toLowerCase();
                query=query.trim();
				
				if (query.length() != 0){
					for (int i=0;i<Menu.num;i++){
						Menu.dicRec[i].getAll();
							checkRecords(WordRec.str, WordRec.str1);
					}
                        
					//sort found list first alpha, then by where the query is found in each record
						String thaij; 
                        String thail;
                        String engl;
                        String engj;
                       
                        //1st: sort records alpha ignoring where matched found
                        for (int i=1; i < foundRec+1 ; i++){
                           for (int j=i+1; j < foundRec+1 ; j++){
                                thaij = new String(found[i].getName().toLowerCase());
                                thail = new String(found[j].getName().toLowerCase());
                                engl = new String(found[j].getType().toLowerCase());
                                engj = new String(found[i].getType().toLowerCase());
                           
                                // Alphabetical order is set first so records tied on match
                                // position start out alphabetical before the position pass below.
                                if (thaij.compareTo(thail) > 0){
                                   found[i] = new WordRec(thail,engl);
                                   found[j] = new WordRec(thaij,engj);}}}
                        //then re-sort by where the query is found:
                        for (int i=1; i < foundRec+1 ; i++){
                            for (int j=i+1; j < foundRec+1 ; j++){
                                thaij = new String(found[i].getName().toLowerCase());
                                thail = new String(found[j].getName().toLowerCase());
                                engl = new String(found[j].getType().toLowerCase());
                                engj = new String(found[i].getType().toLowerCase());
                           
                                if (thaij.indexOf(query) > thail.indexOf(query)){
                                    found[i] = new WordRec(thail,engl);
                                    found[j] = new WordRec(thaij,engj);}}}
                        
                        if (foundRec>40) {foundRec=40;}   //limit results to 40


						
						String arrayList[] = new String[foundRec*2];
						for (int i=1; i<foundRec+1; i++){
							arrayList[i*2-2] = found[i].getName().toLowerCase();
							arrayList[i*2-1] = "   "+found[i].getType().toLowerCase();}
						list.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
								R.layout.list_item, arrayList));
                              
                }
            }
     
      });
	}

	/**
	 * Adds one record to found when it matches query on the side chosen by lingo; an English
	 * search stores english as the name, any other lingo stores thai as the name.
	 */
	private static void checkRecords(String english, String thai) {
		// With 500 slots and counting from 1, stopping above 498 keeps the increment at most 499,
		// the last valid index.
		if (foundRec > 498) { return; }
		
		// Queries of three or more characters match anywhere in the word, so "cat" finds
		// "concatenate".
		if (query.length() > 2){
			if (lingo=="eng") {
				if (english.indexOf(query)!=-1){
					foundRec ++;
					found[foundRec] = new WordRec(english,thai);}
			} else {
				if (thai.indexOf(query)!=-1){
					foundRec ++;
					found[foundRec] = new WordRec(thai,english);}
			}
		}
		
		// One- or two-character queries must equal the whole word, which stops them matching
		// almost every record.
		if (query.length() < 3){
			if (lingo=="eng") {
				if (query.equals(english)){
					foundRec ++;
					found[foundRec] = new WordRec(english,thai);}
			} else {
				if (query.equals(thai)){
					foundRec ++;
					found[foundRec] = new WordRec(thai,english);}
			}
		}
		
		
	}
	/**
	 * Collects records whose same-side word equals target exactly, keeping the searched language
	 * as the name.
	 */
	private static void checkRecords2(String english, String thai, String target) {
		if (lingo=="eng") {
			if (target.equals(english)){
				synRec ++;
				syn[synRec] = new WordRec(english,thai);}
		} else {
			if (target.equals(thai)){
				synRec ++;
				syn[synRec] = new WordRec(thai,english);}
		}
	}
	/**
	 * Collects records whose opposite-side word equals target, storing that side as the name so
	 * the shown type is back in the searched language.
	 */
	private static void checkRecords3(String english, String thai, String target) {
		if (lingo=="eng") {
			if (target.equals(thai)){
				synRec ++;
				syn[synRec] = new WordRec(thai,english);}
		} else {
			if (target.equals(english)){
				synRec ++;
				syn[synRec] = new WordRec(english,thai);}
		}
	}

	/**
	 * The init status is not inspected; speech calls go to tts whatever the outcome.
	 */
	@Override
	public void onInit(int status) {

	}
	/**
	 * Nothing is shown if the ad has not finished loading, so quitting is never delayed waiting
	 * for it.
	 */
	private void showAd() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	 }
}
