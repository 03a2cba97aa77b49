/*
 * Checks how FlashProgressView turns drag deltas into progress steps and when it tells its
 * listener.
 */
package com.cg.dkdzb.view;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashProgressViewTest {

    @Test
    public void dragMovesAtMostTwoStepsAndNeverLeaves0To100() {
        FlashProgressView view = new FlashProgressView(RuntimeEnvironment.getApplication());
        List<Integer> heard = new ArrayList<>();
        view.setOnProgressListener(heard::add);

        // Traced from the table: a delta of size up to 1 moves nothing, over 1 up to 2 moves one
        // step, over 2 moves two however large, so 40 from 4 gives 6.
        float[] deltas = {1f, -1f, 1.5f, 2f, 2.5f, 40f, -1.5f, -30f, -2f, -1.5f};
        int[] progress = {0, 0, 1, 2, 4, 6, 5, 3, 2, 1};
        for (int i = 0; i < deltas.length; i++) {
            view.onDragDelta(deltas[i]);
            assertEquals("after " + deltas[i], progress[i], view.getProgress());
        }
        view.onDragDelta(-5); // 1 - 2 would be below 0: dropped
        assertEquals(1, view.getProgress());
        // The listener hears only changes: the two deltas that moved nothing and the dropped one
        // are missing.
        assertEquals(List.of(1, 2, 4, 6, 5, 3, 2, 1), heard);

        view.setProgress(99);
        view.onDragDelta(5); // 101: dropped
        assertEquals(99, view.getProgress());
        // 1.5 is one step, reaching exactly 100.
        view.onDragDelta(1.5f);
        assertEquals(100, view.getProgress());
        assertEquals(100, (int) heard.get(heard.size() - 1));
    }
}
