/*
 * Checks the facts store as first opened: the count and numbering of facts, the two settings rows,
 * the per-menu counts against the queries they summarise, and the facts in no category.
 */
package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactsDatabaseHelperTest {

	private final FactsDatabaseHelper store = new FactsDatabaseHelper(RuntimeEnvironment.getApplication());

	@Test
	public void buildsTheShippedDatabaseOnFirstUse() {
		ArrayList facts = store.getAllFacts();
		// Fact numbers run 1 to 52 with no gap, so list index i holds fact i + 1.
		assertEquals(52, facts.size());
		for (int i = 0; i < facts.size(); i++)
			assertEquals(i + 1, ((Facts) facts.get(i)).getFactNumber());
		ArrayList settings = store.getSettings();
		assertEquals(2, settings.size());
		// Of the two settings rows, the first is the one marked current.
		assertTrue(((Settings) settings.get(0)).getCurrent());
	}

	@Test
	public void eachMenuCountIsWhatItsLeafShows() {
		HashMap counts = store.getFactCounts();
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String[] skills = res.getStringArray(R.array.lowerlevel);
		// Each pair is a key-list resource and the category type passed to queryFacts for its
		// keys.
		int[][] groups = { { R.array.othertaglist, 1 }, { R.array.cntrylist, 2 }, { R.array.ipllist, 3 }, { R.array.odiwclist, 4 } };
		// For every key, the count map holds one int per skill level in lowerlevel order, and each
		// must equal the size of the matching query.
		for (int[] group : groups)
			for (String key : res.getStringArray(group[0]))
				for (int i = 0; i < skills.length; i++)
					assertEquals(key + " " + skills[i], ((int[]) counts.get(key))[i], store.queryFacts(skills[i], key, group[1]).size());
		// The country key's first count equals an All query over allcountries with type 2.
		assertEquals(store.queryFacts("All", "allcountries", 2).size(), ((int[]) counts.get("country"))[0]);
	}

	@Test
	public void factsOfNoCategoryAreThoseWithNoFlagAndNoLink() {
		// Type 0 with key none selects facts without a category; three exist, the first being fact
		// 41.
		ArrayList facts = store.queryFacts("All", "none", 0);
		assertEquals(3, facts.size());
		assertEquals(41, ((Facts) facts.get(0)).getFactNumber());
	}
}
