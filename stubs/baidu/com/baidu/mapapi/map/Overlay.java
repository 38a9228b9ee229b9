// Stand-in for the map and location SDK, which no registry serves (see README): a plain class with
// only the members the app calls.
package com.baidu.mapapi.map;

/** A layer kept by MapView; nothing is drawn. */
public class Overlay {
}
