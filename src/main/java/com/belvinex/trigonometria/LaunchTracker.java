package com.belvinex.trigonometria;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Counts the app's launches and, once it has been installed for enough days and opened enough
 * times, invites the user to rate it. After the user answers, the invitation never shows again.
 */
public class LaunchTracker
{
    private static final String PREFERENCES = "launch_tracker";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_ANSWERED = "answered";
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * init() must run before check(); with no config, check() throws a NullPointerException once
     * past the answered test.
     */
    private static Config config;

    /** Days since the first launch and number of launches that must both be reached. */
    public static class Config
    {
        final int installDays;
        final int launchTimes;

        public Config(int installDays, int launchTimes)
        {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    public static void init(Config config)
    {
        LaunchTracker.config = config;
    }

    // Guarda la fecha del primer inicio y cuenta los inicios.
    public static void onLaunch(Context context)
    {
        // The first-launch time is written only once, while the count goes up on every call.
        // apply() saves in the background.
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(KEY_FIRST_LAUNCH))
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        editor.putInt(KEY_LAUNCHES, preferences.getInt(KEY_LAUNCHES, 0) + 1);
        editor.apply();
    }

    // Muestra la invitación a calificar cuando se cumplen los días y los inicios.
    public static void check(final Context context)
    {
        final SharedPreferences preferences = preferences(context);
        if (preferences.getBoolean(KEY_ANSWERED, false))
            return;

        // With no recorded first launch, "now" is used, so days is 0 and the dialog waits.
        long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        // Integer division drops partial days, e.g. 47 hours counts as 1 day.
        long days = (System.currentTimeMillis() - firstLaunch) / DAY_MILLIS;
        if (days < config.installDays || preferences.getInt(KEY_LAUNCHES, 0) < config.launchTimes)
            return;

        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the two buttons mark it answered. Dismissing the dialog any other
                        // way leaves it to show again on the next check.
                        preferences.edit().putBoolean(KEY_ANSWERED, true).apply();
                        Uri storeUri = Uri.parse(context.getString(R.string.app_play_store_link));
                        context.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
                    }
                })
                .setNegativeButton(R.string.rate_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(KEY_ANSWERED, true).apply();
                    }
                })
                .show();
    }

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
