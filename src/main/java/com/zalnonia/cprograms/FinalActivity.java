/*
 * Shows one row of the Hindidata table from the local hindisi.sqlite database: the question, the
 * ans and output columns, and the name of its category, read from the Category table. The row id
 * sits in the static catid. next and previous move it by one and call start again, which reads the
 * row and then calls getCategoryname with the categoryId it has just stored. takId moves in step
 * with catid as the number shown on screen. A banner ad loads when the screen is created, and an
 * interstitial is shown when back is pressed.
 */
package com.zalnonia.cprograms;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class FinalActivity extends AppCompatActivity {

    TextView cname, score, qno, Question, option1View, option2View;
    String option1Text, option2Text, que, qqid, ans, spareText, spareText2, categoryId;
    /**
     * Shown as "Score : 0", because no method in this class changes it.
     */
    int scorefull = 0;
    /**
     * Question number on screen, counted apart from catid: opening row id 7 shows "Q No : 1", and
     * next then loads row 8 as "Q No : 2".
     */
    int takId = 1;
    public static String catid;
    ArrayList<HashMap<String, String>> contactList;
    private InterstitialAd interstitial;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finallayout);
        // ListQuestion sets this static just before it starts this activity. It is the Hindidata
        // row id, not a category id. A restored screen takes it from its saved state.
        catid = savedInstanceState == null ? ListQuestion.catidT : savedInstanceState.getString("catid");
        cname = findViewById(R.id.cname);
        score = findViewById(R.id.score);
        qno = findViewById(R.id.qno);
        Question = findViewById(R.id.question);
        option1View = findViewById(R.id.option1);
        option2View = findViewById(R.id.option2);
        start();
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
        // Runs after super.onBackPressed has begun finishing the activity; it uses the
        // interstitial loaded in onCreate.
        interstitial.show();
    }

    public void start() {
        SQLiteDatabase hindiDatabase = openOrCreateDatabase("hindisi.sqlite", MODE_PRIVATE, null);
        // If no row matches catid, the loop body never runs and the views keep the text they
        // already had.
        Cursor cursor = hindiDatabase.query("Hindidata", new String[]{"id", "question", "ans", "output", "catid"}, "id=?", new String[]{catid}, null, null, null, null);
        contactList = new ArrayList<>();
        // Each matched row overwrites the fields, so the last row's values are the ones shareq
        // uses.
        while (cursor.moveToNext()) {
            qqid = cursor.getString(0);
            categoryId = cursor.getString(4);
            que = cursor.getString(1);
            // The ans column fills option1 and the output column fills option2; shareq uses
            // option1Text again in its "Said by" line.
            option1Text = cursor.getString(2);
            option2Text = cursor.getString(3);
            qno.setText("Q No : " + String.valueOf(takId));
            Question.setText(que);
            option1View.setText(option1Text);
            option2View.setText(option2Text);
            // Must come after categoryId is set, because getCategoryname queries by that field.
            getCategoryname();
            score.setText("Score : " + String.valueOf(scorefull));

        }
        cursor.close();
        hindiDatabase.close();
    }

    /**
     * Opens and closes its own connection on each call; if no Category row matches, cname keeps
     * its old text.
     */
    public void getCategoryname() {
        SQLiteDatabase db = openOrCreateDatabase("hindisi.sqlite", MODE_PRIVATE, null);
        Cursor cursor = db.query("Category", new String[]{"id", "name"}, "id=?", new String[]{categoryId}, null, null, null, null);
        while (cursor.moveToNext()) {
            String categoryName = cursor.getString(1);
            cname.setText(categoryName);
        }
        cursor.close();
        db.close();
    }

    public void next(View view) {
        takId++;
        // catid must hold an integer string, or parseInt throws NumberFormatException; for example
        // "12" becomes "13" before start reloads.
        int checktak = Integer.parseInt(catid);
        checktak = checktak + 1;
        catid = String.valueOf(checktak);
        start();
    }

    public void previous(View view) {
        // Works like next in reverse: "12" becomes "11" and the shown number drops by one.
        takId--;
        int checktak2 = Integer.parseInt(catid);
        checktak2 = checktak2 - 1;
        catid = String.valueOf(checktak2);
        start();
    }

    public void shareq(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        // Built from the fields of the last start call; a null field is joined as the text "null".
        sendIntent.putExtra(Intent.EXTRA_TEXT, que+"\nSaid by : "+option1Text+"\nFor More Download this App : https://play.google.com/store/apps/details?id="+"com.zalnonia.cprograms");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
