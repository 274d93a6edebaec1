/*
 * Task that captures one htmlAd object. run hands the task to TaskRunner.execute, onRun calls
 * a_2.c with the captured object, and onThrows forwards a throwable to ErrorReporter with this
 * task as its source.
 */
package prilavio;

import io.bidmachine.rendering.internal.adform.html.a_2;
import io.bidmachine.rendering.internal.j_2;

import errors.ErrorReporter;
import tasks.TaskRunner;

public final class AdformHtmlCallTask implements j_2 {

    public final a_2 htmlAd;

    public AdformHtmlCallTask(a_2 htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public final void onRun() {
        a_2.c(this.htmlAd);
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
