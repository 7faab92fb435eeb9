// Stand-in for the EasyAds ad SDK's log level.
package com.easyads.model;

public enum EALogLevel {
    MAX
}
