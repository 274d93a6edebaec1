// Stand-in for the IronSource SDK's exception carrying an IronSourceError, under its obfuscated name.
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class kr extends RuntimeException {
    private final IronSourceError error;

    public kr(IronSourceError error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public IronSourceError a() {
        return error;
    }
}
