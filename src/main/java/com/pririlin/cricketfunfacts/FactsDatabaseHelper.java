/*
 * Reads and writes the facts database by building SQL text from the public table and column name
 * strings. It covers fact lists for browsing, keyword search, filters by category, country, IPL or
 * ODI World Cup, favorite flags, two rows of display settings, and per-group fact counts. Each
 * public method stores a freshly opened database in the shared static db field, runs one query or
 * update, closes the cursor, then closes the database. Fact-returning queries select id, text,
 * favorite flag, timestamp and rating in that order, and readFact turns each row into a Facts
 * object by those positions. queryFacts takes its FROM, WHERE and ORDER BY text from
 * buildQueryClause, which switches on the query type.
 */
package com.pririlin.cricketfunfacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.database.helper.DatabaseHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * getReadableDatabase and getWritableDatabase used throughout are inherited through
 * DatabaseHelper; the only override in this class is onUpgrade.
 */
public final class FactsDatabaseHelper extends DatabaseHelper {

	/**
	 * Static, so all instances share one reference, and the most recent call to open a database
	 * overwrites it. Every method closes the database it opened before returning, so between
	 * completed calls the field holds a closed database.
	 */
	private static SQLiteDatabase db;

	// Database table names
	public final String factsTable = "mst_facts";
	/**
	 * Table names are concatenated straight into SQL, so each must match the schema exactly. The
	 * dtl_ tables are joined to mst_facts.id on fact_id, and to the matching mst_ table's id on
	 * cntry_id, ipl_id or odiwc_id.
	 */
	public final String settingsTable = "tbl_settings";
	public final String iplTable = "mst_ipl";
	public final String countryTable = "mst_country";
	public final String odiwcTable = "mst_odiwc";
	public final String iplDetailTable = "dtl_ipl";
	public final String countryDetailTable = "dtl_country";
	public final String odiwcDetailTable = "dtl_odiwc";
	/**
	 * One row per group name with a count per category; only getFactCounts reads it.
	 */
	public final String factCountTable = "tbl_cnt_of_facts";

	// Database column names
	public final String idColumn = "id";
	/**
	 * The id, facts, isFav, timestamp and rating columns are selected in this order by every fact
	 * query, and readFact depends on those positions.
	 */
	public final String factsColumn = "facts";
	public final String isFavColumn = "isFav";
	public final String timestampColumn = "timestamp";
	public final String ratingColumn = "rating";

	/**
	 * ROWID is SQLite's built-in row key; the settings table is addressed through it as rows 1 and
	 * 2.
	 */
	public final String rowIdColumn = "ROWID";
	public final String fontSizeColumn = "fontsize";
	public final String fontFaceColumn = "fontface";
	public final String fontColorHeadingColumn = "fontcolor_heading";
	public final String fontColorContentsColumn = "fontcolor_contents";
	public final String isSoundEnabledColumn = "isSoundEnabled";
	public final String isEffectEnabledColumn = "isEffectEnabled";
	public final String bgImgColumn = "bg_img";
	public final String isImgEnabledColumn = "isImgEnabled";
	public final String imgLocColumn = "img_loc";
	public final String isRightSlidingColumn = "isRightSliding";
	/**
	 * Read from tbl_settings as the "current" marker. It is also tested against mst_country, where
	 * rows with flag = 1 decide which countries fall outside the "Other Countries" group.
	 */
	public final String flagColumn = "flag";
	public final String isToolTipEnabledColumn = "isToolTipEnabled";

	/**
	 * Columns of tbl_cnt_of_facts. getFactCounts selects name first and then the nine count
	 * columns in this order. Several of these names (captain, batting and so on) are also flag
	 * columns of mst_facts used in the WHERE clauses below.
	 */
	public final String nameColumn = "name";
	public final String allFactsColumn = "all_facts";
	public final String captainColumn = "captain";
	public final String battingColumn = "batting";
	public final String bowlingColumn = "bowling";
	public final String fieldingColumn = "fielding";
	public final String wicketkeeperColumn = "wicketkeeper";
	public final String allrounderColumn = "allrounder";
	public final String umpiringColumn = "umpiring";
	public final String othersColumn = "others";

	public FactsDatabaseHelper(Context context) {
		super(context, "cff2", (byte) 0);
	}

