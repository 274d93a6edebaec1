// Stand-in for an IronSource SDK callback type under its obfuscated name; the app only passes it through.
package com.ironsource;

public interface q1_2 {
}
