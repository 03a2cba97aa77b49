/*
 * Storage.open by name reopens the same preferences file, so values written through one instance
 * are read through another, and a different name is a separate file. increment counts from 1 for a
 * missing key and returns the new value.
 */
package com.p.m.i.q.b.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void keepsValuesInItsPrefsFile() {
        Storage storage = Storage.open(RuntimeEnvironment.getApplication(), "s1");
        assertEquals("d", storage.getString("k", "d"));
        assertEquals(7L, storage.getLong("t", 7L));
        assertTrue(storage.getBoolean("first", true));
        storage.insert("k", "v");
        storage.putLong("t", 9L);
        storage.putBoolean("first", false);
        Storage again = Storage.open(RuntimeEnvironment.getApplication(), "s1");
        assertEquals("v", again.getString("k", "d"));
        assertEquals(9L, again.getLong("t", 7L));
        assertFalse(again.getBoolean("first", true));
        assertEquals("d", Storage.open(RuntimeEnvironment.getApplication(), "s2").getString("k", "d"));
        // delete answers true for a key that was present.
        assertTrue(again.delete("k"));
        assertEquals("d", again.getString("k", "d"));
    }

    @Test
    public void incrementCountsFromOneWrapsAndFailsOnOtherTypes() {
        Storage storage = Storage.open(RuntimeEnvironment.getApplication(), "s1");
        assertEquals(1, storage.increment("n"));
        assertEquals(2, storage.increment("n"));
        assertEquals(2, storage.getInt("n", 0));
        storage.putInt("n", Integer.MAX_VALUE - 1);
        // From MAX_VALUE - 1 the next count comes back as 0 rather than MAX_VALUE.
        assertEquals(0, storage.increment("n"));
        storage.insert("s", "text");
        // A key holding a string gives -1 instead of a count.
        assertEquals(-1, storage.increment("s"));
    }
}
