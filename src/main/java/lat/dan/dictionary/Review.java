/*
 * Shows the review history in Menu.revRec as alternating rows, each entry's name followed by its
 * indented type, and speaks a tapped row aloud. A tap also scans every Menu.dicRec record for
 * entries whose name or type equals the tapped text, collects them in the static syn array from
 * index 1, sorts them by name and shows their other side in a second list laid over the first. A
 * long press offers to clear the history by resetting Menu.numrev to 1. Matching relies on
 * WordRec.getAll filling the shared static fields WordRec.str and WordRec.str1 just before each
 * check reads them.
 */
package lat.dan.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

public class Review extends Activity implements TextToSpeech.OnInitListener{
	
		    ListView list, list2;
		    Button quit;
		    /**
		     * Match buffer filled from index 1 up to synRec; the match helpers never write index
		     * 0.
		     */
		    public static WordRec syn[] = new WordRec[500];
		    private TextToSpeech tts;
		    String s;
		    
		    static int selectedIndex = 0;
		 	static int evenIndex = 0;
		 	
		 	/**
		 	 * Number of matches in syn for the current tap, reset to 0 before each scan.
		 	 */
		 	public static int synRec = 0;


		    
		    @Override
		    public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        setContentView(R.layout.review);
		        Intent checkIntent = new Intent();
		        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		        // Launches the platform check for installed speech data under request code 0.
		        startActivityForResult(checkIntent, 0);
		        tts = new TextToSpeech(this, this);
		        list = (ListView) findViewById(R.id.list);
		        list2 = (ListView) findViewById(R.id.list2);
		        quit = (Button) findViewById(R.id.quit);
		        
		        // 4 is View.INVISIBLE; the match list stays hidden until a row is tapped.
		        list2.setVisibility(4);
		        // Each review record fills two rows: the word, then its indented translation
		 		String[] arrayList = new String[(Menu.numrev-1)*2];
		        
		        // Entries start at index 1, so entry j fills rows 2j-2 and 2j-1; a Menu.numrev of
		        // 3 gives 4 rows holding entries 1 and 2.
		        for(int j=1; j<Menu.numrev; j++){
		        	arrayList[j*2-2] = Menu.revRec[j].getName().toLowerCase();
		        	arrayList[j*2-1] = "   " + Menu.revRec[j].getType();
		        	
		        }
		        
