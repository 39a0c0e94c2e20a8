/*
 * Tests the push handler that the app registers with the push agent stub. A push carries its
 * action as JSON in the YGAction extra. A page-type action opens MainActivity, and that activity
 * shows the push title in a dialog. Unparseable JSON, or JSON without a link type, opens nothing
 * and shows a toast instead.
 */
package com.pridemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.a.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Delivers one custom message to the registered handler, as the push service would, and
     * returns the activity it started, or null when it started none.
     */
    private Intent push(String action) {
        Session session = (Session) RuntimeEnvironment.getApplication();
        a_2 message = new a_2();
        message.s.put("YGAction", action);
        PushAgent.getInstance(session).getMessageHandler().a(session, message);
        return shadowOf(session).getNextStartedActivity();
    }

    @Test
    public void pageMessageOpensMainPageThatShowsTitle() {
        // PushLinkType "0" selects MainActivity, and building that activity from the returned
        // intent shows PushLinkTitle as a dialog message.
        Intent opened = push("{\"PushLinkType\":\"0\",\"PushLinkTitle\":\"今日特价\"}");
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, opened).setup();
        assertEquals("今日特价", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void malformedActionOrMissingLinkTypeShowsToast() {
        // Truncated JSON starts nothing and shows a toast.
        assertNull(push("{PushLinkType"));
        assertNotNull(ShadowToast.getTextOfLatestToast());

        assertNull(push("{\"PushLinkTitle\":\"今日特价\"}"));
        // A well-formed action without PushLinkType shows a second toast, bringing the count to 2.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
