/*
 * Robolectric test that opens the Faq activity and checks its title. It checks that the list holds
 * nine rows, with the first and last showing their question and answer strings, and that the close
 * view finishes the activity.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollatro.applock.activity.faq.Faq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {
    private static String text(RecyclerView list, int row, int id) {
        // Indexes attached children, so row 8 is found only when all nine rows are laid out at
        // once.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsNineQuestionsWithTheirAnswersAndCloses() {
        Faq faq = Robolectric.setupActivity(Faq.class);
        RecyclerView list = faq.findViewById(R.id.recyclerView);

        assertEquals(faq.getString(R.string.faq), ((TextView) faq.findViewById(R.id.activity_name)).getText().toString());
        assertEquals(9, list.getChildCount());
        assertEquals(faq.getString(R.string.q_one), text(list, 0, R.id.faq_question));
        assertEquals(faq.getString(R.string.a_one), text(list, 0, R.id.faq_answer));
        assertEquals(faq.getString(R.string.q_nine), text(list, 8, R.id.faq_question));
        assertEquals(faq.getString(R.string.a_nine), text(list, 8, R.id.faq_answer));

        faq.findViewById(R.id.finish_activity).performClick();
        assertTrue(faq.isFinishing());
    }
}
