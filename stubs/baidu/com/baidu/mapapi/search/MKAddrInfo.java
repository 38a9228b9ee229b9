// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
package com.baidu.mapapi.search;

/** Never delivered: the stand-in answers no such search. */
public class MKAddrInfo {
}
