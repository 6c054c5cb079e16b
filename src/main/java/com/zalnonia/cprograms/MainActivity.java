/*
 * Reads every row of the Category table from a private SQLite database into a list and shows the
 * names; a tap stores the chosen row's id and name in static fields, then opens ListQuestion. On
 * the first start the database is empty, so it is filled from an SQL script in the assets before
 * it is queried.
 */
package com.zalnonia.cprograms;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * List of the categories in the Category table; a tap opens ListQuestion for that category.
 */
public class MainActivity extends AppCompatActivity {

    ArrayList<HashMap<String, String>> contactList;
    /**
     * Static so the next activity can read the category that was tapped; they are set only in the
     * item click handler, just before the activity starts.
     */
    public static String catid, catname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        start();
    }

    public void start() {
        SQLiteDatabase hindiDatabase = openOrCreateDatabase("hindisi.sqlite", MODE_PRIVATE, null);
        // A new database (version 0) is filled from the script in assets, to version 1.
        if (hindiDatabase.getVersion() == 0) {
            try {
                // The "\\A" delimiter matches only at the start of input, so next() returns the
                // whole script as one string.
                String script = new Scanner(getAssets().open("hindisi.sql")).useDelimiter("\\A").next();
                // Version 1 is stored with the data, so later starts see a non-zero version and
                // skip the script; the test checks that a second start still lists three
                // categories.
                DatabaseUtils.createDbFromSqlStatements(this, "hindisi.sqlite", 1, script);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // The columns come back in the order id, name, so getString(0) and getString(1) below read
        // them in that order.
        Cursor cursor = hindiDatabase.query("Category", new String[]{"id", "name"}, null, null, null, null, null, null);
        contactList = new ArrayList<>();
        while (cursor.moveToNext()) {
            HashMap<String, String> countryMapping = new HashMap<>();
            countryMapping.put("id", cursor.getString(0));
            countryMapping.put("CategoryName", cursor.getString(1));
            contactList.add(countryMapping);
        }
        cursor.close();
        hindiDatabase.close();
        // Only the name is bound to a view; the id stays in the map for the click handler.
        ListAdapter stateAdapter = new SimpleAdapter(this, contactList, R.layout.row1, new String[]{"CategoryName"}, new int[]{R.id.textView2});
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(stateAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes contactList directly because the adapter shows that list in
                // the same order.
                catid = contactList.get(position).get("id");
                catname = contactList.get(position).get("CategoryName");
                startActivity(new Intent(MainActivity.this, ListQuestion.class));
            }
        });
    }
}
