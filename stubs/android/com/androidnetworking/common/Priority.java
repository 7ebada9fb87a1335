// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), written for this project; not the library's code.
package com.androidnetworking.common;

/**
 * Only HIGH; the library also has LOW, MEDIUM and IMMEDIATE.
 */
public enum Priority {
    HIGH
}
