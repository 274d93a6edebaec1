// Stand-in for the IronSource SDK's internal error log, under its obfuscated names: d() the shared log,
// a(throwable) records a caught failure.
package com.ironsource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class l9_2 {
    private static final l9_2 INSTANCE = new l9_2();

    private final List<Throwable> reported = new CopyOnWriteArrayList<>();

    public static l9_2 d() {
        return INSTANCE;
    }

    public void a(Throwable throwable) {
        reported.add(throwable);
    }

    public List<Throwable> getReported() {
        return reported;
    }
}
