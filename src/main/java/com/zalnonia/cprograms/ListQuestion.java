/*
 * Lists every Hindidata row whose catid column matches the category id taken from MainActivity, in
 * a grid showing each row's id and question text. Tapping a cell copies its id text into the
 * static catidT, which FinalActivity reads in onCreate, then starts FinalActivity and shows an
 * interstitial. The heading comes from MainActivity.catname. Banner and interstitial ads load in
 * onCreate after the grid is filled.
 */
package com.zalnonia.cprograms;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class ListQuestion extends AppCompatActivity {

    ArrayList<HashMap<String, String>> contactList;
    /**
     * catid is the category shown here; catidT passes the tapped row id to FinalActivity and must
     * be set before startActivity runs.
     */
    public static String catid,catidT;
    private InterstitialAd interstitial;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_question);
        // Read once per creation from MainActivity's static, so it must be set before this
        // activity starts; a restored screen takes it from its saved state.
        catid = savedInstanceState == null ? MainActivity.catid : savedInstanceState.getString("catid");
        start();
        TextView cname = findViewById(R.id.cname);
        cname.setText(MainActivity.catname);
        bannerAd();
        loadInterstitial();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("catid", catid);
    }

    public void bannerAd(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void loadInterstitial(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void start() {
        SQLiteDatabase hindiDatabase = openOrCreateDatabase("hindisi.sqlite", MODE_PRIVATE, null);
        // ans and catid are selected, but only columns 0 and 1 are read below.
        Cursor cursor = hindiDatabase.query("Hindidata", new String[]{"id", "question","ans","catid"}, "catid=?", new String[]{catid}, null, null, null, null);
        contactList = new ArrayList<>();
        while (cursor.moveToNext()) {
            String index = cursor.getString(0);
            String question = cursor.getString(1);
            HashMap<String, String> countryMapping = new HashMap<>();
            countryMapping.put("id", index);
            // The question is stored under the key CategoryName; these keys must match the
            // from-array in the SimpleAdapter, which binds them to textView1 and textView2.
            countryMapping.put("CategoryName", question);
            contactList.add(countryMapping);
        }
        cursor.close();
        hindiDatabase.close();
        ListAdapter stateAdapter = new SimpleAdapter(this, contactList, R.layout.row1, new String[]{"id", "CategoryName"}, new int[]{R.id.textView1, R.id.textView2});
        GridView listView = findViewById(R.id.gridview);
        listView.setAdapter(stateAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Reads the id back from the drawn cell text rather than from contactList; this
                // works because the adapter binds "id" to textView1.
                catidT = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
                Intent in = new Intent(ListQuestion.this, FinalActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                // Shown after FinalActivity is started, using the ad loaded in onCreate.
                interstitial.show();
            }
        });
    }

}
