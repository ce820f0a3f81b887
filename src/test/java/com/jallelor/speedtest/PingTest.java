/*
 * Checks N_Pingcmd: an empty host gives a "Data Null" toast, while the loopback address runs a
 * ping whose raw output lands in the result view.
 */
package com.jallelor.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PingTest {

    @Test
    public void emptyHostToastsThenLoopbackShowsThePingOutput() {
        N_Pingcmd screen = Robolectric.setupActivity(N_Pingcmd.class);
        screen.findViewById(R.id.btn_ping).performClick();
        assertEquals("Data Null", ShadowToast.getTextOfLatestToast());

        // From here on, AsyncTasks run on the calling thread, so the ping finishes inside
        // performClick; idling the looper then delivers the output it posts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((EditText) screen.findViewById(R.id.et_host)).setText("127.0.0.1");
        screen.findViewById(R.id.btn_ping).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String out = ((TextView) screen.findViewById(R.id.tv_ping_result)).getText().toString();
        assertTrue(out, out.contains("bytes from 127.0.0.1"));
        assertTrue(out, out.contains("4 received"));
    }
}
