// Stand-in for the Amazon Publisher Services SDK's ApsAdNetwork: the mediation network a bid is for.
package com.amazon.aps.ads.model;

public enum ApsAdNetwork {
    MAX
}
