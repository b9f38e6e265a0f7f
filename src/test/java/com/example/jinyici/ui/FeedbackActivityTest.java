/*
 * Checks the feedback form: submitting without content is refused and keeps the contact field,
 * while submitting with content reports success and clears both fields.
 */
package com.example.jinyici.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;


import com.example.machen.fantizi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyContentIsRefusedAndFilledContentIsSubmitted() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        EditText content = activity.findViewById(R.id.feedback_content_edit);
        EditText contact = activity.findViewById(R.id.feedback_contact_edit);

        contact.setText("qq 10000");
        activity.findViewById(R.id.submit_button).performClick();
        // Empty content is refused at once, before any looper work, and the contact typed so far
        // survives.
        assertEquals(string(R.string.request_content), ShadowToast.getTextOfLatestToast());
        assertEquals("qq 10000", contact.getText().toString());

        content.setText("希望增加成语故事");
        activity.findViewById(R.id.submit_button).performClick();
        // Success is reported only after the main looper runs, so the idle must come before the
        // toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals(string(R.string.request_content_submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    /**
     * Expected messages come from the app's string resources, so the test follows any change in
     * their wording.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
