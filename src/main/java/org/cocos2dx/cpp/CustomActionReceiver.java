/*
 * Throttles a reminder notification: each received broadcast compares the current time in seconds
 * with a stored next-notification time, shared with AppActivity through APOUtil under
 * AppActivity.NEXT_NOTIFICATION_TIME_KEY. Only when that time has passed does it push the stored
 * time one hour ahead and post a notification that opens AppActivity when tapped.
 */
package org.cocos2dx.cpp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.apponly.apponly_lib.APOUtil;

import piano.gold.liles2019.R;

public class CustomActionReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context ctx, Intent intent)
    {
        // Make sure the notification is timed triggered, only set time if time is due.
        int nextNotificationTime = APOUtil.getIntByKey(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY);
        // Seconds since the epoch, the same unit as the stored value and the 3600-second step
        // below.
        int curTime= (int) (System.currentTimeMillis() / 1000);
        // Strictly later only; e.g. stored 1000 and now 1001 fires and stores 4601, so broadcasts
        // until after 4601 post nothing.
        if (curTime > nextNotificationTime)
        {
            APOUtil.setValue(ctx, AppActivity.NEXT_NOTIFICATION_TIME_KEY, curTime+3600);

            sendNotification(ctx);
        }
    }

    private void sendNotification(Context ctx)
    {
        Bitmap btm = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentText("Play fun games, have a good day!")
                ;
        mBuilder.setTicker("it's time to relax quotes.");
        mBuilder.setLargeIcon(btm);
        mBuilder.setAutoCancel(true);

        // Creates an Intent for the Activity
        Intent resultIntent = new Intent(ctx, AppActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every call, updating
        // it in place rather than creating another.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(ctx,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id allows you to update the notification later on.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
