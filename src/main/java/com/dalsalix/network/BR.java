/*
 * Declares a single integer constant, _all, with the value zero.
 */
package com.dalsalix.network;

public class BR {
  public static final int _all = 0;
}
