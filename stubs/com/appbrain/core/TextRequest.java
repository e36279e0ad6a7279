// Stand-in for the ad SDK's text request (not in the tree): the native ad it shows.
package com.appbrain.core;

final class TextRequest {
    NativeAdData request;
}
