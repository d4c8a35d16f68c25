package com.pririlin.cricketfunfacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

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
		assertEquals(52, facts.size());
		for (int i = 0; i < facts.size(); i++)
			assertEquals(i + 1, ((Facts) facts.get(i)).getFactNumber());
		ArrayList settings = store.getSettings();
		assertEquals(2, settings.size());
		assertTrue(((Settings) settings.get(0)).getNightMode());
	}
}
