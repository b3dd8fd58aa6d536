package com.lanlara.b2c.SDK.WebRTC.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * A thread with its own Looper that runs the WebRTC client's peer teardown off the WebRTC callback
 * threads. requestStart() must be called before execute(); requestStop() ends the thread.
 */
public class LooperExecutor extends Thread implements Executor {
    private static final String TAG = "LooperExecutor";

    private final Object mLooperStartedEvent = new Object();
    private Handler mHandler;
    private boolean mRunning;
    private long mThreadId;

    @Override
    public void run() {
        Looper.prepare();
        synchronized (mLooperStartedEvent) {
            mHandler = new Handler();
            mThreadId = Thread.currentThread().getId();
            mLooperStartedEvent.notify();
        }
        Looper.loop();
    }

    /**
     * Starts the thread and waits until its handler can take work.
     */
    public synchronized void requestStart() {
        if (mRunning)
            return;
        mRunning = true;
        start();
        synchronized (mLooperStartedEvent) {
            while (mHandler == null) {
                try {
                    mLooperStartedEvent.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Can not start looper thread");
                    mRunning = false;
                    return;
                }
            }
        }
    }

    /**
     * Lets the work already posted finish, then quits the looper.
     */
    public synchronized void requestStop() {
        if (!mRunning)
            return;
        mRunning = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Looper.myLooper().quit();
            }
        });
    }

    /**
     * Runs the task at once when called on the looper thread, otherwise posts it there. Tasks given
     * before requestStart() or after requestStop() are dropped.
     */
    @Override
    public synchronized void execute(Runnable runnable) {
        if (!mRunning) {
            Log.w(TAG, "Running looper executor without calling requestStart()");
            return;
        }
        if (Thread.currentThread().getId() == mThreadId) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
