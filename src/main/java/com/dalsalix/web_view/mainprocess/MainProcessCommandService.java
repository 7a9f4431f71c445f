/*
 * Bound service whose binder is always the single MainProcessCommandsManager instance, so every
 * client that binds reaches the same command manager object and logs its process ID.
 */
package com.dalsalix.web_view.mainprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

public class MainProcessCommandService extends Service {

    public MainProcessCommandService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("",String.format("MainProcessCommandService: %s","当前进程ID为："+android.os.Process.myPid()));
        return MainProcessCommandsManager.getInstance();
    }

}