		        list.setAdapter(new ArrayAdapter<String>(getApplicationContext() ,R.layout.list_item, arrayList){}); 
		        list2.setOnItemClickListener(new OnItemClickListener(){
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						
						// Any tap on the match list hides it again, uncovering the history list.
						list2.setVisibility(4);
					}
		        });
		        
		        // Returning true consumes the long press, so it is not also handled as a normal
		        // tap.
		        list.setOnItemLongClickListener(new OnItemLongClickListener (){
		        	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
							int pos, long id) {
		        		AlertDialog deleteDialog = new AlertDialog.Builder(Review.this).create();
		        		deleteDialog.setTitle("Confirm Delete History...");
		        		deleteDialog.setMessage("Delete History");
		        		
		        		deleteDialog.setButton2("CANCEL", new DialogInterface.OnClickListener() {

		        			public void onClick(DialogInterface dialog, int which) {

		        			}});
		        		deleteDialog.setButton("DELETE", new DialogInterface.OnClickListener() {

		        			public void onClick(DialogInterface dialog, int which) {
		        				list2.setVisibility(4);
							 	// With the count at 1 the rebuilt array has length 0 and the loop
							 	// never runs, leaving an empty list.
							 	Menu.numrev=1;
							 		
							 	String[] arrayList = new String[(Menu.numrev-1)*2];
							 	        
							 	for(int j=1; j<Menu.numrev; j++){
							 	arrayList[j*2-2] = Menu.revRec[j].getName().toLowerCase();
							 	arrayList[j*2-1] = "   " + Menu.revRec[j].getType();
							 	}
							 	list.setAdapter(new ArrayAdapter<String>(getApplicationContext() ,R.layout.list_item, arrayList){}); 
		        		}});
		        		deleteDialog.show();
					return true;
				}});
		        list.setOnItemClickListener(new OnItemClickListener() {
		        	public void onItemClick(AdapterView<?> arg0, View arg1,
		 					int arg2, long arg3) {
		 				
		 				// 0 is View.VISIBLE; the match list shows before its adapter is replaced
		 				// below.
		 				list2.setVisibility(0);
		 				selectedIndex = arg2;
		 				// Integer division already rounds down, so a tap on row 5 gives 2 and then
		 				// 4, which differs from 5 and marks a type row.
		 				evenIndex = (int) Math.rint(selectedIndex / 2);
		 				evenIndex = evenIndex * 2;
		 				
		 				// Even rows hold the word, odd rows its translation
		 				if (evenIndex == selectedIndex){
		 					// Name rows are spoken in the Menu.tts1 language, type rows in
		 					// Menu.tts2.
		 					Locale loc = new Locale(Menu.tts1, "", "");
		 					tts.setLanguage(loc);
		 				}
		 				else {
		 					Locale loc = new Locale(Menu.tts2, "", "");
		 					tts.setLanguage(loc);
		 				}
		 				String s = list.getItemAtPosition(arg2).toString();
		 				tts.speak(s, TextToSpeech.QUEUE_FLUSH,  null);
		 				
		 				selectedIndex = arg2;
		 				evenIndex = (int) Math.rint(selectedIndex / 2);
		 				
		 				// Same parity test as above, here with evenIndex not yet doubled; row 4
		 				// gives 2*2 = 4 and takes this branch.
		 				if (selectedIndex == evenIndex*2){
		 					
		 					// Name rows were stored lower-cased without padding, so this text
		 					// compares directly with the lower-cased static fields.
		 					String t = list.getItemAtPosition(arg2).toString();
		 					
		 					synRec=0;
		 					
		 		    		for (int i = 0; i < Menu.num; i++) {
		 		    			// getAll must run first, because it loads this record's
		 		    			// lower-cased name and type into the static fields that the check
		 		    			// on the next line reads.
		 		    			Menu.dicRec[i].getAll();
		 		    			checkRecords2(WordRec.str, WordRec.str1, t);  	 
		 		    		}

		 		    		// Exchange sort over syn[1..synRec] by lower-cased name; a swap
		 		    		// rebuilds both records from lower-cased copies of their fields.
		 		    		for (int j = 1; j < (synRec+1); j++) {
		 		    			for (int l = j+1; l < (synRec+1); l++) {
		 		    				String tempThaij = new String(syn[j].getName().toLowerCase());
		 		    				String tempThail = new String(syn[l].getName().toLowerCase());
		 		    				
		 		    				String tempEngl =  new String(syn[l].getType().toLowerCase());
		 		    				String tempEngj =  new String(syn[j].getType().toLowerCase());

		 		    				
		 		    				int p = tempThaij.compareTo(tempThail);
		 		    				if(p > 0){
		 		    					syn[j] =  new WordRec(tempThail, tempEngl);
		 		    					syn[l] =  new WordRec(tempThaij, tempEngj);

		 		    				}
		 						}
		 					}
		 		    		
		 				    // Moves syn[1..synRec] to positions 0..synRec-1 and keeps only the
		 				    // type side, which is the side opposite the tapped text; no matches
		 				    // gives an empty list.
		 				    String[] arrayList = new String[synRec];
		 				    
		 				    for(int j=1; j < (synRec+1); j++){
		 							arrayList[j-1] = syn[j].getType().toLowerCase();
		 					}
		 				    
		 				    
		 					// Each match row is drawn in italic black text on a light gray
		 					// background.
		 					list2.setAdapter(new ArrayAdapter<String>(getApplicationContext() ,R.layout.list_item, arrayList){
		 								public View getView(int position, View convertView, ViewGroup parent) {
		 									View v = super.getView(position, convertView, parent);

		 									((TextView) v).setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
		 									((TextView) v).setTextColor(Color.BLACK);
		 									((TextView) v).setBackgroundColor(Color.LTGRAY);
		 									return v;
		 								}
		 						}); 
		 				
		 				}
		 				else{
		 					
		 					String t = list.getItemAtPosition(arg2).toString();
		 					// Trimming drops the three-space indent added when the history rows
		 					// were built, so the text can equal a stored type.
		 					t = t.trim();
		 					
		 					synRec=0;
		 					
		 		    		for (int i = 0; i < Menu.num; i++) {
		 		    			Menu.dicRec[i].getAll();
		 		    			checkRecords3(WordRec.str, WordRec.str1, t);  	 
		 		    		}

		 		    		for (int j = 1; j < (synRec+1); j++) {
		 		    			for (int l = j+1; l < (synRec+1); l++) {
		 		    				String tempThaij = new String(syn[j].getName().toLowerCase());
		 		    				String tempThail = new String(syn[l].getName().toLowerCase());
		 		    				
		 		    				String tempEngl =  new String(syn[l].getType().toLowerCase());
		 		    				String tempEngj =  new String(syn[j].getType().toLowerCase());

		 		    				
		 		    				int p = tempThaij.compareTo(tempThail);
		 		    				if(p > 0){
		 		    					syn[j] =  new WordRec(tempThail, tempEngl);
		 		    					syn[l] =  new WordRec(tempThaij, tempEngj);

		 		    				}
		 						}
		 					}
		 		    		
		 				    String[] arrayList = new String[synRec];
		 				    
		 				    for(int j=1; j < (synRec+1); j++){
		 							arrayList[j-1] = syn[j].getType().toLowerCase();
		 					}
		 				    
		 				    
		 					list2.setAdapter(new ArrayAdapter<String>(getApplicationContext() ,R.layout.list_item, arrayList){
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
		        
		        quit.setOnClickListener(new Button.OnClickListener() {
		 			public void onClick(View v) {
		 				finish();
		 			}
		 		});
		        

		    }
		    
		    public void onInit(int status) {}
		    /**
		     * Adds a match when the tapped text equals the name; synRec grows before the write, so
		     * the first match lands in syn[1].
		     */
		    private static void checkRecords2(String english, String thai, String t) {

		    	if(t.equals(english)){
		    		synRec++;
		    		syn[synRec] = new WordRec(english, thai);
		    	} 
		    }
		    /**
		     * Adds a match when the tapped text equals the type, storing the pair reversed so
		     * getType returns the original name.
		     */
		    private static void checkRecords3(String english, String thai, String t) {

		    	if(t.equals(thai)){
		    		synRec++;
		    		syn[synRec] = new WordRec(thai, english);
		    	} 
		    }
	}
