/*
 * Shows a vertical list of saved favorites, with an up arrow in the toolbar. onCreate fills a
 * WordAdapter with the cursor returned by FavoritesDatabase.queryAll(). The database and that
 * cursor stay open while the activity lives, and onDestroy releases both.
 */
package com.aldetia.sozluk;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.words.adapter.WordAdapter;

import dictionary.FavoritesDatabase;

/**
 * Lists the saved favorites, newest first.
 */
public class Favorites extends AppCompatActivity {

	private FavoritesDatabase favoritesDatabase;
	private WordAdapter wordAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorites);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		RecyclerView recyclerView = findViewById(R.id.favoritesListView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		wordAdapter = new WordAdapter(this);
		recyclerView.setAdapter(wordAdapter);

		favoritesDatabase = new FavoritesDatabase(this);
		wordAdapter.swapCursor(favoritesDatabase.queryAll());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up acts like Back. The call still falls through to super afterwards.
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// The cursor is detached from the adapter before the database that backs it is closed.
		// This way the list no longer reads from it after the close.
		wordAdapter.swapCursor(null);
		favoritesDatabase.close();

		super.onDestroy();
	}
}
