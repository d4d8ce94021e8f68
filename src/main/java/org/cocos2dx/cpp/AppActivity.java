// Stand-in for the game's activity.
package org.cocos2dx.cpp;

public class AppActivity extends android.app.Activity
{
    public static final String NEXT_NOTIFICATION_TIME_KEY = "next_notification_time";
}
