// Stand-in for the Moloco SDK's Init protocol messages: the init response handed to the Sdk.
package com.moloco.sdk

class Init {
    class SDKInitResponse
}
