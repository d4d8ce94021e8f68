/*
 * Checks with Robolectric that a USER_PRESENT broadcast posts one notification titled "Piano" that
 * opens AppActivity, and that an immediate second unlock posts none. unlock() clears the shown
 * notifications, sends the broadcast, runs the main looper so the receiver reacts, and returns the
 * count now shown. The second call depends on the first, so both stay in one test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomActionReceiverTest
{
    private final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    private int unlock()
    {
        // Clearing first makes the count reflect only this broadcast; otherwise the earlier
        // notification would make the second call return 1.
        manager.cancelAll();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // The broadcast is delivered on the main looper, so without idling it the receiver never
        // runs and the count stays 0.
        ShadowLooper.idleMainLooper();
        return shadowOf(manager).size();
    }

    @Test
    public void unlockNotifiesAtMostOnceAnHour()
    {
        assertEquals(1, unlock());
        Notification n = shadowOf(manager).getNotification(0);
        assertEquals("Piano", shadowOf(n).getContentTitle());
        assertEquals("Play fun games, have a good day!", shadowOf(n).getContentText());
        assertEquals(AppActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(0, unlock());
    }
}
