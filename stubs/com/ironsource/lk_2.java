// Stand-in for an IronSource SDK type under its obfuscated name; the app only passes it through.
package com.ironsource;

public class lk_2 {
}
