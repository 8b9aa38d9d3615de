/*
 * Hooks component setup into the activity's context-available callback and runs it at most once
 * per activity.
 */
package com.raldarel.zouyibazi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjectListener implements OnContextAvailableListener
{
    public final Hilt_MainActivity hiltActivity;

    public ContextInjectListener(Hilt_MainActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hiltActivity = this.hiltActivity;
        if (!hiltActivity.injected) {
            // The flag is set before the component is fetched, so a repeated callback does
            // nothing, even if a cast below throws.
            hiltActivity.injected = true;
            // Throws ClassCastException unless the component implements ActivityInjector, which
            // ViewModelMapComponent does.
            ActivityInjector activityInjector =
                    (ActivityInjector) hiltActivity.generatedComponent();
            // Throws if this activity is not a MainActivity.
            MainActivity mainActivity = (MainActivity) hiltActivity;
            // The activity has no members to inject; only the component is checked.
            activityInjector.getClass();
        }
    }
}
