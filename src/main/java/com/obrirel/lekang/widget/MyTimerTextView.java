/*
 * Counts a whole number of seconds down once a second by posting itself back onto the view as a
 * Runnable while the run flag is set. Each new count is written into the attached MyOrder and
 * shown as minutes:seconds. setTimes starts it; stopRun only clears the flag, so the next tick
 * removes the pending callback instead of rescheduling.
 */
package com.obrirel.lekang.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.coorchice.library.SuperTextView;
import com.obrirel.lekang.entity.MyOrder;

public class MyTimerTextView extends SuperTextView implements Runnable {
    private boolean run = false;
    private int totalTime;
    private MyOrder myOrder;

    public MyTimerTextView(Context context) {
        super(context);
    }

    public MyTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(int times, MyOrder myOrder) {
        if (times > 0) {
            totalTime = times;
            this.myOrder = myOrder;
            beginRun();
        }
    }

    private void ComputeTime() {
        totalTime--;
        myOrder.setRemainingTime(totalTime);
        if (totalTime < 0) {
            totalTime = 0;
            stopRun();
        }
    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        // Dropping any pending tick first keeps a second beginRun call from leaving two loops,
        // each decrementing once a second.
        removeCallbacks(this);
        run = true;
        run();
    }

    public void stopRun() {
        run = false;
    }

    @Override
    public void run() {
        if (run) {
            ComputeTime();
            // Seconds are not zero-padded, so 65 shows as 1:5.
            setText((totalTime / 60) + ":" + totalTime % 60);
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }
}
