/*
 * Task that captures the htmlAd object and a ViewGroup container so the work can run later. run
 * passes the task to TaskRunner.execute, onRun calls a_2.h with both captured values, and onThrows
 * forwards a throwable to ErrorReporter with this task as its source.
 */
package prilavio;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.adform.html.a_2;
import io.bidmachine.rendering.internal.j_2;

import errors.ErrorReporter;
import tasks.TaskRunner;

public final class AdformHtmlAttachTask implements j_2 {

    public final a_2 htmlAd;
    public final ViewGroup container;

    public AdformHtmlAttachTask(a_2 htmlAd, ViewGroup viewGroup) {
        this.htmlAd = htmlAd;
        this.container = viewGroup;
    }

    @Override
    public final void onRun() {
        a_2.h(htmlAd, container);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.report(this, throwable);
    }

    @Override
    public void run() {
        TaskRunner.execute(this);
    }
}
