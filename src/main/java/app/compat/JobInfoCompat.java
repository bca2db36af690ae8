/*
 * Static pass-throughs to the JobInfo.Builder content-trigger methods and to LocaleList.equals, so
 * other code can reach these platform calls through one class.
 */
package app.compat;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.LocaleList;

public abstract class JobInfoCompat {

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri contentUri) {
        builder.addTriggerContentUri(contentUri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void doNothing() {
    }

    public static void setTriggerContentMaxDelay(JobInfo.Builder jobInfoBuilder, long triggerMaxContentDelay) {
        jobInfoBuilder.setTriggerContentMaxDelay(triggerMaxContentDelay);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder jobInfoBuilder, long triggerContentUpdateDelay) {
        jobInfoBuilder.setTriggerContentUpdateDelay(triggerContentUpdateDelay);
    }

    /**
     * Calls list.equals(other), so list must be non-null while other may be any object or null;
     * copyLocalesIfChanged passes the old list as list.
     */
    public static boolean localeListEquals(Object other, LocaleList list) {
        return list.equals(other);
    }
}
