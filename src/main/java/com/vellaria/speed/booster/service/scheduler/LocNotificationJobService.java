/*
 * Runs JobWorker.runJob repeatedly by chaining one-shot JobScheduler jobs. scheduleJob queues a
 * job under a fixed ID with a minimum delay of JobWorker.JOB_INTERVAL, and each run queues the
 * next one before doing its work, so the runs continue until cancelJob removes the pending job by
 * the same ID.
 */
package com.vellaria.speed.booster.service.scheduler;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class LocNotificationJobService extends JobService {

    private static final int JOB_ID = 1;

    public static void scheduleJob(Context context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            try {
                JobScheduler jsch = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

                JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, LocNotificationJobService.class));
                // setPersisted keeps the pending job across device reboots.
                builder.setMinimumLatency(JobWorker.JOB_INTERVAL).setPersisted(true);
                jsch.schedule(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void cancelJob(Context context){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            JobScheduler jsch = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jsch.cancel(JOB_ID);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Queuing the next run first means it is already pending when runJob starts.
        scheduleJob(this);
        JobWorker.runJob(this);
        // Completion is reported as soon as runJob returns, with false so the system does not
        // retry this run.
        jobFinished(jobParameters, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