	/**
	 * Provides all the facts as an ArrayList of type Facts, ordered by id.
	 */
	public final ArrayList getAllFacts() {

		ArrayList facts = new ArrayList();
		// Reassigns the shared static field; the same reference is closed after the cursor at the
		// end of the method.
		db = getReadableDatabase();

		// DISTINCT compares the whole five-column row, so rows collapse only when every selected
		// value matches. Keep this column order, because readFact reads id, text, favorite flag
		// and timestamp by index 0 to 3.
		Cursor cursor = db.rawQuery("select DISTINCT " + idColumn + ", "
				+ factsColumn + ", " + isFavColumn + ", " + timestampColumn
				+ ", " + ratingColumn + " FROM " + factsTable + " ORDER BY "
				+ idColumn + " asc", null);

		// On an empty result moveToFirst returns false and isAfterLast reports true, so the loop
		// never runs and an empty list is returned, not null.
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			facts.add(readFact(cursor));
			cursor.moveToNext();
		}

		// The cursor is closed before the database it came from. The isOpen check below skips
		// close when the database is already closed.
		cursor.close();

		if (db.isOpen())
			db.close();

		return facts;
	}

	/**
	 * Takes a search keyword as input and returns the results as an arraylist
	 * of type Facts.
	 */
	public final ArrayList searchFacts(String searchText) {

		ArrayList facts = new ArrayList();
		db = getReadableDatabase();

		// Only the ? placeholder is concatenated here, never the keyword itself. Results are
		// ordered by id, the same as getAllFacts.
		String searchQuery = "SELECT DISTINCT " + factsTable + "." + idColumn
				+ ", " + factsTable + "." + factsColumn + ", " + factsTable
				+ "." + isFavColumn + ", " + factsTable + "." + timestampColumn
				+ ", " + factsTable + "." + ratingColumn + " FROM "
				+ factsTable + " WHERE " + factsTable + "." + factsColumn
				+ " LIKE ? ORDER BY " + factsTable + "."
				+ idColumn + " ASC";
		// Debug-only: the logged text substitutes the keyword into the query for reading, but the
		// query actually run still uses the bound argument.
		if (CricketFunFacts.DEBUG)
			Log.i("Search Query", searchQuery.replace("LIKE ?", "LIKE '%"
					+ searchText + "%'"));
		// The keyword is passed as a bound argument
		Cursor cursor = db.rawQuery(searchQuery,
				new String[] { "%" + searchText + "%" });

		// The bound value is wrapped in %, so the keyword matches anywhere in the text: searchText
		// "six" becomes "%six%" and matches "sixes". A % or _ typed by the user stays a LIKE
		// wildcard, and SQLite's LIKE ignores ASCII letter case by default.
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			facts.add(readFact(cursor));
			cursor.moveToNext();
		}

		cursor.close();

		if (db.isOpen())
			db.close();

		return facts;
	}

	/**
	 * Takes a search keyword and a category as input and returns the
	 * corresponding results as an arraylist of type Facts.
	 */
	public final ArrayList searchFactsInCategory(String searchText, String category) {

		ArrayList facts = new ArrayList();
		db = getReadableDatabase();

		// The logged text is assembled separately from searchQuery and inlines the keyword for
		// reading; it is written only when DEBUG is set.
		if (CricketFunFacts.DEBUG)
			Log.i("Search Query", "SELECT DISTINCT " + factsTable + "."
					+ idColumn + ", " + factsTable + "." + factsColumn + ", "
					+ factsTable + "." + isFavColumn + ", " + factsTable + "."
					+ timestampColumn + " FROM " + factsTable + " WHERE "
					+ factsTable + "." + factsColumn + " LIKE '%" + searchText
					+ "%' UNION SELECT DISTINCT " + factsTable + "." + idColumn
					+ ", " + factsTable + "." + factsColumn + ", " + factsTable
					+ "." + isFavColumn + ", " + factsTable + "."
					+ timestampColumn + " FROM " + factsTable + " WHERE "
					+ category + " = 1");
		// The UNION returns facts that match the keyword OR have the category column equal to 1,
		// not only those matching both. A fact found by both halves appears once, because UNION
		// removes duplicate rows. category is concatenated unquoted, so it must name a column of
		// mst_facts; for example "batting" produces WHERE batting = 1. No ORDER BY applies to the
		// union, so row order is whatever SQLite yields.
		String searchQuery = "SELECT DISTINCT " + factsTable + "." + idColumn
				+ ", " + factsTable + "." + factsColumn + ", " + factsTable
				+ "." + isFavColumn + ", " + factsTable + "." + timestampColumn
				+ ", " + factsTable + "." + ratingColumn + " FROM "
				+ factsTable + " WHERE " + factsTable + "." + factsColumn
				+ " LIKE ? UNION SELECT DISTINCT "
				+ factsTable + "." + idColumn + ", " + factsTable + "."
				+ factsColumn + ", " + factsTable + "." + isFavColumn + ", "
				+ factsTable + "." + timestampColumn + ", " + factsTable + "."
				+ ratingColumn + " FROM " + factsTable + " WHERE " + category
				+ " = 1";
		// The keyword is passed as a bound argument
		Cursor cursor = db.rawQuery(searchQuery,
				new String[] { "%" + searchText + "%" });

		// Same read loop as the other fact queries: one Facts object per row via readFact.
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			facts.add(readFact(cursor));
			cursor.moveToNext();
		}

		cursor.close();

		if (db.isOpen())
			db.close();

		return facts;
	}

	/**
	 * Takes a key which is a category column (captain, batting etc.), "others"
	 * or "All", a value which names the specific group (a country, IPL or ODI
	 * World Cup entry, or a group covering all of them) and the query type.
	 * Builds the clause with buildQueryClause, retrieves all the matching
	 * facts and returns them as an ArrayList of type Facts.
	 */
	public final ArrayList queryFacts(String key, String value, int hasIplOrCountry) {

		ArrayList facts = new ArrayList();
		db = getReadableDatabase();

		// Only when DEBUG is set is buildQueryClause called a second time here, for the log. Each
		// call builds a new StringBuffer, so the two calls share nothing.
		if (CricketFunFacts.DEBUG)
			Log.i("Result Query", "SELECT " + factsTable + "." + idColumn
					+ ", " + factsTable + "." + factsColumn + ", "
					+ factsTable + "." + isFavColumn + ", " + factsTable + "."
					+ timestampColumn
					+ buildQueryClause(key, value, hasIplOrCountry));
		// buildQueryClause supplies everything after the select list, starting with " FROM".
		// DISTINCT matters in the joined cases: a fact linked to two countries yields two joined
		// rows, and they collapse to one because only mst_facts columns are selected. For a query
		// type outside 0 to 4, buildQueryClause returns null, and the toString call then throws
		// NullPointerException before any query runs.
		Cursor cursor = db.rawQuery("SELECT DISTINCT " + factsTable + "."
				+ idColumn + ", " + factsTable + "." + factsColumn + ", "
				+ factsTable + "." + isFavColumn + ", " + factsTable + "."
				+ timestampColumn + ", " + factsTable + "." + ratingColumn
				+ buildQueryClause(key, value, hasIplOrCountry).toString(),
				null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			facts.add(readFact(cursor));
			cursor.moveToNext();
		}

		cursor.close();

		if (db.isOpen())
			db.close();

		return facts;
	}

	/**
	 * Takes a fact id, isFav and timestamp as input and updates the favorite
	 * status and timestamp for the fact having id equal to the id provided.
	 */
	public final void updateFact(int id, Boolean isFav, Date timestamp) {

		db = getWritableDatabase();

		ContentValues cv = new ContentValues();
		// getDateTimeInstance uses the default locale's default date-time style, so the stored
		// timestamp is locale-formatted text. readFact later returns that text unchanged as the
		// sort key.
		DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
		// The Boolean is bound as 1 for true and 0 for false, which matches the == 1 test in
		// readFact.
		cv.put(isFavColumn, isFav);
		cv.put(timestampColumn, dateFormat.format(timestamp));

		// The int id is concatenated into the WHERE clause. An id with no matching row updates
		// nothing and raises no error.
		db.update(factsTable, cv, idColumn + "=" + id, null);

		if (db.isOpen())
			db.close();
	}

	/**
	 * Takes a List of type Settings and saves the user preferences in the
	 * tbl_settings table.
	 */
	public final void saveSettings(List settings) {

		db = getWritableDatabase();

		// Only the first two list elements are used, mapped as index i to ROWID i + 1. A list with
		// fewer than two elements throws IndexOutOfBoundsException on get.
		for (int i = 0; i < 2; i++) {
			ContentValues cv = new ContentValues();
			// Both rows store their flag value, which getSettings reads back as the current
			// marker.
			cv.put(flagColumn, ((Settings) settings.get(i)).getCurrent());
			// Only ROWID 2 stores the font, sliding and tooltip values; ROWID 1 keeps whatever it
			// already held in those columns.
			if (i == 1) {
				cv.put(fontFaceColumn, ((Settings) settings.get(1)).getFontFace());
				cv.put(fontSizeColumn, ((Settings) settings.get(1)).getFontSize());
				cv.put(fontColorContentsColumn,
						((Settings) settings.get(1)).getFontColorContents());
				cv.put(isRightSlidingColumn, ((Settings) settings.get(1)).getRightSliding());
				cv.put(isToolTipEnabledColumn, ((Settings) settings.get(1)).getToolTipEnabled());
			}
			// update changes nothing when that ROWID is absent, so both settings rows must already
			// exist for a save to take effect.
			db.update(settingsTable, cv, rowIdColumn + "=" + (i + 1),
					null);
		}

		if (db.isOpen())
			db.close();
	}

	/**
	 * Retrieves user preferences from the tbl_settings table and returns them
	 * in an ArrayList of type Settings
	 */
	public final ArrayList getSettings() {

		ArrayList settings = new ArrayList();
		db = getReadableDatabase();

		// Columns are listed in the exact order read by index below, from ROWID at 0 to
		// isToolTipEnabled at 12. ORDER BY ROWID makes list index 0 the row that saveSettings
		// writes from index 0, so the list round-trips.
		Cursor cursor = db.rawQuery("SELECT DISTINCT " + rowIdColumn + ", "
				+ fontSizeColumn + ", " + fontFaceColumn + ", "
				+ fontColorHeadingColumn + ", " + fontColorContentsColumn
				+ ", " + isSoundEnabledColumn + ", " + isEffectEnabledColumn
				+ ", " + bgImgColumn + ", " + isImgEnabledColumn + ", "
				+ imgLocColumn + ", " + isRightSlidingColumn + ", "
				+ flagColumn + ", " + isToolTipEnabledColumn + " FROM "
				+ settingsTable + " ORDER BY " + rowIdColumn + " ASC", null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			// Each integer flag column becomes a boolean by comparing with 1. Any other stored
			// value, including 0, reads as false.
			Settings showSettings = new Settings();
			showSettings.setRowId(cursor.getInt(0));
			showSettings.setFontSize(cursor.getDouble(1));
			showSettings.setFontFace(cursor.getString(2));
			showSettings.setFontColorHeading(cursor.getString(3));
			showSettings.setFontColorContents(cursor.getString(4));
			showSettings.setSoundOn(cursor.getInt(5) == 1);
			showSettings.setEffectEnabled(cursor.getInt(6) == 1);
			showSettings.setBgImg(cursor.getInt(7));
			showSettings.setImgEnabled(cursor.getInt(8) == 1);
			showSettings.setImgLoc(cursor.getString(9));
			showSettings.setRightSliding(cursor.getInt(10) == 1);
			showSettings.setCurrent(cursor.getInt(11) == 1);
			showSettings.setToolTipEnabled(cursor.getInt(12) == 1);
			settings.add(showSettings);
			cursor.moveToNext();
		}

		cursor.close();

		if (db.isOpen())
			db.close();

		return settings;
	}

	/**
	 * Clears the favorite status of all the facts in the main facts table.
	 */
	public final void clearFavorites() {

		db = getWritableDatabase();

		// false is bound as 0. The null where clause makes update touch every row of mst_facts,
		// and timestamp values are left unchanged.
		ContentValues cv = new ContentValues();
		cv.put(isFavColumn, false);
		db.update(factsTable, cv, null, null);

		if (db.isOpen())
			db.close();
	}

	/**
	 * Retrieves facts counts for all the categories from the tbl_cnt_of_facts 
	 * table and returns the fact counts as a HashMap of type <String, int[]>.
	 * The first element corresponds to all facts, the 2nd to captain facts, the 3rd to batting facts,
	 * the 4th to bowling facts, the 5th to fielding facts, the 6th to wicketkeeper facts, the 7th to allrounder facts,
	 * the 8th to umpiring facts and the last one to other facts.
	 */
	public final HashMap getFactCounts() {

		HashMap factCounts = new HashMap();
		db = getReadableDatabase();

		// No ORDER BY is used, because the rows go into a map keyed by name.
		Cursor cursor = db.rawQuery("SELECT " + factCountTable + "."
				+ nameColumn + ", " + factCountTable + "." + allFactsColumn
				+ ", " + factCountTable + "." + captainColumn + ", "
				+ factCountTable + "." + battingColumn + ", " + factCountTable
				+ "." + bowlingColumn + ", " + factCountTable + "."
				+ fieldingColumn + ", " + factCountTable + "."
				+ wicketkeeperColumn + ", " + factCountTable + "."
				+ allrounderColumn + ", " + factCountTable + "."
				+ umpiringColumn + ", " + factCountTable + "." + othersColumn
				+ " FROM " + factCountTable, null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			// A new array for each row, so every map entry holds its own counts. Each array index
			// is one below its cursor column because column 0 is the name: all_facts at cursor 1
			// lands at index 0, others at cursor 9 lands at index 8.
			int[] factCountArray = new int[9];
			String name = cursor.getString(0);
			factCountArray[0] = cursor.getInt(1);
			factCountArray[1] = cursor.getInt(2);
			factCountArray[2] = cursor.getInt(3);
			factCountArray[3] = cursor.getInt(4);
			factCountArray[4] = cursor.getInt(5);
			factCountArray[5] = cursor.getInt(6);
			factCountArray[6] = cursor.getInt(7);
			factCountArray[7] = cursor.getInt(8);
			factCountArray[8] = cursor.getInt(9);
			// If two rows share a name, put replaces the earlier array, so the later row read
			// wins.
			factCounts.put(name, factCountArray);
			cursor.moveToNext();
		}

		cursor.close();

		if (db.isOpen())
			db.close();

		return factCounts;
	}

	/**
	 * Builds the SQL query clause based on parameters key, value and hasIplOrCountry.
	 * Case 0 gets the facts which belong to no category and to no country, ipl or odiwc,
	 * case 1 selects by the category columns only, and cases 2, 3, 4 join the
	 * country, ipl and odiwc tables respectively.
	 * 
	 * @return query; the StringBuffer object query, or null for an unknown type
	 */
	private StringBuffer buildQueryClause(String key, String value,
			int hasIplOrCountry) {

		// Every branch appends text that starts with " FROM", which queryFacts places directly
		// after its select list. Every branch ends with ORDER BY mst_facts.id ASC.
		StringBuffer query = new StringBuffer();

		// key and value are compared with contentEquals, which is case-sensitive, so "all" does
		// not take the "All" branch.
		switch (hasIplOrCountry) {
		case 0:
			// Case 0 ignores key and value. It keeps facts where none of the eleven listed flag
			// columns equals 1, and whose id has no link row joining to any country, IPL or ODI
			// World Cup entry. Under SQL's three-valued logic, a NULL in any of those flag columns
			// makes its != 1 test unknown, which drops the fact.
			query.append(" FROM " + factsTable + " ")
					.append("WHERE controversies != 1 and records != 1 and rules != 1 and womencric != 1 and batting != 1 ")
					.append("and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
					.append("and umpiring != 1 and wicketkeeper != 1 and ")
					.append(idColumn)
					.append(" NOT IN (SELECT ")
					.append(factsTable)
					.append(".")
					.append(idColumn)
					.append(" FROM ")
					.append(factsTable)
					.append(",")
					.append(countryTable)
					.append(",")
					.append(countryDetailTable)
					.append(" WHERE ")
					.append(factsTable)
					.append(".")
					.append(idColumn)
					.append(" = ")
					.append(countryDetailTable)
					.append(".fact_id and ")
					.append(countryTable)
					.append(".")
					.append(idColumn)
					.append(" = ")
					.append(countryDetailTable)
					.append(".cntry_id) ")
					.append("and id NOT IN (SELECT ")
					.append(factsTable)
					.append(".")
					.append(idColumn)
					.append(" FROM ")
					.append(factsTable)
					.append(",")
					.append(iplTable)
					.append(",")
					.append(iplDetailTable)
					.append(" WHERE ")
					.append(factsTable)
					.append(".")
					.append(idColumn)
					.append(" = ")
					.append(iplDetailTable)
					.append(".fact_id and ")
					.append(iplTable)
					.append(".")
					.append(idColumn)
					.append(" = ")
					.append(iplDetailTable).append(".ipl_id) ")
					.append("and id NOT IN (SELECT ")
					.append(factsTable).append(".").append(idColumn)
					.append(" FROM ").append(factsTable).append(",")
					.append(odiwcTable).append(",").append(odiwcDetailTable)
					.append(" WHERE ").append(factsTable).append(".")
					.append(idColumn).append(" = ")
					.append(odiwcDetailTable).append(".fact_id and ")
					.append(odiwcTable).append(".").append(idColumn)
					.append(" = ").append(odiwcDetailTable)
					.append(".odiwc_id) ").append("ORDER BY ")
					.append(factsTable).append(".").append(idColumn)
					.append(" ASC");
			break;

		case 1:
			// Case 1 uses only mst_facts and treats value as a column name. With key "others",
			// value's column must be 1 and none of the seven skill columns may be. For example,
			// value "records" keeps record facts that carry no batting, bowling, fielding,
			// allrounder, captain, umpiring or wicketkeeper tag.
			if (key.contentEquals(othersColumn)) {
				query.append(" FROM " + factsTable).append(
						" WHERE " + value
								+ " = 1 and batting != 1 and bowling !=1 "
								+ "and fielding != 1 and allrounder != 1 "
								+ "and captain != 1 and umpiring != 1 "
								+ "and wicketkeeper != 1 " + "ORDER BY "
								+ factsTable + "." + idColumn + " ASC");
			} else if (key.contentEquals("All")) {
				// With key "All", value's column alone decides.
				query.append(" FROM " + factsTable).append(
						" WHERE " + value + " = 1 ORDER BY " + factsTable
								+ "." + idColumn + " ASC");
			} else {
				// Otherwise key and value are both columns and both must be 1: key "batting" with
				// value "records" gives WHERE batting = 1 and records = 1.
				query.append(" FROM " + factsTable).append(
						" WHERE " + key + " = 1 and " + value + " = 1 ORDER BY "
								+ factsTable + "." + idColumn + " ASC");
			}
			break;

		case 2:
			// Case 2 joins mst_facts to mst_country through dtl_country, and "allcountries" keeps
			// every fact linked to any country.
			if (value.contentEquals("allcountries")) {
				if (key.contentEquals("All")) {
					// No category filter. A fact linked to several countries yields several joined
					// rows, which DISTINCT in queryFacts collapses.
					query.append(" FROM ")
							.append(factsTable)
							.append(",")
							.append(countryTable)
							.append(",")
							.append(countryDetailTable)
							.append(" WHERE ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".fact_id and ")
							.append(countryTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id ")
							.append("ORDER BY ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" ASC");
				} else if (key.contentEquals(othersColumn)) {
					// Country-linked facts with none of the seven skill columns set to 1.
					query.append(" FROM ")
							.append(factsTable)
							.append(",")
							.append(countryTable)
							.append(",")
							.append(countryDetailTable)
							.append(" WHERE ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".fact_id and ")
							.append(countryTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else {
					// Any other key is taken as a mst_facts column that must be 1; for example,
					// key "captain" adds mst_facts.captain = 1.
					query.append(" FROM ").append(factsTable).append(",")
							.append(countryTable).append(",")
							.append(countryDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(countryDetailTable)
							.append(".fact_id and ").append(countryTable)
							.append(".").append(idColumn).append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id and ").append(factsTable)
							.append(".").append(key).append(" = 1 ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				}
			} else if (value.contentEquals("Other Countries")) {
				// "Other Countries" keeps facts linked to a country whose DESC value is held by no
				// mst_country row with flag = 1. Setting flag = 1 on a country therefore moves its
				// facts out of this group. The three key forms below add the same filters as under
				// "allcountries".
				if (key.contentEquals(othersColumn)) {
					query.append(" FROM ")
							.append(factsTable)
							.append(",")
							.append(countryTable)
							.append(",")
							.append(countryDetailTable)
							.append(" WHERE ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".fact_id and ")
							.append(countryTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id ")
							.append("and ")
							.append(countryTable)
							.append(".")
							.append("DESC")
							.append(" NOT IN (SELECT ")
							.append(countryTable)
							.append(".")
							.append("DESC")
							.append(" FROM ")
							.append(countryTable)
							.append(" WHERE ")
							.append(flagColumn)
							.append(" = 1) ")
							.append("and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else if (key.contentEquals("All")) {
					// Subquery exclusion only, with no category filter.
					query.append(" FROM ").append(factsTable).append(",")
							.append(countryTable).append(",")
							.append(countryDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(countryDetailTable)
							.append(".fact_id and ").append(countryTable)
							.append(".").append(idColumn).append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id and ").append(countryTable)
							.append(".").append("DESC")
							.append(" NOT IN (SELECT ").append(countryTable)
							.append(".").append("DESC").append(" FROM ")
							.append(countryTable).append(" WHERE ")
							.append(flagColumn).append(" = 1) ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				} else {
					// Subquery exclusion plus the key column equal to 1.
					query.append(" FROM ").append(factsTable).append(",")
							.append(countryTable).append(",")
							.append(countryDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(countryDetailTable)
							.append(".fact_id and ").append(countryTable)
							.append(".").append(idColumn).append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id and ").append(countryTable)
							.append(".").append("DESC")
							.append(" NOT IN (SELECT ").append(countryTable)
							.append(".").append("DESC").append(" FROM ")
							.append(countryTable).append(" WHERE ")
							.append(flagColumn).append(" = 1) and ")
							.append(key).append(" = 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				}
			} else {
				// Any other value is one country's DESC text, inserted as given between double
				// quotes and compared for equality. This key branch also excludes the seven skill
				// columns.
				if (key.contentEquals(othersColumn)) {
					query.append(" FROM ")
							.append(factsTable)
							.append(",")
							.append(countryTable)
							.append(",")
							.append(countryDetailTable)
							.append(" WHERE ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".fact_id and ")
							.append(countryTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id ")
							.append("and ")
							.append(countryTable)
							.append(".")
							.append("DESC")
							.append(" = \"")
							.append(value)
							.append("\" ")
							.append("and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else if (key.contentEquals("All")) {
					// Only the DESC match, with no category filter.
					query.append(" FROM ").append(factsTable).append(",")
							.append(countryTable).append(",")
							.append(countryDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(countryDetailTable)
							.append(".fact_id and ").append(countryTable)
							.append(".").append(idColumn).append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id and ").append(countryTable)
							.append(".").append("DESC").append(" = \"")
							.append(value).append("\" ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				} else {
					// DESC match plus mst_facts key column equal to 1.
					query.append(" FROM ").append(factsTable).append(",")
							.append(countryTable).append(",")
							.append(countryDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(countryDetailTable)
							.append(".fact_id and ").append(countryTable)
							.append(".").append(idColumn).append(" = ")
							.append(countryDetailTable)
							.append(".cntry_id and ").append(countryTable)
							.append(".").append("DESC").append(" = \"")
							.append(value).append("\" and ")
							.append(factsTable).append(".").append(key)
							.append(" = 1 ").append("ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				}
			}
			break;
		case 3:
			// Case 3 mirrors case 2 for IPL through dtl_ipl.ipl_id. "allipl" keeps every
			// IPL-linked fact, and there is no counterpart to the "Other Countries" group.
			if (value.contentEquals("allipl")) {
				if (key.contentEquals("All")) {
					query.append(" FROM ").append(factsTable).append(",")
							.append(iplTable).append(",")
							.append(iplDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(iplDetailTable)
							.append(".fact_id and ").append(iplTable)
							.append(".").append(idColumn).append(" = ")
							.append(iplDetailTable).append(".ipl_id ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				} else if (key.contentEquals(othersColumn)) {
					query.append(" FROM ").append(factsTable).append(",")
							.append(iplTable).append(",")
							.append(iplDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(iplDetailTable)
							.append(".fact_id and ").append(iplTable)
							.append(".").append(idColumn).append(" = ")
							.append(iplDetailTable)
							.append(".ipl_id and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else {
					query.append(" FROM ").append(factsTable).append(",")
							.append(iplTable).append(",")
							.append(iplDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(iplDetailTable)
							.append(".fact_id and ").append(iplTable)
							.append(".").append(idColumn).append(" = ")
							.append(iplDetailTable).append(".ipl_id and ")
							.append(factsTable).append(".").append(key)
							.append(" = 1 ").append("ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				}

			} else {
				// Any other value must equal mst_ipl.DESC. As before, key "others" excludes the
				// seven skill columns, "All" adds nothing, and any other key column must be 1.
				if (key.contentEquals(othersColumn)) {
					query.append(" FROM ")
							.append(factsTable)
							.append(",")
							.append(iplTable)
							.append(",")
							.append(iplDetailTable)
							.append(" WHERE ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(iplDetailTable)
							.append(".fact_id and ")
							.append(iplTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(iplDetailTable)
							.append(".ipl_id ")
							.append("and ")
							.append(iplTable)
							.append(".")
							.append("DESC")
							.append(" = \"")
							.append(value)
							.append("\" ")
							.append("and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else if (key.contentEquals("All")) {
					query.append(" FROM ").append(factsTable).append(",")
							.append(iplTable).append(",")
							.append(iplDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(iplDetailTable)
							.append(".fact_id and ").append(iplTable)
							.append(".").append(idColumn).append(" = ")
							.append(iplDetailTable).append(".ipl_id ")
							.append("and ").append(iplTable).append(".")
							.append("DESC").append(" = \"").append(value)
							.append("\" ").append("ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else {
					query.append(" FROM ").append(factsTable).append(",")
							.append(iplTable).append(",")
							.append(iplDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(iplDetailTable)
							.append(".fact_id and ").append(iplTable)
							.append(".").append(idColumn).append(" = ")
							.append(iplDetailTable).append(".ipl_id ")
							.append("and ").append(iplTable).append(".")
							.append("DESC").append(" = \"").append(value)
							.append("\" and ").append(factsTable)
							.append(".").append(key).append(" = 1 ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				}
			}
			break;
		case 4:
			// Case 4 mirrors case 3 for ODI World Cup through dtl_odiwc.odiwc_id, with "allodiwc"
			// selecting every linked fact.
			if (value.contentEquals("allodiwc")) {
				if (key.contentEquals("All")) {
					query.append(" FROM ").append(factsTable).append(",")
							.append(odiwcTable).append(",")
							.append(odiwcDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(odiwcDetailTable)
							.append(".fact_id and ").append(odiwcTable)
							.append(".").append(idColumn).append(" = ")
							.append(odiwcDetailTable).append(".odiwc_id ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				} else if (key.contentEquals(othersColumn)) {
					query.append(" FROM ").append(factsTable).append(",")
							.append(odiwcTable).append(",")
							.append(odiwcDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(odiwcDetailTable)
							.append(".fact_id and ").append(odiwcTable)
							.append(".").append(idColumn).append(" = ")
							.append(odiwcDetailTable)
							.append(".odiwc_id and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else {
					query.append(" FROM ").append(factsTable).append(",")
							.append(odiwcTable).append(",")
							.append(odiwcDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(odiwcDetailTable)
							.append(".fact_id and ").append(odiwcTable)
							.append(".").append(idColumn).append(" = ")
							.append(odiwcDetailTable).append(".odiwc_id and ")
							.append(factsTable).append(".").append(key)
							.append(" = 1 ").append("ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				}
			} else {
				// Any other value must equal mst_odiwc.DESC, and the same three key forms apply.
				if (key.contentEquals(othersColumn)) {
					query.append(" FROM ")
							.append(factsTable)
							.append(",")
							.append(odiwcTable)
							.append(",")
							.append(odiwcDetailTable)
							.append(" WHERE ")
							.append(factsTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(odiwcDetailTable)
							.append(".fact_id and ")
							.append(odiwcTable)
							.append(".")
							.append(idColumn)
							.append(" = ")
							.append(odiwcDetailTable)
							.append(".odiwc_id ")
							.append("and ")
							.append(odiwcTable)
							.append(".")
							.append("DESC")
							.append(" = \"")
							.append(value)
							.append("\" ")
							.append("and batting != 1 and bowling != 1 and fielding != 1 and allrounder != 1 and captain != 1 ")
							.append("and umpiring != 1 and wicketkeeper != 1 ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else if (key.contentEquals("All")) {
					query.append(" FROM ").append(factsTable).append(",")
							.append(odiwcTable).append(",")
							.append(odiwcDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(odiwcDetailTable)
							.append(".fact_id and ").append(odiwcTable)
							.append(".").append(idColumn).append(" = ")
							.append(odiwcDetailTable).append(".odiwc_id ")
							.append("and ").append(odiwcTable).append(".")
							.append("DESC").append(" = \"").append(value)
							.append("\" ").append("ORDER BY ")
							.append(factsTable).append(".").append(idColumn)
							.append(" ASC");
				} else {
					query.append(" FROM ").append(factsTable).append(",")
							.append(odiwcTable).append(",")
							.append(odiwcDetailTable).append(" WHERE ")
							.append(factsTable).append(".").append(idColumn)
							.append(" = ").append(odiwcDetailTable)
							.append(".fact_id and ").append(odiwcTable)
							.append(".").append(idColumn).append(" = ")
							.append(odiwcDetailTable).append(".odiwc_id ")
							.append("and ").append(odiwcTable).append(".")
							.append("DESC").append(" = \"").append(value)
							.append("\" and ").append(factsTable)
							.append(".").append(key).append(" = 1 ")
							.append("ORDER BY ").append(factsTable)
							.append(".").append(idColumn).append(" ASC");
				}
			}
			break;
		default:
			// Any other type yields null instead of a clause, and queryFacts then throws when it
			// calls toString on the result.
			query = null;
			break;
		}

		return query;

	}

	/**
	 * Create a Facts object and read the contents of the cursor and set all the
	 * values in the Facts object
	 */
	private static Facts readFact(Cursor cursor) {

		// Column positions 0 to 3 must be id, text, favorite flag and timestamp, the order in
		// which every fact query selects them.
		Facts fact = new Facts();
		fact.setFactNumber(cursor.getInt(0));
		fact.setFact(cursor.getString(1));
		// Starred is true only when the stored flag is exactly 1; 0 or NULL gives false.
		fact.setStarred(cursor.getInt(2) == 1);
		// The timestamp text becomes the sort key as stored, so its format is the locale-dependent
		// one written by updateFact.
		fact.setSortKey(cursor.getString(3));

		return fact;

	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// A version change makes no schema change here; this method only logs, and only when DEBUG
		// is set.
		if (CricketFunFacts.DEBUG)
			Log.i("onUpgrade()", "I am in onUpgrade()");
	}
}
