// Stand-in for the Moloco SDK's ProtoCodec.
package com.moloco.sdk.internal.services.proto

interface ProtoCodec

class ProtoCodecImpl : ProtoCodec
