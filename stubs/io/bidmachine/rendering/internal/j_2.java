// Stand-in for the BidMachine rendering SDK's safe task type, under its obfuscated name: run() hands the
// task to a runner, which calls onRun and passes any throw to onThrows.
package io.bidmachine.rendering.internal;

public interface j_2 extends Runnable {
    void onRun();

    void onThrows(Throwable throwable);
}
